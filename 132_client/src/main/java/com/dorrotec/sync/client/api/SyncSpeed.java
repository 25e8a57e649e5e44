/*
 * Background thread that posts transfer speed once per second while the owning ThreadClient
 * reports running. On each pass it checks whether the attached task is one of three task types. If
 * so, it reads that task's speed and appends a speed event message with state 3 to it. With no
 * task, or another Task type, the pass only sleeps.
 */
package com.dorrotec.sync.client.api;

import com.dorrotec.sync.api.notify.EventMessageSpeed;
import com.dorrotec.sync.api.task.base.Task;
import com.dorrotec.sync.client.impl.task.SendDataFilesTask;
import com.dorrotec.sync.client.impl.task.UpdateApplicationTask;
import com.dorrotec.sync.client.impl.task.UpdateDataFilesTask;

public class SyncSpeed extends Thread {
	/**
	 * Set through setTask, for example by SendDataFilesTask.init. While it is null every
	 * instanceof test fails, so nothing is reported.
	 */
	private Task task;
	private ThreadClient tc;

	public SyncSpeed(ThreadClient tc) {
		this.tc = tc;
	}

	public void run() {
		while (tc.isRunning()) {
			if (task instanceof SendDataFilesTask) {
				SendDataFilesTask sdft = (SendDataFilesTask) task;
				sdft.appendEventMessage(new EventMessageSpeed(sdft.getSpeedDownload(), (byte) 3));
			}
			if (task instanceof UpdateDataFilesTask) {
				UpdateDataFilesTask udft = (UpdateDataFilesTask) task;
				udft.appendEventMessage(new EventMessageSpeed(udft.getSpeedDownload(), (byte) 3));
			}
			if (task instanceof UpdateApplicationTask) {
				UpdateApplicationTask uap = (UpdateApplicationTask) task;
				uap.appendEventMessage(new EventMessageSpeed(uap.getSpeedDownload(), (byte) 3));
			}
			try {
				// This sleep sets the one-second interval. An interrupt is only printed and the
				// loop goes on, so the thread ends only when tc.isRunning() returns false.
				Thread.sleep(1000);
			} catch (InterruptedException interruptedException) {
				System.out.println("SyncSpeed Thread is interrupted when it is sleeping" + interruptedException);
			}
		}
	}

	public void setTask(Task task) {
		this.task = task;
	}
}
