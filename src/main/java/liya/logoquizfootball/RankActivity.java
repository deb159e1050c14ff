/*
 * Creates UserHttp and one progress dialog, links the list to an adapter over the users list, and
 * asks for the world ranking at once. Each button clears the list, shows the dialog and asks
 * UserHttp for its ranking. The answering side uses addUserToList, getAdapter and hidePDialog.
 * addUserToList only adds to the list, so new rows appear only after something calls
 * notifyDataSetChanged on the adapter.
 */
package liya.logoquizfootball;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;

import liya.logoquizfootball.ActivityInheritance.BaseActivity;
import liya.logoquizfootball.Adapter.CustomListAdapter;
import liya.logoquizfootball.Adapter.User;
import liya.logoquizfootball.Http.UserHttp;

/**
 * Online ranking: the world ranking on opening, and the rows around the player on demand.
 * UserHttp fills the list and hides the progress dialog once the server has answered.
 */
public class RankActivity extends BaseActivity {

    private ListView list;
    private Button btnWorldRank;
    private Button btnPersonalRank;
    /**
     * The adapter reads this same list, so a change made here shows after the adapter is notified.
     */
    private ArrayList<User> users = new ArrayList<User>();
    private CustomListAdapter adapter;
    private ProgressDialog pDialog;
    private UserHttp userHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ((LogoQuizFootballWorld) getApplication()).getTracker();
        initActionBar(getString(R.string.ranking));

        // Receives this activity so it can call back into it when answers arrive.
        userHttp = new UserHttp(this);
        // Made once and reused by every load.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.loading));

        // bindViews must come before startLoading, which uses the adapter it creates.
        bindViews();
        bindClicks();
        startLoading();
        userHttp.getWorldRanking();
    }

    private void bindViews() {
        list = (ListView) findViewById(R.id.list);
        btnWorldRank = (Button) findViewById(R.id.btnWorldRank);
        btnPersonalRank = (Button) findViewById(R.id.btnPersonalRank);
        adapter = new CustomListAdapter(this, users, this);
        list.setAdapter(adapter);
    }

    private void bindClicks() {
        btnWorldRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                userHttp.getWorldRanking();
            }
        });
        btnPersonalRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                userHttp.getPersonalRanking();
            }
        });
    }

    /**
     * Each ranking starts from an empty list.
     */
    private void startLoading() {
        // Clearing and notifying before the request removes the rows of the previous ranking while
        // the new one loads.
        users.clear();
        adapter.notifyDataSetChanged();
        pDialog.show();
    }

    public void addUserToList(User user) {
        // Does not notify the adapter; the caller has to do that once the rows are added.
        users.add(user);
    }

    public CustomListAdapter getAdapter() {
        return adapter;
    }

    public void hidePDialog() {
        // Dismissing it in onDestroy keeps a showing dialog from being left attached to a finished
        // activity.
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hidePDialog();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the visible period to Google Analytics, paired with the report in onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }
}
