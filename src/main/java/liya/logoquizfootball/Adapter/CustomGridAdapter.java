/*
 * Backs a grid of logo thumbnails for one level. The constructor resolves, for each logo of the
 * level, a drawable named "img" followed by the logo id and stores the ids in level order; getView
 * then uses one position to index both that id list and the level's logos. Logos whose answered
 * flag is 1 are drawn tinted with the good drawable on top, the others show their plain image.
 */
package liya.logoquizfootball.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.Model.Logo;
import liya.logoquizfootball.R;

public class CustomGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Drawable ids in the same order as currentLvl.getLogos(), so position i here belongs to logo
     * i there.
     */
    private ArrayList<Integer> imagesIds = new ArrayList<>();
    private Level currentLvl;

    public CustomGridAdapter(Context c, Level currentLevel) {
        mContext = c;
        currentLvl = currentLevel;
        Resources resources = c.getResources();
        for (Logo logo : currentLevel.getLogos()){
            // The name is looked up at runtime, so a logo with id 12 resolves "img12"; a name with
            // no matching drawable yields 0.
            int resourceId = resources.getIdentifier("img"+logo.getId(), "drawable", c.getPackageName());
            imagesIds.add(resourceId);
        }
    }

    public int getCount() {
        // The count is the number of logos captured at construction, since imagesIds is filled
        // only in the constructor.
        return imagesIds.size();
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
            grid = inflater.inflate(R.layout.grid_images, null);
            grid.refreshDrawableState();
        }
        else {
            grid = convertView;
        }

        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_image);
        // Answered logos get a two-layer LayerDrawable: the logo tinted with a fixed ARGB color
        // through SRC_ATOP underneath and the good drawable over it; other logos show their plain
        // resource.
        if(currentLvl.getLogos().get(position).getAnswerd() == 1){
            Resources r = mContext.getResources();
            Drawable[] layers = new Drawable[2];
            layers[0] = r.getDrawable(imagesIds.get(position));
            layers[0].setColorFilter(Color.parseColor("#A8D2D2D2"), PorterDuff.Mode.SRC_ATOP);
            layers[1] = r.getDrawable(R.drawable.good);
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            imageView.setImageDrawable(layerDrawable);
        }
        else{
            // Setting the plain resource also replaces a layered drawable left on a recycled cell.
            imageView.setImageResource(imagesIds.get(position));
        }
        return (grid);
    }
}
