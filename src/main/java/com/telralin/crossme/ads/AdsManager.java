/*
 * Runs one rewarded video ad through a state machine kept in static fields, which every caller
 * shares. Initializing the mobile ads SDK starts a load. The load ends either LOADED with a stored
 * ad or READY with none. Showing hands the stored ad to the SDK and reports when it appears, fails
 * or is dismissed to native code. Load and show work is posted to the activity's UI thread, and
 * setAdUnitId must run before any load because each request reads mAdUnitId.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class AdsManager {
    /**
     * READY means no ad is held and none is being fetched; only the reward callback sets EARNED,
     * while an ad is on screen.
     */
    enum State {
        INITIALIZING,
        READY,
        LOADING,
        LOADED,
        EARNED
    }

    private static State mState;
    /**
     * Set by the last successful load and cleared once the ad is shown, fails to show or is
     * dismissed, so each loaded ad is shown at most once.
     */
    private static RewardedAd mAd;
    private static String mAdUnitId;

    public static void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    private static void init(final Activity activity) {
        mState = State.INITIALIZING;
        MobileAds.initialize(
            activity,
            new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // The first load is posted to the UI thread, the same thread that show and
                    // isLoaded use for their loads.
                    activity.runOnUiThread(
                        new Runnable() {
                        @Override
                        public void run() {
                            loadAd(activity);
                        }
                    });
                }
            }
        );
    }

    /**
     * Applies to the global request configuration, so it affects every request made afterwards.
     */
    private static void enableTestMode() {
        List<String> testDeviceIds = Arrays.asList("90871847714C208A8651294FECB6F729");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build();

        MobileAds.setRequestConfiguration(configuration);
    }

    private static void loadAd(final Activity activity) {
        mState = State.LOADING;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(
            activity,
            mAdUnitId,
            adRequest,
            new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Going back to READY lets the next isLoaded call start a fresh load.
                    mState = State.READY;
                    mAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    mState = State.LOADED;
                    mAd = ad;
                }
            }
        );
    }

    private static void show(final Activity activity) {
        // Resetting the state before the ad runs means a later EARNED can come only from this ad's
        // reward callback.
        mState = State.READY;
        activity.runOnUiThread(
            new Runnable() {
                @Override
                public void run() {
                    if (mAd != null) {
                        mAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                onPresent();
                                mAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                onFail();
                                loadAd(activity);
                                mAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The reward flag is read before loadAd sets LOADING, which would
                                // overwrite EARNED.
                                onDismiss(mState == State.EARNED);
                                loadAd(activity);
                                mAd = null;
                            }
                        });

                        mAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                mState = State.EARNED;
                            }
                        });
                    } else {
                        // With no ad held, a load starts instead, and no native callback fires.
                        loadAd(activity);
                    }
                }
            });
    }

    /**
     * Polling check. In READY it posts a new load and returns false. In INITIALIZING or LOADING it
     * returns false without posting. It returns true only after onAdLoaded has stored an ad.
     */
    private static boolean isLoaded(final Activity activity) {
        if (mState == State.READY) {
            activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd(activity);
                    }
                }
            );
        }

        return mState == State.LOADED;
    }

    private static void showTestSuite(final Activity activity) {
    }

    public static boolean onBackPressed() {
        // Returns whatever Chartboost reports for the back press.
        return Chartboost.onBackPressed();
    }

    /**
     * These three are implemented in native code and called back during the show lifecycle.
     */
    private static native void onFail();
    private static native void onDismiss(boolean earned);
    private static native void onPresent();
}
