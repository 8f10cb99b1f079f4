package com.jalbeza.lw.videowallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

/**
 * Preview opened by "see more": shows the video stored by the settings screen.
 */
public class VideoPreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_preview);
		TextView videoName = findViewById(R.id.video_name);
		videoName.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
				.getString("PREF_SELECTED_VIDEO", "Background 1"));
	}
}
