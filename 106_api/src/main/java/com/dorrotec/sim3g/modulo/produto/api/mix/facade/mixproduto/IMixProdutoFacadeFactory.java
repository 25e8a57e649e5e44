package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto;

import com.dorrotec.osgi.api.services.IService;

/**
 * create takes boxed mix and parceiro ids and declares no checked exception.
 */
public interface IMixProdutoFacadeFactory extends IService {
	IMixProdutoFacade create(Long mixId, Long parceiroId);
}
