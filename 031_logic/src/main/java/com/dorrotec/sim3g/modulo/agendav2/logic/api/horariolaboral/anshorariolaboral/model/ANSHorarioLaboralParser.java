/*
 * Converts between ANSHorarioLaboralTO and ANSHorarioLaboralEntity on top of the generic grid
 * parser, then adds the two links. In this TO the id field holds the service level agreement's
 * key, not the link record's key. parseEntity reads that id to attach the agreement, and parseTO
 * writes the agreement's key and description back into id and descricao.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.model;

import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.ANSHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.util.api.exception.WSException;

public class ANSHorarioLaboralParser extends ASlickGridParser<ANSHorarioLaboralEntity, ANSHorarioLaboral, ANSHorarioLaboralTO> {

	public ANSHorarioLaboralParser() {
		super(ANSHorarioLaboralEntity.class, ANSHorarioLaboralTO.class);

	}

	@Override
	public ANSHorarioLaboralEntity parseEntity(ANSHorarioLaboralTO to) throws WSException {
		ANSHorarioLaboralEntity entity = super.parseEntity(to);
		entity.setIdHorarioLaboral(to.getIdHorarioLaboral());
		entity.setIdAcordoNivelServico(to.getId());
		return entity;
	}

	@Override
	public ANSHorarioLaboralTO parseTO(ANSHorarioLaboralEntity entity) {
		ANSHorarioLaboralTO to = super.parseTO(entity);
		to.setId(entity.getAcordoNivelServico().getPK());
		to.setDescricao(entity.getAcordoNivelServico().getDescricao());
		return to;
	}

}
