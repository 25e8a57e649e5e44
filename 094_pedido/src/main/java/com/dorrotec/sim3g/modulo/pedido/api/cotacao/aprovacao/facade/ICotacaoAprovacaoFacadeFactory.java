/*
 * Service whose create returns an approval facade for an id, with removeCache taking the same kind
 * of Long id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ICotacaoAprovacaoFacadeFactory extends IService {
	
	public ICotacaoAprovacaoFacade create(Long id);
	
	public void removeCache(Long id);
	
}
