/*
 * Converts the data files into a SQLite database once per install after login or sync, then
 * returns control to the calling screen. The constructor registers three entity classes, each with
 * one index, in SqliteTabelas. executeTask deletes the database when the system property is
 * missing and skips the work when the done flag is already stored. Otherwise it shows a progress
 * dialog on the main thread and runs a background task that converts each registered table.
 * Per-table Preferences keys record which tables finished, so a later run repeats only the missing
 * ones.
 */
package com.dorrotec.sim3g.cliente.cda.android.impl.service.sqlite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.dao.sqlite.datconverter.DatToSqliteConverter;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.ISqliteDatabaseManagerService;
import com.dorrotec.entity.api.ISqliteIndex;
import com.dorrotec.entity.api.ISqliteService;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IAfterSyncTaskService;
import com.dorrotec.sim3g.android.impl.database.SqliteDatabase;
import com.dorrotec.sim3g.android.impl.database.SqliteIndex;
import com.dorrotec.sim3g.android.impl.database.SqliteTabelas;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.DialogAtualizandoDatabase;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.util.api.helper.IProgressDialog;
import com.dorrotec.util.api.logging.Log;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class CdaSqliteAfterSyncTaskService implements IAfterSyncTaskService {
	private final transient Logger logger = Log.getLogger(CdaSqliteAfterSyncTaskService.class);
	
	/**
	 * The classes registered here make up the set that doInBackground walks through getTabelas.
	 * Each SqliteIndex names the columns that getIndexList later hands to criarIndices.
	 */
	public CdaSqliteAfterSyncTaskService() {
		SqliteTabelas.adicionarTabela( Produto.class				, new SqliteIndex(Produto.class, new String[]{"idProduto" ,"idnAtivo"}) );
		SqliteTabelas.adicionarTabela( TabelaPrecoProduto.class		, new SqliteIndex(TabelaPrecoProduto.class, new String[]{"idTabelaPreco" ,"idProduto"}) );
		SqliteTabelas.adicionarTabela( Estoque.class				, new SqliteIndex(Estoque.class, new String[]{"idLocalFilial" ,"idTipoEstoque" ,"idProduto"}) );
	}
	
	@Override
	public void executeTask(final Activity telaAtual, final int processo) {
		final ISqliteDatabaseManagerService sm = ServiceManager.get(ISqliteDatabaseManagerService.class);
		// Without the property, SQLite is treated as disabled: any existing database file is
		// deleted and the screen resumes at once.
		if(System.getProperty("sim3g.sqlite.habilitar") == null) {
			logger.info("DatToSqlite - Parametro 'sim3g.sqlite.habilitar' nao encontrado no sim.ini ");
			sm.deleteDatabase(SqliteDatabase.getDatabaseName());
			if(telaAtual instanceof LoginActivity){
				LoginActivity.doInReturn();
			}else if(telaAtual instanceof SincronizacaoActivity){
				SincronizacaoActivity.doInReturn();
			}
		}else{
			logger.info("DatToSqlite - Iniciando Sqlite");
			final ISqliteService sqliteService = ServiceManager.get(ISqliteService.class);
			// Called only for its side effect; the returned database is not used here.
			sqliteService.getWritableDatabase();
			// This flag is set only after every table has its key, so one failed table makes the
			// conversion run again on the next call.
			final boolean datToSqliteGerado = Preferences.getBoolean("DatToSqlite_Gerado", false);
			
			if(datToSqliteGerado){
				logger.info("DatToSqlite - Preferences 'DatToSqlite_Gerado' encontrado, sqlite j? foi processado");
				if(telaAtual instanceof LoginActivity){
					LoginActivity.doInReturn();
				}else if(telaAtual instanceof SincronizacaoActivity){
					SincronizacaoActivity.doInReturn();
				}
				
			}else{
				// The dialog is a view, so it and the AsyncTask are built in a Runnable posted to
				// the main looper, because executeTask may be called from another thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						final DialogAtualizandoDatabase dialog = new DialogAtualizandoDatabase(telaAtual);
						dialog.setProgressTitle("Iniciando Sqlite...");
						dialog.setProgressMessage("Buscando registros...");
						dialog.setCancelable(false);
						dialog.setCanceledOnTouchOutside(false);
						dialog.setSecondaryProgress(0);
						dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								try {
									final long inicio = System.currentTimeMillis(); 
									final Set<Class<? extends IPrimaryKey>> tabelas = SqliteTabelas.getTabelas();
									
									boolean todasGeradas = true;
									for(final Class<? extends IPrimaryKey> tabela : tabelas) {
										processarRegistros(sqliteService, sm, tabela, dialog);
										// Example: if Produto and TabelaPrecoProduto store their
										// keys but Estoque's converter returns false, this ends
										// false and the done flag is not written. The next run
										// then converts only Estoque.
										todasGeradas &= Preferences.contains(SqliteTabelas.getPreferenceTableKey(tabela));
									}
									
									if(todasGeradas) {
										Preferences.putBoolean("DatToSqlite_Gerado", true);
									}
									
									final long milisegundos = (System.currentTimeMillis() - inicio);
									logger.info("DatToSqlite - Tempo total syncFull -> " + milisegundos + " ms");
								} catch (Exception e) {
									e.printStackTrace();
									AndroidExceptionHandler.handle(e);
								}finally {
									// In the finally block, so the vacuum runs after both success
									// and failure.
									sm.vacuum();
								}
								return null;
							}
							
							@Override
							protected void onPostExecute(Void result) {
								super.onPostExecute(result);
								// A screen that is neither a login nor a sync screen gets no
								// callback.
								if(telaAtual instanceof LoginActivity){
									LoginActivity.doInReturn();
								}else if(telaAtual instanceof SincronizacaoActivity){
									SincronizacaoActivity.doInReturn();
								}
							}
						}.execute();						
					}
				});
			}
		}
	}
	
	/**
	 * Skips any table whose key is already stored. Otherwise it empties the table, runs a full
	 * conversion, and writes the key and builds the indexes only when the conversion reports
	 * success. It is synchronized on this instance, so two conversions never overlap through the
	 * same service.
	 */
	private synchronized <T extends IPrimaryKey> void processarRegistros(final ISqliteService sqliteService, final ISqliteDatabaseManagerService sm, final Class<T> tabela, final IProgressDialog dialog) throws Exception {
		dialog.progressShow();
		
		final String tableName = tabela.getSimpleName();
		final String preferencesTableKey = SqliteTabelas.getPreferenceTableKey(tabela);
		try {
			if(!Preferences.contains(preferencesTableKey)) {
				logger.info("DatToSqlite - N?o foi encontrado a chave " + preferencesTableKey + " no Preferences, executando o processamento de registros novamente");
				
				sqliteService.clearTable(tabela);
				final List<ISqliteIndex> sqliteIndexs = SqliteTabelas.getIndexList(tabela);
				boolean success = new DatToSqliteConverter<T>(dialog, null, tabela).executeSyncFull();
				if(success) {
					logger.info("DatToSqlite - Processamendo de [" + tableName + "] OK! Adicionado a chave " + preferencesTableKey + " no Preferences");
					Preferences.putBoolean(preferencesTableKey, success);
					criarIndices(sm, dialog, sqliteIndexs);
				} else {
					logger.info("DatToSqlite - N?o foi gerado registros no sqlite para a tabela  " + tableName);					
				}			
			}
		} catch (Exception e) {
			// The key may already have been written before criarIndices threw. Removing it makes
			// an index failure send the table through full conversion again.
			Preferences.removeBykey(preferencesTableKey);
			e.printStackTrace();
			logger.error("DatToSqlite - N?o foi possivel processar os registros da tabela -> " + tableName, e);
			// Rethrown so the caller stops the loop and skips setting the done flag.
			throw e;
		}
	}
	
	/**
	 * A null or empty list does nothing. Otherwise the progress bar's maximum is the number of
	 * indexes, and it advances by one just before each index is created.
	 */
	private synchronized void criarIndices(final ISqliteDatabaseManagerService sm, final IProgressDialog dialog, final List<ISqliteIndex> sqliteIndexs) {
		if(sqliteIndexs != null && !sqliteIndexs.isEmpty()) {
			dialog.setProgressTitle("Criando indices...");
			dialog.setProgressMax(sqliteIndexs.size());
			for(final ISqliteIndex index : sqliteIndexs) { 
				dialog.progressIncrementBy(1);
				sm.createIndex(index);
			}
		}
	}
	
	/**
	 * Fixed values; how the order value is used is up to the caller.
	 */
	@Override
	public int getOrdem() {
		return 10;
	}
	
	@Override
	public boolean executaAposLogin() {
		return true;
	}
	
}
