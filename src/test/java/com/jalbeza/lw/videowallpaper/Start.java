/*
 * Resolves the app's launcher activity the way Android does for a MAIN/LAUNCHER intent that is
 * limited to this package. It then builds that activity through Robolectric's full lifecycle,
 * treats it as a PreferenceActivity, and prints its title followed by its preference tree. launch
 * drives this flow. print walks the tree recursively and adds two spaces of indent for each level
 * of nesting.
 */
package com.jalbeza.lw.videowallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as Android starts its launcher activity and prints what the
 * settings screen shows. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() throws Exception {
		// setPackage limits resolution to this app, so a launcher activity from another package
		// cannot match.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// If no activity in the package declares the launcher filter, resolveActivity returns null
		// and reading activityInfo throws a NullPointerException.
		ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo;
		// Naming the component explicitly gives the built activity an intent that points at
		// itself, as a real launch would.
		intent.setClassName(launcher.packageName, launcher.name);
		// setup runs create through resume, so the preference screen is inflated before printing.
		// The cast throws ClassCastException if the launcher is not a PreferenceActivity.
		PreferenceActivity screen = (PreferenceActivity) Robolectric
				.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), intent).setup().get();
		System.out.println("== " + screen.getTitle() + " ==");
		print(screen.getPreferenceScreen(), "");
	}

	private static void print(PreferenceGroup group, String indent) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference preference = group.getPreference(i);
			// Each row is the title, then ": summary" only when a summary exists, then the on/off
			// state for checkboxes and switches. For example, a checked box titled X with no
			// summary prints "X [on]".
			System.out.println(indent + preference.getTitle()
					+ (preference.getSummary() == null ? "" : ": " + preference.getSummary())
					+ (preference instanceof TwoStatePreference
							? (((TwoStatePreference) preference).isChecked() ? " [on]" : " [off]") : ""));
			// Categories and nested screens print their own row first, then their children two
			// spaces deeper.
			if (preference instanceof PreferenceGroup) {
				print((PreferenceGroup) preference, indent + "  ");
			}
		}
	}
}
