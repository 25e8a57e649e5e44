/*
 * Announces an incoming transfer by its total length and a CRC of the file. The CRC is optional on
 * read, so a stream holding only the length is still accepted.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;

public class DataTransferBegin extends BaseSync {

	private int totalLenght;
	private long fileCrc;	
	
	public int getTotalLenght()
	{
		return totalLenght;
	}
	
	public void setTotalLenght(int totalLenght)
	{
		this.totalLenght = totalLenght;
	}
	
	public long getFileCrc() {
		return fileCrc;
	}
	
	public void setFileCrc(long fileCrc) {
		this.fileCrc = fileCrc;
	}
	
	public DataTransferBegin() {		
	}
	
	public DataTransferBegin(int totalLenght) {
		this.totalLenght = totalLenght;		
	}
	
	public DataTransferBegin(int totalLenght, long fileCrc) {
		this.totalLenght = totalLenght;
		this.fileCrc = fileCrc;		
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		// The length is required and read first. A failure here propagates, unlike the CRC below.
		totalLenght = readInt();
	
		// Any exception while reading the CRC is printed and swallowed. fileCrc keeps its prior
		// value, which is 0 on a freshly built instance.
		try {
			// Tenta obter o CRC do arquivo a ser recebido
			fileCrc = readLong();
		} catch (Exception e) {
			// Caso não consiga, segue sem verificar a integridade... (compatibilidade)
			System.err.println("Ignorando CRC do DataTransferBegin para compatibilidade com versões anteriores");
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{
		// Both values are always written, even when the CRC was never set and is still 0.
		return new Object[]{Integer.valueOf(totalLenght), Long.valueOf(fileCrc)};
	}
}
