/*
 * Links a route to an attendance type. The constructors read from a TipoAtendimento entity, while
 * toEntity produces a RotaTipoAtendimento that points to stub Rota and TipoAtendimento objects
 * carrying little more than ids. idnPadrao is never filled by a constructor and must be set
 * through its setter before conversion.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class RotaTipoAtendimentoTO extends ASlickGridKey {

	private Long idRota;
	private Long idTipoAtendimento;
	private String descricao;
	private byte idnAutenticarGps;
	private byte idnPadrao;

	public RotaTipoAtendimentoTO() {
		super();
	}

	/**
	 * The ipk argument must be a TipoAtendimento, or the cast fails. The route id comes from the
	 * caller, and the inherited grid id is not set here, although toEntity later uses it as the
	 * link row's id.
	 */
	public RotaTipoAtendimentoTO(IPrimaryKey ipk, Long idRota) {
		TipoAtendimento entity = (TipoAtendimento) ipk;
		this.idRota = idRota;
		idTipoAtendimento = entity.getPK();
		descricao = entity.getDescricao();
		idnAutenticarGps = entity.getIdnAutenticarGps();
	}

	/**
	 * Leaves idRota null until setIdRota is called.
	 */
	public RotaTipoAtendimentoTO(IPrimaryKey ipk) {
		TipoAtendimento entity = (TipoAtendimento) ipk;
		idTipoAtendimento = entity.getPK();
		descricao = entity.getDescricao();
		idnAutenticarGps = entity.getIdnAutenticarGps();
	}

	public Long getIdRota() {
		return idRota;
	}

	public void setIdRota(final Long idRota) {
		this.idRota = idRota;

	}

	public Long getIdTipoAtendimento() {
		return idTipoAtendimento;
	}

	public void setIdTipoAtendimento(final Long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAutenticarGps() {
		return idnAutenticarGps;
	}

	public void setIdnAutenticarGps(final byte idnAutenticarGps) {
		this.idnAutenticarGps = idnAutenticarGps;
	}

	public void setIdnPadrao(final byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	@Override
	public RotaTipoAtendimento toEntity() {
		return toEntity(new RotaTipoAtendimento());
	}

	/**
	 * The entity argument must be a RotaTipoAtendimento. Only the id and GPS flag reach the stub
	 * TipoAtendimento, so descricao is not carried into the entity.
	 */
	@Override
	public RotaTipoAtendimento toEntity(final IPrimaryKey entity) {
		final TipoAtendimento tipoAtendimento = new TipoAtendimento();
		tipoAtendimento.setIdTipoAtendimento(idTipoAtendimento);
		tipoAtendimento.setIdnAutenticarGps(idnAutenticarGps);
		final Rota rota = new Rota();
		rota.setIdRota(idRota);
		final RotaTipoAtendimento rotaTipoAtendimento = (RotaTipoAtendimento) entity;
		rotaTipoAtendimento.setIdRotaTipoAtendimento(getId());
		rotaTipoAtendimento.setTipoAtendimento(tipoAtendimento);
		rotaTipoAtendimento.setRota(rota);
		rotaTipoAtendimento.setIdnPadrao(idnPadrao);
		return rotaTipoAtendimento;
	}

}
