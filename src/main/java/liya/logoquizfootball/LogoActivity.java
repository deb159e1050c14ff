/*
 * Runs one logo puzzle. It loads the logo whose id came with the launching intent and shows its
 * image. It builds one row of empty answer slots per word of the name, plus a grid of pool letter
 * buttons. Three letter lists are kept aligned index for index with their button lists:
 * correctLetters is the target, propositionLetters holds what is in each slot (null when empty),
 * and randomLetters is the pool. Each pool tap, slot tap or hint from the hint dialog edits these
 * lists. A pool tap or a hint then runs checkIfRightAnswer, which on a full correct answer locks
 * input, pays coins, records the logo as answered and uploads the score.
 */
package liya.logoquizfootball;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Collections;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.Dialogs.HintDialog;
import liya.logoquizfootball.Http.UserHttp;
import liya.logoquizfootball.Model.Letter;
import liya.logoquizfootball.Model.Logo;
import liya.logoquizfootball.Utils.Utils;
import liya.logoquizfootball.db.LevelHelper;
import liya.logoquizfootball.db.LogoHelper;

public class LogoActivity extends BaseActivity {
	private Typeface typeFace;
	/**
	 * One slot button per answer letter, in reading order across all words, so index i here
	 * matches index i in correctLetters and propositionLetters.
	 */
	private ArrayList<Button> btnProposition;
	/**
	 * Pool buttons; index i matches randomLetters and is the index each pool click listener
	 * captures.
	 */
	private ArrayList<Button> btnRandomLetters;
	/**
	 * Expected letters of the name with the spaces dropped, one per slot.
	 */
	private ArrayList<Letter> correctLetters;
	/**
	 * Slot contents, null for an empty slot; sized to correctLetters by initEmptyProposition
	 * before any click can arrive.
	 */
	private ArrayList<Letter> propositionLetters;
	private ArrayList<Letter> randomLetters;

	/**
	 * Name split on runs of whitespace, so a two-word name gives two words and two slot rows.
	 */
	private String[] logoWords;

	ImageView imgLogo;
	Logo logo;

