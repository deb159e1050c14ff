/*
 * Holds one logo as plain data: id, answered flag, name, country, country id and difficulty. Only
 * id, answerd and name can be read back; country, countryId and difficulty have setters only.
 */
package liya.logoquizfootball.Model;

/**
 * One team of the quiz. answerd is 1 once the player has named it, 0 before.
 */
public class Logo {

    private int id;
    /**
     * Level counts the logo as answered only when this is exactly 1.
     */
    private int answerd;
    private String name;
    private String country;
    private int countryId;
    private int difficulty;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnswerd() {
        return answerd;
    }

    public void setAnswerd(int answerd) {
        this.answerd = answerd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }
}
