/*
 * Keeps dashboard query state in memory, shared across threads, in four ConcurrentHashMap fields:
 * cached result sets by key, keys whose SQL is running, threads waiting on a key, and each key's
 * execution time and timeout for cache cleanup. The methods take no lock of their own, so a check
 * such as contemSqlEmExecucao followed by addSqlEmExecucao is not one atomic step.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.service;

import com.dorrotec.sim3g.modulo.dashboard.api.cache.DashboardCacheResultSet;
import com.dorrotec.sim3g.modulo.dashboard.api.service.IDashboardCacheService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DashboardCacheService implements IDashboardCacheService {

	Map<String, DashboardCacheResultSet> cache = new ConcurrentHashMap<String, DashboardCacheResultSet>();
	/**
	 * Chaves dos SQLs em execução
	 */
	Map<String, String> sqlsExecutando = new ConcurrentHashMap<String, String>();
	
	/**
	 * Each thread maps to one key; adding the same thread again replaces the key it was waiting
	 * for.
	 */
	Map<Thread, String> threadAguardando = new ConcurrentHashMap<Thread, String>();
	
	/**
	 * Per key, a one-entry map from execution time to timeout; the add and change methods both
	 * replace the whole inner map rather than adding to it.
	 */
	Map<String, Map<Long, Long>> cacheCleaner = new ConcurrentHashMap<String, Map<Long,Long>>();
	
	/**
	 * Inclui o resultSetObject na chave no cache
	 * @param chave
	 * @param resultSetObject
	 */
	@Override
	public void addCacheItem(String chave, DashboardCacheResultSet resultSetObject) {
		cache.put(chave, resultSetObject);
	}
	
	@Override
	public void removeCacheItem(String chave) {
		this.cache.remove(chave);
	}
	
	/**
	 * Retorna o objeto daquela chave
	 * @param chave
	 * @return
	 */
	@Override
	public DashboardCacheResultSet getCache(String chave) {
		return cache.get(chave);
	}
	
	@Override
	public void addSqlEmExecucao(String chave) {
		// Only the key matters here; the value is a placeholder because ConcurrentHashMap does not
		// accept null values.
		sqlsExecutando.put(chave, "");
	};
	
	@Override
	public void removeSqlEmExecucao(String chave) {
		sqlsExecutando.remove(chave);
	};
	
	@Override
	public boolean contemSqlEmExecucao(String chave) {
		return sqlsExecutando.containsKey(chave);
	}
	
	@Override
	public void addThreadAguardando(Thread thread, String chave) {
		threadAguardando.put(thread, chave);
	}
	
	@Override
	public List<Thread> retornaThreadChave(String chave) {
		List<Thread> threads = new ArrayList<Thread>();
		
		// Scans every waiting thread, and the iteration is weakly consistent, so threads added
		// during the scan may be missed. Example: T1→"a", T2→"b", T3→"a" with chave "a" returns T1
		// and T3 in iteration order.
		for (Map.Entry<Thread, String> entry : threadAguardando.entrySet()) {
			if(entry.getValue().equals(chave)) {
				threads.add(entry.getKey());
			}
		}	
		
		return threads;
	}
	
	@Override
	public void removeThreadAguardando(Thread thread) {
		threadAguardando.remove(thread);
	}
	
	@Override
	public void alteraTimeoutObject(String chave, Long timeoutAlterar) {
		// Throws NullPointerException when nothing is cached under chave; the cached object is
		// changed in place, not replaced.
		DashboardCacheResultSet cacheResultSet = cache.get(chave);
		cacheResultSet.setTimeOutSql(timeoutAlterar);
	}
	
	/**
	 * Registra a data de execução e o timeout da chave para a limpeza do cache
	 * @param dataExecucao
	 * @param timeout
	 * @param chave
	 */
	@Override
	public void addCacheCleaner(Long dataExecucao, Long timeout, String chave) {
		Map<Long, Long> mapTempo = new ConcurrentHashMap<Long, Long>();
		mapTempo.put(dataExecucao, timeout);
		cacheCleaner.put(chave, mapTempo);
	}
	
	@Override
	public void removeChaveCacheCleaner(String chave) {
		this.cacheCleaner.remove(chave);
	}
	
	
	@Override
	public void alteraDataExecucaoObjetoCacheCleaner(String chave, Long dataExecucaoNova, Long timeout) {
		// Between this remove and the put below the key is absent, so a concurrent
		// contemChaveCacheCleaner can briefly return false.
		cacheCleaner.remove(chave);
		Map<Long, Long> mapTempo = new ConcurrentHashMap<Long, Long>();
		mapTempo.put(dataExecucaoNova, timeout);
		cacheCleaner.put(chave, mapTempo);
	}
	
	@Override
	public boolean contemChaveCacheCleaner(String chave) {
		return cacheCleaner.containsKey(chave);
	}

	@Override
	public Map<String, Map<Long, Long>> getCacheCleaner() {
		// Returns the live map, not a copy, so changes made by callers alter this service's state.
		return cacheCleaner;
	}
	
	
	
}
