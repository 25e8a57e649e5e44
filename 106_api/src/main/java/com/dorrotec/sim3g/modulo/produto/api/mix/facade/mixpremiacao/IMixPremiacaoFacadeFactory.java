package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao;

import com.dorrotec.osgi.api.services.IService;

/**
 * create takes boxed mix and parceiro ids and declares no checked exception.
 */
public interface IMixPremiacaoFacadeFactory extends IService {
	IMixPremiacaoFacade create(Long mixId, Long parceiroId);
}
