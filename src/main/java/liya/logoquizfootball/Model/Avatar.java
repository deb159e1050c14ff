/*
 * Holds one avatar's chosen look: a gender flag, an index for each part and colour names for the
 * hair and moustache. It also has a helper that tints a drawable layer by matching a colour name
 * against the app's localized colour strings.
 */
package liya.logoquizfootball.Model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import liya.logoquizfootball.R;

public class Avatar {

    private boolean isMale = true;
    private int body = 0;
    /**
     * Every part index except body starts at -1, while body starts at 0.
     */
    private int hair = -1;
    private int eyes = -1;
    private int moustache = -1;
    private int mouth = -1;
    private int clothes = -1;

    private String hairColor = null;
    private String moustacheColor = null;

    public boolean isMale() {
        return isMale;
    }

    public void setMale(boolean isMale) {
        this.isMale = isMale;
    }

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }

    public int getHair() {
        return hair;
    }

    public void setHair(int hair) {
        this.hair = hair;
    }

    public int getEyes() {
        return eyes;
    }

    public void setEyes(int eyes) {
        this.eyes = eyes;
    }

    public int getMoustache() {
        return moustache;
    }

    public void setMoustache(int moustache) {
        this.moustache = moustache;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    public int getClothes() {
        return clothes;
    }

    public void setClothes(int clothes) {
        this.clothes = clothes;
    }

    public String getHairColor() {
        return hairColor;
    }

    public void setHairColor(String hairColor) {
        this.hairColor = hairColor;
    }

    public String getMoustacheColor() {
        return moustacheColor;
    }

    public void setMoustacheColor(String moustacheColor) {
        this.moustacheColor = moustacheColor;
    }

    /**
     * Compares color with each localized colour string in turn, and the first match picks the hex
     * value. For example, a color equal to the R.string.color_red text gives "#E86F6F". color must
     * not be null, because equals is called on it.
     */
    public Drawable updateLayerColor(Drawable layer, String color, Context ctx) {

        // Any name that matches no branch keeps this dark grey, the same value as the black
        // branch.
        String newColor = "#282828";

        if (color.equals(ctx.getString(R.string.color_red))) {
            newColor = "#E86F6F";
        }
        else if (color.equals(ctx.getString(R.string.color_yellow))) {
            newColor = "#bf9f62";
        }
        else if (color.equals(ctx.getString(R.string.color_brown))) {
            newColor = "#6d4141";
        }
        else if (color.equals(ctx.getString(R.string.color_black))) {
            newColor = "#282828";
        }
        else if (color.equals(ctx.getString(R.string.color_grey))) {
            newColor = "#B8B8B8";
        }

        // SRC_ATOP tints only the layer's existing non-transparent pixels. The filter is set on
        // the passed drawable itself, and that same object is returned.
        layer.setColorFilter(Color.parseColor(newColor), PorterDuff.Mode.SRC_ATOP);
        return layer;

    }
}
