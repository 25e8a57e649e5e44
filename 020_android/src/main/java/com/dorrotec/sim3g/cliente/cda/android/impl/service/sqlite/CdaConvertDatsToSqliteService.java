/*
 * Mirrors selected DAT entities (product, price table product and stock) into a SQLite database
 * when the system property sim3g.sqlite.habilitar is set. The constructor registers those tables
 * and their index columns in the static SqliteTabelas registry. processSyncFull rebuilds every
 * registered table and then recreates its indexes. process refreshes only the table whose class
 * name matches the entity. Preferences keys record success, one per table plus DatToSqlite_Gerado
 * when all tables succeeded. Every failure path removes these keys so that a half-built database
 * is never marked complete.
 */
package com.dorrotec.sim3g.cliente.cda.android.impl.service.sqlite;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.dao.sqlite.datconverter.DatToSqliteConverter;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISqliteDatabaseManagerService;
import com.dorrotec.entity.api.ISqliteIndex;
import com.dorrotec.entity.api.ISqliteService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.service.IEntityProcessService;
import com.dorrotec.persistence.api.sync.info.EntitySyncInfo;
import com.dorrotec.persistence.impl.sync.SyncEntityProcess;
import com.dorrotec.sim3g.android.impl.database.SqliteDatabase;
import com.dorrotec.sim3g.android.impl.database.SqliteIndex;
import com.dorrotec.sim3g.android.impl.database.SqliteTabelas;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.logging.Log;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class CdaConvertDatsToSqliteService implements IEntityProcessService {

	private final transient Logger logger = Log.getLogger(CdaConvertDatsToSqliteService.class);
	
	/**
	 * Each construction adds these three tables and their index column lists to the shared static
	 * SqliteTabelas registry.
	 */
	public CdaConvertDatsToSqliteService() {
		//Adicionando tabelas para analise do conversor de DAT para Sqlite
		SqliteTabelas.adicionarTabela(Produto.class,
				new SqliteIndex(Produto.class, "idProduto", "idnAtivo")
		);

		SqliteTabelas.adicionarTabela(TabelaPrecoProduto.class,
				new SqliteIndex(TabelaPrecoProduto.class, "idTabelaPreco", "idProduto")
		);

		SqliteTabelas.adicionarTabela(Estoque.class,
				new SqliteIndex(Estoque.class, "idLocalFilial", "idTipoEstoque", "idProduto")
		);
	}

	/**
	 * Valida se entityName existe nas entidades mapeadas. Quando o sqlite
	 * nao esta habilitado, remove a base do sqlite e retorna false.
	 *
	 * @param entityName - Nome da tabela (no dat)
	 * @return boolean - true se mapeada e habilitada, false se não.
	 */
	@Override
	public boolean acceptsEntity(final String entityName) {
		// Stays false unless the property is set and the entity is registered.
		boolean habilitar = false;

		// When the property is absent, every call deletes the SQLite database file and rejects the
		// entity.
		if(System.getProperty("sim3g.sqlite.habilitar") == null){
			final ISqliteDatabaseManagerService sm = ServiceManager.get(ISqliteDatabaseManagerService.class);
			sm.deleteDatabase(SqliteDatabase.getDatabaseName());
		}else{
			// The result depends only on the registry filled by the constructor.
			habilitar = SqliteTabelas.containsTabela(entityName);
		}

		return habilitar;
	}

	/** Sincronismo Full (Inicial) para criar do zero as base de dados do DAT para Sqlite*/
	@Override
	public void processSyncFull(final IProgressDialog progressDialog) {
		// Delegates with a null image callback, which the overload does not use.
		processSyncFull(progressDialog, null);
	}

	@Override
	public void processSyncFull(final IProgressDialog progressDialog, final SyncEntityProcess.CallBackImage callBackImage) {
		if(System.getProperty("sim3g.sqlite.habilitar") == null){
			logger.info("DatToSqlite - Parametro 'sim3g.sqlite.habilitar' Não encontrado no sim.ini ");
		}else{
            final ISqliteDatabaseManagerService sm = ServiceManager.get(ISqliteDatabaseManagerService.class);
			
			// The global flag is cleared before work starts, so an interrupted rebuild leaves it
			// absent.
			Preferences.removeBykey("DatToSqlite_Gerado");
			
			try{
				final long inicio = System.currentTimeMillis();
				progressDialog.setProgressTitle("Iniciando Sqlite...");
				// Criando arquivo do sqlite
				ISqliteService sqliteService = ServiceManager.get(ISqliteService.class);
				// Opening a writable database creates the SQLite file if it does not yet exist.
				sqliteService.getWritableDatabase();
				
				// Removendo indices do sqlite
				sm.dropAllIndex();
				
				Set<Class<? extends IPrimaryKey>> tabelas = SqliteTabelas.getTabelas();
				// Example: with three tables where Estoque produces no rows, its key is never set,
				// the value becomes false and DatToSqlite_Gerado stays unset.
				boolean todasGeradas = true;
				for (Class<? extends IPrimaryKey> tabela : tabelas) {
					processarRegistros(tabela, null, progressDialog);
					// The non-short-circuit &= still checks each table's key even after a failure.
					todasGeradas &= Preferences.contains(SqliteTabelas.getPreferenceTableKey(tabela));
				}
				
				if(todasGeradas){
					Preferences.putBoolean("DatToSqlite_Gerado", true);
				}
				
				final long milisegundos = System.currentTimeMillis() - inicio;
				logger.info("DatToSqlite - Tempo total syncFull -> "+ milisegundos +" ms");
				
			}catch(Exception e){
				// A table failure rethrown by processarRegistros ends the loop here, and the
				// remaining tables are not processed.
				Preferences.removeBykey("DatToSqlite_Gerado");
				e.printStackTrace();
				AndroidExceptionHandler.handle(e);
			}finally{
				// Vacuum runs whether the rebuild succeeded or failed.
				sm.vacuum();
			}
		}
	}

	/** Sincronismo apartir do DAT em tempo de execucao para inserir/alterar registros do Sqlite*/
	@Override
	public void process(final String entityName, final EntitySyncInfo entityInfo, final IProgressDialog progressDialog) {
		process(entityName, entityInfo, progressDialog, null);
	}

	@Override
	public void process(String entityName, EntitySyncInfo entityInfo, IProgressDialog progressDialog, SyncEntityProcess.CallBackImage callBackImage) {
		// Here the property only controls logging; unlike acceptsEntity, the database is not
		// deleted.
		if(System.getProperty("sim3g.sqlite.habilitar") == null){
			logger.info("DatToSqlite - Parametro 'sim3g.sqlite.habilitar' Não encontrado no sim.ini ");
		}else{
			// An empty name or missing sync info skips the work entirely.
			if(StringUtil.isEmpty(entityName) || entityInfo == null){
				logger.info("DatToSqlite - entity || entityInfo null ...");
			}else{
				try{
					final long inicio = System.currentTimeMillis();
					
					progressDialog.setProgressTitle("Iniciando Sqlite...");
					// Criando arquivo do sqlite
					ISqliteService sqliteService = ServiceManager.get(ISqliteService.class);
					sqliteService.getWritableDatabase();
					
					Set<Class<? extends IPrimaryKey>> tabelas = SqliteTabelas.getTabelas();
					for (Class<? extends IPrimaryKey> tabela : tabelas) {
						// The entity name must be the fully qualified class name, compared
						// ignoring case, for example the name returned by Produto.class.getName().
						if(tabela.getName().equalsIgnoreCase(entityName)){
							// A non-null entityInfo makes processarRegistros run the incremental
							// path without rebuilding indexes.
							processarRegistros(tabela, entityInfo, progressDialog);
							// A table that now lacks its key also invalidates the global flag.
							if(!Preferences.contains(SqliteTabelas.getPreferenceTableKey(tabela))){
								Preferences.removeBykey("DatToSqlite_Gerado");
							}
							// The name is switched to the simple class name only for the log
							// below; if nothing matched, the original name is logged.
							entityName = tabela.getSimpleName();
						}
					}
					
					final long milisegundos = System.currentTimeMillis() - inicio;
					logger.info("DatToSqlite - Tempo total sync parcial da tabela ["+ entityName +"] em -> "+ milisegundos +" ms");
					
				}catch(Exception e){
					// On failure the global flag is dropped, while per-table keys are handled
					// inside processarRegistros.
					Preferences.removeBykey("DatToSqlite_Gerado");
					e.printStackTrace();
					AndroidExceptionHandler.handle(e);
				}
			}
		}
	}

	/**
	 * Synchronized on this instance, so full and partial runs never convert tables at the same
	 * time. entityInfo null selects a full rebuild with index creation; otherwise only the
	 * converter's incremental execute runs.
	 */
	private synchronized <T extends IPrimaryKey> void processarRegistros(final Class<T> tabela, final EntitySyncInfo entityInfo, final IProgressDialog progressDialog) throws Exception {
		final String tableName = tabela.getSimpleName();
		final String preferencesTableKey = SqliteTabelas.getPreferenceTableKey(tabela);
		// The table's key is removed up front, so it exists only after this call succeeds.
		Preferences.removeBykey(preferencesTableKey);
		
		try{
			DatToSqliteConverter<T> connverDatToSqlite = new DatToSqliteConverter<T>(progressDialog, entityInfo, tabela);
			
			ISqliteDatabaseManagerService sm = ServiceManager.get(ISqliteDatabaseManagerService.class);
            List<ISqliteIndex> sqliteIndexs = SqliteTabelas.getIndexList(tabela);
			
			boolean success;
			if(entityInfo == null){
				// Indexes are created only when the full conversion reports success.
				success = connverDatToSqlite.executeSyncFull();
				if(success){// Criar indice
					criarIndices(progressDialog, sm, sqliteIndexs);
				} 
			}else{
				success = connverDatToSqlite.execute();
			}
            
            if(success){
                logger.info("DatToSqlite - Processamendo de ["+ tableName +"] OK! Adicionado a chave "+ preferencesTableKey +" no Preferences");
                // The key is written only on success; a false result leaves it absent, which the
                // callers read as not generated.
                Preferences.putBoolean(preferencesTableKey, success);
            }else{
                logger.info("DatToSqlite - Não foi gerado registros no sqlite para a tabela  "+tableName);
            }
		}catch(Exception e){
			// The key is cleared and the exception is rethrown, so the caller's catch also clears
			// the global flag.
			Preferences.removeBykey(preferencesTableKey);
			e.printStackTrace();
			logger.error("DatToSqlite - Não foi possivel processar os registros da tabela -> "+tableName, e);
			throw e;
		}
	}

	/**
	 * Progress max is set to the index count and is incremented before each index is created.
	 * Example: two indexes give a max of 2 and two steps. A null or empty list skips the step,
	 * including the title change.
	 */
	private synchronized void criarIndices(final IProgressDialog progressDialog,
										   final ISqliteDatabaseManagerService sm,
										   final List<ISqliteIndex> sqliteIndexs) {

		if(sqliteIndexs != null && !sqliteIndexs.isEmpty()){
			progressDialog.setProgressTitle("Criando indices...");
			progressDialog.setProgressMax(sqliteIndexs.size());
			for (ISqliteIndex sqliteIndex : sqliteIndexs) {
				progressDialog.progressIncrementBy(1);
				sm.createIndex(sqliteIndex);
			}
		}
	}
}
