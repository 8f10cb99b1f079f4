/*
 * Runs the wallpaper settings screen built from R.xml.wallpapper_settings and keeps two choices in
 * the default SharedPreferences: the chosen video under PREF_SELECTED_VIDEO and the shortcut flag
 * under prefSettingsShortcut. onCreate must run first, because it assigns prefs and adsManager,
 * which every listener and lifecycle hook then uses. Pressing back shows an interstitial, and the
 * screen finishes only when that ad's listener calls startAction. Pause, resume and destroy are
 * each forwarded to AdsManager.
 */
package com.jalbeza.lw.videowallpaper.wallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.util.Log;

import com.camocode.android.ads.ActionAdListener;
import com.camocode.android.ads.AdsManager;
import com.camocode.android.crosspromo.AdLocations;
import com.camocode.android.crosspromo.DownloadAdsRx;
import com.jalbeza.lw.videowallpaper.Const;
import com.jalbeza.lw.videowallpaper.R;
import com.jalbeza.lw.videowallpaper.VideoPreviewActivity;
import com.jalbeza.lw.videowallpaper.preferences.CustomListPreference;
import com.jalbeza.lw.videowallpaper.preferences.SeeMorePreference;

public class VideoPreferenceActivity extends PreferenceActivity implements Const {

    private AdsManager adsManager;

	/**
	 * Set to true only when the launching intent's action is the SKIP_ADS action string.
	 */
	boolean mSkipAds = false;

	/**
	 * Assigned in onCreate before any listener is attached, so the change listeners can write
	 * through it.
	 */
	SharedPreferences prefs;


	/* 
	 * stores the newly selected video and sets the ListPreference summary 
	 * to the entry label of the selected value 
	 */
	private Preference.OnPreferenceChangeListener selectVideoPreferenceListener = 
		new Preference.OnPreferenceChangeListener() 
	{				
		// Returning true also lets the ListPreference store the value under its own key. The extra
		// write copies it to PREF_SELECTED_VIDEO, which onCreate reads back.
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			Log.d("videowallpaper", "New Value: " + newValue);
			prefs.edit().putString("PREF_SELECTED_VIDEO", newValue.toString()).apply();
			setLabelForCutomListPreferenece(preference, newValue);
			return true;
		}

	};

	/**
	 * Scans entry values in order and ignores case. For example, values {"Background
	 * 1","Background 2"} with newValue "background 2" give the label at index 1. With no match the
	 * summary becomes an empty string. It assumes entryValues is at least as long as entries.
	 */
	private void setLabelForCutomListPreferenece(Preference preference, Object newValue) {
		ListPreference listPreference = (ListPreference) preference;
		CharSequence[] entryValues = listPreference.getEntryValues();
		CharSequence[] entries = listPreference.getEntries();

		String newLabel = "";
		for (int i = 0; i < entries.length; i++) {
			CharSequence entry = entries[i];
			CharSequence entryValue = entryValues[i];
			Log.i("videowallpaper", "Setting: " + entry + " val: " + entryValue);
			if (entryValue.toString().equalsIgnoreCase(newValue.toString())) {
				newLabel = entry.toString();
				break;
			}
		}
		preference.setSummary(newLabel);
	}

	/**
	 * The activity closes only from the startAction callback, so the ad manager decides when
	 * finish() runs.
	 */
	protected void loadInterstitialEnd() {
		adsManager.showInterstitial(VideoPreferenceActivity.this, new ActionAdListener() {
			@Override
			public void startAction() {
				finish();
			}
		});
	}

	/**
	 * Same interstitial, but the callback is empty, so the screen stays open afterwards.
	 */
	protected void loadInterstitialStart() {
		adsManager.showInterstitial(VideoPreferenceActivity.this, new ActionAdListener() {
			@Override
			public void startAction() {
			}
		});
	}
	
	/**
	 * super is not called, so back does not finish the activity directly; closing goes through
	 * loadInterstitialEnd.
	 */
	@Override
	public void onBackPressed() {
		loadInterstitialEnd();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState); 
		adsManager = new AdsManager(this);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());	

		addPreferencesFromResource(R.xml.wallpapper_settings); 

		final Intent intent = getIntent();
		final String action = intent.getAction();
		if (action != null) {
			if(action.equals("com.jalbeza.lw.videowallpaper.wallpaper.SKIP_ADS")){
				mSkipAds = true;
			}
		}

		CustomListPreference selectVideoPref = (CustomListPreference) getPreferenceScreen().findPreference("select_video");
		selectVideoPref.setOnPreferenceChangeListener(selectVideoPreferenceListener);

		// set the summary based on the value that is currently stored in the preferences
		final String selectedVideo = prefs.getString("PREF_SELECTED_VIDEO", "Background 1");
		// The raw stored value is used here, not the entry label that the change listener shows.
		selectVideoPref.setSummary(selectedVideo);
		CharSequence[] entryValues = selectVideoPref.getEntryValues();
		// Counts the entries before the first exact, case-sensitive match. For example,
		// "Background 2" among {"Background 1","Background 2"} gives index 1.
		int videoPosition = 0;
		for (CharSequence charSequence : entryValues) {
			if(charSequence.toString().equals(selectedVideo)){
				break;
			}
			videoPosition++;
		}
		selectVideoPref.setValueIndex(videoPosition);

		//cross promo
		PreferenceCategory recomendedAppsPref = (PreferenceCategory) getPreferenceScreen()
				.findPreference("recommendedApps");
		new DownloadAdsRx(recomendedAppsPref, this, AdLocations.wallapaper_settings);

		SeeMorePreference seeMorePref = (SeeMorePreference) getPreferenceScreen().findPreference("see_more");
		seeMorePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent intent = new Intent(VideoPreferenceActivity.this, VideoPreviewActivity.class);
				//start the intent
				startActivity(intent);
				// Returning false leaves the click unhandled, so the preference's own click
				// handling can still run.
				return false;
			}

		});

		Preference shortcutPref = getPreferenceScreen().findPreference("prefSettingsShortcut");
		// When nothing is stored yet, the stored value or true becomes the default.
		shortcutPref.setDefaultValue(prefs.getBoolean("prefSettingsShortcut", true));
		shortcutPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The cast expects a two-state preference that delivers a Boolean.
				prefs.edit().putBoolean("prefSettingsShortcut", (Boolean) newValue).apply();
				return true;
			}
		});
	} 
	@Override
	protected void onDestroy() {
		// Ads are released before the activity's own teardown.
		adsManager.onDestroy(this);
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		adsManager.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		// Ads resume only after the activity itself has resumed.
		super.onResume();
		adsManager.onResume(this);
	}
	
}
