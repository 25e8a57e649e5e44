/*
 * Runs an indicator or filter SQL and returns its rows, optionally through a shared result cache
 * keyed by SQL text, user data, where clauses, parameters and connection id. With caching on, the
 * first caller for a key marks it as executing, runs the SQL, stores the rows with entry time,
 * timeout and frequency, registers the key for the cache cleaner, and then wakes threads parked on
 * that key. Later callers for the same key wait on their own thread monitor until the key leaves
 * the executing set, then read the cache. Without caching the SQL simply runs, and exceptions are
 * logged, not rethrown.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardcache;

import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.modulo.dashboard.api.cache.DashboardCacheResultSet;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTO;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardCacheResultLogic {
	public static List<Map<String, Object>> retornaResult(IndicadorTO indicadorTO, Object valorCampo, String nomeCampo,
			Map<String, Object> params, List<String> wheres, Conexao conexao, boolean utilizaCache,
			IIndicadorDAO indicadorDAO, boolean isFiltro, String sqlFiltro, boolean isDadosUsuario,
			String nomeParametroUsuario) {
		
		CronometroTempoUtils cron = new CronometroTempoUtils().iniciar();
		
		log("Iniciando consulta: ");
		
		List<Map<String, Object>> result = null;
		DashboardCacheResultSet resultCache = null;	
		DashboardCacheLogic cacheLogic = new DashboardCacheLogic();
		// Components are joined with "#"; every input that changes the rows must be part of the
		// key, or two different queries would share one cache entry.
		final StringBuilder chave = new StringBuilder();

		if (isFiltro) {
			chave.append(sqlFiltro + "#");
			if (isDadosUsuario)
				chave.append(nomeParametroUsuario + "#" + valorCampo + "#" + nomeCampo + "#");
		} else {
			chave.append(indicadorTO.getSql() + "#");
			if (indicadorTO.isDadosUsuarioLogado())
				chave.append(indicadorTO.getNomeParametro() + "#" + valorCampo + "#" + nomeCampo + "#");
		}

		// The where list goes in by its string form, so the same clauses in another order give a
		// different key.
		chave.append(wheres + "#");
		
		
		try {
			
			// Collection-valued parameters are handed to executeSql as Object arrays; other values
			// are kept as they are.
			Map<String, Object> paramsString = new HashMap<>();
			
			/* Transforma Colecao em Array */
			for (final Map.Entry<String, Object> map : params.entrySet()) {	
				if(map.getValue() instanceof Collection) {
					Collection c = (Collection)map.getValue();
					final Object[] array = c.toArray(new Object [c.size()]);
					paramsString.put(map.getKey(), array);
				}else {
					paramsString.put(map.getKey(), map.getValue());	
				}
			}			
						
			chave.append(paramsString + "#");

			if (conexao != null)
				chave.append(conexao.getIdConexao() + "#");

			log(isFiltro ? "Filtro" : "Indicador");
			log("utilizaCache: " + utilizaCache);
			log(chave.toString());

			// getCacheResultSet also drops and returns null for an entry whose age in minutes has
			// reached its timeout, so an expired hit falls through to re-execution.
			if (utilizaCache) {
				// conferindo se chave existe no cache
				resultCache = cacheLogic.getCacheResultSet(chave.toString());
			}

			// caso existir retornar valores do cache
			if (resultCache != null && resultCache.getResult() != null) {

				result = resultCache.getResult();

				// se o timeout solicitado for menor do que o salvo no result, alterar timeout
				if (indicadorTO.getTimeoutSql() < resultCache.getTimeOutSql()) {
					cacheLogic.alteraTimeoutObject(chave.toString(), indicadorTO.getTimeoutSql());
				}
			} else if (utilizaCache) {

				String sql;
				if (isFiltro)
					sql = sqlFiltro;
				else
					sql = indicadorTO.getSql();

				// Only a caller that finds the key absent from the executing set runs the SQL; the
				// others take the waiting branch.
				if (!cacheLogic.contemSqlEmExecucao(chave.toString())) {

					// se nao estiver executando o sql, pode executar o sql

					// adiciono chave do sql em execucao a lista para as proximas execucoes.
					cacheLogic.addSqlEmExecucao(chave.toString());

					if (isFiltro) {
						ResultPreparedStatementTO executeSql = indicadorDAO.executeSql(sql, isDadosUsuario, nomeParametroUsuario, valorCampo, nomeCampo, paramsString, wheres, null, null, conexao);
						result = executeSql.getResult();
					}
					else {
						ResultPreparedStatementTO executeSql = indicadorDAO.executeSql(sql,
								indicadorTO.isDadosUsuarioLogado(), indicadorTO.getNomeParametro(), valorCampo, nomeCampo, paramsString,
								wheres, null, null, conexao);
						result = executeSql.getResult();
					}

					// criar o objeto cache
					DashboardCacheResultSet cacheResultSetObject = new DashboardCacheResultSet();
					cacheResultSetObject.setResult(result);
					cacheResultSetObject.setTimeOutSql(indicadorTO.getTimeoutSql());
					cacheResultSetObject.setDataEntradaCache(new Date(System.currentTimeMillis()).getTime());
					cacheResultSetObject.setSglFrequencia(indicadorTO.getSglFrequencia());

					//adiciono obejto result no cache
					cacheLogic.addItemCache(chave.toString(), cacheResultSetObject);

					// remove indicador da lista de em execucoes
					if (cacheLogic.contemSqlEmExecucao(chave.toString())) {
						cacheLogic.removeSqlEmExecucao(chave.toString());

						// Insiro chave no cache clearner se nao estiver na lista
						if (!cacheLogic.contemChaveCacheCleaner(chave.toString())) {
							cacheLogic.addCacheCleaner(cacheResultSetObject.getDataEntradaCache(),
									cacheResultSetObject.getTimeOutSql(), chave.toString());
						} else {
							// se estiver no clear cache, insiro nova data
							cacheLogic.alteraDataExecucaoObjetoCacheCleaner(chave.toString(),
									cacheResultSetObject.getDataEntradaCache(), cacheResultSetObject.getTimeOutSql());
						}

						// renotificar threas aguardando no wait
						List<Thread> threads = cacheLogic.retornaThreadChave(chave.toString());
						// Each waiter is notified while holding its own monitor, the same object
						// it waits on below.
						for (Thread thread : threads) {
							synchronized (thread) {
								thread.notify();
							}
						}
					}

				} else {
					
					// Each pass either finds the key no longer executing and reads the cache, or
					// registers this thread and waits.
					boolean possuiSql = true;

					// nao pode executar, thread dorme
					while (possuiSql) {

						// teste se possui sql em execucao
						if (!cacheLogic.contemSqlEmExecucao(chave.toString())) {

							// sql terminou, remover da lista de aguardo apos recuperar os valores
							possuiSql = false;

							// pegar valores do cache
							resultCache = cacheLogic.getCacheResultSet(chave.toString());

							// setar timeout
							if (resultCache != null && indicadorTO.getTimeoutSql() < resultCache.getTimeOutSql()) {
								cacheLogic.alteraTimeoutObject(chave.toString(), indicadorTO.getTimeoutSql());
							}

							// If the executing caller failed, nothing was stored and this caller
							// returns null.
							result = resultCache == null ? null : resultCache.getResult();

							// remover da lista de threads aguardando
							cacheLogic.removeThreadAguardando(Thread.currentThread());

						} else {

							// adiciona thread em aguardo
							cacheLogic.addThreadAguardando(Thread.currentThread(), chave.toString());

							// The executing check is repeated inside the monitor; since notify
							// needs this same monitor, a wake-up cannot slip in between the check
							// and wait().
							synchronized (Thread.currentThread()) {
								// Coloco thread em pausa
								if (cacheLogic.contemSqlEmExecucao(chave.toString()))
									Thread.currentThread().wait();
							}

						}

					}

				}

			} else {

				// With caching off, the SQL and user-data settings come from the filter arguments
				// or from the indicator, then the query runs directly.
				String sql;
				boolean dadosUsuarioLogado;
				String nomeParamUsuario;

				if (isFiltro) {
					sql = sqlFiltro;
					dadosUsuarioLogado = isDadosUsuario;
					nomeParamUsuario = nomeParametroUsuario;
				} else {
					sql = indicadorTO.getSql();
					dadosUsuarioLogado = indicadorTO.isDadosUsuarioLogado();
					nomeParamUsuario = indicadorTO.getNomeParametro();
				}
				
				ResultPreparedStatementTO executeSql = indicadorDAO.executeSql(sql, dadosUsuarioLogado,
						nomeParamUsuario, valorCampo, nomeCampo, paramsString, wheres, null, null, conexao);
				result = executeSql.getResult();
			}

		} catch (Exception e) {
			// On failure the key is cleared and waiters are woken, so they leave the loop instead
			// of blocking forever.
			cacheLogic.removeSqlEmExecucao(chave.toString());
			for (Thread thread : cacheLogic.retornaThreadChave(chave.toString())) {
				synchronized (thread) {
					thread.notify();
				}
			}
			// The exception is swallowed; the caller gets whatever result held at that point, null
			// if execution had not finished.
			Log.getLogger(DashboardCacheResultLogic.class).error(e.getMessage(), e);

		}
		
		cron.pararEImprimirMillisegundosESegundos();
		
		return result;
	}
	
	/**
	 * Messages are written only when debug logging is enabled.
	 */
	public static void log(String info) {
		if (isSim3gDebug()) {
			Log.getLogger(DashboardCacheResultLogic.class).info(info);
		}
	}
	
	/**
	 * Setting either sim3g.debug or sim3g.debug.log, to any value, enables it.
	 */
	public static boolean isSim3gDebug() {
		return System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.log") != null;
	}
}
