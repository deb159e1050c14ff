/*
 * Fills RegisterLoginActivity's username field and country spinner, taps register, and checks the
 * field error, the session values stored in the preferences, QuizServer's refusal of a taken name
 * and which activity starts next.
 */
package liya.logoquizfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration with the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Helpers.freshGame();
    }

    private RegisterLoginActivity submit(String username, int country) {
        RegisterLoginActivity activity = Helpers.start(RegisterLoginActivity.class, null);
        ((EditText) activity.findViewById(R.id.etRegisterUsername)).setText(username);
        ((Spinner) activity.findViewById(R.id.countrySpinner)).setSelection(country);
        Helpers.click(activity, R.id.registerBtn);
        return activity;
    }

    @Test
    public void aShortNameShowsTheErrorAndSendsNothing() throws Exception {
        // The server is down so that a request sent anyway would raise a toast; after 200 ms and
        // idling, no toast means nothing was sent.
        Helpers.serverUp(false);
        RegisterLoginActivity activity = submit("abcde", 0);
        // Five characters are too few: the error asks for six or more.
        assertEquals("6 characters or more",
                ((EditText) activity.findViewById(R.id.etRegisterUsername)).getError().toString());
        Thread.sleep(200);
        Helpers.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodNameStoresTheSessionAndOpensTheMenu() throws Exception {
        // The position is the index of "fr" in countries_array_index, so the test follows any
        // reordering of that array.
        int france = Arrays.asList(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.countries_array_index)).indexOf("fr");
        RegisterLoginActivity activity = submit("zidane10", france);
        Helpers.waitFor(() -> "zidane10".equals(Helpers.prefs().getString("session_username", null)));

        assertEquals("fr", Helpers.prefs().getString("session_country", null));
        // France is the English display name QuizServer derives from the code fr.
        assertEquals("France", Helpers.prefs().getString("session_country_label", null));
        // 32 characters: QuizServer's hash is 16 random bytes written as two hex digits each.
        assertEquals(32, Helpers.prefs().getString("session_hash", "").length());
        assertEquals(MenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTakenNameShowsTheServersMessage() throws Exception {
        Helpers.register("platini10");
        // Clearing the preferences drops the first session, so this attempt starts unregistered
        // and meets QuizServer's duplicate-name check.
        Helpers.prefs().edit().clear().commit();

        RegisterLoginActivity activity = submit("platini10", 0);
        Helpers.waitFor(() -> "This username is already taken".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Helpers.prefs().getString("session_username", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
