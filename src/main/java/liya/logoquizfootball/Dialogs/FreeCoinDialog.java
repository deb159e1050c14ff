/*
 * Gives a one-time coin reward for opening the app's store page. The rate button's state comes
 * from the "session_has_rated" flag in the "logo_quiz_world" preferences. A successful tap adds
 * 140 to "session_coins", sets the flag and commits both. Two seconds later a posted task disables
 * the button if the flag is set, and it asks the host BaseActivity to refresh its action bar.
 */
package liya.logoquizfootball.Dialogs;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.facebook.UiLifecycleHelper;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.R;

public class FreeCoinDialog extends DialogFragment {
    private UiLifecycleHelper uiHelper;
    private Button btnRateUs;
    private Button shareButton;
    private BaseActivity activity;
    private SharedPreferences mPrefs;

    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity)getActivity();
        View view = inflater.inflate(R.layout.modal_free_coin, container);
        // This is the same preferences file the hint and unlock dialogs read, so the coin balance
        // is shared between them.
        mPrefs = activity.getApplicationContext().getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
        
        //########## Prevent Dialog from showing its Title ##########//
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
		btnRateUs = (Button)view.findViewById(R.id.btnRateUs);
		shareButton = (Button)view.findViewById(R.id.btnFacebook);
		
		// Check if user has already rated the app
		if(mPrefs.getBoolean("session_has_rated", false)){	
			btnRateUs.setOnClickListener(null);
			btnRateUs.setText(getString(R.string.no_free_coins));
			btnRateUs.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
		}else{
			btnRateUs.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SharedPreferences.Editor editor = mPrefs.edit();

					try
					{
					    // If no app handles the market URI, startActivity throws before the coins
					    // and flag are written, so nothing is granted.
					    startActivity(new Intent(Intent.ACTION_VIEW,
					            Uri.parse("market://details?id=liya.logoquizfootball")));
					    // For example, a balance of 60 becomes 200.
					    editor.putInt("session_coins", mPrefs.getInt("session_coins", 0)+140);
					    editor.putBoolean("session_has_rated",true);
					    editor.commit();
					    

					}
					catch (ActivityNotFoundException e)
					{
					    // The finally block still runs before this return, so the delayed refresh
					    // is posted even when nothing was granted.
					    return;    
					}
					finally
					{
						// The Handler is created on the click's thread, so the delayed Runnable
						// runs on the UI thread and may touch the views.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
						
							@Override
							public void run() {
								// The flag is checked again because the failure path also gets
								// here; the button is disabled only if the grant was saved.
								if(mPrefs.getBoolean("session_has_rated", false)){	
									btnRateUs.setOnClickListener(null);
									btnRateUs.setText(getString(R.string.no_free_coins));
									btnRateUs.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
								}				
								activity.refreshActionBarViews();
							}
						}, 2000);
					}
				}
			});
		}
		
        return view;
    }
}
