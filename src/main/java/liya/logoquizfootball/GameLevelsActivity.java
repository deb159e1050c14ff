/*
 * Lists the levels: it sets the layout, makes sure the analytics tracker exists, puts the app name
 * in the action bar, adds the level map surface to the levelMap frame and fills the list through a
 * CustomList adapter. When the player comes back from another screen, onRestart redraws the rows
 * and the coin subtitle, so answers and coins changed elsewhere show up. onStart and onStop report
 * the visible period to Google Analytics.
 */
package liya.logoquizfootball;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.Adapter.CustomList;
import liya.logoquizfootball.Helper.mySurfaceView;

/**
 * The levels: the level map, and a row a level with its lock, score, progress and Play button.
 */
public class GameLevelsActivity extends BaseActivity {

    private ListView list;
    private CustomList adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_levels);
        ((LogoQuizFootballWorld) getApplication()).getTracker();
        initActionBar(getString(R.string.app_name));
        // Has to run after setContentView, because findViewById only finds views once the layout
        // is set.
        bindViews();
    }

    private void bindViews() {
        ((FrameLayout) findViewById(R.id.levelMap)).addView(new mySurfaceView(this));
        list = (ListView) findViewById(R.id.list);
        adapter = new CustomList(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a level: LogoActivity has reloaded Utils.LEVELS and changed the coins.
        adapter.notifyDataSetChanged();
        refreshActionBarViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Reported before super.onStop, mirroring onStart, where it is reported after
        // super.onStart.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }
}
