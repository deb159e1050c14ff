/*
 * Opens RankActivity against QuizServer, which keeps players in registration order and ranks them
 * by score, highest first. The main test registers six players, then marks three logos answered
 * and registers top_scorer with 30 points, saves its avatar, and checks order, ranks, row colours
 * and the personal view. The second test shows that the loading dialog closes on a server refusal
 * and on an unreachable server.
 */
package liya.logoquizfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import liya.logoquizfootball.Adapter.User;
import liya.logoquizfootball.Model.Logo;
import liya.logoquizfootball.Utils.Utils;
import liya.logoquizfootball.db.LevelHelper;
import liya.logoquizfootball.db.LogoHelper;

/**
 * The online ranking from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    @Before
    public void setUp() throws Exception {
        Helpers.freshGame();
    }

    private static User user(ListAdapter rows, int position) {
        return (User) rows.getItem(position);
    }

    @Test
    public void rankingListsThePlayersByScoreWithTheOwnRowHighlighted() throws Exception {
        MenuActivity menu = Helpers.start(MenuActivity.class, null);
        for (int i = 0; i < 6; i++) {
            Helpers.register("ranked_player_" + i);
        }
        // Three logos answered: 30 points at registration, more than any other player has.
        LogoHelper logoHelper = new LogoHelper(menu);
        for (int i = 0; i < 3; i++) {
            logoHelper.markAsAnswered(Utils.LEVELS.get(0).getLogos().get(i));
        }
        // The levels are reloaded from the database after the marks are written and before
        // top_scorer registers with the 30 points asserted below.
        new LevelHelper(menu).initLevels();
        Helpers.register("top_scorer");
        // Saving the avatar makes QuizServer name the file after the player's 1-based place in
        // registration order plus .png, so the avatar field below is no longer empty.
        Helpers.start(AvatarActivity.class, null).findViewById(R.id.btnSaveAvatar).performClick();
        Helpers.waitFor(() -> "Your avatar is saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        Helpers.click(menu, R.id.btnOnline);
        RankActivity rank = Helpers.next(menu, RankActivity.class);
        ListView list = (ListView) rank.findViewById(R.id.list);
        // Rows arrive asynchronously; at least seven are expected, the six players plus
        // top_scorer, and more are allowed.
        Helpers.waitFor(() -> list.getAdapter().getCount() >= 7);
        ListAdapter rows = list.getAdapter();

        assertEquals("top_scorer", user(rows, 0).getUsername());
        assertEquals(30, user(rows, 0).getHighscore());
        assertFalse(user(rows, 0).getAvatar().isEmpty());
        for (int i = 0; i < rows.getCount(); i++) {
            // Ranks are 1-based row positions and scores never rise down the list, as in
            // QuizServer's descending sort.
            assertEquals(i + 1, user(rows, i).getRank());
            assertTrue(i == 0 || user(rows, i - 1).getHighscore() >= user(rows, i).getHighscore());
        }
        // The own avatar, loaded from the server into the first row on screen
        Helpers.waitFor(() -> list.getChildCount() > 0
                && ((NetworkImageView) list.getChildAt(0).findViewById(R.id.avatar)).getDrawable() != null);
        View own = rows.getView(0, null, list);
        // The own row gets this colour, the next row a colour of 0, fully transparent.
        assertEquals(Color.parseColor("#a29a292f"), ((ColorDrawable) own.getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) rows.getView(1, null, list).getBackground()).getColor());

        // Around the top scorer: the rows down to five places below, in place of the world's.
        Helpers.click(rank, R.id.btnPersonalRank);
        Helpers.waitFor(() -> list.getAdapter().getCount() > 0);
        // top_scorer is first, so personalrank returns rows max(0, 0 - 5) = 0 up to min(n, 0 + 5 +
        // 1) = 6: six rows.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("top_scorer", user(list.getAdapter(), 0).getUsername());

        Helpers.click(rank, R.id.btnWorldRank);
        // Switching back reloads the whole world list.
        Helpers.waitFor(() -> list.getAdapter().getCount() >= 7);
    }

    @Test
    public void theLoadingDialogGoesAwayWhenTheServerRefusesOrIsDown() throws Exception {
        Helpers.start(MenuActivity.class, null);
        RankActivity rank = Helpers.start(RankActivity.class, null);
        // The dialog shown at start is kept, and that same object is checked after each failure.
        Dialog loading = ShadowDialog.getLatestDialog();
        Helpers.waitFor(() -> !loading.isShowing());

        // No session: the server refuses the personal ranking.
        Helpers.click(rank, R.id.btnPersonalRank);
        Helpers.waitFor(() -> "Unknown player or session".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());

        // With the server unreachable the app shows its own connection toast instead of a server
        // message, and still closes the dialog.
        Helpers.serverUp(false);
        Helpers.click(rank, R.id.btnWorldRank);
        Helpers.waitFor(() -> "Check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
    }
}
