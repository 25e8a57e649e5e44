/*
 * A callback that is handed a seller facade to work on; execute may throw any exception.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.vendedor.facade;

public interface IDistribuicaoCotaVendedorFacadeTask {

	void execute(IDistribuicaoCotaVendedorFacade facade) throws Exception;

}
