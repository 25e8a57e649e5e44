/*
 * Grid row that pairs an AcordoNivelServico id with a HorarioLaboral id plus display text, and
 * turns itself into an ANSHorarioLaboral entity. toEntity() creates a fresh entity and hands it to
 * toEntity(IPrimaryKey), which builds one new AcordoNivelServico and one new HorarioLaboral
 * holding only their primary keys and attaches both.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class ANSHorarioLaboralTO extends ASlickGridKey {

	/**
	 * Primitive, so it is 0 until set, while idHorarioLaboral below is a Long that stays null
	 * until set; both are passed as they are to setPK.
	 */
	private long idAcordoNivelServico;
	private Long idHorarioLaboral;
	public String descricao;

	public ANSHorarioLaboralTO() {
	}

	public ANSHorarioLaboralTO(Long id, String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public IPrimaryKey toEntity() {
		return this.toEntity(new ANSHorarioLaboral());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		AcordoNivelServico ans = new AcordoNivelServico();
		ans.setPK(this.idAcordoNivelServico);

		HorarioLaboral horarioLaboral = new HorarioLaboral();
		horarioLaboral.setPK(this.idHorarioLaboral);

		// The cast throws ClassCastException if the caller passes any other IPrimaryKey type.
		ANSHorarioLaboral ansHorLab = (ANSHorarioLaboral) entity;
		ansHorLab.setAcordoNivelServico(ans);
		ansHorLab.setHorarioLaboral(horarioLaboral);

		return ansHorLab;
	}

	public Long getIdHorarioLaboral() {
		return this.idHorarioLaboral;
	}

	public void setIdHorarioLaboral(Long idHorarioLaboral) {
		this.idHorarioLaboral = idHorarioLaboral;
	}

	public long getIdAcordoNivelServico() {
		return this.idAcordoNivelServico;
	}

	public void setIdAcordoNivelServico(long idAcordoNivelServico) {
		this.idAcordoNivelServico = idAcordoNivelServico;
	}

}
