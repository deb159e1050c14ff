package liya.logoquizfootball;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import liya.logoquizfootball.Utils.Utils;

/**
 * The application: readies the server URLs and the action bar background once per process, and
 * holds the analytics tracker.
 */
public class LogoQuizFootballWorld extends Application {

    private static final String TRACKING_ID = "UA-XXXXXXXX-X";

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.initUtils();
        Utils.loadAssets(this);
    }

    /**
     * The tracker is made on the first call and the same one returned afterwards.
     */
    public synchronized Tracker getTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
