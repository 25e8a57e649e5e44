package com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Factory responsavel por criar instancias de facade para manutencao de ProjetoAgricolaOcorrencia.
 *
 */
 
public interface IProjetoAgricolaOcorrenciaFacadeFactory extends IService
{
	/**
	 * Metodo responsavel por criar uma facade de ProjetoAgricolaOcorrencia para ser utilizada pelo cliente.
	 * 
	 * @return IProjetoAgricolaOcorrenciaFacade
	 * 			Facade utilizado para operacoes de manutencao de ProjetoAgricolaOcorrencia.
	 */
	
	public IProjetoAgricolaOcorrenciaFacade create(Long userID, Long idArea) throws Exception;
}
