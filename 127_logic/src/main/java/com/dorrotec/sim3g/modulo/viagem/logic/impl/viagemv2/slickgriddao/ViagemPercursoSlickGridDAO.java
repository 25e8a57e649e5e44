/*
 * Grid DAO pairing ViagemPercurso entities with ViagemPercursoTO rows. Apart from persist,
 * everything is inherited from SlickGridDAO, and persist first checks each route entity with
 * ViagemPercursoValidacaoLogica.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemPercursoValidacaoLogica;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ViagemPercursoSlickGridDAO extends SlickGridDAO <ViagemPercurso, ViagemPercursoTO>{

	public ViagemPercursoSlickGridDAO(Class<ViagemPercurso> entityClass, SlickGridComponent<ViagemPercursoTO> sgc) throws WSException {
		super(entityClass, sgc);
	}

	@Override
	protected void persist(ViagemPercurso ent) throws DAOException, ValidationException {
		// An entity that raises a ValidationException here never reaches super.persist.
		new ViagemPercursoValidacaoLogica().isValid(ent);
		super.persist(ent);
	}
}
