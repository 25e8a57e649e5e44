package com.dorrotec.sim3g.modulo.limitecredito.api.service;

import com.dorrotec.osgi.api.services.IService;

/**
 * Service contract that deletes the list of movements belonging to one credit limit, chosen by its
 * id.
 */
public interface ILimiteCreditoExcluiMovimentosService extends IService {

	/**
	 * Exclui a lista de movimentos do limite de crédito.
	 * 
	 * @param idLimiteCredito
	 *            - id do limite de crédito
	 * @throws Exception
	 *             gerado pela regra de negócio
	 */
	void excluiMovimentos(long idLimiteCredito) throws Exception;

}
