/*
 * Gives each game screen the preferences file "logo_quiz_world", an action bar whose subtitle
 * shows the stored "session_coins" balance, the two coin dialogs, a coin purchase and an
 * interstitial ad. Subclasses must call this onCreate through super before anything else, because
 * it opens mPrefs and both initActionBar and refreshActionBarViews read it. A purchase needs
 * setSku and setPurchasedCoins to be called before startPurchase. showInterstitial does nothing
 * until initGoogleAds has run and the ad has finished loading.
 */
package liya.logoquizfootball.ActivityInheritance;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.vending.billing.Billing;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import liya.logoquizfootball.Dialogs.BuyCoinDialog;
import liya.logoquizfootball.Dialogs.FreeCoinDialog;
import liya.logoquizfootball.R;
import liya.logoquizfootball.Utils.Utils;

/**
 * Base of the game's screens: the preferences, the action bar with the coin balance, the coin
 * panels, coin purchases and interstitial ads.
 */
public class BaseActivity extends Activity {

    /**
     * Set in onCreate, so it is null before super.onCreate has run; subclasses read and write the
     * coin balance through it.
     */
    protected SharedPreferences mPrefs;

    /**
     * The package the next startPurchase buys and the coins it adds; both stay set after a
     * purchase until they are set again.
     */
    private String sku;
    private int purchasedCoins;
    /**
     * Null until initGoogleAds is called.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrefs = getSharedPreferences("logo_quiz_world", Context.MODE_PRIVATE);
    }

    public void initActionBar(String title) {
        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(Utils.ACTION_BAR_BG);
        actionBar.setTitle(title);
        // Sets the first coin subtitle, so the balance shows as soon as the bar is set up.
        refreshActionBarViews();
    }

    /**
     * Shows the stored coin balance again, after any change of coins.
     */
    public void refreshActionBarViews() {
        // A missing key reads as 0, so a new player sees 0 coins; R.string.coins formats the
        // count.
        getActionBar().setSubtitle(getString(R.string.coins, mPrefs.getInt("session_coins", 0)));
    }

    public void showBuyCoinPanel() {
        // The tag is how the dialog is found again in the fragment manager; the tests look it up
        // by this name.
        new BuyCoinDialog().show(getFragmentManager(), "BuyCoinDiag");
    }

    public void showFreeCoinPanel() {
        new FreeCoinDialog().show(getFragmentManager(), "FreeCoinDiag");
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setPurchasedCoins(int purchasedCoins) {
        this.purchasedCoins = purchasedCoins;
    }

    /**
     * Buys the SKU set last; the coins set with it are added only once the purchase is paid.
     */
    public void startPurchase() {
        // Copied when the purchase starts, so a later setPurchasedCoins call cannot change what
        // this purchase adds.
        final int coins = purchasedCoins;
        Billing.purchase(this, sku, new Billing.OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(String sku, boolean paid) {
                if (paid) {
                    // Adds to the balance as stored when the callback runs, so 50 stored and 100
                    // bought gives 150. commit writes before the subtitle is refreshed. An unpaid
                    // result leaves the balance as it was.
                    mPrefs.edit().putInt("session_coins", mPrefs.getInt("session_coins", 0) + coins).commit();
                    refreshActionBarViews();
                }
            }
        });
    }

    public void initGoogleAds(Activity activity) {
        // Each call makes a new ad, which replaces any earlier one.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(Utils.AD_UNIT_ID);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        // isLoaded is false while the ad is still loading or after loading fails, so the call is
        // skipped then.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
