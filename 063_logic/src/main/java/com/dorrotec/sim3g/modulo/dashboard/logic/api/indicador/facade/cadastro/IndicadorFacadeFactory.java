/*
 * Creates indicator facades in one of two ways. The first builds a new IndicadorAggregate for a
 * user under an optional superior indicator. The second loads an existing aggregate by key and
 * fills in the default mask when none is set. Each path ends by wrapping the aggregate in an
 * IndicadorFacade.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class IndicadorFacadeFactory implements IIndicadorFacadeFactory {

	/**
	 * Delegates with a superior id of 0L, so the new aggregate is created with
	 * Identity.createFrom(0L) as its superior.
	 */
	public IIndicadorFacade createNew(long idUsuario) throws WSException {
		return createNew(idUsuario, 0L);
	}
	
	public IIndicadorFacade createNew(long idUsuario, long idSuperior) throws WSException {
		Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
		Identity<IndicadorAggregate> indicadorSuperior = Identity.createFrom(idSuperior);

		IndicadorAggregateFactory factory = new IndicadorAggregateFactory();
		IIndicadorAggregate indicador = factory.createNew(usuario, indicadorSuperior);
			
		return new IndicadorFacade(indicador); 
	}

	/**
	 * Loads the aggregate through a fresh repository. When it has no mask, the default mask is
	 * applied before the facade is built.
	 */
	public IIndicadorFacade createFrom(long idIndicador) throws WSException {
		
		IndicadorAggregateRepository indicadorRepository = new IndicadorAggregateRepository();
		
		IIndicadorAggregate indicador = indicadorRepository.getByPk(idIndicador);
		if(indicador.getMascara() == null) {
			// A second repository instance is created here to look up the default mask.
			Mascara mascara = new IndicadorAggregateRepository().buscarMascaraPadrao();
			indicador.alterarMascara(ModelUtil.iDescricaoToComboTO(mascara));
			// Both the combo value and the example text are replaced. If no default mask is found,
			// the example is set to null.
			indicador.alterarExemploMascara(mascara != null ? mascara.getExemplo() : null);
		}
		
		return new IndicadorFacade(indicador);
	}

}
