/*
 * Holds one ranking entry: high score, user name, country, avatar and rank, each with a plain
 * getter and setter that does no checks. RankActivity collects these objects into the list that
 * its adapter shows.
 */
package liya.logoquizfootball.Adapter;

/**
 * One row of the online ranking, as the server sends it.
 */
public class User {

    private int highscore;
    private String username;
    private String country;
    private String avatar;
    /**
     * Kept exactly as set and not worked out from highscore here.
     */
    private int rank;

    public int getHighscore() {
        return highscore;
    }

    public void setHighscore(int highscore) {
        this.highscore = highscore;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
