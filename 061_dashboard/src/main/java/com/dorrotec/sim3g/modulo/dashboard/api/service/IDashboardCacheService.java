package com.dorrotec.sim3g.modulo.dashboard.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.dashboard.api.cache.DashboardCacheResultSet;

import java.util.List;
import java.util.Map;

/**
 * Serviço de gerenciamento do cache de resultados das consultas do Dashboard
 * 
 * Interface no caminho: com.dorrotec.sim3g.modulo.dashboard.api.service
 * 
 */
public interface IDashboardCacheService extends IService {
	
	/**
	 * Inclui um DashboardCacheResultSet no cache
	 * 
	 * @param chave Chave de acesso ao cache
	 * @param entidade DashboardCacheResultSet
	 */
	void addCacheItem(String chave, DashboardCacheResultSet entidade);
	
	/**
	 * Obtém o DashboardCacheResultSet de acordo com a chave informada
	 * 
	 * @param chave Chave de acesso ao cache
	 * 
	 * @return DashboardCacheResultSet
	 */
	DashboardCacheResultSet getCache(String chave);
	
	/**
	 * Remove um DashboardCacheResultSet do cache de acordo com a chave informada
	 * 
	 * @param chave Chave de acesso ao cache
	 */
	void removeCacheItem(String chave);
	
	/**
	 * Adiciona uma Thread na fila de Threads aguardando a execução.
	 * 
	 * @param thread
	 * @param chave
	 */
	void addThreadAguardando(Thread thread, String chave);
	
	/**
	 * Remove uma Thread da fila de Threads aguardando a execução.
	 * 
	 * @param thread
	 */
	void removeThreadAguardando(Thread thread);
	
	/**
	 * Retorna uma lista de Thread que aguardam o termino de outra Thread.
	 * 
	 * @param chave
	 */
	List<Thread> retornaThreadChave(String chave);
	
	/**
	 * Adiciona uma novo objeto CacheCleaner a lista de objetos observados pela 
	 * thread CacheCleaner.
	 *  
	 * @param dataExecucao
	 * @param timeoutCache
	 * @param chave
	 */
	void addCacheCleaner(Long dataExecucao, Long timeoutCache, String chave);
	
	/**
	 * Atualiza a data da execução do elemento CacheCleaner.
	 * 
	 * @param chave
	 * @param dataExecucao
	 * @param timeout
	 */
	void alteraDataExecucaoObjetoCacheCleaner(String chave, Long dataExecucao, Long timeout);
	
	/**
	 * Este método provê acesso ao Map de objetos CacheCleaner que deve ser utilizado 
	 * pela thread cacheCleaner.
	 */
	Map<String, Map<Long, Long>> getCacheCleaner();
	
	/**
	 * Remove um determinado elemento da lista Map<Long, Long> do elemento Map<String, 
	 * Map<Long, Long>> mapCacheCleaner.
	 * 
	 * @param chave
	 */
	void removeChaveCacheCleaner(String chave);
	
	/**
	 * Altera o timeoutCache de um objeto observado pela thread CacheCleaner.
	 * 
	 * @param chave
	 * @param timeoutCache
	 */
	void alteraTimeoutObject(String chave, Long timeoutCache);
	
	/**
	 * Verifica se o CacheCleaner possui uma determinada chave.
	 */
	boolean contemChaveCacheCleaner(String chave);
	
	/**
	 * Verifica se o SET possui um determinado SQL.
	 */
	boolean contemSqlEmExecucao(String sql);
	
	/**
	 * Adiciona um determinado SQL ao SET.
	 * 
	 * @param sql
	 */
	void addSqlEmExecucao(String sql);
	
	/**
	 * Remove um determinado SQL do SET.
	 * 
	 * @param sql
	 */
	void removeSqlEmExecucao(String sql);

}
