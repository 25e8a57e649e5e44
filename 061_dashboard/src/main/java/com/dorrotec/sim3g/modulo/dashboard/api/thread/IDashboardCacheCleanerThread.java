package com.dorrotec.sim3g.modulo.dashboard.api.thread;

import com.dorrotec.dao.api.service.IWsThreadService;
import com.dorrotec.osgi.api.services.IService;

/**
 * Serviço que irá executar a thread de limpeza dos objetos da cache.
 * 
 * Interface no pacote com.dorrotec.sim3g.modulo.dashboard.api.thread.
 * 
 */
public interface IDashboardCacheCleanerThread extends IWsThreadService, IService {

}
