/*
 * Lets the user build a layered avatar from six categories of body-part images loaded through
 * BodyPartsHelper, preview it, and upload it. onCreate binds the views, loads the per-category
 * part lists and wires the listeners. The part spinner picks which category the Previous and Next
 * buttons step through, and the colour spinner tints hair or moustache. Every change ends in
 * drawPreviews, which rebuilds the preview from the Avatar's current indices. saveAvatar captures
 * the preview bitmap, sends it Base64-encoded through UserHttp and writes a PNG copy to external
 * storage.
 */
package liya.logoquizfootball;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.Dialogs.UnlockFeaturesDialog;
import liya.logoquizfootball.Http.UserHttp;
import liya.logoquizfootball.Model.Avatar;
import liya.logoquizfootball.Model.BodyPart;
import liya.logoquizfootball.Utils.Utils;
import liya.logoquizfootball.db.BodyPartsHelper;

public class AvatarActivity extends BaseActivity {

    private Spinner spinner;
    private Spinner colors;

    private ImageView imgPreview;
    private Button btnPrev;
    private Button btnNext;
    private Button btnSaveAvatar;
    private Button btnNewFeatures;

    /**
     * Part lists per category, addressed by the Avatar's part indices. The Next/Prev handlers wrap
     * using their sizes and drawPreviews fetches entries by index, so a list must be reloaded
     * through refreshCollections when its contents change.
     */
    private ArrayList<BodyPart> cMaleBodies;
    private ArrayList<BodyPart> cMaleClothes;
    private ArrayList<BodyPart> cMaleMoustaches;
    private ArrayList<BodyPart> cMaleHairs;
    private ArrayList<BodyPart> cMaleEyes;
    private ArrayList<BodyPart> cMaleMouths;
    private ArrayList<BodyPart> cLockedParts = new ArrayList<BodyPart>();

    /**
     * The order of spinnerArray fixes the positions 0 to 5 that the Next/Prev switches and the
     * colour logic test: 0 body, 1 hair, 2 eyes, 3 moustache, 4 mouth, 5 clothes.
     */
    private ArrayList<String> spinnerArray;
    private ArrayList<String> spinnerColors;

    private Typeface tf;

    private Avatar avatar;

    private ActionBar actionBar;

