/*
 * Abstract base for sync tasks that hands packet sending, packet parsing and event logging to the
 * ThreadBase given through setThreadBase; those calls throw NullPointerException until it is set.
 * hashCode comes from the simple class name, the same value TaskCataloged uses as the key for each
 * registered task class, so a task's hash identifies its class on both ends.
 */
package com.dorrotec.sync.api.task.base;

import com.dorrotec.sync.api.ThreadBase;
import com.dorrotec.sync.api.notify.EventMessage;
import com.dorrotec.sync.api.protocol.entities.BaseSync;
import com.dorrotec.sync.api.protocol.entities.FileInfoDeleteList;
import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.util.api.Clazz;

import java.io.IOException;

/**
 * Classe base para todos os tipos de tarefas Sync
 */
public abstract class Task implements ITask {
	
	private ThreadBase threadBase=null;
	private boolean finished=false;
	
	/**
	 * Static, so a single value is shared by every Task instance and subclass.
	 */
	protected static FileInfoDeleteList fid;
		
    public ThreadBase getThreadBase() {
		return threadBase;
	}
	public void setFinished(boolean finished) {
		this.finished = finished;
	}
	public boolean isFinished() {
		return finished;
	}
	public void setThreadBase(ThreadBase threadBase) {
		this.threadBase = threadBase;
	}
	@Override
	public int hashCode() {
		return Clazz.getSimpleName(this.getClass()).hashCode();
	}
	/**
	 * Enviar entidade sync para o componente remoto. caso do servidor para o cliente ou do cliente para o servidor
	 * @throws IOException 
	 * @throws ProtocolException 
	 */	
	public boolean sendPacket(BaseSync entity) throws IOException,ProtocolException {
		return sendPacket(entity.toBytes()); 
	}
	/**
	 * Enviar buffer de bytes remoto
	 * @param buffer bytes
	 */	
	public boolean sendPacket(byte[] buffer) throws IOException {
		// Every entity or buffer goes out as a Packet with command byte 3 and command state 0.
		return this.threadBase.sendPacket(new Packet((byte) 3, buffer)); 
	}
	public boolean sendPacketZipped(BaseSync entity) throws IOException,ProtocolException {
		return sendPacketZipped(entity.toBytes()); 
	}
	public boolean sendPacketZipped(byte[] buffer) throws IOException {
		// Builds the same command-3 packet as sendPacket(byte[]); nothing here marks it for
		// compression.
		return this.threadBase.sendPacket(new Packet((byte) 3, buffer)); 
	}
	public BaseSync parsePacket(Packet packet) throws ProtocolException {
		return this.getThreadBase().parsePacket(packet);
	}
	
	public void appendEventMessage(EventMessage em) {
		this.getThreadBase().appendEventMessage(em);
	}
	public void appendEventMessageLogDebug(String message) {
		this.getThreadBase().appendEventMessageLogDebug(message);
	}
	public void appendEventMessageLogInfo(String message) {
		this.getThreadBase().appendEventMessageLogInfo(message);
	}
	public void appendEventMessageLogError(String message) {
		this.getThreadBase().appendEventMessageLogError(message);
	}
	public void appendEventMessageLogError(String message, Throwable e) {
		this.getThreadBase().appendEventMessageLogError(message, e);
	}
}
