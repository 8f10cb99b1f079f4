// Stand-in for the cross-promotion SDK, which is not part of this project: only what the settings screen calls.
package com.camocode.android.crosspromo;

/**
 * Where cross-promotion ads are placed.
 */
public enum AdLocations {
	wallapaper_settings
}
