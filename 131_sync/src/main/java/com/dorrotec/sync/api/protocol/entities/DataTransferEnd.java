/*
 * Reports the end of a transfer with a Mensagem status and optional start and end times. The times
 * are sent as epoch milliseconds, with 0 standing for a missing date. So null dates round-trip as
 * 0 and back to null.
 */
package com.dorrotec.sync.api.protocol.entities;

import java.io.IOException;
import java.util.Date;

public class DataTransferEnd extends BaseSync {

	private Mensagem status = null;
	
	private java.util.Date inicioOperacao = null;
	
	private java.util.Date fimOperacao = null;

	public DataTransferEnd() {
		
	}
	
	public DataTransferEnd(Mensagem status, Date inicio, Date fim) {
		this.status = status;
		inicioOperacao = inicio;
		fimOperacao = fim;
		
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
	
	/**
	 * Stamps both the start and end with the current time at construction, so they are nearly
	 * equal.
	 */
	public DataTransferEnd(Mensagem status) {
		this(status, new Date(), new Date());
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#readExterno()
	 */
	public void readExterno() throws IOException, ClassNotFoundException
	{
		status = (Mensagem) readObject(Mensagem.class);
		long operacaoInicioLong = readLong();
		// Zero is taken as no date, so the field is left as it was (null on a new instance). A
		// real epoch-zero Date written out therefore comes back as null.
		if (operacaoInicioLong!=0) {
			inicioOperacao = new Date(operacaoInicioLong);
		}
		
		long operacaoFimLong = readLong();
		if (operacaoFimLong!=0) {
			fimOperacao = new Date(operacaoFimLong);
		}
	}
	
	/**
	 * 
	 * @see com.dorrotec.sync.api.protocol.entities.BaseSync#writeExterno()
	 */
	public Object[] writeExterno() throws IOException
	{					
		// A null date becomes 0. For example, a missing end with a start of 1000 writes {status,
		// 1000, 0}.
		Long operacaoInicioLong = Long.valueOf(inicioOperacao!=null ? inicioOperacao.getTime() : 0);
		Long operacaoFimLong = Long.valueOf(fimOperacao!=null ? fimOperacao.getTime() : 0);
		return new Object[]{status, operacaoInicioLong, operacaoFimLong};
		
	}

	public java.util.Date getInicioOperacao() {
		return inicioOperacao;
	}

	public void setInicioOperacao(java.util.Date inicioOperacao) {
		this.inicioOperacao = inicioOperacao;
	}

	public java.util.Date getFimOperacao() {
		return fimOperacao;
	}

	public void setFimOperacao(java.util.Date fimOperacao) {
		this.fimOperacao = fimOperacao;
	}
}
