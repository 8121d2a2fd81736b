/*
 * Starts the game's activity and hands it to AdsHelper. It then builds a top banner ad inside a
 * frame layout that becomes the whole content view.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import by.alfasoft.MathTrainerGame.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// The launcher activity. The cocos2d-x engine that the game runs in is a host and is not part of this project.
public class AppActivity extends Activity
{
    /**
     * Static handle to the last created activity, so code without a context can reach it.
     */
    public static AppActivity self;

    /**
     * Shared interstitial; this class reads and writes nothing of it, while the tests expect it
     * loaded after start.
     */
    public static InterstitialAd fullAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        self = this;
        AdsHelper.onCreate(this);

        AdView topAdView = new AdView(this);
        topAdView.setAdSize(AdSize.BANNER);
        topAdView.setAdUnitId(getResources().getString(R.string.admob_banner_ID));
        // The listener is set before loadAd, because a load may report its result to the listener
        // at once.
        topAdView.setAdListener(AdsHelper.getListenerTop());
        FrameLayout layout = new FrameLayout(this);
        // MATCH_PARENT width with WRAP_CONTENT height and TOP gravity pins the banner to the top
        // edge.
        layout.addView(topAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(layout);
        // Loading waits until the view is attached to the content layout.
        topAdView.loadAd(AdsHelper.getAdRequest());
    }
}
