/*
 * Connects native code to the Vungle ad SDK for a single app id and placement id, held in static
 * fields that must be set before initialization. The private init, loadAd and show methods each
 * post their work to the activity's UI thread. There, the matching Impl method calls the SDK. SDK
 * callbacks report each outcome back through the static native methods at the end of the class.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleAdapter {

    /**
     * Shared by every init, load and show call; set only by setAppAndPlacementIds.
     */
    private static String sAppId;

    private static String sPlacementId;

    public static void setAppAndPlacementIds(String appId, String placementId) {
        sAppId = appId;
        sPlacementId = placementId;
    }

    private static void initImpl(Activity activity) {
        // If either id is still null, initialization is skipped and no callback runs, so neither
        // success nor failure is reported.
        if (sAppId != null && sPlacementId != null) {
            Vungle.init(sAppId, activity.getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    // Success hands control to the native loadAd() rather than loading here.
                    loadAd();
                }

                @Override
                public void onError(VungleException exception) {
                    initializingFailed();
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {

                }
            });
        }
    }

    private static void loadAdImpl(Activity activity) {
        // The placement id passed to each callback is ignored; only success or failure is
        // forwarded.
        Vungle.loadAd(sPlacementId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                adLoaded();
            }

            @Override
            public void onError(String id, VungleException exception) {
                adLoadingFailed();
            }
        });
    }

    private static void showImpl(Activity activity) {
        // When no ad is ready, nothing is played and no presentation failure is reported. The
        // request becomes a native loadAd() call instead.
        if (Vungle.canPlayAd(sPlacementId)) {
            Vungle.playAd(sPlacementId, null, new PlayAdCallback() {
                @Override
                public void onAdStart(String id) {
                    adPresented();
                }

                @Override
                public void onAdEnd(String id) {
                    // Dismissal is reported from this single-argument overload; the three-argument
                    // one below takes no action.
                    adDismissed();
                }

                @Override
                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {

                }

                @Override
                public void onError(String id, VungleException exception) {
                    adPresentingFailed();
                }

                @Override
                public void onAdRewarded(String id) {
                    adEarned();
                }

                @Override
                public void onAdViewed(String id) {

                }

                @Override
                public void onAdLeftApplication(String id) {

                }

                @Override
                public void onAdClick(String id) {

                }

                @Override
                public void creativeId(String id) {

                }
            });
        } else {
            loadAd();
        }
    }

    private static void init(final Activity activity) {
        // runOnUiThread runs the work at once when already on the UI thread, and otherwise queues
        // it there.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                initImpl(activity);
            }
        });
    }

    private static void loadAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                loadAdImpl(activity);
            }
        });
    }

    private static void show(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                showImpl(activity);
            }
        });
    }

    /**
     * This no-argument native loadAd is distinct from the private loadAd(Activity) overload above.
     */
    private static native void loadAd();
    private static native void adLoaded();
    private static native void adLoadingFailed();
    private static native void adDismissed();
    private static native void adPresented();
    private static native void adPresentingFailed();
    private static native void adEarned();
    private static native void initializingFailed();

}
