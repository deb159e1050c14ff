/*
 * Shows a ranking of users, one row per entry in the list given to the constructor. Each row shows
 * the username, high score with the points label, rank, an avatar loaded over the network and a
 * country flag found by name among the app's drawables. The row whose username matches the
 * "session_username" preference is highlighted with a fixed background color, the others are
 * transparent. Avatars load through the request queue from MyVolley with a small in-memory bitmap
 * cache.
 */
package liya.logoquizfootball.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import liya.logoquizfootball.Http.MyVolley;
import liya.logoquizfootball.R;
import liya.logoquizfootball.Utils.Utils;

public class CustomListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference; getCount and getView read it on each call, so its
     * size and order decide the rows.
     */
    private List<User> users;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    private final Typeface tf;
    private Context context;
    private SharedPreferences mPrefs;

    public CustomListAdapter(Activity activity, List<User> users, Context context) {
        this.activity = activity;
        this.users = users;
        this.context = context;
        tf = Typeface.createFromAsset(activity.getAssets(), "fonts/big_noodle_titling.ttf");
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int location) {
        return users.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row, null);
        }
        // The "logo_quiz_world" preferences are read on each bind to get the signed-in username
        // used for highlighting below.
        mPrefs = context.getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
        TextView title      = (TextView)  convertView.findViewById(R.id.title);
        title.setTypeface(tf);
        TextView rating      = (TextView)  convertView.findViewById(R.id.rating);
        rating.setTypeface(tf);
        TextView rank      = (TextView)  convertView.findViewById(R.id.rank);
        rank.setTypeface(tf);

        NetworkImageView avatar = (NetworkImageView) convertView.findViewById(R.id.avatar);

        ImageView countryFlag   = (ImageView)    convertView.findViewById(R.id.countryFlag);


        // Getting volley's request queue
        mRequestQueue = MyVolley.getRequestQueue();

        // imageloader using an LruCache
        // A LruCache is a cache that holds strong references to a limited number of values

        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    // android.util.LruCache counts entries unless sizeOf is overridden, so this
                    // cache holds at most 10 bitmaps keyed by URL.
                    private final LruCache<String, Bitmap>
                            mCache = new LruCache<String, Bitmap>(10);

                    // Called by ImageLoader after a download so later requests for the same URL
                    // can be served from memory.
                    public void putBitmap(String url, Bitmap bitmap) {
                        mCache.put(url, bitmap);
                    }

                    // A miss returns null, which makes ImageLoader fetch the URL over the network.
                    public Bitmap getBitmap(String url) {
                        return mCache.get(url);
                    }
                });

        final User user = users.get(position);
        // Both branches set a background, so a recycled row never keeps the highlight of the
        // position it showed before.
        if(mPrefs.getString("session_username","").equals(user.getUsername())){
            convertView.setBackgroundColor(Color.parseColor("#a29a292f"));
        }else{
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        convertView.setSelected(false);
        title.setText(user.getUsername());
        rating.setText(String.valueOf(user.getHighscore()) + " " + context.getString(R.string.points));
        // Concatenating with "" passes text to setText; a bare int would be taken as a string
        // resource id.
        rank.setText("" + user.getRank());
        // Avatar URL is the base path from Utils plus the user's avatar name
        avatar.setImageUrl(Utils.AVATAR_IMG_URL + user.getAvatar(), mImageLoader);

        // The flag drawable name is "img_" plus the country value, so country "fr" looks for
        // "img_fr"; getIdentifier returns 0 when no such drawable exists.
        String uri = "img_" + user.getCountry();

        int imageResource = activity.getResources().getIdentifier(uri, "drawable",
                activity.getPackageName());

        countryFlag.setImageResource(imageResource);

        return convertView;
    }
}
