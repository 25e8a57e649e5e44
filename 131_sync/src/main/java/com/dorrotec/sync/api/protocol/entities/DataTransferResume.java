/*
 * Asks to continue a transfer from a given position, with an optional file CRC. It mirrors
 * DataTransferBegin: the int is required, while a missing or unreadable CRC is logged and ignored
 * on read.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class DataTransferResume extends BaseSync {

	private int resumeFrom;
	
	private long fileCrc;	
	
	public int getResumeFrom()
	{
		return resumeFrom;
	}
	
	/**
	 * Stores its argument in resumeFrom despite the parameter's name.
	 */
	public void setResumeFrom(int totalLenght)
	{
		this.resumeFrom = totalLenght;
	}

	public long getFileCrc() {
		return fileCrc;
	}

	public void setFileCrc(long fileCrc) {
		this.fileCrc = fileCrc;
	}
	
	public DataTransferResume() {		
	}
	
	public DataTransferResume(int resumeFrom) {
		this.resumeFrom = resumeFrom;		
	}	
	
	public DataTransferResume(int resumeFrom, long fileCrc) {
		this.resumeFrom = resumeFrom;
		this.fileCrc = fileCrc;		
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		// Required field; a read failure here propagates to the caller.
		resumeFrom = readInt();
		
		// Any exception while reading the CRC is swallowed. fileCrc then keeps its earlier value,
		// which is 0 on a new instance.
		try {
			// Tenta obter o CRC do arquivo a ser recebido
			fileCrc = readLong();
		} catch (Exception e) {
			// Caso não consiga, segue sem verificar a integridade... (compatibilidade)
			System.err.println("Ignorando CRC do DataTransferResume para compatibilidade com versões anteriores");
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		// Always writes both values in read order, the offset first and the CRC second.
		return new Object[]{Integer.valueOf(resumeFrom), Long.valueOf(fileCrc)};
	}
}
