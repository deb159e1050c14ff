/*
 * Backs a grid of locked body parts, each cell showing the part drawn over a base body image with
 * its cost as text. Parts come from the list passed to the constructor and are read by position,
 * and the image name stored on each part is resolved to a drawable each time its cell is bound.
 */
package liya.logoquizfootball.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import liya.logoquizfootball.Model.BodyPart;
import liya.logoquizfootball.R;

public class CustomUnlockPartsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference; getCount and getView index it directly, so its order is the grid order.
     */
    private ArrayList<BodyPart> lockedsParts;

    public CustomUnlockPartsAdapter(Context c, ArrayList<BodyPart> lockedsParts) {
        mContext = c;
        this.lockedsParts = lockedsParts;
    }

    public int getCount() {
        return lockedsParts.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View grid;

        if (convertView == null) {
            grid = inflater.inflate(R.layout.grid_unlock_items, null);
            grid.refreshDrawableState();
        }
        else {
            grid = convertView;
        }

        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_image);

        TextView coins = (TextView) grid.findViewById(R.id.grid_text);
        Resources resources = mContext.getResources();
        // The part's image name is resolved at bind time; a name with no matching drawable gives
        // 0.
        int resourceId = resources.getIdentifier(lockedsParts.get(position).getImageName(),
                "drawable", mContext.getPackageName());
        // String.valueOf makes the cost plain text, so setText shows the number instead of reading
        // it as a string resource id.
        coins.setText(String.valueOf(lockedsParts.get(position).getCost()));

        Resources r = mContext.getResources();
        // Layer order matters: male_body_2 is drawn first and the part second, so the part appears
        // on top of the body.
        Drawable[] layers = new Drawable[2];
        layers[0] = r.getDrawable(R.drawable.male_body_2);
        layers[1] = r.getDrawable(resourceId);
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        imageView.setImageDrawable(layerDrawable);

        return (grid);
    }
}
