package com.daldatec.game.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;

/**
 * Background music, played in a loop from the assets; it stops while the activity is paused.
 * Volumes are 0..100; the music starts at the saved volume, 0 when muted.
 */
public class SoundManager {

	private MediaPlayer player;
	/**
	 * Read once when the manager is made; a later mute change reaches the player only through
	 * setMediaPlayerVolume.
	 */
	private int mediaVolume = GameData.getInstance().isMute ? 0 : GameData.getInstance().mYYprogress;

	/** Plays the asset fileName as background music in place of the music playing now. */
	public void mediaPlayer(String fileName) {
		if (player != null) {
			// The old player is released before the new one is made, so at most one track plays.
			player.release();
			player = null;
		}
		try {
			AssetFileDescriptor fd = MainActivity.getActivity().getAssets().openFd(fileName);
			MediaPlayer mp = new MediaPlayer();
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			mp.setLooping(true);
			mp.prepare();
			player = mp;
			// Volume is set before start, so the track never plays briefly at the player's default
			// full volume.
			setMediaPlayerVolume(mediaVolume);
			player.start();
		} catch (Exception e) {
			// No music when the file is missing or cannot be played.
			e.printStackTrace();
		}
	}

	public void setMediaPlayerVolume(int volume) {
		mediaVolume = volume;
		if (player != null) {
			// 0..100 maps to MediaPlayer's 0.0..1.0: 50 gives 0.5 on both channels.
			player.setVolume(volume / 100f, volume / 100f);
		}
	}

	/** The volume of sound effects: none are played. */
	public void setSoundPoolVolume(int volume) {
	}

	public void resume() {
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}

	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}
}
