/*
 * Holds a reference to one Pesquisa together with an idnAtendimento byte flag and a
 * TipoAtendimento reference, plus id, codigoERP and wsVersao. Each accessor only reads or writes
 * its field, with no checks, and Envers keeps a revision history of the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PesquisaParametro implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idPesquisaParametro;
	private Pesquisa pesquisa;
	/**
	 * Explicitly starts at 0, the same as the byte default, until setIdnAtendimento changes it.
	 */
	private byte idnAtendimento = (byte)0;
	private TipoAtendimento tipoAtendimento;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * getPK and setPK pass through the id accessors, so the IPrimaryKey key and
	 * idPesquisaParametro are one value.
	 */
	public long getPK() {
		return this.getIdPesquisaParametro();
	}

	public void setPK(long pkValue) {
		this.setIdPesquisaParametro(pkValue);
	}

	public long getIdPesquisaParametro() {
		return idPesquisaParametro;
	}
	
	public void setIdPesquisaParametro(long idPesquisaParametro) {
		this.idPesquisaParametro = idPesquisaParametro;
	}

	public Pesquisa getPesquisa() {
		return pesquisa;
	}

	public void setPesquisa(Pesquisa pesquisa) {
		this.pesquisa = pesquisa;
	}

	public byte getIdnAtendimento() {
		return idnAtendimento;
	}

	public void setIdnAtendimento(byte idnAtendimento) {
		this.idnAtendimento = idnAtendimento;
	}

	public TipoAtendimento getTipoAtendimento() {
		return tipoAtendimento;
	}

	public void setTipoAtendimento(TipoAtendimento tipoAtendimento) {
		this.tipoAtendimento = tipoAtendimento;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
