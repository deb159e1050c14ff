package liya.logoquizfootball;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.Billing;

import example.quiz.QuizServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import liya.logoquizfootball.Utils.Utils;

/**
 * What the tests share: the server stand-in behind the JVM's proxy settings, a fresh game state,
 * and the steps a player takes.
 */
public final class Helpers {

    private static QuizServer server;
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    private Helpers() {
    }

    /**
     * Starts the server stand-in once and points the app's URLs at it; clears what the app keeps
     * in static fields between two tests.
     */
    public static void freshGame() throws Exception {
        if (server == null) {
            server = new QuizServer(0);
        }
        serverUp(true);
        CONTROLLERS.clear();
        Utils.LEVELS = null;
        Utils.OFFERS = null;
        Billing.setAnswersPaid(false);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Down, the proxy points at a port where nothing listens.
     */
    public static void serverUp(boolean up) throws Exception {
        int port = server.getPort();
        if (!up) {
            try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
                port = closed.getLocalPort();
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as answers of the server arrive.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // The clock moves too, for what Volley posts with a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /**
     * The player leaves the activity for another screen and comes back to it.
     */
    public static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /**
     * Starts the activity that the given one started last, as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return start(expected, intent);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static View dialogView(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    /**
     * Registers through the registration screen, waits until the session is stored, and opens
     * the menu that the registration starts.
     */
    public static void register(String username) throws Exception {
        RegisterLoginActivity activity = start(RegisterLoginActivity.class, null);
        ((android.widget.EditText) activity.findViewById(R.id.etRegisterUsername)).setText(username);
        click(activity, R.id.registerBtn);
        waitFor(() -> username.equals(prefs().getString("session_username", null)));
        next(activity, MenuActivity.class);
    }

    /**
     * Writes a picture of the activity's window under target/ (with the native graphics mode).
     */
    public static File picture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
