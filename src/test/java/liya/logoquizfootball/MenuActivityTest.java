/*
 * Starts MenuActivity after a fresh game and checks its button labels and version, the level and
 * offer lists it leaves loaded, and a rendered picture of the screen, which is why native graphics
 * mode is on. The second test shows Avatar and Online leading to RegisterLoginActivity until
 * session_username is stored in the preferences.
 */
package liya.logoquizfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import liya.logoquizfootball.Utils.Utils;

/**
 * The launcher's menu. Run alone, it is the app's start: it writes target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuActivityTest {

    @Before
    public void setUp() throws Exception {
        Helpers.freshGame();
    }

    @Test
    public void menuShowsItsButtonsAndVersionAndLoadsTheGame() throws Exception {
        MenuActivity menu = Helpers.start(MenuActivity.class, null);

        assertEquals("Play", ((Button) menu.findViewById(R.id.btnPlay)).getText().toString());
        assertEquals("Avatar", ((Button) menu.findViewById(R.id.btnAvatar)).getText().toString());
        assertEquals("Online", ((Button) menu.findViewById(R.id.btnOnline)).getText().toString());
        assertEquals("1.3.0", ((TextView) menu.findViewById(R.id.app_version)).getText().toString());
        // Four levels and six coin offers are expected after only freshGame and the menu's start.
        assertEquals(4, Utils.LEVELS.size());
        assertEquals(6, Utils.OFFERS.size());
        assertTrue(Helpers.picture(menu, "menu").length() > 0);
    }

    @Test
    public void avatarAndOnlineAskForRegistrationUntilASessionIsStored() {
        MenuActivity menu = Helpers.start(MenuActivity.class, null);
        Helpers.click(menu, R.id.btnAvatar);
        Helpers.next(menu, RegisterLoginActivity.class);
        Helpers.click(menu, R.id.btnOnline);
        Helpers.next(menu, RegisterLoginActivity.class);

        // Only the username is stored, no hash, and that alone is enough for Avatar to open
        // AvatarActivity.
        Helpers.prefs().edit().putString("session_username", "player1").commit();
        Helpers.click(menu, R.id.btnAvatar);
        Helpers.next(menu, AvatarActivity.class);
        // Play goes to GameLevelsActivity whether or not a session is stored.
        Helpers.click(menu, R.id.btnPlay);
        assertEquals(GameLevelsActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
