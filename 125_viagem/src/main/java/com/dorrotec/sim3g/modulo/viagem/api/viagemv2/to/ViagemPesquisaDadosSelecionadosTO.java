/*
 * Holds the filter values picked for a trip search: professional and unit ids, a date range, an
 * idMotivo, sglOrigem, a trip number and four status flags. It has plain accessors only. Fields
 * can be set one at a time after the no-arg constructor, or all together through the full
 * constructor.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import java.util.Date;

public class ViagemPesquisaDadosSelecionadosTO {
	
	/**
	 * These are primitive longs, so an id that was never set reads as 0 rather than null.
	 */
	private long idProfissional;
	private long idUnidade;
	private Date dataSaida;
	private Date dataChegada;
	private long idMotivo;
	/**
	 * Stored exactly as given, with no trimming or case change in this class.
	 */
	private String sglOrigem;
	private String numeroViagem;
	/**
	 * The four status flags are independent booleans, and nothing here stops all of them being
	 * false or all true.
	 */
	private boolean pendentes;
	private boolean aprovadas;
	private boolean reprovadas;
	private boolean finalizadas;

	public ViagemPesquisaDadosSelecionadosTO() {
		super();
	}

	/**
	 * Arguments map one to one, in order, onto the fields of the same names, and both dates are
	 * stored by reference.
	 */
	public ViagemPesquisaDadosSelecionadosTO(long idProfissional, long idUnidade, Date dataSaida, Date dataChegada,
			long idMotivo, String sglOrigem, String numeroViagem, boolean pendentes, boolean aprovadas, boolean reprovadas, boolean finalizadas) {
		super();
		this.idProfissional = idProfissional;
		this.idUnidade = idUnidade;
		this.dataSaida = dataSaida;
		this.dataChegada = dataChegada;
		this.idMotivo = idMotivo;
		this.sglOrigem = sglOrigem;
		this.numeroViagem = numeroViagem;
		this.pendentes = pendentes;
		this.aprovadas = aprovadas;
		this.reprovadas = reprovadas;
		this.finalizadas = finalizadas;
	}

	public long getIdProfissional() {
		return idProfissional;
	}

	public void setIdProfissional(long idProfissional) {
		this.idProfissional = idProfissional;
	}

	public long getIdUnidade() {
		return idUnidade;
	}

	public void setIdUnidade(long idUnidade) {
		this.idUnidade = idUnidade;
	}

	public Date getDataSaida() {
		return dataSaida;
	}

	public void setDataSaida(Date dataSaida) {
		this.dataSaida = dataSaida;
	}

	public Date getDataChegada() {
		return dataChegada;
	}

	public void setDataChegada(Date dataChegada) {
		this.dataChegada = dataChegada;
	}

	public long getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(long idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getSglOrigem() {
		return sglOrigem;
	}

	public void setSglOrigem(String sglOrigem) {
		this.sglOrigem = sglOrigem;
	}

	public String getNumeroViagem() {
		return numeroViagem;
	}

	public void setNumeroViagem(String numeroViagem) {
		this.numeroViagem = numeroViagem;
	}

	public boolean isPendentes() {
		return pendentes;
	}

	public void setPendentes(boolean pendentes) {
		this.pendentes = pendentes;
	}

	public boolean isAprovadas() {
		return aprovadas;
	}

	public void setAprovadas(boolean aprovadas) {
		this.aprovadas = aprovadas;
	}

	public boolean isReprovadas() {
		return reprovadas;
	}

	public void setReprovadas(boolean reprovadas) {
		this.reprovadas = reprovadas;
	}

	public boolean isFinalizadas() {
		return finalizadas;
	}

	public void setFinalizadas(boolean finalizadas) {
		this.finalizadas = finalizadas;
	}
}
