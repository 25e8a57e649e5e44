/*
 * Names a task to start by an int code, sent and received as a single int; the empty constructor
 * lets the object be created first and then filled by readExterno.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class StartTask extends BaseSync {

	private int hashCodeTask;
	
	public int getHashCodeTask() {
		return hashCodeTask;
	}

	public void setHashCodeTask(int hashCodeTask) {
		this.hashCodeTask = hashCodeTask;
	}

	public StartTask(){
	}
	
	public StartTask(int hashCodeTask){
		this.hashCodeTask = hashCodeTask;
	}
	
	@Override
	public void readExterno() throws IOException, ClassNotFoundException{
		this.hashCodeTask = readInt();
	}

	@Override
	public Object[] writeExterno() throws IOException {
		return new Object[] {new Integer(this.hashCodeTask)};
	}
}
