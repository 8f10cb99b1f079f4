// Stand-in for the ad SDK, which is not part of this project: only what the settings screen calls.
package com.camocode.android.ads;

import android.app.Activity;

/**
 * Shows no ads: every interstitial goes straight to the listener, as when no ad is there to show.
 */
public class AdsManager {

	public AdsManager(Activity activity) {
	}

	public void showInterstitial(Activity activity, ActionAdListener listener) {
		listener.startAction();
	}

	public void onPause(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}
}
