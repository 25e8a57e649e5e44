/*
 * Signals that a task has finished, identified by the same int hash code that DataTaskList uses as
 * a task key. The single int is read and written symmetrically.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class EndTask extends BaseSync {

	private int hashCodeTask;
	
	public int getHashCodeTask() {
		return hashCodeTask;
	}
	public void setHashCodeTask(int hashCodeTask) {
		this.hashCodeTask = hashCodeTask;
	}
	public EndTask() {
        super();
    }
	
	public EndTask(int hashCodeTask) {
		this.hashCodeTask = hashCodeTask;
	}
	
	@Override
	public void readExterno() throws IOException, ClassNotFoundException {
		hashCodeTask = readInt();
	}

	@Override
	public Object[] writeExterno() throws IOException {
		return new Object[]{ Integer.valueOf(hashCodeTask) };
	}
}
