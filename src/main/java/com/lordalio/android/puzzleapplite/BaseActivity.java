/*
 * Base for the app's screens that gives each one two MediaPlayers, sound playback on either, and
 * an options menu with an about entry. A single sound uses the first player. A two-sound call
 * plays the first sound on it and starts the second on the other player from the first's
 * completion callback. Any playback error resets both players, and onDestroy releases them.
 */
package com.lordalio.android.puzzleapplite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;

public class BaseActivity extends Activity {

	private final MediaPlayer mp = new MediaPlayer();
	private final MediaPlayer mp2 = new MediaPlayer();

	protected final int[] soundPositive = new int[] {R.raw.good_job, R.raw.great};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initPlayers();
	}

	public synchronized void playSound(int soundId) {
		playSound(soundId, null);
	}

	public synchronized void playSound2(int soundId) {
		playSound2(soundId, null);
	}

	public synchronized void playSound(int sound1Id, final int sound2Id) {
		playSound(sound1Id, sound2Id, null);
	}

	public void playSound(final int soundId, OnCompletionListener listener) {
		playSound(mp, soundId, listener);
	}

	protected void playSound2(final int soundId, OnCompletionListener listener) {
		playSound(mp2, soundId, listener);
	}

	private void playSound(MediaPlayer mPlayer, final int soundId, OnCompletionListener listener) {
		AssetFileDescriptor afd = getResources().openRawResourceFd(soundId);
		try {
			// reset returns the player to its idle state, the only state in which setDataSource is
			// accepted, so a player that just played can be reused.
			mPlayer.reset();
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

			// The player has already taken the descriptor's offset and length, so the resource
			// descriptor is closed before prepare.
			afd.close();
			mPlayer.prepare();
			mPlayer.start();
			mPlayer.setOnCompletionListener(listener);
		} catch (IllegalArgumentException e) {
			onPlayerException(e);
		} catch (IllegalStateException e) {
			onPlayerException(e);
		} catch (IOException e) {
			onPlayerException(e);
		}
	}

	public void playSound(final int soundId, final int nextSoundId, final OnCompletionListener listener) {
		playSound(soundId, new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Sound A plays on mp, then sound B on mp2; the caller's listener, if any, is
				// attached to B and so fires only after both have played.
				playSound2(nextSoundId, listener);
			}
		});		
	}

	private void initPlayers() {
		mp.reset();
		mp2.reset();
	}

	private void onPlayerException(Throwable t) {
		resetPlayers();
	}

	private void resetPlayers() {
		resetPlayer(mp);
		resetPlayer(mp2);
	}

	private void resetPlayer(MediaPlayer mPlayer) {
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.reset();
		}
	}

	@Override
	protected void onDestroy() {
		mp.release();
		mp2.release();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for 30 ms each time the menu is created.
		v.vibrate(30);

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_options_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the about item is handled here; any other item falls through to the default
		// handling of Activity.
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	private boolean applyMenuChoice(MenuItem item) {

		boolean commandApplied = false;

		switch (item.getItemId()) {
		case R.id.about_menu_item: {
			startActivity(new Intent(this, AboutActivity.class));
			commandApplied = true;
			break;
		}
		}

		return commandApplied;
	}
}
