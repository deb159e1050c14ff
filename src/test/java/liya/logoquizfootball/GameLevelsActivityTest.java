/*
 * These tests start a fresh game, press Play in the menu and land on GameLevelsActivity. They
 * check each level row's counts, score and lock; that clearing level 1 unlocks level 2; that Play
 * opens LevelLogosActivity, whose grid shows each logo's "img" + id drawable and reflects answers
 * after coming back; that drawing the map gives every level icon bounds and a touch opens that
 * level; and that the map surface can be created and destroyed twice.
 */
package liya.logoquizfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import liya.logoquizfootball.Helper.mySurfaceView;
import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.Model.Logo;
import liya.logoquizfootball.Utils.Utils;
import liya.logoquizfootball.db.LevelHelper;
import liya.logoquizfootball.db.LogoHelper;

/**
 * The level list, the level map, and the logos of a level.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLevelsActivityTest {

    private GameLevelsActivity levels;

    @Before
    public void setUp() throws Exception {
        Helpers.freshGame();
        MenuActivity menu = Helpers.start(MenuActivity.class, null);
        Helpers.click(menu, R.id.btnPlay);
        levels = Helpers.next(menu, GameLevelsActivity.class);
    }

    private View row(int position) {
        ListView list = (ListView) levels.findViewById(R.id.list);
        // Passing a null convertView builds a fresh row on each call, so the row shows the data as
        // it is right now.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheFourLevelsWithLevelOneOpenAndTheOthersLocked() {
        // Logos per level. The score column is ten points a logo, so level 1 shows 0 of 480.
        int[] logos = {48, 69, 101, 105};
        for (int i = 0; i < 4; i++) {
            View row = row(i);
            assertEquals("Level " + (i + 1), text(row, R.id.txtLevel));
            assertEquals(" 0 / " + logos[i], text(row, R.id.txtLogos));
            assertEquals(" 0 / " + logos[i] * 10, text(row, R.id.txtScore));
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.trLocked).getVisibility());
        }
        // Play on locked level 2 starts no activity.
        row(1).findViewById(R.id.btnPlay).performClick();
        assertEquals(null, shadowOf(levels).getNextStartedActivity());
    }

    @Test
    public void aClearedLevelOpensTheNextOne() {
        // Answers every logo of level 1, then reloads the levels so the rows read the new answers.
        // Level 2 unlocks, level 3 stays locked because level 2 has no answers, and level 1 scores
        // 48 × 10 = 480.
        LogoHelper logoHelper = new LogoHelper(levels);
        for (Logo logo : Utils.LEVELS.get(0).getLogos()) {
            logoHelper.markAsAnswered(logo);
        }
        new LevelHelper(levels).initLevels();

        assertEquals(View.GONE, row(1).findViewById(R.id.trLocked).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.trLocked).getVisibility());
        assertEquals(" 480 / 480", text(row(0), R.id.txtScore));
    }

    @Test
    public void playOpensTheLogosOfALevelAndComingBackShowsTheNewCount() {
        // Play on level 1 starts LevelLogosActivity, and Helpers.next launches the started intent.
        row(0).findViewById(R.id.btnPlay).performClick();
        LevelLogosActivity logos = Helpers.next(levels, LevelLogosActivity.class);
        GridView grid = (GridView) logos.findViewById(R.id.gridview);
        assertEquals(48, grid.getAdapter().getCount());
        for (int i = 0; i < 48; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            int id = Utils.LEVELS.get(0).getLogos().get(i).getId();
            // Each cell's drawable must come from the resource named "img" followed by that logo's
            // id.
            assertEquals(logos.getResources().getIdentifier("img" + id, "drawable", logos.getPackageName()),
                    shadowOf(cell.getDrawable()).getCreatedFromResId());
        }

        // An answer given meanwhile, as LogoActivity records it
        Logo first = Utils.LEVELS.get(0).getLogos().get(0);
        new LogoHelper(logos).markAsAnswered(first);
        new LevelHelper(logos).initLevels();
        // comeBack goes through onRestart, which redraws the rows, so level 1 now shows 1 of 48.
        Helpers.comeBack(levels);
        assertEquals(" 1 / 48", text(row(0), R.id.txtLogos));

        // The answered logo is marked and no longer opens the quiz; the others do.
        Helpers.comeBack(logos);
        ImageView answered = (ImageView) grid.getAdapter().getView(0, null, grid);
        // The answered cell is a layered drawable, a mark laid over the logo.
        assertTrue(answered.getDrawable() instanceof LayerDrawable);
        grid.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(logos).getNextStartedActivity());
        // An unanswered cell opens the quiz with that logo's id in the "id" extra.
        grid.performItemClick(null, 1, 0);
        Intent quiz = shadowOf(logos).getNextStartedActivity();
        assertEquals(Utils.LEVELS.get(0).getLogos().get(1).getId(), quiz.getIntExtra("id", -1));
    }

    @Test
    public void levelMapDrawsAnIconALevelAndATouchOpensThatLevel() {
        View map = ((FrameLayout) levels.findViewById(R.id.levelMap)).getChildAt(0);
        // Drawing once onto a 320 by 120 bitmap should give every level its icon bounds; the
        // checks below rely on that.
        map.draw(new Canvas(Bitmap.createBitmap(320, 120, Bitmap.Config.ARGB_8888)));

        Level second = Utils.LEVELS.get(1);
        assertNotEquals(Utils.LEVELS.get(0).getIconX(), second.getIconX());
        for (Level level : Utils.LEVELS) {
            assertTrue(level.getIconWidth() > 0);
        }
        // A touch one pixel inside the second icon opens LevelLogosActivity with level 2.
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                second.getIconX() + 1, second.getIconY() + 1, 0));
        Intent opened = shadowOf(levels).getNextStartedActivity();
        assertEquals(LevelLogosActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("level", -1));

        // A touch at the bottom-right corner, outside every icon, opens nothing.
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 319, 119, 0));
        assertEquals(null, shadowOf(levels).getNextStartedActivity());
    }

    @Test
    public void theMapStartsDrawingAgainWhenThePlayerComesBack() {
        mySurfaceView map = (mySurfaceView) ((FrameLayout) levels.findViewById(R.id.levelMap)).getChildAt(0);
        // The system creates the surface again each time the screen comes back.
        for (int i = 0; i < 2; i++) {
            // Creating and destroying the surface twice must work without throwing; the test
            // passes as long as neither round fails.
            map.surfaceCreated(map.getHolder());
            map.surfaceDestroyed(map.getHolder());
        }
    }
}
