/*
 * A callback that is handed a supervisor facade to work on; execute may throw any exception.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade;

public interface IDistribuicaoCotaSupervisorFacadeTask {

	void execute(IDistribuicaoCotaSupervisorFacade facade) throws Exception;

}
