/*
 * Lists the game levels from the shared Utils.LEVELS list, one row per level, with title, score,
 * solved-logo count and a progress bar. A level counts as locked when its previous level is not
 * finished, except difficulty 1, which is always open; locked rows show the lock row in place of
 * the play button. Pressing play on an open level starts LevelLogosActivity with the level's
 * difficulty under the "level" extra and a push animation.
 */
package liya.logoquizfootball.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import liya.logoquizfootball.LevelLogosActivity;
import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.R;
import liya.logoquizfootball.Utils.Utils;

public class CustomList extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private final Typeface tf;
    private String difficulty;

    public CustomList(Activity activity) {
        this.activity = activity;
        tf = Typeface.createFromAsset(activity.getAssets(), "fonts/big_noodle_titling.ttf");
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public int getCount() {
        // Rows map one to one onto Utils.LEVELS, in that list's order.
        return Utils.LEVELS.size();
    }

    @Override
    public Object getItem(int location) {
        return Utils.LEVELS.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listener created below can capture this row's level.
        final Level level = Utils.LEVELS.get(position);

        if (inflater == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_lvl_list, null);
        }

        TextView title      = (TextView)  convertView.findViewById(R.id.txtLevel);
        TextView score      = (TextView)  convertView.findViewById(R.id.txtScore);
        TextView score_label      = (TextView)  convertView.findViewById(R.id.txtScoreLabel);
        TextView logos      = (TextView)  convertView.findViewById(R.id.txtLogos);
        TextView logos_label      = (TextView)  convertView.findViewById(R.id.txtLogosLabel);
        Button   play       = (Button)    convertView.findViewById(R.id.btnPlay);
        ProgressBar progressBar       = (ProgressBar) convertView.findViewById(R.id.progressBar);
        TableRow lock_row       = (TableRow)    convertView.findViewById(R.id.trLocked);
        TableRow button_row       = (TableRow)    convertView.findViewById(R.id.trButtonPlay);

        // is the level locked ?
        if(!level.previousIsFinished() && level.getDifficulty() != 1){
            lock_row.setVisibility(View.VISIBLE);
            button_row.setVisibility(View.GONE);
        }
        else{
            lock_row.setVisibility(View.GONE);
            button_row.setVisibility(View.VISIBLE);
        }

        // The bar's maximum is the level's logo count and its progress the correct answers, so 7
        // correct of 20 logos fills 35 percent.
        progressBar.setMax(level.getLogos().size());
        progressBar.setProgress(level.getTotalCorrectAnswers());
        title.setTypeface(tf);
        score.setTypeface(tf);
        logos.setTypeface(tf);
        score_label.setTypeface(tf);
        logos_label.setTypeface(tf);
        play.setTypeface(tf);

        // The title is the level string, a space and the difficulty number, so difficulty 3 ends
        // in " 3".
        title.setText(activity.getString(R.string.level) + " " + level.getDifficulty());
        // The leading space separates the value from its label, giving text such as " 40 / 100"
        // for score 40 of 100.
        score.setText(" " + level.getScore() + " / " + level.getMaxScore());
        logos.setText(" " + level.getTotalCorrectAnswers() + " / " + level.getLogos().size());

        // A new listener is attached on every bind, replacing the one from the row's previous
        // position, so it always refers to this row's level.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock test is repeated at click time, so a tap on a locked level starts
                // nothing.
                if(level.previousIsFinished() || level.getDifficulty() == 1) {
                    Intent i = new Intent(activity, LevelLogosActivity.class);
                    i.putExtra("level", level.getDifficulty());
                    activity.startActivity(i);
                    // Called right after startActivity so the push_left_in and push_up_out
                    // animations apply to this transition.
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
                }
            }
        });

        return convertView;
    }

}
