package com.lordalio.android.puzzleapplite;

import android.os.Bundle;

/**
 * The start screen (App.START_ACTIVTY). Each launch is counted by AppRater, which opens the rate
 * prompt or the cross-promotion screen.
 */
public class PuzzleAppActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppRater.app_launched(this);
	}
}
