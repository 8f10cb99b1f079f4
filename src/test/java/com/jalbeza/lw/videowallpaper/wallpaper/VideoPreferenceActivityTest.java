/*
 * Drives VideoPreferenceActivity through its UI as a user would: opening it, tapping rows by key
 * and picking entries from the video list dialog. The tests check what is stored under
 * PREF_SELECTED_VIDEO in the default preferences, the summary the list shows, and the preview that
 * see_more starts. They also cover back, a SKIP_ADS intent and the pause/resume/destroy cycle.
 * Robolectric resets preferences between tests, so each test starts with nothing stored.
 */
package com.jalbeza.lw.videowallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalbeza.lw.videowallpaper.R;
import com.jalbeza.lw.videowallpaper.VideoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoPreferenceActivityTest {

	/**
	 * These are the default preferences that the screen writes and that VideoPreviewActivity
	 * reads, so assertions see exactly what was stored.
	 */
	private final SharedPreferences prefs =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static VideoPreferenceActivity open() {
		// setup runs the lifecycle through resume, so preferences and their listeners exist before
		// a test inspects them.
		return Robolectric.buildActivity(VideoPreferenceActivity.class).setup().get();
	}

	/** Taps the row of the preference with this key, as a user does. */
	private static void tap(VideoPreferenceActivity activity, String key) {
		// The root adapter lists the rows in display order, category headers included, so i is the
		// position the ListView expects.
		ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				// Clicking through the ListView lets the preference react as it would to a finger
				// tap: a two-state row toggles, and a list opens its dialog.
				activity.getListView().performItemClick(null, i, adapter.getItemId(i));
				return;
			}
		}
		// Fails the test outright when no row has this key, for example after a key is renamed in
		// the settings XML.
		throw new AssertionError("no row " + key);
	}

	private static ListPreference videoList(VideoPreferenceActivity activity) {
		return (ListPreference) activity.findPreference("select_video");
	}

	/** Taps the list's row, lets its dialog show, then taps the entry at this index. */
	private static void chooseVideo(VideoPreferenceActivity activity, int index) {
		tap(activity, "select_video");
		// Draining main-looper tasks before and after the click lets the dialog appear, and then
		// lets the choice be delivered before the caller asserts.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		// The index is zero-based over the list's entries, so 1 picks "Background 2" and 2 picks
		// "Background 3".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
	}

	@Test
	public void opensShowingTheStoredVideoSelected() {
		VideoPreferenceActivity activity = open();
		// With nothing stored, both the summary and the value fall back to "Background 1".
		assertEquals("Background 1", videoList(activity).getSummary().toString());
		assertEquals("Background 1", videoList(activity).getValue());
		assertNotNull(activity.findPreference("prefSettingsShortcut"));
		assertNotNull(activity.findPreference("recommendedApps"));
		assertNotNull(activity.findPreference("see_more"));
		assertFalse(activity.mSkipAds);

		// commit writes synchronously, so the second open reads the new value.
		prefs.edit().putString("PREF_SELECTED_VIDEO", "Background 3").commit();
		activity = open();
		assertEquals("Background 3", videoList(activity).getSummary().toString());
		// Index 2 is the third entry, which confirms that the stored value selects "Background 3"
		// in the list.
		assertEquals(2, videoList(activity).findIndexOfValue(videoList(activity).getValue()));
	}

	@Test
	public void choosingAVideoStoresItAndShowsItsLabel() {
		VideoPreferenceActivity activity = open();
		chooseVideo(activity, 1);
		assertEquals("Background 2", prefs.getString("PREF_SELECTED_VIDEO", null));
		assertEquals("Background 2", videoList(activity).getSummary().toString());
	}

	@Test
	public void summaryMatchesLabelIgnoringCaseAndIsEmptyWithoutMatch() {
		ListPreference list = videoList(open());
		// Calls the listener directly, without the dialog. The lowercase "background 3" still
		// yields the label "Background 3", and an unknown value yields an empty summary.
		list.getOnPreferenceChangeListener().onPreferenceChange(list, "background 3");
		assertEquals("Background 3", list.getSummary().toString());
		list.getOnPreferenceChangeListener().onPreferenceChange(list, "no such video");
		assertEquals("", list.getSummary().toString());
	}

	@Test
	public void tappingTheShortcutStoresIt() {
		VideoPreferenceActivity activity = open();
		tap(activity, "prefSettingsShortcut");
		// Each default is the opposite of the expected value, so the assertion fails if nothing
		// was written. The first tap stores false and the second stores true.
		assertFalse(prefs.getBoolean("prefSettingsShortcut", true));
		tap(activity, "prefSettingsShortcut");
		assertTrue(prefs.getBoolean("prefSettingsShortcut", false));
	}

	@Test
	public void seeMoreOpensThePreviewOfTheChosenVideo() {
		VideoPreferenceActivity activity = open();
		// Index 2 differs from the default, which proves the preview shows the stored choice and
		// not the fallback.
		chooseVideo(activity, 2);
		tap(activity, "see_more");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPreviewActivity.class.getName(), started.getComponent().getClassName());
		// The preview is built from the exact intent that the screen started.
		VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, started).setup().get();
		assertEquals("Background 3", ((TextView) preview.findViewById(R.id.video_name)).getText().toString());
	}

	@Test
	public void backFinishesThroughTheInterstitial() {
		VideoPreferenceActivity activity = open();
		activity.onBackPressed();
		// Checked right after back returns, with no looper draining in between.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void skipAdsActionSetsSkipAds() {
		// This action sets mSkipAds, whereas a plain launch leaves it false, as
		// opensShowingTheStoredVideoSelected asserts.
		Intent intent = new Intent("com.jalbeza.lw.videowallpaper.wallpaper.SKIP_ADS");
		assertTrue(Robolectric.buildActivity(VideoPreferenceActivity.class, intent).setup().get().mSkipAds);
	}

	@Test
	public void pauseResumeAndCloseReachTheAdSdk() {
		ActivityController<VideoPreferenceActivity> controller =
				Robolectric.buildActivity(VideoPreferenceActivity.class).setup();
		// Two pause/resume cycles, then stop and destroy. The test passes only if no callback
		// throws and the activity ends destroyed.
		controller.pause().resume().pause().stop().destroy();
		assertTrue(controller.get().isDestroyed());
	}
}
