// Stand-in for the ad SDK, which is not part of this project: only what the settings screen calls.
package com.camocode.android.ads;

/**
 * Called when the ad is over, or when there was none to show.
 */
public interface ActionAdListener {
	void startAction();
}