	private Button btnHint;
	private Button btnFreeCoins;
	/**
	 * Set to true only on a correct answer and never cleared here; it then blocks pool taps, slot
	 * taps, the hint button and the free-coins button.
	 */
	private boolean lockAction = false;
	// Each answer sound gives its player back once it has played.
	private final MediaPlayer.OnCompletionListener releaseWhenDone = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};
    /**
     * Per-session count of puzzle screens opened, read from and written back to preferences; even
     * values enable ads.
     */
    protected int pagesCount;

	// Startup
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		((LogoQuizFootballWorld) getApplication()).getTracker();

		btnProposition = new ArrayList<Button>();
		btnRandomLetters = new ArrayList<Button>();
		correctLetters = new ArrayList<Letter>();
		propositionLetters = new ArrayList<Letter>();
		randomLetters = new ArrayList<Letter>();

        // Counter persisted under "session_pages": a stored 3 becomes 4 and is committed, and
        // since 4 is even, ads are set up and the interstitial is allowed on a correct answer.
        pagesCount = mPrefs.getInt("session_pages", 0);

        pagesCount = pagesCount + 1;

        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt("session_pages", pagesCount);
        editor.commit();

        Log.e("tanna",""+pagesCount);

        // Ads are set up only on every second puzzle screen; the same test gates showInterstitial
        // in checkIfRightAnswer.
        if (pagesCount % 2 == 0 && pagesCount >0)
        {
            initGoogleAds(LogoActivity.this);
        }

		// Order matters: bindViews loads typeFace and finds imgLogo and btnHint, which initLogo,
		// bindPopinClick and the button styling use, and initLogo must set logo before initLetters
		// reads its name.
		bindViews();
		bindPopinClick();
		initLogo();
		initActionBar(getString(R.string.avatar));
		initLetters();
	}

	private void initLetters() {
		logoWords = logo.getName().split("\\s+");

		TableLayout table = (TableLayout) findViewById(R.id.maintable);
		TableRow currentRow = new TableRow(this);
		boolean bSmallBtnWidth = false;
		boolean bVerySmallBtnWidth = false;

		// The first word longer than 8 letters ends the scan: 11 or more letters picks very small
		// slots, 9 or 10 picks small, so a 9-letter word before a 12-letter one gives small.
		for (String word : logoWords) {
			if (word.toCharArray().length >= 11) {
				bVerySmallBtnWidth = true;
				break;
			}
			else if (word.toCharArray().length > 8) {
				bSmallBtnWidth = true;
				break;
			}
		}

		// Each word gets its own centred row; button ids restart at 0 for every word, so clicks
		// rely on the index captured in initClicks rather than the id.
		for (String word : logoWords) {
			currentRow = new TableRow(this);
			currentRow.setGravity(Gravity.CENTER);

			for (int i = 0; i < word.length(); i++) {

				Button currentButton = (Button) getLayoutInflater().inflate(
						R.layout.button_layout, null);

				currentButton = setButtonStyle(currentButton, bSmallBtnWidth, bVerySmallBtnWidth);

				currentButton.setId(i);
				// Listener cleared here; the real one is attached in initClicks once all lists are
				// built.
				currentButton.setOnClickListener(null);
				currentRow.addView(currentButton);

				correctLetters.add(new Letter(word.charAt(i)));
				btnProposition.add(currentButton);
			}
			table.addView(currentRow);
		}

		TableLayout randomTable = (TableLayout) findViewById(R.id.randomtable);
		// The pool starts from the name's letters joined without spaces, and letterCount is their
		// total.
		String fullWord = "";
		int letterCount = 0;

		for (String word : logoWords) {
			letterCount = letterCount + word.length();
			fullWord = fullWord + word;
		}

		// Only an answer of at most 16 letters goes through Utils.addLetters with the shortfall
		// (11 letters asks for 5) and Utils.shuffleWord; a longer answer is laid out as it stands.
		if ((16 - letterCount) >= 0) {
			fullWord = Utils.addLetters(fullWord, (16 - letterCount));
			fullWord = Utils.shuffleWord(fullWord);
		}

		// Pool rows hold 8 buttons: at i = 8 and i = 16 the full row is added and a new one begun,
		// so 16 letters give two rows of 8; the last row is added after the loop.
		for (int i = 0; i < fullWord.length(); i++) {

			if (i == 0) {
				currentRow = new TableRow(this);
				currentRow.setGravity(Gravity.CENTER);
			} else if (i % 8 == 0) {
				randomTable.addView(currentRow);
				currentRow = new TableRow(this);
				currentRow.setGravity(Gravity.CENTER);
			}

			Button currentButton = (Button) getLayoutInflater().inflate(
					R.layout.button_random_layout, null);

			currentButton = setRandomButtonStyle(currentButton, fullWord.charAt(i), bSmallBtnWidth);

			currentButton.setId(i + 99);
			currentRow.addView(currentButton);
			btnRandomLetters.add(currentButton);
			randomLetters.add(new Letter(fullWord.charAt(i)));
		}

		randomTable.addView(currentRow);
		// Slots must exist before listeners go live, since randomClick and checkIfRightAnswer
		// index propositionLetters up to correctLetters.size().
		initEmptyProposition();
		initClicks();

	}

	private void initEmptyProposition() {
		for (int i = 0; i < correctLetters.size(); i++) {
			propositionLetters.add(null);
		}
	}

	/**
	 * Each listener captures its list position as a final copy, because the loop counter keeps
	 * changing after the listener is made.
	 */
	private void initClicks() {
		int i = 0;
		for (final Button button : btnRandomLetters) {
			final int index = i;
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					randomClick(index);

				}
			});
			i++;
		}

		i = 0;
		for (final Button button : btnProposition) {
			final int index = i;
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					propositionClick(index);

				}
			});
			i++;
		}
	}

	/**
	 * Judges only a complete answer: the scan stops at the first empty slot, but a mismatch does
	 * not stop it, and letters compare case-insensitively, so 'a' matches 'A'.
	 */
	private void checkIfRightAnswer() {
		boolean allLetters = true;
		boolean isGoodAnswer = true;

		for (int i = 0; i < correctLetters.size(); i++) {
			if (propositionLetters.get(i) == null) {
				allLetters = false;
				break;
			} else {
				// needs to be not sensitive
				if (Character.toLowerCase(propositionLetters.get(i).getLetter()) != Character
						.toLowerCase(correctLetters.get(i).getLetter())) {
					isGoodAnswer = false;
					System.out.println(Character.toLowerCase(propositionLetters.get(i).getLetter()));
					System.out.println(Character.toLowerCase(correctLetters.get(i).getLetter()));
				}
			}
		}

		// A partly filled answer gives no feedback at all.
		if (allLetters) {
			if (isGoodAnswer) {
				// Locked before the sounds and animation start, so taps made meanwhile are
				// ignored.
				lockAction = true;
				Animation animScale = AnimationUtils.loadAnimation(this, R.anim.anim_scale);

				for (Button button : btnProposition) {
					button.setTextColor(Color.GREEN);
					button.startAnimation(animScale);
				}

				MediaPlayer mediaPlayer = MediaPlayer.create(this,
						R.raw.good_answer1);
				// The shared listener releases each player when its sound ends, so a new player
				// per answer is not left open.
				mediaPlayer.setOnCompletionListener(releaseWhenDone);
				mediaPlayer.start();

				// Five coins per solved logo: a stored 20 becomes 25, committed synchronously
				// before the action bar is refreshed.
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putInt("session_coins", mPrefs.getInt("session_coins",
						0) + 5);
				editor.commit();
				LogoHelper logoHelper = new LogoHelper(this);
				logoHelper.markAsAnswered(logo);
				LevelHelper levelHelper = new LevelHelper(this);
				levelHelper.initLevels();

				refreshActionBarViews();

                if (pagesCount % 2 == 0 && pagesCount >0)
                {
				    showInterstitial();
                }

				Toast.makeText(this, getString(R.string.good_job),
						Toast.LENGTH_SHORT).show();

				// The upload flag is committed before uploadScore is called, reusing the same
				// editor.
				editor.putBoolean("need_upload_score", true);
				editor.commit();
				UserHttp userHttp = new UserHttp(this);
				userHttp.uploadScore();

			} else {
				MediaPlayer mediaPlayer = MediaPlayer.create(this,
						R.raw.wrong_answer1);
				mediaPlayer.setOnCompletionListener(releaseWhenDone);
				mediaPlayer.start();
				Toast.makeText(this, "No no no !", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Copies the pool letter into a new Letter that remembers its pool index, so a slot tap can
	 * show that pool button again. It fills the leftmost empty slot. When no slot is empty, the
	 * letter is not placed and its button stays visible, but the check still runs.
	 */
	public void randomClick(int index) {
		if (!lockAction) {
			Letter letter = new Letter(randomLetters.get(index).getLetter());
			letter.setBtnPropositionIndex(propositionLetters.size() - 1);
			letter.setBtnRandomIndex(index);

			for (int i = 0; i < correctLetters.size(); i++) {
				if (propositionLetters.get(i) == null) {
					propositionLetters.set(i, letter);
					btnRandomLetters.get(index).setVisibility(View.INVISIBLE);
					btnProposition.get(i).setText(
							String.valueOf(letter.getLetter()));
					break;
				}
			}

			checkIfRightAnswer();

		}
	}

	/**
	 * Returns a slot's letter to the pool. Empty slots and hint letters are ignored. It does not
	 * run the answer check, since a slot has just become empty.
	 */
	public void propositionClick(int index) {
		if (!lockAction && propositionLetters.get(index) != null
				&& !propositionLetters.get(index).isDelivredByHint()) {

			btnProposition.get(index).setText("");
			btnRandomLetters.get(
					propositionLetters.get(index).getBtnRandomIndex())
					.setVisibility(View.VISIBLE);
			propositionLetters.set(index, null);
		}
	}

	/**
	 * getDimension already returns pixels, so the text size is set in COMPLEX_UNIT_PX; the margins
	 * are raw pixels too.
	 */
	private Button setRandomButtonStyle(Button currentButton, char currentChar, boolean bSmallBtnWidth) {
		// Handling dimensions
		int btnWidth = (int) getResources().getDimension(R.dimen.logo_random_letters_normal_width);
		int btnHeight = (int) getResources().getDimension(R.dimen.logo_random_letters_normal_height);
		int txtSize = (int) getResources().getDimension(R.dimen.logo_random_letters_normal_text_size);

		TableRow.LayoutParams buttonLayout = new TableRow.LayoutParams(btnWidth,	btnHeight);
		buttonLayout.setMargins(5, 5, 5, 5);

		currentButton.setLayoutParams(buttonLayout);
		currentButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
		currentButton.setTypeface(typeFace, Typeface.BOLD);
		currentButton.setText(String.valueOf(currentChar));

		return currentButton;
	}

	/**
	 * Chooses one of three dimension sets; very small wins over small. Very small slots also get
	 * 2-pixel side margins in place of 5 to fit long words.
	 */
	private Button setButtonStyle(Button currentButton, boolean bSmallBtnWidth, boolean bVerySmallBtnWidth) {
		int btnWidth, btnHeight, txtSize;

		// Handling dimensions
		if (bVerySmallBtnWidth)
		{
			btnWidth = (int) getResources().getDimension(R.dimen.logo_auto_letters_very_small_width);
			btnHeight = (int) getResources().getDimension(R.dimen.logo_auto_letters_very_small_height);
			txtSize = (int) getResources().getDimension(R.dimen.logo_auto_letters_very_small_text_size);
		}
		else if (bSmallBtnWidth)
		{
			btnWidth = (int) getResources().getDimension(R.dimen.logo_auto_letters_small_width);
			btnHeight = (int) getResources().getDimension(R.dimen.logo_auto_letters_small_height);
			txtSize = (int) getResources().getDimension(R.dimen.logo_auto_letters_small_text_size);
		}
		else
		{
			btnWidth = (int) getResources().getDimension(R.dimen.logo_auto_letters_normal_width);
			btnHeight = (int) getResources().getDimension(R.dimen.logo_auto_letters_normal_height);
			txtSize = (int) getResources().getDimension(R.dimen.logo_auto_letters_normal_text_size);
		}
		
		TableRow.LayoutParams buttonLayout = new TableRow.LayoutParams(btnWidth, btnHeight);
		// Handling margin
		if (!bVerySmallBtnWidth)
		{
			buttonLayout.setMargins(5, 5, 5, 5);
		}
		else
		{
			buttonLayout.setMargins(2, 5, 2, 5);
		}

		currentButton.setGravity(Gravity.CENTER);
		currentButton.setLayoutParams(buttonLayout);
		currentButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
		currentButton.setTypeface(typeFace, Typeface.BOLD);

		return currentButton;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	/**
	 * Drawables are found by name: logo id 12 looks up "img12" in the app's drawables, and the
	 * result is shown in imgLogo.
	 */
	private void initLogo() {
		int id = getIntent().getExtras().getInt("id");

		LogoHelper logoHelper = new LogoHelper(this);
		logo = logoHelper.getLogo(id);
		Resources res = getResources();
		int resID = res.getIdentifier("img" + logo.getId(), "drawable",	getPackageName());
		imgLogo.setImageDrawable(getResources().getDrawable(resID));
	}

	private void bindViews() {
		typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/big_noodle_titling.ttf");
		btnHint = (Button) findViewById(R.id.btnHint);
		btnFreeCoins = (Button) findViewById(R.id.btnFreeCoins);
		btnHint.setTypeface(typeFace);
		btnFreeCoins.setTypeface(typeFace);

		imgLogo = (ImageView) findViewById(R.id.imgLogo);
	}

	/**
	 * Both buttons do nothing once the puzzle is solved; the hint dialog is given this activity
	 * and shown through the fragment manager.
	 */
	private void bindPopinClick() {
		btnHint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!lockAction) {
					HintDialog myDiag = new HintDialog();
					myDiag.onAttach(LogoActivity.this);
					myDiag.show(getFragmentManager(), "Diag");
				}
			}
		});

		btnFreeCoins.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!lockAction) {
					showFreeCoinPanel();
				}
			}
		});
	}

	/**
	 * Applies the outcome of the hint dialog. Action 1 fills one slot, 2 up to three and 3 the
	 * whole answer; any other value opens the buy-coin panel. Target slots are those empty or
	 * holding a wrong letter. With 7 letters, two of them wrong and action 2, count becomes 2 and
	 * both are fixed.
	 */
	public void refreshValuesFromHintModal(int action) {
		if (action == 1 || action == 2 || action == 3) {
			refreshActionBarViews();
			int i = 0;
			ArrayList<Integer> emptyOrErrorIndexes = new ArrayList<Integer>();

			for (i = 0; i < correctLetters.size(); i++) {
				if (propositionLetters.get(i) == null
						|| (Character.toLowerCase(propositionLetters.get(i)
								.getLetter()) != Character
								.toLowerCase(correctLetters.get(i).getLetter()))) {
					emptyOrErrorIndexes.add(i);
				}
			}

			// Shuffled so hints land on random unsolved positions, not always the leftmost.
			Collections.shuffle(emptyOrErrorIndexes);
			System.out.println(emptyOrErrorIndexes);

			if (emptyOrErrorIndexes.size() > 0) {

				if (action == 1 && emptyOrErrorIndexes.size() >= 1) {
					Letter letter = correctLetters.get(emptyOrErrorIndexes
							.get(0));
					letter.setDelivredByHint(true);
					// A wrong letter in the slot goes back to the pool.
					Letter placed = propositionLetters.get(emptyOrErrorIndexes.get(0));
					if (placed != null) {
						btnRandomLetters.get(placed.getBtnRandomIndex()).setVisibility(View.VISIBLE);
					}
					btnProposition.get(emptyOrErrorIndexes.get(0)).setText(
							String.valueOf(letter.getLetter()));
					btnProposition.get(emptyOrErrorIndexes.get(0))
							.setTextColor(Color.GREEN);
					// The slot receives the Letter object from correctLetters itself, flagged as a
					// hint, so propositionClick refuses to remove it.
					propositionLetters.set(emptyOrErrorIndexes.get(0), letter);
				}

				if (action == 2 && emptyOrErrorIndexes.size() >= 1) {

					int count = 3;

					if (emptyOrErrorIndexes.size() <= 3) {
						count = emptyOrErrorIndexes.size();
					}

					for (i = 0; i < count; i++) {
						Letter letter = correctLetters.get(emptyOrErrorIndexes.get(i));
						letter.setDelivredByHint(true);
						Letter placed = propositionLetters.get(emptyOrErrorIndexes.get(i));
						if (placed != null) {
							btnRandomLetters.get(placed.getBtnRandomIndex()).setVisibility(View.VISIBLE);
						}
						btnProposition.get(emptyOrErrorIndexes.get(i)).setText(
								String.valueOf(letter.getLetter()));
						btnProposition.get(emptyOrErrorIndexes.get(i)).setTextColor(Color.GREEN);
						propositionLetters.set(emptyOrErrorIndexes.get(i),
								letter);
					}
				}

				// Action 3 writes every slot from correctLetters, including slots that were
				// already right.
				if (action == 3) {
					for (i = 0; i < correctLetters.size(); i++) {
						Letter letter = correctLetters.get(i);
						letter.setDelivredByHint(true);
						btnProposition.get(i).setText(String.valueOf(letter.getLetter()));
						btnProposition.get(i).setTextColor(Color.GREEN);
						propositionLetters.set(i, letter);
					}
				}

			} 
			
			// Runs after every hint so a hint that completes the answer triggers the success path.
			checkIfRightAnswer();

		} else {
			super.showBuyCoinPanel();
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop reports are paired with the activity's visible lifetime.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		super.onStop();
	}

}
