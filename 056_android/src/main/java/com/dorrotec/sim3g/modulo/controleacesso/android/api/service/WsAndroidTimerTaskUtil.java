/*
 * Runs a WsTask repeatedly on java.util.Timer. iniciarTask creates a new Timer per call and wraps
 * the task in MyTimerTask, whose run calls tarefa on the timer thread. cancel stops only the most
 * recently scheduled task.
 */
package com.dorrotec.sim3g.modulo.controleacesso.android.api.service;

import java.util.Timer;
import java.util.TimerTask;

public class WsAndroidTimerTaskUtil {

	private TimerTask timerTask;

	/**
	 * 
	 * @param task
	 * @param delayMili
	 *            ms
	 * @param periodMili
	 *            ms
	 */
	public void iniciarTask(WsTask task, long delayMili, long periodMili) {
		Timer timer = new Timer();
		this.timerTask = new MyTimerTask(task);
		timer.schedule(timerTask, delayMili, periodMili);
	}

	public void cancel() {
		// Must follow iniciarTask, because timerTask is null until then.
		timerTask.cancel();
	}

	public class MyTimerTask extends TimerTask {

		private final WsTask task;

		public MyTimerTask(WsTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			task.tarefa();
		}

	}

	/**
	 * Inner and non-static, so instances are created through an outer object, as in util.new
	 * WsTask().
	 */
	public abstract class WsTask {
		public abstract void tarefa();
	}

}
