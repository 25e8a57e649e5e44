package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Audited link row between one SugestaoVenda and one Usuario. It has the same fields as the
 * deprecated SugestaoUsuario and is not deprecated itself.
 */
@Audited
public class SugestaoVendaUsuario implements IPrimaryKey {

	/** identificador de uma versao de classe para fins de serializacao. */
	private static final long serialVersionUID = 1L;

	/** Identificador unico do SugestaoVendaUsuario. */
	private long idSugestaoVendaUsuario;

	/** Relacionamento com a entidade SugestaoVenda. */
	private SugestaoVenda sugestaoVenda;

	/** Relacionamento com a entidade Usuario. */
	private Usuario usuario;

	/** Campo equivalente a versao da linha. */
	private long wsVersao;

	/** @return the idSugestaoVendaUsuario. */
	public long getIdSugestaoVendaUsuario() {
		return idSugestaoVendaUsuario;
	}

	/** @param idSugestaoVendaUsuario the idSugestaoVendaUsuario to set. */
	public void setIdSugestaoVendaUsuario(final long idSugestaoVendaUsuario) {
		this.idSugestaoVendaUsuario = idSugestaoVendaUsuario;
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
		// getPK and getIdSugestaoVendaUsuario read the same field. setPK below writes it through
		// the setter.
		return getIdSugestaoVendaUsuario();
	}

	/** {@inheritDoc} */
	@Override
	public void setPK(final long pkValue) {
		setIdSugestaoVendaUsuario(pkValue);
	}

}
