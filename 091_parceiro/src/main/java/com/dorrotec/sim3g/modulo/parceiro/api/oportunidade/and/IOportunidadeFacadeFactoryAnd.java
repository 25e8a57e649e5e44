/*
 * Service contract for creating an opportunity facade for a partner and a key, and for clearing
 * the cache for a key.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and;

import com.dorrotec.osgi.api.services.IService;

public interface IOportunidadeFacadeFactoryAnd extends IService  {

	IOportunidadeFacadeAnd create(long parceiroId, long key) throws Exception;

	void limparCache(long key);
}
