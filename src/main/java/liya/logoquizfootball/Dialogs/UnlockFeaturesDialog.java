/*
 * Lets the user spend coins to unlock avatar body parts shown in a grid. loadLockedParts fills the
 * grid from BodyPartsHelper with argument 1. On each tap the part's cost is compared with
 * "session_coins", read fresh from the shared preferences. If the cost is covered, the part is
 * marked unlocked, the cost is deducted and the host AvatarActivity refreshes its action bar and
 * collections. The grid is then reloaded; otherwise the host is asked to show the buy-coin panel.
 */
package liya.logoquizfootball.Dialogs;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.util.ArrayList;

import liya.logoquizfootball.Adapter.CustomUnlockPartsAdapter;
import liya.logoquizfootball.AvatarActivity;
import liya.logoquizfootball.Model.BodyPart;
import liya.logoquizfootball.R;
import liya.logoquizfootball.db.BodyPartsHelper;

public class UnlockFeaturesDialog extends DialogFragment implements OnEditorActionListener {
	private TextView tvTitle;
	private GridView gridView;
	private BodyPartsHelper bodyPartsHelper;
	private ArrayList<BodyPart> lockedParts;
	private CustomUnlockPartsAdapter adapter;
	private SharedPreferences mPrefs;
	private AvatarActivity activity;
	
	public UnlockFeaturesDialog(){
		// Empty constructor required for DialogFragment
	}
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		mPrefs = inflater.getContext().getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
		// The host must be an AvatarActivity, or this cast throws ClassCastException.
		activity = (AvatarActivity)getActivity();
		bodyPartsHelper = new BodyPartsHelper(getActivity());
		
		Typeface.createFromAsset(inflater.getContext().getAssets(), "fonts/big_noodle_titling.ttf");

		View view = inflater.inflate(R.layout.modal_unlock, container);
		gridView = (GridView) view.findViewById(R.id.gridview);
		
        //########## Prevent Dialog from showing its Title ##########//
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// This needs gridView to be assigned already, so it comes after findViewById.
		loadLockedParts();

        gridView.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, final int position,
					long id) {
				// The balance is read at each tap, so earlier unlocks are counted; for example,
				// 100 coins against a cost of 100 is enough and leaves 0.
				if(mPrefs.getInt("session_coins", 0) >= lockedParts.get(position).getCost()){
					SharedPreferences.Editor editor = mPrefs.edit();
					// position indexes lockedParts, which is the same list the current adapter was
					// built from.
					bodyPartsHelper.setAsUnlocked(lockedParts.get(position));
					editor.putInt("session_coins", mPrefs.getInt("session_coins", 0) - lockedParts.get(position).getCost()); // value to store
					editor.commit();
					Toast.makeText(getActivity(), getString(R.string.item_unlocked), Toast.LENGTH_LONG).show();
					activity.refreshActionBarViews();
					activity.refreshCollections(lockedParts.get(position));
					// This replaces lockedParts and the adapter together, so positions from later
					// taps match the list that is shown.
					loadLockedParts();

				}else{
					activity.showBuyCoinPanel();
				}
			}
		});
		return view;
	}
	
	/**
	 * The list and the adapter are rebuilt together each time, keeping the grid and lockedParts in
	 * step.
	 */
	private void loadLockedParts() {
		lockedParts = bodyPartsHelper.getLockedBodyParts(1);		
		
		adapter = new CustomUnlockPartsAdapter(getActivity(), lockedParts);

		gridView.setAdapter(adapter);
	}
 
	/**
	 * Fires whenever the textfield has an action performed
	 * In this case, when the "Done" button is pressed
	 * 
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {	
		// Any other action id returns false, so default handling continues.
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
