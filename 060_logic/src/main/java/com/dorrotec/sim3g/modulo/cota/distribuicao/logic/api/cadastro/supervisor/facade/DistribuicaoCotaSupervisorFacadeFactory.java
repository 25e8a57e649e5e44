/*
 * Builds a new DistribuicaoCotaSupervisorFacade for a given quota id and user id, so each caller
 * gets its own grid state and cached product data.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.supervisor.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade.IDistribuicaoCotaSupervisorFacade;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade.IDistribuicaoCotaSupervisorFacadeFactory;

public class DistribuicaoCotaSupervisorFacadeFactory implements IDistribuicaoCotaSupervisorFacadeFactory {
	public IDistribuicaoCotaSupervisorFacade create(long idCota, long idUsuario) throws Exception {
		return new DistribuicaoCotaSupervisorFacade(idCota, idUsuario);
	}
}
