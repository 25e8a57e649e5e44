package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardcache;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.dashboard.api.cache.DashboardCacheResultSet;
import com.dorrotec.sim3g.modulo.dashboard.api.service.IDashboardCacheService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Thin wrapper over IDashboardCacheService. Every method delegates to it except getCacheResultSet
 * and timeoutIsExceeded.
 */
public class DashboardCacheLogic {

	IDashboardCacheService cache;

	public DashboardCacheLogic() {
		// The service is looked up once per instance, and each new DashboardCacheLogic looks it up
		// again.
		this.cache = ServiceManager.get(IDashboardCacheService.class); 
	}

	/**
	 * Retorna objeto salvo no cache
	 * 
	 * @param chave
	 *            chave criada no responsavel pela consulta, mesma da adição no chache
	 * @return Objeto de cache
	 */
	public DashboardCacheResultSet getCacheResultSet(String chave) {

		DashboardCacheResultSet cacheResultSetObject = cache.getCache(chave);

		// Reading an expired item evicts it and returns null, so callers cannot tell expired
		// entries from absent ones.
		if (cacheResultSetObject != null) {
			// Verificar o timeout
			if (timeoutIsExceeded(cacheResultSetObject.getDataEntradaCache(),
					cacheResultSetObject.getSglFrequencia(), cacheResultSetObject.getTimeOutSql())) {
				cacheResultSetObject = null;
				removeItemCache(chave);
			}
		}

		return cacheResultSetObject;
	}

	/**
	 * Adiciona objeto ao cache
	 * 
	 * @param chave chave que compoe consulta
	 * @param cacheResultSetObject resultado da consulta
	 */
	public void addItemCache(String chave, DashboardCacheResultSet cacheResultSetObject) {
		cache.addCacheItem(chave,cacheResultSetObject);
	}

	/**
	 * Remove objeto do cache
	 * 
	 * @param chave chave que compoe a consulta
	 */
	public void removeItemCache(String chave) {
		cache.removeCacheItem(chave);
	}

	/**
	 * 
	 * Verifica se a data e hora atual excedeu o limite do timeout dessa consulta
	 * 
	 * @param datatEntradaCache Data passada em milisegundos
	 * @param sglFrequencia String frequencia de acordo com o indicador
	 * @param timeOutSql Tempo em minutos sql
	 * @return true se o tempo decorrido em minutos for maior ou igual ao timeout
	 */
	public boolean timeoutIsExceeded(long datatEntradaCache, String sglFrequencia, long timeOutSql) {
		boolean exceeded = false;

		Date dataHoraAtual = new Date(System.currentTimeMillis());

		Long millis = dataHoraAtual.getTime() - datatEntradaCache;
		Long segundos = millis / 1000;
		// Integer division drops partial units. An entry 90,000 ms old gives 90 s and then 1
		// minute, so a timeout of 1 is exceeded but a timeout of 2 is not. A timeout of 0 is
		// exceeded unless the entry date is at least a minute ahead of now.
		Long minutos = segundos / 60;

		// verifico se algum dos valores excedeu o limite
		if ( minutos >= timeOutSql) {
			exceeded = true;
		}

		return exceeded;
	}

	public void addSqlEmExecucao(String chave) {
		cache.addSqlEmExecucao(chave);
	}

	public void removeSqlEmExecucao(String chave) {
		cache.removeSqlEmExecucao(chave);
	}

	public boolean contemSqlEmExecucao(String chave) {
		return cache.contemSqlEmExecucao(chave);
	}

	public void addThreadAguardando(Thread thread, String chave) {
		cache.addThreadAguardando(thread,chave);

	}

	public List<Thread> retornaThreadChave(String chave) {
		return cache.retornaThreadChave(chave);
	}

	public void removeThreadAguardando(Thread thread) {
		cache.removeThreadAguardando(thread);
	}

	public void alteraTimeoutObject(String chave, Long timeoutAlterar) {
		cache.alteraTimeoutObject(chave,timeoutAlterar);
	}

	public void addCacheCleaner(Long dataExecucao, Long timeout, String chave) {
		cache.addCacheCleaner(dataExecucao,timeout,chave);
	}

	public void removeChaveCacheCleaner(String chave) {
		cache.removeChaveCacheCleaner(chave);
	}

	public void alteraDataExecucaoObjetoCacheCleaner(String chave, Long dataExecucaoNova, Long timeout) {
		cache.alteraDataExecucaoObjetoCacheCleaner(chave,dataExecucaoNova,timeout);
	}

	public boolean contemChaveCacheCleaner(String chave) {
		return cache.contemChaveCacheCleaner(chave);
	}

	public Map<String, Map<Long, Long>> getCacheCleaner() {
		return cache.getCacheCleaner();
	}

}
