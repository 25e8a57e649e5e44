/*
 * Converts between LocalAgenciaTO and LocalAgenciaEntity using the SlickGrid base parser. On the
 * way in it also copies the e-mail and phone, which the base mapping does not handle here.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.model;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.logic.slickgrid.parser.ASlickGridParser;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.to.LocalAgenciaTO;
import com.dorrotec.util.api.exception.WSException;

public class LocalAgenciaParser extends ASlickGridParser<LocalAgenciaEntity, Local, LocalAgenciaTO> {

	public LocalAgenciaParser() {
		super(LocalAgenciaEntity.class, LocalAgenciaTO.class);
	}

	@Override
	public void parseTO(LocalAgenciaEntity entity, LocalAgenciaTO to) {
		super.parseTO(entity, to);
	}

	@Override
	public void parseEntity(LocalAgenciaTO to, LocalAgenciaEntity entity) throws WSException {
		super.parseEntity(to, entity);
		// These run after the base mapping. They only keep a newly created e-mail or phone when
		// the entity already has a bank partner link, because of the rules in setEmail and
		// setTelefone.
		entity.setEmail(to.getEmail());
		entity.setTelefone(to.getTelefone());
	}

}
