/*
 * Grid DAO pairing ViagemAdiantamento entities with ViagemAdiantamentoTO rows. Everything but
 * persist is inherited from SlickGridDAO, and persist is changed so each entity passes
 * ViagemAdiantamentoValidacaoLogica before the inherited save runs.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemAdiantamentoValidacaoLogica;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ViagemAdiantamentoSlickGridDAO extends SlickGridDAO <ViagemAdiantamento, ViagemAdiantamentoTO>{

	public ViagemAdiantamentoSlickGridDAO(Class<ViagemAdiantamento> entityClass, SlickGridComponent<ViagemAdiantamentoTO> sgc) throws WSException {
		super(entityClass, sgc);
	}

	@Override
	protected void persist(ViagemAdiantamento ent) throws DAOException, ValidationException {
		// Validation comes first so that a ValidationException it throws stops the entity before
		// super.persist runs.
		new ViagemAdiantamentoValidacaoLogica().isValid(ent);
		super.persist(ent);
	}
}
