package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited link row between one SugestaoVenda and one UnidadeFederativa. Unlike SugestaoTipologia,
 * it is not deprecated and has no codigoERP. Both references start as null.
 */
@Audited
public class SugestaoUnidadeFederativa implements IPrimaryKey {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** Identificador unico da SugestaoUnidadeFederativa. */
	private long idSugestaoUnidadeFederativa;

	/** Relacionamento com a entidade SugestaoVenda. */
	private SugestaoVenda sugestaoVenda;

	/** Relacionamento com a entidade UnidadeFederativa. */
	private UnidadeFederativa unidadeFederativa;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;

	/** @return the idSugestaoUnidadeFederativa. */
	public long getIdSugestaoUnidadeFederativa() {
		return idSugestaoUnidadeFederativa;
	}

	/** @param idSugestaoUnidadeFederativa the idSugestaoUnidadeFederativa to set. */
	public void setIdSugestaoUnidadeFederativa(final long idSugestaoUnidadeFederativa) {
		this.idSugestaoUnidadeFederativa = idSugestaoUnidadeFederativa;
	}

	/** @return the sugestaoVenda. */
	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	/** @param sugestaoVenda the sugestaoVenda to set. */
	public void setSugestaoVenda(final SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	/** @return the unidadeFederativa. */
	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}

	/** @param unidadeFederativa the unidadeFederativa to set. */
	public void setUnidadeFederativa(final UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	/** @return the wsVersao. */
	public long getWsVersao() {
		return wsVersao;
	}

	/** @param wsVersao the wsVersao to set. */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	/** {@inheritDoc} */
	@Override
	public long getPK() {
		// The primary key is the idSugestaoUnidadeFederativa field. A new instance reports 0 until
		// setPK or the setter runs.
		return getIdSugestaoUnidadeFederativa();
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		// Writes the same field as setIdSugestaoUnidadeFederativa.
		setIdSugestaoUnidadeFederativa(pkValue);
	}

}
