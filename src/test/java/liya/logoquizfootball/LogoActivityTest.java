/*
 * Drives LogoActivity for the Parma logo under Robolectric: each test seeds the coin balance in
 * the shared preferences, opens the quiz, taps pool letters by their text, and then reads coins,
 * the action-bar subtitle, toasts, dialogs and the level model. The helpers buttons and type walk
 * the answer table and the letter pool row by row. answered reads the shared Utils.LEVELS list
 * rather than the database, so it sees a mark only if the activity updates that list.
 */
package liya.logoquizfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;

import com.android.vending.billing.Billing;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import liya.logoquizfootball.Model.Logo;
import liya.logoquizfootball.Utils.Utils;

/**
 * The quiz of one logo (Parma, level 1), its hints, the coin shop and the free coins.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    /**
     * PARMA's id is the one DatabaseHelperTest looks up and finds named Parma.
     */
    private static final int PARMA = 584;
    private static final int SIENA = 597;

    @Before
    public void setUp() throws Exception {
        Helpers.freshGame();
        Helpers.start(MenuActivity.class, null);
    }

    /**
     * The balance is committed before the activity starts, so it shows the seeded coins on
     * creation; Parma's five-letter answer gives five slots.
     */
    private LogoActivity open(int coins) {
        Helpers.prefs().edit().putInt("session_coins", coins).commit();
        return Helpers.start(LogoActivity.class,
                new Intent().putExtra("id", PARMA));
    }

    /**
     * Flattens a table in row-major order, so index 0 is the first slot of the first row; any
     * child that is not a Button makes the cast throw.
     */
    private static List<Button> buttons(LogoActivity quiz, int table) {
        List<Button> buttons = new ArrayList<>();
        TableLayout layout = (TableLayout) quiz.findViewById(table);
        for (int r = 0; r < layout.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) layout.getChildAt(r);
            for (int b = 0; b < row.getChildCount(); b++) {
                buttons.add((Button) row.getChildAt(b));
            }
        }
        return buttons;
    }

    /**
     * Taps, for each letter, a pool button that shows it.
     */
    private static void type(LogoActivity quiz, String word) {
        // Only visible buttons are taken because a tapped pool letter is hidden, and case is
        // ignored because slots may hold an uppercase hint letter such as P; a letter that no
        // visible button shows is skipped silently.
        for (char letter : word.toCharArray()) {
            for (Button button : buttons(quiz, R.id.randomtable)) {
                if (button.getVisibility() == View.VISIBLE
                        && button.getText().toString().equalsIgnoreCase(String.valueOf(letter))) {
                    button.performClick();
                    // One tap per character, so a letter present twice in the pool is used once
                    // each time it is typed.
                    break;
                }
            }
        }
        Helpers.idle();
    }

    private static int coins() {
        // The default of -1 tells a missing key apart from a balance of zero.
        return Helpers.prefs().getInt("session_coins", -1);
    }

    private static String balance(LogoActivity quiz) {
        return quiz.getActionBar().getSubtitle().toString();
    }

    private static boolean answered() {
        // Only level 1 (index 0) is searched, so Parma in any other level ends in the
        // AssertionError.
        for (Logo logo : Utils.LEVELS.get(0).getLogos()) {
            if (logo.getId() == PARMA) {
                return logo.getAnswerd() == 1;
            }
        }
        throw new AssertionError("no Parma in level 1");
    }

    @Test
    public void correctAnswerPaysFiveCoinsMarksTheLogoAndPublishesTheScore() throws Exception {
        Helpers.register("parma_fan");
        LogoActivity quiz = open(10);
        // Five slots, one per letter of "parma", and a pool of 16 letters.
        assertEquals(5, buttons(quiz, R.id.maintable).size());
        assertEquals(16, buttons(quiz, R.id.randomtable).size());

        type(quiz, "parma");

        // 10 seeded coins become 15, so a correct answer pays 5.
        assertEquals(15, coins());
        assertEquals("15 coins", balance(quiz));
        assertTrue(answered());
        assertEquals(Color.GREEN, buttons(quiz, R.id.maintable).get(0).getCurrentTextColor());
        // Publishing happens later, so the test polls for the toast; the default true in the read
        // below fails the test if the key was never written.
        Helpers.waitFor(() -> "Your score is published".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Helpers.prefs().getBoolean("need_upload_score", true));
    }

    @Test
    public void scoreStaysPendingWhenTheServerIsDown() throws Exception {
        // With the server unreachable the coins are still paid (0 to 5) and need_upload_score
        // stays true; the default false there fails the test if the key is missing.
        Helpers.serverUp(false);
        LogoActivity quiz = open(0);
        type(quiz, "parma");
        Helpers.waitFor(() -> "Your score could not be published".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Helpers.prefs().getBoolean("need_upload_score", false));
        assertEquals(5, coins());
    }

    @Test
    public void aRefusedScoreStaysPendingWithTheServersMessage() throws Exception {
        Helpers.register("wrong_hash");
        // QuizServer checks the stored hash against the one sent, so this mismatch draws its
        // "Unknown player or session" answer and the score stays pending.
        Helpers.prefs().edit().putString("session_hash", "not-the-session").commit();
        LogoActivity quiz = open(0);
        type(quiz, "parma");
        Helpers.waitFor(() -> "Unknown player or session".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Helpers.prefs().getBoolean("need_upload_score", false));
    }

    @Test
    public void everySecondOpeningShowsAnInterstitialAfterACorrectAnswer() {
        // The first logo opened after setUp shows no ad; the second, Siena, logs one line under
        // the InterstitialAd tag, which is what showing an interstitial does here.
        type(open(0), "parma");
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        type(Helpers.start(LogoActivity.class, new Intent().putExtra("id", SIENA)), "siena");
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void wrongAnswerSaysNoAndATapOnASlotGivesItsLetterBack() {
        LogoActivity quiz = open(0);
        // A wrong answer filling all five slots: a toast, no coins, and the logo stays unanswered.
        type(quiz, "bcdef");
        assertEquals("No no no !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, coins());
        assertFalse(answered());

        Button slot = buttons(quiz, R.id.maintable).get(0);
        assertEquals("b", slot.getText().toString());
        // Tapping a filled slot empties it and returns its letter to the pool, so typing b again
        // refills that same first slot.
        slot.performClick();
        assertEquals("", slot.getText().toString());
        type(quiz, "b");
        assertEquals("b", slot.getText().toString());
    }

    @Test
    public void aHintOverAWrongLetterGivesThatLetterBackToThePool() {
        LogoActivity quiz = open(100);
        // b sits where P belongs, and its pool button is hidden after the tap.
        type(quiz, "barma");
        Button b = null;
        for (Button button : buttons(quiz, R.id.randomtable)) {
            if (button.getText().toString().equals("b")) {
                b = button;
            }
        }
        assertEquals(View.INVISIBLE, b.getVisibility());

        Helpers.click(quiz, R.id.btnHint);
        Helpers.dialogView(quiz, "Diag").findViewById(R.id.btnOneLetter).performClick();
        Helpers.idle();
        // The one-letter hint puts the correct uppercase P into slot 0 over the wrong b, and the b
        // pool button becomes visible again.
        assertEquals("P", buttons(quiz, R.id.maintable).get(0).getText().toString());
        assertEquals(View.VISIBLE, b.getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void lettersKeepTheirSizeOnADenseScreen() {
        LogoActivity quiz = open(0);
        // Under xhdpi the text sizes must equal the dimension resources as resolved for that
        // density, within half a pixel.
        assertEquals(quiz.getResources().getDimension(R.dimen.logo_auto_letters_normal_text_size),
                buttons(quiz, R.id.maintable).get(0).getTextSize(), 0.5f);
        assertEquals(quiz.getResources().getDimension(R.dimen.logo_random_letters_normal_text_size),
                buttons(quiz, R.id.randomtable).get(0).getTextSize(), 0.5f);
    }

    @Test
    public void hintsCostTheirCoinsAndFillLettersAndTooFewCoinsOpenTheShop() {
        LogoActivity quiz = open(100);
        Helpers.click(quiz, R.id.btnHint);
        Helpers.dialogView(quiz, "Diag").findViewById(R.id.btnOneLetter).performClick();
        Helpers.idle();
        // One letter costs 40: 100 - 40 = 60, and exactly one character is filled.
        assertEquals(60, coins());
        assertEquals("60 coins", balance(quiz));
        int filled = 0;
        for (Button slot : buttons(quiz, R.id.maintable)) {
            filled += slot.getText().length();
        }
        assertEquals(1, filled);

        Helpers.click(quiz, R.id.btnHint);
        Helpers.dialogView(quiz, "Diag").findViewById(R.id.btnThreeLetters).performClick();
        Helpers.idle();
        // Three letters cost more than the 60 left, so nothing is charged and the shop dialog
        // opens instead.
        assertEquals(60, coins());
        assertNotNull(Helpers.dialogView(quiz, "BuyCoinDiag"));

        // The balance is changed only in the preferences; the 65 below shows that the hint reads
        // these 200 coins.
        Helpers.prefs().edit().putInt("session_coins", 200).commit();
        Helpers.click(quiz, R.id.btnHint);
        Helpers.dialogView(quiz, "Diag").findViewById(R.id.btnAllLetters).performClick();
        Helpers.idle();
        assertTrue(answered());
        // 200 - 140 for all letters + 5 for the now correct answer = 65, so an answer filled
        // entirely by hint still pays.
        assertEquals(65, coins());
    }

    @Test
    public void shopRowsBuyCoinsOnlyWhenPaidAndRowZeroOpensFreeCoins() {
        LogoActivity quiz = open(0);
        quiz.showBuyCoinPanel();
        Helpers.idle();
        ListView offers = (ListView) Helpers.dialogView(quiz, "BuyCoinDiag").findViewById(R.id.list);
        // Six offers, as many as MenuActivityTest finds in Utils.OFFERS.
        assertEquals(6, offers.getAdapter().getCount());

        // Billing answers unpaid until setAnswersPaid(true), so row 1 adds nothing.
        offers.performItemClick(null, 1, 1);
        assertEquals(0, coins());

        Billing.setAnswersPaid(true);
        offers.performItemClick(null, 2, 2);
        // Row 2, paid, raises the balance from 0 to 1100, and the subtitle follows.
        assertEquals(1100, coins());
        assertEquals("1100 coins", balance(quiz));

        // Row 0 is no purchase: it closes the shop and opens the free-coins dialog.
        offers.performItemClick(null, 0, 0);
        Helpers.idle();
        assertNull(Helpers.dialogView(quiz, "BuyCoinDiag"));
        assertNotNull(Helpers.dialogView(quiz, "FreeCoinDiag"));
    }

    @Test
    public void ratingTheAppGivesCoinsOnce() {
        LogoActivity quiz = open(100);
        Helpers.click(quiz, R.id.btnFreeCoins);
        Button rate = (Button) Helpers.dialogView(quiz, "FreeCoinDiag").findViewById(R.id.btnRateUs);
        rate.performClick();
        // Rating pays 140 (100 to 240) at once and starts a view intent.
        assertEquals(240, coins());
        assertEquals(Intent.ACTION_VIEW, shadowOf(quiz).getNextStartedActivity().getAction());

        // The new button label and the subtitle appear only after delayed main-looper work, so the
        // looper's clock is moved on two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("No more free coins", rate.getText().toString());
        assertEquals("240 coins", balance(quiz));
        rate.performClick();
        // A second tap after the change pays nothing.
        assertEquals(240, coins());
    }
}
