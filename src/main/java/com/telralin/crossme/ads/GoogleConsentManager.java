/*
 * Drives Google UMP consent for native code: it gathers consent info, shows the consent form when
 * required and reports the outcome through two native callbacks. The shared ConsentInformation is
 * stored by requestConsent or updateInfo; until one of them runs, the query methods return false
 * and reset does nothing. An EEA debug-geography flag, if set beforehand, changes the request
 * parameters on both paths.
 */
package com.telralin.crossme.ads;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class GoogleConsentManager {
    private static final String TEST_DEVICE_A72 = "BB0292E29D55369D87BFF7FD38E5C6FB";

    private static ConsentInformation sConsentInformation;
    /**
     * True from the start of requestConsent until a form or info-update callback runs; calls that
     * overlap it are ignored.
     */
    private static boolean sIsRequesting;
    private static boolean sIsGeographyEEATestEnabled;

    private static void requestConsent(Activity aActivity) {
        if (sIsRequesting) {
            return;
        }

        sIsRequesting = true;

        // Both request paths tag the user as not under the age of consent.
        ConsentRequestParameters.Builder paramsBuilder =
                new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false);

        // The flag only takes effect here, when the parameters are built.
        if (sIsGeographyEEATestEnabled) {
            ConsentDebugSettings debugSettings =
                    new ConsentDebugSettings.Builder(aActivity)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .addTestDeviceHashedId(TEST_DEVICE_A72)
                            .build();
            paramsBuilder.setConsentDebugSettings(debugSettings);
        }

        ConsentRequestParameters params = paramsBuilder.build();
        sConsentInformation = UserMessagingPlatform.getConsentInformation(aActivity);

        sConsentInformation.requestConsentInfoUpdate(
                aActivity,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        aActivity, loadAndShowError -> {
                            sIsRequesting = false;
                            if (loadAndShowError != null) {
                                consentFailed();
                                return;
                            }

                            // A form closed without error can still leave ads disallowed, and that
                            // counts as a failure.
                            if (sConsentInformation.canRequestAds()) {
                                consentRequested();
                            } else {
                                consentFailed();
                            }
                        }),
                requestConsentError -> {
                    sIsRequesting = false;
                    consentFailed();
                });

        // Checked right after the asynchronous update starts, so consent kept from an earlier
        // session lets native code proceed at once; consentRequested may then arrive again from
        // the form callback.
        if (sConsentInformation.canRequestAds()) {
            consentRequested();
        }
    }

    private static void updateInfo(Activity aActivity) {
        // Refreshes consent info without showing a form, sending native events or touching
        // sIsRequesting.
        ConsentRequestParameters.Builder paramsBuilder =
                new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false);

        if (sIsGeographyEEATestEnabled) {
            ConsentDebugSettings debugSettings =
                    new ConsentDebugSettings.Builder(aActivity)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                            .addTestDeviceHashedId(TEST_DEVICE_A72)
                            .build();
            paramsBuilder.setConsentDebugSettings(debugSettings);
        }

        ConsentRequestParameters params = paramsBuilder.build();
        sConsentInformation = UserMessagingPlatform.getConsentInformation(aActivity);

        sConsentInformation.requestConsentInfoUpdate(
                aActivity,
                params,
                () -> {
                },
                requestConsentError -> {
                });
    }

    private static void resetConsent() {
        if (sConsentInformation == null) {
            return;
        }

        sConsentInformation.reset();
    }

    private static boolean isConsentRequested() {
        if (sConsentInformation == null) {
            return false;
        }

        return sConsentInformation.canRequestAds();
    }

    /**
     * REQUIRED means the app must offer a way to reopen the privacy options.
     */
    private static boolean isPrivacyOptionsFormRequired() {
        if (sConsentInformation == null) {
            return false;
        }

        return sConsentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    @SuppressWarnings("unused")
    private static void setGeographyEEATestEnabled(boolean aIsGeographyEEATestEnabled) {
        sIsGeographyEEATestEnabled = aIsGeographyEEATestEnabled;
    }

    private static void showPrivacyOptionsForm(Activity aActivity) {
        // Form errors are ignored and nothing is reported back to native code.
        aActivity.runOnUiThread(() -> UserMessagingPlatform.showPrivacyOptionsForm(aActivity, (formError) -> {
        }));
    }

    private static native void consentRequested();

    private static native void consentFailed();
}