    /**
     * Size of the layer array in drawPreviews, which fills indices 0 to 5, one per category.
     */
    private static int objectNumbersIndex = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);

        ((LogoQuizFootballWorld) this.getApplication()).getTracker();

        initActionBar(getString(R.string.avatar));

        // The typeface must be loaded before iniViews, which applies it to the four buttons.
        tf = Typeface.createFromAsset(getAssets(), "fonts/big_noodle_titling.ttf");
        //init views
        iniViews();

        //init avatar parts
        iniAvatarParts();

        //bind clicks
        binClicks();

        // The listeners bound above read and change this Avatar, so every path that reaches
        // drawPreviews depends on it being set.
        avatar = new Avatar();

    }

    /**
     * Fills all six lists with the same first argument and a category string; the strings here
     * must match those used in refreshCollections.
     */
    private void iniAvatarParts() {
        BodyPartsHelper bodyPartsHelper = new BodyPartsHelper(this);
        cMaleBodies = bodyPartsHelper.getBodyParts(1, "body");
        cMaleHairs = bodyPartsHelper.getBodyParts(1, "hair");
        cMaleMouths = bodyPartsHelper.getBodyParts(1, "mouth");
        cMaleMoustaches = bodyPartsHelper.getBodyParts(1, "moustache");
        cMaleClothes = bodyPartsHelper.getBodyParts(1, "clothe");
        cMaleEyes = bodyPartsHelper.getBodyParts(1, "eyes");

    }

    /**
     * Reloads only the list for the category of newPart. The checks run in order and the first
     * true one wins; a part matching none of them reloads nothing. Avatar indices are not
     * adjusted, so they keep pointing into the refreshed list.
     */
    public void refreshCollections(BodyPart newPart) {
        BodyPartsHelper bodyPartsHelper = new BodyPartsHelper(this);
        if (newPart.isBody())
            cMaleBodies = bodyPartsHelper.getBodyParts(1, "body");
        else if (newPart.isClothe())
            cMaleClothes = bodyPartsHelper.getBodyParts(1, "clothe");
        else if (newPart.isHair())
            cMaleHairs = bodyPartsHelper.getBodyParts(1, "hair");
        else if (newPart.isMouth())
            cMaleMouths = bodyPartsHelper.getBodyParts(1, "mouth");
        else if (newPart.isMoustache())
            cMaleMoustaches = bodyPartsHelper.getBodyParts(1, "moustache");
        else if (newPart.isEyes())
            cMaleEyes = bodyPartsHelper.getBodyParts(1, "eyes");

    }

    private void iniViews() {
        spinner = (Spinner) findViewById(R.id.spinner);
        colors = (Spinner) findViewById(R.id.colors);
        imgPreview = (ImageView) findViewById(R.id.imgPreview);
        btnPrev = (Button) findViewById(R.id.btnPrevious);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnSaveAvatar = (Button) findViewById(R.id.btnSaveAvatar);
        btnNewFeatures = (Button) findViewById(R.id.btnNewFeatures);

        btnPrev.setTypeface(tf);
        btnNext.setTypeface(tf);
        btnSaveAvatar.setTypeface(tf);
        btnNewFeatures.setTypeface(tf);

        // Labels are added in the fixed order the switch statements rely on, so inserting or
        // reordering entries shifts every position check.
        spinnerArray = new ArrayList<String>();
        spinnerArray.add(getString(R.string.body));
        spinnerArray.add(getString(R.string.hair));
        spinnerArray.add(getString(R.string.eyes));
        spinnerArray.add(getString(R.string.moustache));
        spinnerArray.add(getString(R.string.mouth));
        spinnerArray.add(getString(R.string.clothes));

        // The selected label string itself is what gets stored as the hair or moustache colour, so
        // the values depend on the current locale's strings.
        spinnerColors = new ArrayList<String>();
        spinnerColors.add(getString(R.string.color_black));
        spinnerColors.add(getString(R.string.color_yellow));
        spinnerColors.add(getString(R.string.color_brown));
        spinnerColors.add(getString(R.string.color_red));
        spinnerColors.add(getString(R.string.color_grey));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerArray);

        ArrayAdapter<String> adapterColors = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerColors);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        adapterColors.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colors.setAdapter(adapterColors);
    }

    private void binClicks() {
        btnNewFeatures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewFeaturePanel();
            }
        });
        btnSaveAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAvatar();
            }
        });
        // Choosing a category shows the colour spinner only for hair (1) and moustache (3), then
        // redraws so the preview stays current.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // INVISIBLE rather than GONE keeps the colour spinner's space in the layout.
                if (position == 1 || position == 3)
                    colors.setVisibility(View.VISIBLE);
                else
                    colors.setVisibility(View.INVISIBLE);
                drawPreviews();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Applies the chosen colour to hair or moustache depending on the category spinner; for
        // any other category nothing changes on the Avatar but the preview is still redrawn.
        colors.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (spinner.getSelectedItemPosition() == 1)
                    avatar.setHairColor(spinnerColors.get(position));
                else if (spinner.getSelectedItemPosition() == 3)
                    avatar.setMoustacheColor(spinnerColors.get(position));
                drawPreviews();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Advances the selected category's index. The body cycles through 0 to size-1, and the
        // other parts cycle through -1 to size-1, where -1 means no part and draws a transparent
        // layer. Example with 3 hairs: from 2, Next goes to -1, then 0, 1, 2.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (spinner.getSelectedItemPosition()) {
                    case 0: // body
                        // Body has no empty state, so it wraps from the last index back to 0
                        // instead of to -1.
                        if (avatar.getBody() == cMaleBodies.size() - 1)
                            avatar.setBody(0);
                        else
                            avatar.setBody(avatar.getBody() + 1);
                        break;
                    case 1: // hair
                        if (avatar.getHair() == cMaleHairs.size() - 1)
                            avatar.setHair(-1);
                        else
                            avatar.setHair(avatar.getHair() + 1);
                        break;
                    case 2: // eyes
                        if (avatar.getEyes() == cMaleEyes.size() - 1)
                            avatar.setEyes(-1);
                        else
                            avatar.setEyes(avatar.getEyes() + 1);
                        break;
                    case 3: // moustache
                        if (avatar.getMoustache() == cMaleMoustaches.size() - 1)
                            avatar.setMoustache(-1);
                        else
                            avatar.setMoustache(avatar.getMoustache() + 1);
                        break;
                    case 4: // mouth
                        if (avatar.getMouth() == cMaleMouths.size() - 1)
                            avatar.setMouth(-1);
                        else
                            avatar.setMouth(avatar.getMouth() + 1);
                        break;
                    case 5: // clothes
                        if (avatar.getClothes() == cMaleClothes.size() - 1)
                            avatar.setClothes(-1);
                        else
                            avatar.setClothes(avatar.getClothes() + 1);
                        break;
                    default:
                        break;
                }
                drawPreviews();
            }
        });

        // Mirror of Next: the body steps back from 0 to size-1, and the other parts step back from
        // -1 to size-1. Example with 3 mouths: from -1, Prev goes to 2, then 1, 0, -1.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (spinner.getSelectedItemPosition()) {
                    case 0: // body
                        if (avatar.getBody() == 0)
                            avatar.setBody(cMaleBodies.size() - 1);
                        else
                            avatar.setBody(avatar.getBody() - 1);
                        break;
                    case 1: // hair
                        if (avatar.getHair() == -1)
                            avatar.setHair(cMaleHairs.size() - 1);
                        else
                            avatar.setHair(avatar.getHair() - 1);
                        break;
                    case 2: // eyes
                        if (avatar.getEyes() == -1)
                            avatar.setEyes(cMaleEyes.size() - 1);
                        else
                            avatar.setEyes(avatar.getEyes() - 1);
                        break;
                    case 3: // moustache
                        if (avatar.getMoustache() == -1)
                            avatar.setMoustache(cMaleMoustaches.size() - 1);
                        else
                            avatar.setMoustache(avatar.getMoustache() - 1);
                        break;
                    case 4: // mouth
                        if (avatar.getMouth() == -1)
                            avatar.setMouth(cMaleMouths.size() - 1);
                        else
                            avatar.setMouth(avatar.getMouth() - 1);
                        break;
                    case 5: // clothes
                        if (avatar.getClothes() == -1)
                            avatar.setClothes(cMaleClothes.size() - 1);
                        else
                            avatar.setClothes(avatar.getClothes() - 1);
                        break;
                    default:
                        break;
                }
                drawPreviews();
            }
        });
    }

    /**
     * Hands this activity to the dialog through onAttach before showing it with the tag
     * "BaseDiag".
     */
    public void showNewFeaturePanel() {
        UnlockFeaturesDialog myDiag = new UnlockFeaturesDialog();
        myDiag.onAttach(this);
        myDiag.show(getFragmentManager(), "BaseDiag");
    }

    /**
     * The first try block encodes and uploads the preview and opens the file; a failure there
     * shows an error toast. The second block writes the PNG to that file, and any exception in it
     * is ignored.
     */
    private void saveAvatar() {
        // Uses the ImageView's drawing cache, so the bitmap is whatever drawPreviews last put on
        // screen.
        imgPreview.buildDrawingCache();
        Bitmap bmp = imgPreview.getDrawingCache();
        OutputStream fOut = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Base64.DEFAULT inserts line breaks into the encoded text that is sent.
            String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

            UserHttp userHttp = new UserHttp(this);
            userHttp.saveAvatar(Utils.AVATAR_URL, encodedImage);

            // The target is avatar.png in a folder named after the package on external storage;
            // mkdirs creates missing folders, and an existing file is overwritten.
            File root = new File(Environment.getExternalStorageDirectory() + java.io.File.separator + "liya.logoquizfootball" + File.separator);
            root.mkdirs();
            File sdImageMainDirectory = new File(root, "avatar.png");
            fOut = new FileOutputStream(sdImageMainDirectory);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_try_later), Toast.LENGTH_SHORT).show();
        }

        try {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {

        }
    }

    /**
     * Builds a six-layer LayerDrawable from the Avatar's indices: body at 0, clothes 1, eyes 2,
     * hair 3, mouth 4, moustache 5. Later layers draw on top, so the moustache covers the mouth
     * and the hair covers the eyes.
     */
    private void drawPreviews() {
        Resources r = getApplicationContext().getResources();
        Drawable[] layers = new Drawable[objectNumbersIndex];
        int id;
        // body part
        if (avatar.isMale()) {
            id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleBodies.get(avatar.getBody()).getImageName(), null, null);
        } else
            id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleBodies.get(avatar.getBody()).getImageName(), null, null);
        // The body is always drawn from its index; unlike the other parts it has no -1 case.
        layers[0] = r.getDrawable(id);

        // clothes part
        if (avatar.getClothes() > -1) {
            if (avatar.isMale()) {
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleClothes.get(avatar.getClothes()).getImageName(), null, null);
            } else
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleClothes.get(avatar.getClothes()).getImageName(), null, null);
            layers[1] = r.getDrawable(id);
        } else
            layers[1] = r.getDrawable(R.drawable.transparent_layer);

        // eyes part
        if (avatar.getEyes() > -1) {
            if (avatar.isMale()) {
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleEyes.get(avatar.getEyes()).getImageName(), null, null);
            } else
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleEyes.get(avatar.getEyes()).getImageName(), null, null);
            layers[2] = r.getDrawable(id);
        } else
            layers[2] = r.getDrawable(R.drawable.transparent_layer);

        // hair part
        if (avatar.getHair() > -1) {
            if (avatar.isMale()) {
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleHairs.get(avatar.getHair()).getImageName(), null, null);
            } else
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleHairs.get(avatar.getHair()).getImageName(), null, null);
            layers[3] = r.getDrawable(id);
            // The hair drawable is replaced by a recoloured one only after a colour has been
            // chosen; otherwise the resource's own colours are shown.
            if (avatar.getHairColor() != null)
                layers[3] = avatar.updateLayerColor(layers[3], avatar.getHairColor(), this);
        } else
            layers[3] = r.getDrawable(R.drawable.transparent_layer);

        // mouth part
        if (avatar.getMouth() > -1) {
            if (avatar.isMale()) {
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleMouths.get(avatar.getMouth()).getImageName(), null, null);
            } else
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleMouths.get(avatar.getMouth()).getImageName(), null, null);
            layers[4] = r.getDrawable(id);
        }
        else
            layers[4] = r.getDrawable(R.drawable.transparent_layer);

        // moustache part
        if (avatar.getMoustache() > -1) {
            if (avatar.isMale()) {
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleMoustaches.get(avatar.getMoustache()).getImageName(), null, null);
            } else
                id = this.getResources().getIdentifier("liya.logoquizfootball:drawable/" + cMaleMoustaches.get(avatar.getMoustache()).getImageName(), null, null);
            layers[5] = r.getDrawable(id);
            if (avatar.getMoustacheColor() != null)
                layers[5] = avatar.updateLayerColor(layers[5], avatar.getMoustacheColor(), this);
        } else
            layers[5] = r.getDrawable(R.drawable.transparent_layer);

        LayerDrawable layerDrawable = new LayerDrawable(layers);


        imgPreview.setImageDrawable(layerDrawable);
    }

    /**
     * Returning false means no options menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Returning false leaves item handling to the system.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
