/*
 * Creates a vendor distribution facade for a cota and supervisor through the factory interface.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.cadastro.vendedor.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade.IDistribuicaoCotaVendedorFacade;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade.IDistribuicaoCotaVendedorFacadeFactory;

public class DistribuicaoCotaVendedorFacadeFactory implements IDistribuicaoCotaVendedorFacadeFactory {

	/**
	 * Each call builds a new facade, so each one has its own grid and balances and reads the
	 * product and balances again.
	 */
	public IDistribuicaoCotaVendedorFacade create(long idCota, long idSupervisor) throws Exception {
		return new DistribuicaoCotaVendedorFacade(idCota, idSupervisor);
	}

}
