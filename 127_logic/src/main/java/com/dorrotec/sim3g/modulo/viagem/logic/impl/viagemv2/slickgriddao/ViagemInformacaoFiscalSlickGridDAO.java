/*
 * Grid DAO pairing ViagemNotaFiscal entities with ViagemInformacaoFiscalTO rows. All behaviour
 * comes from SlickGridDAO except persist, which runs ViagemInformacaoFiscalValidacaoLogica on each
 * entity before handing it to the inherited persist.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.slickgriddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao.ViagemInformacaoFiscalValidacaoLogica;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ViagemInformacaoFiscalSlickGridDAO extends SlickGridDAO <ViagemNotaFiscal, ViagemInformacaoFiscalTO>{

	public ViagemInformacaoFiscalSlickGridDAO(Class<ViagemNotaFiscal> entityClass, SlickGridComponent<ViagemInformacaoFiscalTO> sgc) throws WSException {
		super(entityClass, sgc);
	}
	
	@Override
	protected void persist(ViagemNotaFiscal ent) throws DAOException, ValidationException {
		// Runs before super.persist so that a ValidationException blocks the save.
		new ViagemInformacaoFiscalValidacaoLogica().isValid(ent);
		super.persist(ent);
	}
	
}
