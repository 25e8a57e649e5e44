/*
 * Grid DAO pairing ViagemVinculo entities with ViagemClienteTO rows. It inherits all behaviour
 * from SlickGridDAO except persist, which first checks each trip link with
 * ViagemClienteValidacaoLogica.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemClienteValidacaoLogica;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ViagemClienteSlickGridDAO extends SlickGridDAO <ViagemVinculo, ViagemClienteTO>{

	public ViagemClienteSlickGridDAO(Class<ViagemVinculo> entityClass, SlickGridComponent<ViagemClienteTO> sgc) throws WSException {
		super(entityClass, sgc);
	}
	
	@Override
	protected void persist(ViagemVinculo ent) throws DAOException, ValidationException {
		// Checking before super.persist means a ValidationException leaves the link unsaved.
		new ViagemClienteValidacaoLogica().isValid(ent);
		super.persist(ent);
	}
	
}
