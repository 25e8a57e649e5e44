/*
 * Wraps a fixed-size executor, so callers can queue Runnables with add and then block in
 * waitCompleteTasks until all of them have finished.
 */
package com.dorrotec.util.api.lang;

import com.dorrotec.util.api.logging.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

	private final transient ExecutorService pool;

	public ThreadPool(Integer sizePool) {
		pool = Executors.newFixedThreadPool(sizePool);
	}

	public ThreadPool add(Runnable command) {
		pool.execute(command);
		return this;
	}

	public ThreadPool waitCompleteTasks() {
		// Shutting down first lets queued tasks finish, but the executor rejects any later add.
		// The loop polls once per second, and an interrupt is only logged.
		pool.shutdown();
		while (!pool.isTerminated()) {
			Log.getLogger(this.getClass()).debug("Aguardando conclusão de threads");
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				Log.getLogger(this.getClass()).error(e.getMessage(), e);
			}
		}
		return this;
	}
}
