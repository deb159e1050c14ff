/*
 * Builds the rows of a coin-offer list from the shared Utils.OFFERS list, one row per offer in
 * list order. Each row comes from the custom_buy_coins_list layout, either freshly inflated or
 * recycled, and shows the offer's coin count and price in the assets font. The offer at position 0
 * is presented as free with white text and a colored row, and positions 0 to 5 choose a coin
 * picture by index.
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

public class CustomFreeCoinAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Created once per adapter from the asset font file and set on the coin and price text of each
     * bound row.
     */
    private final Typeface tf;

    public CustomFreeCoinAdapter(Activity activity) {
        this.activity = activity;
        tf = Typeface.createFromAsset(activity.getAssets(), "fonts/big_noodle_titling.ttf");
    }

    @Override
    public int getCount() {
        // Row count and the rows themselves both come from Utils.OFFERS, so positions always index
        // that one list.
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
        // A position past the end of Utils.OFFERS throws here before any view work is done.
        final Offer currentOffer = Utils.OFFERS.get(position);

        // The inflater is looked up from the activity only once and then reused for all rows.
        if (inflater == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // Recycled rows skip inflation; the texts set below replace whatever the previous position
        // showed.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_buy_coins_list, null);
        }

        TextView lib      = (TextView)  convertView.findViewById(R.id.txtCoinsNumber);
        TextView price    = (TextView)  convertView.findViewById(R.id.txtPrice);
        ImageView img     = (ImageView) convertView.findViewById(R.id.image);

        lib.setTypeface(tf);
        price.setTypeface(tf);

        lib.setText(String.valueOf(currentOffer.getCoins()));
        // The price is turned into text and suffixed with " $", so the display is the price value,
        // a space and a dollar sign.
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
