package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardcache;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.sim3g.modulo.dashboard.api.cache.DashboardCacheResultSet;
import com.dorrotec.sim3g.modulo.dashboard.api.thread.IDashboardCacheCleanerThread;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DashboardCacheCleanerThread implements IDashboardCacheCleanerThread {

	DashboardCacheLogic dashCacheLogic;

	public void process(ContemSession s) throws Throwable {
		try {

			CronometroTempoUtils cron = new CronometroTempoUtils().iniciar();
			DashboardCacheResultLogic.log("Executando Cache Cleaner.. ");

			// percorro os itens inserido no CacheClearner e removo os itens com data
			// vencida

			List<String> chavesRemoverCache = new ArrayList<String>();

			Map<String, Map<Long, Long>> CacheCleanerTemp = dashCacheLogic.getCacheCleaner();
			for (Map.Entry<String, Map<Long, Long>> entry : CacheCleanerTemp.entrySet()) {

				// pego o resultCacheObject temporario para ver frequencia e data entrada
				String chave = entry.getKey();
				// getCacheResultSet also evicts an expired item and returns null for it, so such
				// keys go to the else branch and only leave the cleaner map.
				DashboardCacheResultSet objetoTemp = dashCacheLogic.getCacheResultSet(chave);
				if (objetoTemp != null) {
					// verifico as execucoes registradas para a chave
					Map<Long, Long> mapTempo = entry.getValue();
					for (Map.Entry<Long, Long> entryTempo : mapTempo.entrySet()) {

						Long dataExecucao = entryTempo.getKey();
						Long timeout = entryTempo.getValue();

						// verifica se timeout foi excedido, caso for, insiro na lista chavesremoverCache
						if (dashCacheLogic.timeoutIsExceeded(dataExecucao, objetoTemp.getSglFrequencia(),	timeout)) {
							// A key is added once per expired execution entry, so the list can
							// hold duplicates; each copy repeats both removals below.
							chavesRemoverCache.add(chave);
						}

					}
				} else {
					// caso o result cache for null, removo somente a chave do cacheCleaner, item ja foi deletado do cache
					dashCacheLogic.removeChaveCacheCleaner(chave);
				}
			}

			// removo todos os itens onde o timeout for vencido
			for (String string : chavesRemoverCache) {
				dashCacheLogic.removeChaveCacheCleaner(string);
				dashCacheLogic.removeItemCache(string);
			}

			cron.pararEImprimirMillisegundosESegundos();
			DashboardCacheResultLogic.log("Cache size: ");
			DashboardCacheResultLogic.log(dashCacheLogic.getCacheCleaner().size() + " Itens");

		} catch (Exception e) {
			e.printStackTrace();
			// Rethrown after printing, so the caller of process still sees the failure.
			throw e;
		}

	}

	public void preProcess(ContemSession s) throws Throwable {

		// Created on first use only; later runs reuse the same instance.
		if (dashCacheLogic == null) {
			this.dashCacheLogic = new DashboardCacheLogic();
		}
	}

	public void posProcess(ContemSession s) throws Throwable {
	}
}
