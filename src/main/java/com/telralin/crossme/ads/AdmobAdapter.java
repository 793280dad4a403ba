/*
 * Loads and shows one AdMob rewarded ad at a time, keeping it in a static field between load and
 * show. Native code calls the private entry points, which hop to the UI thread and run the
 * matching Impl method; SDK callbacks then report back through the native methods. Initialization
 * completes before the first load is requested, a shown or failed ad is dropped so it is never
 * shown twice, and showing with nothing loaded starts a new load instead.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rewarded-ad bridge to AdMob, driven from native code through the private static methods; the
 * natives report load, show and reward events back to native code.
 */
public class AdmobAdapter {
    // AdMob
    private static String sAdUnitId;
    /**
     * Null until a load succeeds, and null again once the ad is shown, fails to show or is
     * dismissed; showImpl reads it to choose between showing and loading.
     */
    private static RewardedAd sAd;

    public static void setAdUnitId(String adUnitId) {
        sAdUnitId = adUnitId;
    }

    private static void initImpl(Activity activity) {
        // Without a unit id nothing is initialized, so no load or native event ever follows.
        if (sAdUnitId == null) {
            return;
        }

        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Calls the native loadAd(), not the Activity overload below.
                loadAd();
            }
        });
    }

    private static void loadAdImpl(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, sAdUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clears any earlier ad so a later show falls through to loading.
                sAd = null;
                adLoadingFailed();
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                sAd = rewardedAd;
                adLoaded();
            }
        });
    }

    private static void showImpl(Activity activity) {
        if (sAd != null) {
            sAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Each outcome clears the ad before notifying native code, so the next show
                    // always triggers a fresh load.
                    sAd = null;
                    adPresented();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    sAd = null;
                    adPresentingFailed();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    sAd = null;
                    adDismissed();
                }
            });

            // The reward is reported through this listener, separately from the content callbacks
            // set above.
            sAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    adEarned();
                }
            });
        } else {
            // Nothing was ready, so native code is asked to load and no presentation event is sent
            // for this call.
            loadAd();
        }
    }

    private static void enableTestModeImpl(String[] testDeviceIds) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and add
        // would throw UnsupportedOperationException.
        List<String> testDeviceIdsList = new ArrayList<>(Arrays.asList(testDeviceIds));
        testDeviceIdsList.add("B3EEABB8EE11C2BE770B684D95219ECB");
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIdsList).build();
        // Applies globally to ad requests made after this call.
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    private static native void adLoaded();

    private static native void adLoadingFailed();

    private static native void adPresented();

    private static native void adPresentingFailed();

    private static native void adDismissed();

    private static native void adEarned();

    private static native void loadAd();

    private static void init(Activity activity) {
        // Every entry point called from native code only posts to the UI thread, so the Impl
        // methods and their SDK calls run there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initImpl(activity);
            }
        });
    }

    private static void loadAd(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAdImpl(activity);
            }
        });
    }

    private static void show(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showImpl(activity);
            }
        });
    }

    private static void enableTestMode(Activity activity, String[] testDeviceIds) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableTestModeImpl(testDeviceIds);
            }
        });
    }
}
