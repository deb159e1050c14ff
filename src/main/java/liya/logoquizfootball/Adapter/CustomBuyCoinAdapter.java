/*
 * Supplies rows for a list of coin offers, reading each row by position from the shared
 * Utils.OFFERS list, so the row count and contents follow whatever that list holds when the list
 * view asks. Each row is inflated from custom_buy_coins_list or reused, given the assets font, and
 * filled with the offer's coin count and its price followed by " $". Position 0 is drawn as the
 * free offer, and positions 0 to 5 each pick a coin image, so the order of Utils.OFFERS decides
 * which offer is shown as free.
 */
package liya.logoquizfootball.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import liya.logoquizfootball.Model.Offer;
import liya.logoquizfootball.R;
import liya.logoquizfootball.Utils.Utils;

public class CustomBuyCoinAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Loaded once from the app assets in the constructor and applied to both text views of every
     * row, so rows share one instance instead of reading the asset on each getView call.
     */
    private final Typeface tf;

    public CustomBuyCoinAdapter(Activity activity) {
        this.activity = activity;
        tf = Typeface.createFromAsset(activity.getAssets(), "fonts/big_noodle_titling.ttf");
    }

    @Override
    public int getCount() {
        // The count comes from the same shared list that getItem and getView index, so all three
        // agree on positions.
        return Utils.OFFERS.size();
    }

    @Override
    public Object getItem(int location) {
        return Utils.OFFERS.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The offer is looked up before the view is prepared; a position outside Utils.OFFERS
        // throws here.
        final Offer currentOffer = Utils.OFFERS.get(position);

        // The inflater is fetched on the first getView call and kept in the field for every later
        // row.
        if (inflater == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // A recycled row is reused as it is; its coin and price text are overwritten below for the
        // new position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_buy_coins_list, null);
        }

        TextView lib      = (TextView)  convertView.findViewById(R.id.txtCoinsNumber);
        TextView price    = (TextView)  convertView.findViewById(R.id.txtPrice);
        ImageView img     = (ImageView) convertView.findViewById(R.id.image);

        lib.setTypeface(tf);
        price.setTypeface(tf);

        lib.setText(String.valueOf(currentOffer.getCoins()));
        price.setText(String.valueOf(currentOffer.getPrice()) + " $");

        // in case of Free offer
        if(position == 0){
            lib.setText(R.string.free_coins);
            lib.setTextColor(Color.WHITE);
            price.setText("0 $");
            price.setTextColor(Color.WHITE);
            TableLayout table = (TableLayout) convertView.findViewById(R.id.row);
            table.setBackgroundColor(Color.parseColor("#5CA635"));
            img.setImageResource(R.drawable.coin_buy_1);
        }
        else if (position == 1){
            img.setImageResource(R.drawable.coin_buy_1);
        }
        else if (position == 2){
            img.setImageResource(R.drawable.coin_buy_2);
        }
        else if (position == 3){
            img.setImageResource(R.drawable.coin_buy_3);
        }
        else if (position == 4){
            img.setImageResource(R.drawable.coin_buy_4);
        }
        else if (position == 5){
            img.setImageResource(R.drawable.coin_buy_5);
        }

        return convertView;
    }

}
