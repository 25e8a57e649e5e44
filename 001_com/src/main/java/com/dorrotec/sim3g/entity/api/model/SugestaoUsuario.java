package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Deprecated, audited link row between one SugestaoVenda and one Usuario. Apart from the id name,
 * its fields match SugestaoVendaUsuario.
 */
@Deprecated
@Audited
public class SugestaoUsuario implements IPrimaryKey {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** Identificador unico da SugestaoUsuario. */
	private long idSugestaoUsuario;

	/** Relacionamento com a entidade SugestaoVenda. */
	private SugestaoVenda sugestaoVenda;

	/** Relacionamento com a entidade Usuario. */
	private Usuario usuario;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;

	/** @return the idSugestaoUsuario. */
	public long getIdSugestaoUsuario() {
		return idSugestaoUsuario;
	}

	/** @param idSugestaoUsuario the idSugestaoUsuario to set. */
	public void setIdSugestaoUsuario(final long idSugestaoUsuario) {
		this.idSugestaoUsuario = idSugestaoUsuario;
	}

	/** @return the sugestaoVenda. */
	public SugestaoVenda getSugestaoVenda() {
		return sugestaoVenda;
	}

	/** @param sugestaoVenda the sugestaoVenda to set. */
	public void setSugestaoVenda(final SugestaoVenda sugestaoVenda) {
		this.sugestaoVenda = sugestaoVenda;
	}

	/** @return the usuario. */
	public Usuario getUsuario() {
		return usuario;
	}

	/** @param usuario the usuario to set. */
	public void setUsuario(final Usuario usuario) {
		this.usuario = usuario;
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
		// getPK and getIdSugestaoUsuario read the same field, so a key set through either one is
		// seen by both.
		return getIdSugestaoUsuario();
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		setIdSugestaoUsuario(pkValue);
	}

}
