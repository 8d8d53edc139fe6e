/*
 * Shows the about screen, where image buttons play a sound and open a store page, or close the
 * screen. The buy button is only made visible and wired while App.TRIAL is true; the other two
 * buttons are wired every time.
 */
package com.lordalio.android.puzzleapplite;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class AboutActivity extends BaseActivity implements OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		ImageButton ourOtherAppsButton = findViewById(R.id.our_other_apps_button);
		ImageButton cancelButton = findViewById(R.id.not_now_button);

		ImageButton buyFullVersionButton = findViewById(R.id.buy_full_version_button);

		// With TRIAL false, the buy button keeps the visibility set in the layout and has no click
		// handler.
		if (App.TRIAL) {
			buyFullVersionButton.setVisibility(View.VISIBLE);
			buyFullVersionButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					playSound(R.raw.correct);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.full_version_uri).toString())));
				}
			});
		}

		ourOtherAppsButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// playSound returns once playback has started, so the store view opens while the
				// sound is still playing.
				playSound(R.raw.correct);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example%20Studio")));
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View src) {
		finish();
	}
}
