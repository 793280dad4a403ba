/*
 * Bridges a MAX rewarded ad between the AppLovin SDK and native code, using the same entry points
 * and native events as the AdMob adapter. Native calls are posted to the UI thread; init sets the
 * mediation provider and starts the SDK, and its completion asks native code to load. Each load
 * fetches the MaxRewardedAd for the unit id, attaches a listener that forwards load, display, hide
 * and reward events, and starts loading. Show plays the ad only when it reports ready.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class ApplovinAdapter {
    // Applovin
    private static String sAdUnitId;

    /**
     * Set by the first load and kept afterwards; readiness, not nullness, decides whether showImpl
     * can play it.
     */
    private static MaxRewardedAd sRewardedAd;

    public static void setAdUnitId(String adUnitId) {
        sAdUnitId = adUnitId;
    }

    private static void initImpl(Activity activity) {
        if (sAdUnitId == null) {
            return;
        }

        // The provider is set on the SDK instance before initializeSdk starts it.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                loadAd();
            }
        });
    }

    private static void loadAdImpl(Activity activity) {
        // Fetched again on every load, and setListener below replaces its listener each time.
        sRewardedAd = MaxRewardedAd.getInstance(sAdUnitId, activity);

        MaxRewardedAdListener adListener = new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                adLoaded();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                adLoadingFailed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                adPresentingFailed();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                adPresented();
            }

            // Clicks and video start or completion are not forwarded to native code.
            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                adDismissed();
            }

            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                adEarned();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }
        };

        sRewardedAd.setListener(adListener);
        sRewardedAd.loadAd();
    }

    private static void showImpl(Activity activity) {
        // When the ad is not ready, a load is requested instead and native code gets no
        // presentation event for this call.
        if (sRewardedAd.isReady()) {
            sRewardedAd.showAd();
        } else {
            loadAd();
        }
    }

    /**
     * These share names with the AdMob adapter's natives, but JNI binds them per class.
     */
    private static native void adLoaded();

    private static native void adLoadingFailed();

    private static native void adPresented();

    private static native void adPresentingFailed();

    private static native void adDismissed();

    private static native void adEarned();

    private static native void loadAd();

    private static void init(Activity activity) {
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

    /**
     * Opens the AppLovin mediation debugger on the UI thread.
     */
    private static void showDebugger(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLovinSdk.getInstance(activity).showMediationDebugger();
            }
        });
    }
}
