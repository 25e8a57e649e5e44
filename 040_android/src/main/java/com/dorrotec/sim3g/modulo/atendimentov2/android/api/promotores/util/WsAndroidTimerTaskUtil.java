/*
 * Repeats a WsTask on a java.util.Timer thread, first after 5 s and then every 15 s, until cancel.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util;

import java.util.Timer;
import java.util.TimerTask;

public class WsAndroidTimerTaskUtil {
	
	private TimerTask timerTask;

	public void iniciarTask(WsTask task) {
		Timer timer = new Timer();
		this.timerTask = new MyTimerTask(task);
		timer.schedule(this.timerTask, 5000, 15000);
	}
	
	public class MyTimerTask extends TimerTask{

		final private WsTask task;
		
		public MyTimerTask(WsTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			task.tarefa();
		}
	}
	
	public abstract class WsTask {
		public abstract void tarefa();
	}

	/**
	 * Requires iniciarTask first; stops only the last scheduled task.
	 */
	public void cancel() {
		timerTask.cancel();
	}
}
