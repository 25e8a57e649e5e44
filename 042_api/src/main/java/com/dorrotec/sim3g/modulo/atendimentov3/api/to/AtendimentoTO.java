/*
 * Carries a visit-type id and a contact id as strings, plus a numeric visit id. The two-argument
 * constructor leaves idAtendimento at 0, and the three-argument one sets all three fields.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

public class AtendimentoTO {
	
	private String idTipoAtendimento;
	
	private String idContato;
	
	private long idAtendimento;
	
	/**
	 * idAtendimento keeps its default of 0 unless setIdAtendimento is called later.
	 */
	public AtendimentoTO(String idTipoAtendimento, String idContato){
		this.idTipoAtendimento = idTipoAtendimento;
		this.idContato = idContato;
	}
	
	public AtendimentoTO(String idTipoAtendimento, String idContato, long idAtendimento){
		this.idTipoAtendimento = idTipoAtendimento;
		this.idContato = idContato;
		this.idAtendimento = idAtendimento;
	}
	
	
	public String getIdTipoAtendimento() {
		return idTipoAtendimento;
	}
	public void setIdTipoAtendimento(String idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}
	public String getIdContato() {
		return idContato;
	}
	public void setIdContato(String idContato) {
		this.idContato = idContato;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

}
