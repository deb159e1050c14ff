package liya.logoquizfootball.Http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the process.
 */
public class MyVolley {

    private static RequestQueue mRequestQueue;

    private MyVolley() {
    }

    /**
     * Makes the queue on the first call only. The application context keeps the queue from
     * holding on to an activity.
     */
    public static void init(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
