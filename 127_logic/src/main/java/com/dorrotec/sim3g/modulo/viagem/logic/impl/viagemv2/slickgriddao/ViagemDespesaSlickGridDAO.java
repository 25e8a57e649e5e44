/*
 * Grid DAO pairing ViagemDespesa entities with ViagemDespesaTO rows. Only persist differs from
 * SlickGridDAO: each expense goes through ViagemDespesaValidacaoLogica before the inherited
 * persist.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemDespesaValidacaoLogica;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ViagemDespesaSlickGridDAO extends SlickGridDAO <ViagemDespesa, ViagemDespesaTO>{

	public ViagemDespesaSlickGridDAO(Class<ViagemDespesa> entityClass, SlickGridComponent<ViagemDespesaTO> sgc) throws WSException {
		super(entityClass, sgc);
	}

	@Override
	protected void persist(ViagemDespesa ent) throws DAOException, ValidationException {
		// The order matters, because a ValidationException thrown here ends the call before
		// super.persist runs.
		new ViagemDespesaValidacaoLogica().isValid(ent);
		super.persist(ent);
	}
	
}
