/*
 * Robolectric tests that drive AvatarActivity through its spinners and buttons. They check each
 * layer of the LayerDrawable preview by the name of the resource that layer was created from.
 * setUp resets the game with Helpers.freshGame and starts MenuActivity before the editor. The
 * tests cover cycling parts with wraparound, tinting hair and a moustache, saving for a registered
 * user, and unlocking a part with coins, where the buy-coin dialog opens when the coins run short.
 */
package liya.logoquizfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The avatar editor, its Save, and the panel that unlocks parts.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {

    /**
     * Positions in the part spinner (BODY, HAIR, MOUSTACHE) are not the same as layer indices in
     * the preview (the _LAYER constants). BODY is 0 in both, which is why it also serves as a
     * layer index.
     */
    private static final int BODY = 0;
    private static final int HAIR = 1;
    private static final int MOUSTACHE = 3;
    private static final int HAIR_LAYER = 3;
    private static final int MOUSTACHE_LAYER = 5;

    private AvatarActivity editor;

    @Before
    public void setUp() throws Exception {
        Helpers.freshGame();
        Helpers.start(MenuActivity.class, null);
        editor = Helpers.start(AvatarActivity.class, null);
    }

    private LayerDrawable preview() {
        return (LayerDrawable) ((ImageView) editor.findViewById(R.id.imgPreview)).getDrawable();
    }

    /**
     * The name of the drawable shown in a layer of the preview.
     */
    private String layer(int index) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so parts are
        // compared by name and not by pixels.
        int id = shadowOf(preview().getDrawable(index)).getCreatedFromResId();
        return editor.getResources().getResourceEntryName(id);
    }

    private void choose(int spinner, int position) {
        ((Spinner) editor.findViewById(spinner)).setSelection(position);
        // Runs the callbacks posted by the selection before the next step.
        Helpers.idle();
    }

    private void press(int button, int times) {
        for (int i = 0; i < times; i++) {
            Helpers.click(editor, button);
        }
    }

    @Test
    public void prevAndNextCycleThePartsOfEachKind() {
        // Bodies cycle through three: body_1, next gives 2, two more give 3 then back to 1, and
        // previous from 1 wraps to 3.
        assertEquals("male_body_1", layer(0));
        press(R.id.btnNext, 1);
        assertEquals("male_body_2", layer(0));
        press(R.id.btnNext, 2);
        assertEquals("male_body_1", layer(0));
        press(R.id.btnPrevious, 1);
        assertEquals("male_body_3", layer(0));

        choose(R.id.spinner, HAIR);
        // Hair starts as the transparent layer, meaning no hair. Three hairs and that empty choice
        // form the cycle: next from hair_1 three times lands on transparent again, and previous
        // from there gives hair_3. The body chosen earlier stays.
        assertEquals("transparent_layer", layer(HAIR_LAYER));
        press(R.id.btnNext, 1);
        assertEquals("male_hair_1", layer(HAIR_LAYER));
        press(R.id.btnNext, 3);
        assertEquals("transparent_layer", layer(HAIR_LAYER));
        press(R.id.btnPrevious, 1);
        assertEquals("male_hair_3", layer(HAIR_LAYER));
        assertEquals("male_body_3", layer(BODY));
    }

    @Test
    public void coloursTintHairAndMoustache() {
        choose(R.id.spinner, HAIR);
        press(R.id.btnNext, 1);
        // Position 3 of the colour spinner tints the hair layer. SRC_ATOP keeps the shape of the
        // part and paints the chosen colour over it.
        choose(R.id.colors, 3);
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#E86F6F"), PorterDuff.Mode.SRC_ATOP),
                preview().getDrawable(HAIR_LAYER).getColorFilter());

        choose(R.id.spinner, MOUSTACHE);
        // The moustache also starts empty, so one next is needed before there is a part to tint.
        press(R.id.btnNext, 1);
        choose(R.id.colors, 4);
        assertEquals("male_moustache_1", layer(MOUSTACHE_LAYER));
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#B8B8B8"), PorterDuff.Mode.SRC_ATOP),
                preview().getDrawable(MOUSTACHE_LAYER).getColorFilter());
    }

    @Test
    public void saveUploadsTheAvatarAndWritesItOnExternalStorage() throws Exception {
        // Saving needs a registered session. register also opens the menu, and the editor is
        // started again afterwards.
        Helpers.register("avatar_maker");
        editor = Helpers.start(AvatarActivity.class, null);
        Helpers.click(editor, R.id.btnSaveAvatar);
        Helpers.waitFor(() -> "Your avatar is saved".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStorageDirectory(), "liya.logoquizfootball/avatar.png");
        // A non-empty file shows the picture was written, not just created.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void unlockingAPartWithEnoughCoinsAddsItToTheEditor() {
        // Starts with 150 coins. Unlocking the first locked part costs 100, leaving 50, and the
        // locked list drops from 4 to 3.
        Helpers.prefs().edit().putInt("session_coins", 150).commit();
        Helpers.click(editor, R.id.btnNewFeatures);
        GridView locked = (GridView) Helpers.dialogView(editor, "BaseDiag").findViewById(R.id.gridview);
        assertEquals(4, locked.getAdapter().getCount());

        locked.performItemClick(null, 0, 0);
        Helpers.idle();
        assertEquals(50, Helpers.prefs().getInt("session_coins", -1));
        // The action bar subtitle follows the new balance straight away.
        assertEquals("50 coins", editor.getActionBar().getSubtitle().toString());
        assertEquals(3, locked.getAdapter().getCount());
        choose(R.id.spinner, HAIR);
        // After the unlock there are four hairs, so four presses from the empty choice reach
        // hair_4.
        press(R.id.btnNext, 4);
        assertEquals("male_hair_4", layer(HAIR_LAYER));

        // The buy-coin dialog is not open before the second unlock attempt.
        assertNull(Helpers.dialogView(editor, "BuyCoinDiag"));
        // Fifty coins are not enough for this part: the balance stays the same and the buy-coin
        // dialog opens.
        locked.performItemClick(null, 2, 2);
        Helpers.idle();
        assertEquals(50, Helpers.prefs().getInt("session_coins", -1));
        assertNotNull(Helpers.dialogView(editor, "BuyCoinDiag"));
    }
}
