/*
 * Shows the logos of one level in a grid and opens the logo screen for any logo whose answered
 * flag is 0. The level number comes from the "level" int extra and is matched against the
 * difficulty of each entry in Utils.LEVELS. onRestart repeats that lookup and rebuilds the
 * adapter, so the grid reflects the level data after the user returns. onStart and onStop report
 * the activity to Google Analytics.
 */
package liya.logoquizfootball;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.analytics.GoogleAnalytics;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.Adapter.CustomGridAdapter;
import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.Utils.Utils;

public class LevelLogosActivity extends BaseActivity {

    private GridView gridview = null;
    private CustomGridAdapter adapter;
    private Level currentLevel;
    private int iLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        iLevel = intent.getExtras().getInt("level");
        // The first level whose difficulty equals the extra is used; with no match, currentLevel
        // stays null.
        for (Level lvl : Utils.LEVELS) {
            if (lvl.getDifficulty() == iLevel) {
                currentLevel = lvl;
                break;
            }
        }
        setContentView(R.layout.activity_level_logos);
        ((LogoQuizFootballWorld) this.getApplication()).getTracker();
        // The title shows the matched level's difficulty, which equals iLevel.
        initActionBar(getString(R.string.level) + " " + currentLevel.getDifficulty());
        bindViews();
        loadLogos();
        bindClicks();
    }

    /**
     * A new adapter is built on each call rather than refreshing the old one, so state held in the
     * old adapter is dropped.
     */
    private void loadLogos() {
        adapter = new CustomGridAdapter(this, currentLevel);
        gridview.setAdapter(adapter);
    }

    private void bindClicks() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Taps on logos whose answered flag is not 0 are ignored, so solved logos cannot
                // be reopened.
                if (currentLevel.getLogos().get(position).getAnswerd() == 0) {
                    Intent i = new Intent(LevelLogosActivity.this, LogoActivity.class);
                    i.putExtra("id", currentLevel.getLogos().get(position).getId());
                    startActivity(i);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
                }
            }
        });
    }

    private void bindViews() {
        gridview = (GridView) findViewById(R.id.gridview);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * The level is looked up again before reloading, so the grid uses whatever Level object
     * Utils.LEVELS now holds for this difficulty.
     */
    @Override
    protected void onRestart() {

        for (Level lvl : Utils.LEVELS) {
            if (lvl.getDifficulty() == iLevel) {
                currentLevel = lvl;
                break;
            }
        }
        loadLogos();
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }
}
