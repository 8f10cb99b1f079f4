// Stand-in for the cross-promotion SDK, which is not part of this project: only what the settings screen calls.
package com.camocode.android.crosspromo;

import android.app.Activity;
import android.preference.PreferenceCategory;

/**
 * Loads no ads: the category is left as the settings file makes it.
 */
public class DownloadAdsRx {

	public DownloadAdsRx(PreferenceCategory category, Activity activity, AdLocations location) {
	}
}
