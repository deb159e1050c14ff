/*
 * Holds one row of the avatar_images table as BodyPartsHelper reads it: which kind of part it is,
 * its price, whether it was bought and its image name.
 */
package liya.logoquizfootball.Model;

public class BodyPart {

    /**
     * There is one flag per part kind, each copied from an is_* column. Nothing here stops more
     * than one from being true.
     */
    private boolean isMale;
    private boolean isBody;
    private boolean isHair;
    private boolean isMoustache;
    private boolean isMouth;
    private boolean isClothe;
    private boolean isEyes;

    /**
     * BodyPartsHelper lists a part as usable when cost is 0 or unlocked is true. Otherwise it is
     * listed as locked.
     */
    private int cost;
    private boolean unlocked;
    /**
     * Comes from the name column, and setAsUnlocked uses it as the row key.
     */
    private String imageName;

    public boolean isMale() {
        return isMale;
    }

    public void setMale(boolean isMale) {
        this.isMale = isMale;
    }

    public boolean isBody() {
        return isBody;
    }

    public void setBody(boolean isBody) {
        this.isBody = isBody;
    }

    public boolean isHair() {
        return isHair;
    }

    public void setHair(boolean isHair) {
        this.isHair = isHair;
    }

    public boolean isMoustache() {
        return isMoustache;
    }

    public void setMoustache(boolean isMoustache) {
        this.isMoustache = isMoustache;
    }

    public boolean isMouth() {
        return isMouth;
    }

    public void setMouth(boolean isMouth) {
        this.isMouth = isMouth;
    }

    public boolean isClothe() {
        return isClothe;
    }

    public void setClothe(boolean isClothe) {
        this.isClothe = isClothe;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isEyes() {
        return isEyes;
    }

    public void setEyes(boolean isEyes) {
        this.isEyes = isEyes;
    }


}
