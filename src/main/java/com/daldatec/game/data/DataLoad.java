package com.daldatec.game.data;

import java.util.LinkedList;

/**
 * Runs the queued config loaders in order, one after another, on a worker thread that lives while
 * the queue has loaders.
 */
public class DataLoad implements Runnable {
	private final LinkedList<Runnable> loads = new LinkedList<Runnable>();
	private Thread worker;

	public synchronized void addLoad(Runnable load) {
		loads.add(load);
		if (worker == null) {
			worker = new Thread(this, "DataLoad");
			worker.start();
		}
	}

	@Override
	public void run() {
		Runnable load;
		while ((load = next()) != null) {
			// Runs outside the lock, so addLoad never waits for a running loader.
			load.run();
		}
	}

	private synchronized Runnable next() {
		if (loads.isEmpty()) {
			// Cleared under the same lock as addLoad, so a loader added now starts a new thread
			// and is never lost.
			worker = null;
			return null;
		}
		return loads.removeFirst();
	}
}
