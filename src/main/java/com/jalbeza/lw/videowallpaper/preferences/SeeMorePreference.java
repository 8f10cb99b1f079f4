package com.jalbeza.lw.videowallpaper.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * The "see more" entry of the settings screen, inflated from wallpapper_settings.
 */
public class SeeMorePreference extends Preference {

	public SeeMorePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
