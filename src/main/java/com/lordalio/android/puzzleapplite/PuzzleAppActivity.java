package com.lordalio.android.puzzleapplite;

/**
 * The start screen (App.START_ACTIVTY).
 */
public class PuzzleAppActivity extends BaseActivity {
}
