/*
 * Carries a single Mensagem status as the acknowledgement message for a data transfer. It is read
 * back as a typed object and written as a one-element array.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class DataTransferAccepted extends BaseSync {

	private Mensagem status = null;

	public DataTransferAccepted()
	{
		
	}
	public DataTransferAccepted(Mensagem status) {
		this.status = status;		
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		// Passes Mensagem.class so the reader knows which type to rebuild before the cast.
		status = (Mensagem) readObject(Mensagem.class);
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		return new Object[]{status};
	}

	/**
	 * @return Returns the status.
	 */
	public Mensagem getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(Mensagem status) {
		this.status = status;
	}
}
