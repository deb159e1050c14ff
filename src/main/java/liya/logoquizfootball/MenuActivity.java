/*
 * Main menu. On creation it fills the shared level and offer lists in Utils only when they are
 * null or empty, then shows the app version. Play opens the level list. Avatar and Online open
 * their screens when a username is stored under "session_username", and otherwise send the user to
 * registration. The back key is ignored here.
 */
package liya.logoquizfootball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import liya.logoquizfootball.Utils.Utils;
import liya.logoquizfootball.db.LevelHelper;

public class MenuActivity extends Activity {

	private TextView tvAppVersion;
	private Button btnAvatar;
	private Button btnPlay;
	private Button btnOnline;
	/**
	 * Private preferences file "logo_quiz_world", read only for the stored username.
	 */
	private SharedPreferences mPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		mPrefs = getApplicationContext().getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
		((LogoQuizFootballWorld) getApplication()).getTracker();


		// Loading only when the static lists are null or empty lets returning to the menu reuse
		// them without reloading.
		if (Utils.LEVELS == null || Utils.LEVELS.size() == 0) {
			LevelHelper levelHelper = new LevelHelper(this);
			levelHelper.initLevels();
		}

		if (Utils.OFFERS == null || Utils.OFFERS.size() == 0) {
			Utils.initOffers();
		}

		bindViews();
		bindClicks();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	private void bindViews() {
		btnPlay = (Button) findViewById(R.id.btnPlay);
		btnAvatar = (Button) findViewById(R.id.btnAvatar);
		btnOnline = (Button) findViewById(R.id.btnOnline);
		tvAppVersion = (TextView) findViewById(R.id.app_version);

		// Each button loads the same font asset separately.
		btnPlay.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/big_noodle_titling.ttf"));
		btnAvatar.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/big_noodle_titling.ttf"));
		btnOnline.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/big_noodle_titling.ttf"));


        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed version name is shown as-is in the footer text.
        String version = pInfo.versionName;
        tvAppVersion.setText(version);
	}

	private void bindClicks() {

		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MenuActivity.this,
						GameLevelsActivity.class);
				startActivity(i);
                // The transition must follow startActivity to apply to this switch.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
			}
		});

		btnAvatar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			// A null default means the key was never set, which routes to registration without a
			// transition animation.
			if (mPrefs.getString("session_username",null) != null) {
				Intent i = new Intent(MenuActivity.this, AvatarActivity.class);
				startActivity(i);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
			} else {
				Intent i = new Intent(MenuActivity.this, RegisterLoginActivity.class);
				startActivity(i);
			}
			}
		}
		
		);

		btnOnline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same username test as Avatar; the ranking screen opens without a custom
				// transition.
				if (mPrefs.getString("session_username",null) != null) {
					Intent i = new Intent(MenuActivity.this, RankActivity.class);
					startActivity(i);
				} else {
					Intent i = new Intent(MenuActivity.this, RegisterLoginActivity.class);
					startActivity(i);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/**
	 * Left empty so the back key cannot close the menu.
	 */
	@Override
	public void onBackPressed() {
		//DO nothing here
	}
	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		super.onStop();
	}
}
