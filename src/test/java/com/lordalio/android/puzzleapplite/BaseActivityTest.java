/*
 * Exercises BaseActivity's two MediaPlayers through an About screen, using Robolectric's shadow
 * player in place of real audio and its looper clock to pass time.
 */
package com.lordalio.android.puzzleapplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	private final List<MediaPlayer> players = new ArrayList<>();
	private boolean clipsFail;
	private final BaseActivity activity;

	public BaseActivityTest() {
		// Every clip reports a length of 100 ms, or fails to load while clipsFail is set; the
		// field is read on each load, so a test can switch it midway.
		ShadowMediaPlayer.setMediaInfoProvider(source -> clipsFail ? null : new MediaInfo(100, 0));
		// Collects players in creation order, so index 0 is the player playSound uses and index 1
		// is the one playSound2 uses.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
	}

	private void playFor(int millis) {
		// Advances the main looper's clock, which is what moves shadow playback forward and fires
		// completion callbacks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void chainedClipPlaysOnSecondPlayerThenRunsListener() {
		activity.playSound(R.raw.correct);
		assertTrue(players.get(0).isPlaying());

		boolean[] done = {false};
		// The second clip waits for the 100 ms first clip, so at 150 ms it is playing and the
		// listener has not run. By 300 ms it has ended and the listener has fired.
		activity.playSound(R.raw.good_job, R.raw.great, mp -> done[0] = true);
		assertFalse(players.get(1).isPlaying());
		playFor(150);
		assertTrue(players.get(1).isPlaying());
		assertFalse(done[0]);
		playFor(150);
		assertTrue(done[0]);
	}

	@Test
	public void clipThatFailsToLoadResetsBothPlayers() {
		activity.playSound2(R.raw.great);
		assertTrue(players.get(1).isPlaying());
		// A failed load on the first player also stops the second, which was still playing.
		clipsFail = true;
		activity.playSound(R.raw.correct);
		assertFalse(players.get(0).isPlaying());
		assertFalse(players.get(1).isPlaying());
	}

	@Test
	public void destroyedScreenReleasesBothPlayers() {
		Robolectric.buildActivity(AboutActivity.class).setup().destroy();
		// Two players come from the constructor's screen and two from this one; only the latter
		// are destroyed, so they must reach END.
		assertEquals(4, players.size());
		for (MediaPlayer player : players.subList(2, 4)) {
			assertEquals(State.END, shadowOf(player).getState());
		}
	}
}
