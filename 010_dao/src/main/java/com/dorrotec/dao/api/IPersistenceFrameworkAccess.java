package com.dorrotec.dao.api;

import com.dorrotec.util.api.helper.IProgressDialog;

import java.io.IOException;
import java.util.Set;

/**
 * beginTransaction declares no checked exception, while commitTransaction and rollBackTransaction
 * declare DAOException.
 */
public interface IPersistenceFrameworkAccess {

	/**
	 * Inicia uma transação na base de dados
	 */
	public abstract void beginTransaction();

	/**
	 * Método usado em conjunto com beginTransaction. Caso ocorra algum erro que resulte no roolback da transaction está deve ser capturada e a
	 * mesma deve ser confirmada através da chamada deste método.
	 * 
	 * @throws DAOException
	 */

	public abstract void commitTransaction() throws DAOException;

	/**
	 * Invoca um rollback na base de dados
	 * 
	 * @throws DAOException
	 */

	public abstract void rollBackTransaction() throws DAOException;

	/**
	 * Interface fields are implicitly static and final, so these codes are constants shared by
	 * every implementation.
	 */
	public static int DATS_STATE_OK = 0;

	public static int DATS_STATE_CORRUPTED = 1;

	public static int DATS_STATE_INVALID_SIGNATURE = 2;

	public abstract int validateDats(boolean forceLoadIndexes) throws DAOException;

	/**
	 * Recarrega o arquivo Dats
	 * 
	 * @throws DAOException
	 */

	public abstract void reloadDats() throws DAOException;
	
	/**
	 * Declares plain Exception, so callers must handle any checked failure, not only DAOException.
	 */
	public abstract void backupCorruptedDats() throws Exception ;

	/**
	 * Executa o defrag da base, não utilizar o cache. Implementando como Strem. Limpa a memória utilizada pelo cache de FK do sistema
	 * 
	 * @throws DAOException
	 */
	public abstract void defragDats() throws DAOException;
	
	/**
	 * Declares plain Exception like backupCorruptedDats; the result is a set of names, so
	 * duplicates are collapsed.
	 */
	public abstract Set<String> datsCorrupteds() throws Exception;

	/**
	 * Executa o defrag da base, não utilizar o cache. Implementando como Strem. Limpa a memória utilizada pelo cache de FK do sistema.
	 * Caso exista uma barra de progresso para visualização do progresso de processamento.
	 * 
	 * @throws DAOException
	 */
	public abstract void defragDats(IProgressDialog progressMonitor) throws DAOException;

	public abstract void refreshAllCaches() throws DAOException;

	public abstract void clearAllCaches() throws DAOException;

	public abstract void clearParamsCaches() throws DAOException;

	public abstract void cleanIdsOfSearchCaches() throws DAOException;

	public abstract boolean isInTransaction() throws DAOException;

	/**
	 * Declares IOException rather than DAOException.
	 */
	public abstract void checkChangedFiles() throws IOException;

	public abstract int getUpdatedFileCount();

	public abstract void enabledIntegrityControl(boolean enabled);

	public abstract void reloadIntegrityControl(ClassLoader classLoader);

	public abstract long getDatsSize();

	/**
	 * Only the javadoc lint warning is suppressed; this is an ordinary interface method.
	 */
	@SuppressWarnings("javadoc")
	public long getSequenciaSync();
	
	public int limitArgsIn();


}
