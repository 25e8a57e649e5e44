/*
 * Service that creates an approval facade for an opportunity id, and takes the same id key in
 * removeCache.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IOportunidadeAprovacaoFacadeFactory extends IService{

	void removeCache(Long idOportunidade);
		
	IOportunidadeAprovacaoFacade create(Long idOportunidade);
}
