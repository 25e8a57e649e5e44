package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Deprecated link row between one SugestaoVenda and one Tipologia. Being audited, each change to
 * it is recorded as an Envers revision.
 */
@Deprecated
@Audited
public class SugestaoTipologia implements IPrimaryKey {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** Identificador unico da SugestaoTipologia. */
	private long idSugestaoTipologia;

	/** Relacionamento com a entidade SugestaoVenda. */
	private SugestaoVenda sugestaoVenda;

	/** Relacionamento com a entidade Tipologia. */
	private Tipologia tipologia;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;

	/** ID no ERP. */
	private String codigoERP;

	/** @return the idSugestaoTipologia. */
	public long getIdSugestaoTipologia() {
		return idSugestaoTipologia;
	}

	/** @param idSugestaoTipologia the idSugestaoTipologia to set. */
	public void setIdSugestaoTipologia(final long idSugestaoTipologia) {
		this.idSugestaoTipologia = idSugestaoTipologia;
	}

	/** @return the sugestaoVenda. */
	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	/** @param sugestaoVenda the sugestaoVenda to set. */
	public void setSugestaoVenda(final SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	/** @return the tipologia. */
	public Tipologia getTipologia() {
		return tipologia;
	}

	/** @param tipologia the tipologia to set. */
	public void setTipologia(final Tipologia tipologia) {
		this.tipologia = tipologia;
	}

	/** @return the codigoERP. */
	public String getCodigoERP() {
		return codigoERP;
	}

	/** @param codigoERP the codigoERP to set. */
	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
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
		// The primary key is idSugestaoTipologia itself, so getPK and getIdSugestaoTipologia
		// always return the same value.
		return getIdSugestaoTipologia();
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		// Goes through the setter, so setPK and setIdSugestaoTipologia write the same field.
		setIdSugestaoTipologia(pkValue);
	}

}
