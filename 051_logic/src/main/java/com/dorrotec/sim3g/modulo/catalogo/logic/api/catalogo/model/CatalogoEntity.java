/*
 * Holds one catalogue record: a code, start and end dates, cover bytes, a video link and an active
 * flag, all read through plain getters, with getId wrapping the primary key.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.util.Date;

public class CatalogoEntity implements IEntity<CatalogoEntity> {
	/**
	 * Package-private and not final, unlike the other fields, so classes in this package can
	 * change it after construction.
	 */
	long pk;

	private final String codigo;
	private final Date dataInicio;
	private final Date dataFim;
	private final byte[] capa;
	private final String linkVideo;
	private final byte idnAtivo;

	public CatalogoEntity(final long pk, final String codigo, final String descricao, final Date dataInicio, final Date dataFim, final byte[] capa, final String linkVideo, final byte idnAtivo) {
		this.pk = pk;
		this.codigo = codigo;
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
		this.capa = capa;
		this.linkVideo = linkVideo;
		this.idnAtivo = idnAtivo;
	}

	@Override
	public Identity<CatalogoEntity> getId() {
		// Builds a new Identity on every call, so it always reflects the current pk.
		return new Identity<CatalogoEntity>(pk);
	}

	public final String getCodigo() {
		return codigo;
	}

	public final Date getDataInicio() {
		return dataInicio;
	}

	public final Date getDataFim() {
		return dataFim;
	}

	/**
	 * Hands back the stored array itself, so a caller's changes to it show in this entity.
	 */
	public final byte[] getCapa() {
		return capa;
	}

	public final String getLinkVideo() {
		return linkVideo;
	}

	public final byte getIdnAtivo() {
		return idnAtivo;
	}

}
