/*
 * Hosts the app on the Kit2d activity base, setting up in-app purchases and the unit ids of both
 * rewarded-ad adapters when it is created. It also supplies the app name, store, type and rate
 * link from string resources.
 */
package com.telralin.crossme;

import com.telralin.crossme.ads.AdmobAdapter;
import com.telralin.crossme.ads.ApplovinAdapter;
import com.telralin.kit2d.Kit2dActivity;
import com.telralin.kit2d.purchases.PlayPurchases;
import com.telralin.kit2d.purchases.Purchases;

public class CrossMeActivity extends Kit2dActivity {
    private Purchases mPurchases;

    @Override
    public void onCreate() {
        super.onCreate();

        mPurchases = new PlayPurchases(getResources().getStringArray(R.array.skus), getResources().getStringArray(R.array.types));
        // Unit ids must be set before native code calls either adapter's init, which returns early
        // while the id is null.
        AdmobAdapter.setAdUnitId(getString(R.string.admob_ad_unit_id));
        ApplovinAdapter.setAdUnitId(getString(R.string.applovin_ad_unit_id));
    }

    @Override
    public void onDestroy() {
        // Purchases are released before the base activity tears down, and are skipped when
        // onCreate never reached the assignment.
        if (mPurchases != null) {
            mPurchases.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public String getName() {
        return getString(R.string.app_name);
    }

    @Override
    public String getStore() {
        return getString(R.string.app_store);
    }

    @Override
    public String getType() {
        return getString(R.string.app_type);
    }

    @Override
    public String getRateLink() {
        return getString(R.string.rate_link);
    }
}
