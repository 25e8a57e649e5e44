package com.dorrotec.persistence.impl.transaction.file;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.transaction.EntityTask;

/**
 * Commit steps run by Transaction.executeTasks. A non-null result is cast to a List of backup
 * files.
 */
public interface ITransactionAction {
	
	/**
	 * Executa o commit para uma tarefa em uma entidade de uma transação durante a execução do "commit".
	 * Note que normalmente para uma transação será executada apenas uma tarefa (EntityTask) para
	 * um dada entidade.
	 * @param entityClass
	 * @param task
	 * @return Uma lista de java.io.File com os arquivos de backup, podendo ser nulo caso não seja necessário o backup
	 * @throws PersistenceException
	 */
	public Object executeCommitTask(String entityClass, EntityTask task) throws PersistenceException;

}
