package com.dorrotec.sync.api.task.base;

import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;

import java.io.IOException;

public interface ITask {
	/**
	 * Iniciar tarefa
	 * @throws IOException 
	 * @throws ProtocolException 
	 */ 
	public void init() throws IOException, ProtocolException; 
	/**
	 * Execucao remota da tarefa
	 * @throws IOException 
	 * @throws ProtocolException 
	 */
	public void execute(Packet packet) throws IOException, ProtocolException;
	/**
	 * Encerrar a tarefa
	 * @throws IOException 
	 * @throws ProtocolException 
	 */
	public void done() throws IOException, ProtocolException;
}
