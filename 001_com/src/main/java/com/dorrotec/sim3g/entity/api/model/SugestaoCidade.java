/*
 * Deprecated, audited record that ties a SugestaoVenda to a Cidade under a long key, with a
 * version number; getPK and setPK go through the named id accessors, so both views share one key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/** @deprecated */
@Deprecated
@Audited
public class SugestaoCidade implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so it is 0 until set through setPK or setIdSugestaoCidade.
	 */
	private long idSugestaoCidade;

	private SugestaoVenda sugestaoVenda;
	
	private Cidade cidade;
	
	private long wsVersao;

	public SugestaoCidade() {
	}
	
	public long getIdSugestaoCidade() {
		return idSugestaoCidade;
	}

	public void setIdSugestaoCidade(long idSugestaoCidade) {
		this.idSugestaoCidade = idSugestaoCidade;
	}

	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	public void setSugestaoVenda(SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	public Cidade getCidade() {
		return cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		// Reads through the getter rather than the field, so a subclass that overrides
		// getIdSugestaoCidade also changes the key returned here.
		return getIdSugestaoCidade();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long pkValue) {
		setIdSugestaoCidade(pkValue);
	}

}
