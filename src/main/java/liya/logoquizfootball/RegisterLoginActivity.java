/*
 * Registration screen. It offers a username field and a country spinner filled from
 * countries_array. On tap, a name of at least 6 characters and the selected country's code from
 * countries_array_index go to UserHttp.register with Utils.REGISTER_URL. A shorter name shows an
 * error on the field.
 */
package liya.logoquizfootball;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.Http.UserHttp;
import liya.logoquizfootball.Utils.Utils;

public class RegisterLoginActivity extends BaseActivity {

	private EditText registerUsername;
	private Button registerBtn;
	private TextView tvBig;
	private TextView tvSmall;
	private Spinner countrySpinner;
	private SharedPreferences mPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resgister_login);
		((LogoQuizFootballWorld) getApplication()).getTracker();

		initActionBar(getString(R.string.username));
		countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		// The spinner shows the names; codes come from a separate array in register.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.countries_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpinner.setAdapter(adapter);

		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/big_noodle_titling.ttf");
		tvBig = (TextView) findViewById(R.id.tvBig);
		tvSmall = (TextView) findViewById(R.id.tvSmall);
		registerUsername = (EditText) findViewById(R.id.etRegisterUsername);
		registerBtn = (Button) findViewById(R.id.registerBtn);

		tvBig.setTypeface(tf);
		tvSmall.setTypeface(tf);
		registerBtn.setTypeface(tf);

		registerBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				register();
			}
		});
	}

	private void register() {
		String pseudo = registerUsername.getText().toString();
		// A 5-character name such as "kevin" fails and only shows the error; 6 or more passes.
		if (!TextUtils.isEmpty(pseudo) && pseudo.length() >= 6) {
			// The two country arrays must list entries in the same order, since the spinner
			// position picks the code.
			String coutryCode = getResources().getStringArray(R.array.countries_array_index)[countrySpinner.getSelectedItemPosition()];
			UserHttp userHttp = new UserHttp(this);
			userHttp.register(Utils.REGISTER_URL, pseudo, coutryCode);
		} else {
			registerUsername.setError(getText(R.string.error_pass_length));
		}
	}

	public void saveUsername() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports the screen to analytics for its visible lifetime, as the other screens do.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		super.onStop();
	}
}
