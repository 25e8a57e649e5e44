package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia;

import com.dorrotec.osgi.api.services.IService;

/**
 * create takes a boxed mix id and a tipologia id as its second argument, not a parceiro id.
 */
public interface IMixTipologiaFacadeFactory extends IService {
	IMixTipologiaFacade create(Long mixId, Long tipologiaId);
}
