/*
 * Shows the coin packages in a title-less list dialog and turns a tapped row into a request to the
 * host activity. Row 0 asks the host to open the free-coin panel and closes this dialog. Rows 1 to
 * 5 each store a SKU string and a coin amount on the host, and then the host is asked to start the
 * purchase. The host must be a BaseActivity, and the SKU and amount are set before startPurchase
 * is called.
 */
package liya.logoquizfootball.Dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.Adapter.CustomBuyCoinAdapter;
import liya.logoquizfootball.R;

public class BuyCoinDialog extends DialogFragment {
	private ListView list;
	private BaseActivity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast throws ClassCastException if the hosting activity is not a BaseActivity.
		activity = (BaseActivity)getActivity();
	
		View view = inflater.inflate(R.layout.modal_buy_coin, container);
        /**
         * Custom Adapter Class listing the coin packages
         */
        CustomBuyCoinAdapter adapter = new CustomBuyCoinAdapter(getActivity());
     
        list = (ListView) view.findViewById(R.id.list);
        list.setAdapter(adapter);
        
        /**
         * Prevent Dialog from Showing Title
         */
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        
        /**
         * On Click Listener: first entry opens the free coin panel,
         * the others start the purchase of the chosen package
         */
        list.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The SKU is cleared first, so a row with no matching branch below reaches
				// startPurchase with a null SKU rather than one left from an earlier tap.
				activity.setSku(null);

				// Row 0 returns early, so the free-coin path never starts a purchase.
				if(position==0){
					activity.showFreeCoinPanel();
					dismiss();
					return;
				}
				
				if(position==1){
					activity.setSku("500coins");
					activity.setPurchasedCoins(500);
				}
				// Each row pairs a SKU with its amount; for example, row 2 stores "1100coins" and
				// 1100 coins.
				if(position==2){
					activity.setSku("1100coins");
					activity.setPurchasedCoins(1100);
				}
				if(position==3){
					activity.setSku("3300coins");
					activity.setPurchasedCoins(3300);
				}
				if(position==4){
					activity.setSku("6600coins");
					activity.setPurchasedCoins(6600);
				}
				if(position==5){					
					activity.setSku("15000coins");
					activity.setPurchasedCoins(15000);
				}

				// Every row except 0 reaches this call.
				activity.startPurchase();
			}
		}); 
        return view;
    }
}
