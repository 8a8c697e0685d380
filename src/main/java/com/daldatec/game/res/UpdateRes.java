package com.daldatec.game.res;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.Log;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;

/**
 * 资源更新: fetches the config files from the resource URL of the (1,11) reply into the app's files
 * dir, where GameData.loadFile opens them, then loads them (GameData.initGameData and
 * loadConfigData) and, once every loader has run, marks the update done (setUpdateResOk).
 * The URL names a folder; its list file "files.txt" names one file a line.
 */
public class UpdateRes {
	public static String mResURL;
	private static UpdateRes instance;

	public static UpdateRes getInstance() {
		if (instance == null) {
			instance = new UpdateRes();
		}
		return instance;
	}

	/** Starts the update on its own thread. */
	public void checkRes() {
		// Network reads must stay off the UI thread. The UI is touched only through runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					updateRes();
				} catch (IOException e) {
					Log.e("UpdateRes", "资源更新失败: " + e);
					// the update failed: end the wait that Start.ForServer began
					MainActivity.getActivity().runOnUiThread(new Runnable() {
						public void run() {
							MainActivity.getActivity().gSceneMan.viewUnLock();
						}
					});
				}
			}
		}, "UpdateRes").start();
	}

	private void updateRes() throws IOException {
		final GameData gData = GameData.getInstance();
		URL base = new URL(mResURL);
		List<String> names = new ArrayList<String>();
		// "files.txt" resolves against mResURL like a relative link. mResURL must end in "/", or
		// the list is looked up beside the folder instead of inside it.
		BufferedReader list = new BufferedReader(new InputStreamReader(new URL(base, "files.txt").openStream(), "UTF-8"));
		String line;
		while ((line = list.readLine()) != null) {
			// Names are trimmed, and blank lines are skipped.
			if (line.trim().length() > 0) {
				names.add(line.trim());
			}
		}
		list.close();
		// An IOException on one file stops the loop. Files written before it stay in place, and
		// nothing is loaded.
		for (String name : names) {
			InputStream in = new URL(base, name).openStream();
			// MODE_PRIVATE overwrites a file of the same name. openFileOutput refuses a name with
			// a path separator, so every listed name must be plain.
			OutputStream out = MainActivity.getActivity().openFileOutput(name, Context.MODE_PRIVATE);
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
		}
		// Loading starts only after every file is written, so the loaders see complete files.
		gData.initGameData();
		gData.loadConfigData();
		// setUpdateResOk runs on the loader's thread; only the unlock goes to the UI thread.
		gData.gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				gData.setUpdateResOk(true);
				// the wait that Start.ForServer began ends here
				MainActivity.getActivity().runOnUiThread(new Runnable() {
					public void run() {
						MainActivity.getActivity().gSceneMan.viewUnLock();
					}
				});
			}
		});
	}
}
