/*
 * Holds one audited link between a Mix and a Usuario, with idMixUsuario as its key plus codigoERP
 * and wsVersao. Because of @Audited, Hibernate Envers records a revision of it on persisted
 * changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class MixUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * It is 0 on a new instance until one of the two setters, setPK or setIdMixUsuario, assigns
	 * it.
	 */
	private long idMixUsuario;
	private Mix mix;
	/**
	 * Null until setUsuario is called.
	 */
	private Usuario usuario;
	private String codigoERP;
	private long wsVersao;

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	@Override
	public long getPK() {

		// Reads the field directly rather than through getIdMixUsuario, and both paths return the
		// same idMixUsuario value.
		return this.idMixUsuario;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	@Override
	public void setPK(final long pkValue) {

		// Writes idMixUsuario directly, so setPK and setIdMixUsuario can be used interchangeably,
		// and whichever runs last sets the value.
		this.idMixUsuario = pkValue;
	}

	/**
	 * @return idMixUsuario
	 */
	public long getIdMixUsuario() {

		return this.idMixUsuario;
	}

	/**
	 * @param idMixUsuario
	 */
	public void setIdMixUsuario(final long idMixUsuario) {

		this.idMixUsuario = idMixUsuario;
	}

	/**
	 * @return mix
	 */
	public Mix getMix() {

		return this.mix;
	}

	/**
	 * @param mix
	 */
	public void setMix(final Mix mix) {

		this.mix = mix;
	}

	/**
	 * @return usuario
	 */
	public Usuario getUsuario() {

		return this.usuario;
	}

	/**
	 * @param usuario
	 */
	public void setUsuario(final Usuario usuario) {

		this.usuario = usuario;
	}

	/**
	 * @return codigoERP
	 */
	public String getCodigoERP() {

		return this.codigoERP;
	}

	/**
	 * @param codigoERP
	 */
	public void setCodigoERP(final String codigoERP) {

		this.codigoERP = codigoERP;
	}

	/**
	 * @return wsVersao
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	/**
	 * @param wsVersao
	 */
	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
