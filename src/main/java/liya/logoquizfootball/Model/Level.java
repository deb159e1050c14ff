/*
 * Holds one difficulty's logos and the bounds of its icon on the level map. Score and cleared
 * state come from counting the logos whose answerd is exactly 1, at ten points each: with 48 logos
 * and 12 answered, the score is 120 of 480. previousIsFinished searches the shared Utils.LEVELS
 * list, so that list must be filled before it is called.
 */
package liya.logoquizfootball.Model;

import java.util.ArrayList;

import liya.logoquizfootball.Utils.Utils;

/**
 * One level: the logos of one difficulty, and the bounds of its icon on the level map.
 */
public class Level {

    /* Points that one answered logo is worth */
    private static final int POINTS_PER_LOGO = 10;

    private int difficulty;
    /**
     * Starts empty. getLogos returns this same list, so callers fill it by adding to what they get
     * back.
     */
    private ArrayList<Logo> logos = new ArrayList<Logo>();

    /**
     * Where the icon sits and how big it is on the level map; stored as set, and the tests expect
     * drawing the map to set them.
     */
    private int iconX;
    private int iconY;
    private int iconWidth;
    private int iconHeight;

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public ArrayList<Logo> getLogos() {
        return logos;
    }

    public int getTotalCorrectAnswers() {
        int total = 0;
        for (Logo logo : logos) {
            // Only a value of exactly 1 counts; any other value counts as unanswered.
            if (logo.getAnswerd() == 1) {
                total++;
            }
        }
        return total;
    }

    public int getScore() {
        return getTotalCorrectAnswers() * POINTS_PER_LOGO;
    }

    public int getMaxScore() {
        return logos.size() * POINTS_PER_LOGO;
    }

    public boolean isCleared() {
        // A level with no logos counts as cleared, because 0 equals 0.
        return getTotalCorrectAnswers() == logos.size();
    }

    /**
     * True when the level one difficulty lower is in Utils.LEVELS and cleared.
     */
    public boolean previousIsFinished() {
        // The first level with the matching difficulty decides the result. When no level is one
        // difficulty lower, as for the lowest level, the loop finds nothing and the result is
        // false.
        for (Level lvl : Utils.LEVELS) {
            if (lvl.getDifficulty() == difficulty - 1) {
                return lvl.isCleared();
            }
        }
        return false;
    }

    public int getIconX() {
        return iconX;
    }

    public void setIconX(int iconX) {
        this.iconX = iconX;
    }

    public int getIconY() {
        return iconY;
    }

    public void setIconY(int iconY) {
        this.iconY = iconY;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }
}
