/*
 * Keeps app-wide shared state and helpers. initUtils builds the encoder and appends an encrypted
 * action to each server URL. The level list is filled elsewhere, and the score and hit-test
 * helpers read it. It also builds the fixed coin offers and prepares the scrambled letters of an
 * answer.
 */
package liya.logoquizfootball.Utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Random;

import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.Model.Offer;
import liya.logoquizfootball.R;

/**
 * Class utilitaire
 */
public class Utils {

    public static final String LOCAL_CONF = "logo_quiz_world";
    public static final String SESSION_PAGES = "session_pages";
    public static final String SESSION_SCORE = "session_score";
    public static final String SESSION_COINS = "session_coins";
    public static final String SESSION_HASH = "session_hash";
    public static final String SESSION_USERNAME = "session_username";
    public static final String SESSION_COUNTRY = "session_country";
    public static final String SESSION_FIRST_TIME = "session_first_time";
    public static final String SESSION_COUNTRY_LABEL = "session_country_label";
    public static final String SESSION_RATED_APP = "session_has_rated";
    public static final String NEED_UPLOAD_SCORE = "need_upload_score";
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final boolean SHOW_ALL_LEVEL = false;
    /**
     * Stays null until initUtils runs.
     */
    public static Encoder encoder ;

    public static final int HAIR_COUNT = 11;
    /**
     * Each URL ends in "action=" and gets its encrypted action name appended once by initUtils.
     */
    public static String REGISTER_URL = "http://quiz.example/foot.php?action=";
    public static String LOGIN_URL = "http://quiz.example/foot.php?action=";
    public static String AVATAR_URL = "http://quiz.example/foot.php?action=";
    public static String WORLDRANK_URL = "http://quiz.example/foot.php?action=";
    public static String UPDATE_SCORE_URL = "http://quiz.example/foot.php?action=";
    public static String PERSONAL_URL = "http://quiz.example/foot.php?action=";
    public static String AVATAR_IMG_URL = "http://quiz.example/img/avatars/";

    /* Liste contenant les différents niveaux */
    public static ArrayList<Level> LEVELS;
    public static ArrayList<Offer> OFFERS;

    /* Fond de la barre d'action */
    public static Drawable ACTION_BAR_BG = null;
    public static boolean initialized = false;

    public static void initUtils(){

        // The guard keeps repeat calls from appending the action suffix a second time.
        if (!Utils.initialized) {

            Utils.encoder = new Encoder();

            // The flag is set before encrypting. If encrypt throws, later calls do not retry, and
            // the URLs keep only the suffixes added before the exception.
            Utils.initialized = true;

            try
            {
                Utils.REGISTER_URL += Utils.encoder.encrypt("register");
                Utils.LOGIN_URL += Utils.encoder.encrypt("login");
                Utils.AVATAR_URL += Utils.encoder.encrypt("avatar");
                Utils.WORLDRANK_URL += Utils.encoder.encrypt("worldrank");
                Utils.PERSONAL_URL += Utils.encoder.encrypt("personalrank");
                Utils.UPDATE_SCORE_URL += Utils.encoder.encrypt("updatescore");
            }
            catch (Exception E){
                E.printStackTrace();
            }

        }
    }

    /**
     * Calcule du score actuel de l'utilisateur
     * @return Score actuel de l'utilisateur
     */
    public static int getMysScore() {
        // Sums every level's score. LEVELS must already be filled, for example by
        // LevelHelper.initLevels.
        int total = 0;
        for (Level lvl : LEVELS) {
            total += lvl.getScore();
        }

        return total;
    }

    /**
     * Retourne le niveau (s'il existe) correspondant aux coordonnées x,y
     *
     * @param x
     * @param y correspondent aux coordonnées d'un niveau
     * @return Niveau selectionné
     */
    public static Level getSelectedLevel(float x, float y) {
        // Bounds are inclusive on both ends. An icon at x=10 with width 50 accepts x from 10 to
        // 60. The first level in list order that contains the point wins, and null means no icon
        // was hit.
        for (Level lvl : LEVELS) {
            if ((x >= lvl.getIconX() && (x <= lvl.getIconX()  + lvl.getIconWidth()))  && (y >= lvl.getIconY() && (y <= lvl.getIconY(  ) + lvl.getIconHeight() )))  {
                return lvl;
            }
        }
        return null;
    }

    /**
     * Mélange d'un mot
     * @param word Mot à mélanger
     * @return Mot mélangé
     */
    public static String shuffleWord(String word) {

        // Each position except the last is swapped with a random index anywhere in the array, so
        // the result keeps exactly the same letters. An empty or one-letter word comes back
        // unchanged.
        Random rand = new Random();
        char [] chars = word.toCharArray();

        for(int i = 0; i < chars.length - 1; ++i)
        {
            int index = rand.nextInt(chars.length);
            char tmp = chars[i];
            chars[i] = chars[index];
            chars[index] = tmp;
        }

        return new String(chars);
    }

    public static void initOffers() {

        // Rebuilds the list on each call with six offers, from index 0 (0 coins at 0.00) to index
        // 5 (15000 coins at 19.99). For example, i=3 gives 3300 coins at 4.99.
        OFFERS = new ArrayList<Offer>();
        Offer current;
        for (int i = 0; i <= 5; i++) {
            current = new Offer();
            if (i == 0) {
                current.setCoins(0);
                current.setPrice(00.00);
            } else if (i == 1) {
                current.setCoins(500);
                current.setPrice(00.99);
            } else if (i == 2) {
                current.setCoins(1100);
                current.setPrice(01.99);
            } else if (i == 3) {
                current.setCoins(3300);
                current.setPrice(04.99);
            } else if (i == 4) {
                current.setCoins(6600);
                current.setPrice(09.99);
            } else if (i == 5) {
                current.setCoins(15000);
                current.setPrice(19.99);
            }
            OFFERS.add(current);
        }
    }

    /**
     * Ajoute les premières lettres de l'alphabet à une chaine de caractère
     *
     * @param word Mot original
     * @param additionalLetters Nombre de lettre à ajouter
     * @return Mot complété
     */
    public static String addLetters(String word, int additionalLetters)
    {
        String addtional  = "";

        // Appends the first N characters of the fixed 28-character string. addLetters("psg", 3)
        // returns "psgabc". An N of zero or below returns the word unchanged, and an N above 28
        // throws StringIndexOutOfBoundsException.
        if (additionalLetters != 0) {
            String alphabet = "abcdefghigklmnopqrstuvwxùàèé";
            for (int i = 0; i < additionalLetters; i++) {
                addtional += String.valueOf(alphabet.charAt(i));
            }
            word +=addtional;
        }
        return word;
    }

    public static void loadAssets(Context context){
        // Decodes the bg1_split image and repeats it horizontally so it fills the action bar's
        // width.
        BitmapDrawable bg = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg1_split));
        bg.setTileModeX(Shader.TileMode.REPEAT);

        Utils.ACTION_BAR_BG = bg;
    }
}
