/*
 * Sells three letter hints for 40, 80 and 140 coins from the shared "session_coins" balance. Each
 * button checks the balance that was read when the view was built. If it is enough, the button
 * commits the reduced balance and reports level 1, 2 or 3 to the host LogoActivity through
 * refreshValuesFromHintModal. If it falls short, the button reports 0, and every tap ends with
 * dismiss. An editor-action callback also forwards tvTitle's text to a host that implements
 * EditNameDialogListener.
 */
package liya.logoquizfootball.Dialogs;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import liya.logoquizfootball.LogoActivity;
import liya.logoquizfootball.R;

public class HintDialog extends DialogFragment implements OnEditorActionListener {
	private TextView tvTitle;
	private Button btnOneLetter;
	private Button btnThreeLetters;
	private Button btnAllLetters;
	private SharedPreferences mPrefs;
 
	/**
	 * The framework rebuilds fragments through this no-argument constructor.
	 */
	public HintDialog(){
		// Empty constructor required for DialogFragment
	}
 

	/**
	 * The system calls this to get the DialogFragment's layout, regardless
	 * of whether it's being displayed as a dialog or an embedded fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
	    mPrefs = inflater.getContext().getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
		// The font is loaded from assets each time the view is created, then applied to all three
		// buttons.
		Typeface tf = Typeface.createFromAsset(inflater.getContext().getAssets(), "fonts/big_noodle_titling.ttf");

		// Inflate the layout to use as dialog or embedded fragment
		View view = inflater.inflate(R.layout.modal_hint, container);
        
       
        //########## Prevent Dialog from showing its Title ##########//
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
		btnOneLetter = (Button)view.findViewById(R.id.btnOneLetter);
		btnOneLetter.setTypeface(tf);
		btnThreeLetters = (Button)view.findViewById(R.id.btnThreeLetters);
		btnThreeLetters.setTypeface(tf);
		btnAllLetters = (Button)view.findViewById(R.id.btnAllLetters);
		btnAllLetters.setTypeface(tf);
	
		// One editor and one balance are shared by all three listeners; the balance is read only
		// here, so a change made elsewhere while the dialog is open isn't seen.
		final Editor editor = mPrefs.edit();
		final int points = mPrefs.getInt("session_coins", 0);

		// The host must be a LogoActivity, or this cast throws ClassCastException.
		final LogoActivity callingActivity = (LogoActivity)getActivity();
		btnOneLetter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {               
		        // A balance of exactly 40 is enough. For example, 100 becomes 60.
		        if(points - 40 >= 0){
			        editor.putInt("session_coins", points - 40);
			        editor.commit();
			        // Code 1 reports the one-letter hint; 0 in the else branch means the balance
			        // was too low and nothing was deducted.
			        callingActivity.refreshValuesFromHintModal(1);
		        }else{
		        	callingActivity.refreshValuesFromHintModal(0);
		        }
				HintDialog.this.dismiss();
			}
		});
		btnThreeLetters.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        // With 70 coins, 70 - 80 is -10, so 0 is reported and the balance stays unchanged.
		        if(points - 80 >= 0){
			        editor.putInt("session_coins", points - 80);
			        editor.commit();
			        callingActivity.refreshValuesFromHintModal(2);
		        }else{
		        	callingActivity.refreshValuesFromHintModal(0);
		        }
				HintDialog.this.dismiss();
			}
		});
		btnAllLetters.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        // A balance of exactly 140 is enough and leaves 0.
		        if(points - 140 >= 0){
			        editor.putInt("session_coins", points - 140);
			        editor.commit();
			        callingActivity.refreshValuesFromHintModal(3);
		        }else{
		        	callingActivity.refreshValuesFromHintModal(0);
		        }
				HintDialog.this.dismiss();
			}
		});

		return view;
	}
 
	/**
	 * Fires whenever the textfield has an action performed
	 * In this case, when the "Done" button is pressed
	 * 
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {	
		// Other action ids return false, so the default handling of the key still takes place.
		if (EditorInfo.IME_ACTION_DONE == actionId) {
			// Return input text to activity
			EditNameDialogListener activity = (EditNameDialogListener) getActivity();
			activity.onFinishEditDialog(tvTitle.getText().toString());
			this.dismiss();
			return true;
		}
		
		return false;
	}
 
	public interface EditNameDialogListener {
		void onFinishEditDialog(String inputText);
	}
}
