package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal;

import com.dorrotec.osgi.api.services.IService;

/**
 * create takes boxed mix and parceiro ids that may be null, and declares no checked exception.
 */
public interface IMixLocalFacadeFactory extends IService {
	IMixLocalFacade create(Long mixId, Long parceiroId);
}
