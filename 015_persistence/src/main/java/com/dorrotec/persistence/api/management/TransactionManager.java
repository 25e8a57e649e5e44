/*
 * Tracks one open transaction at a time and drives it through begin, commit and rollback,
 * notifying the registered hooks first at each step. Between begin and commit or rollback,
 * registerUpdate and registerRemove record primary keys in per-entity caches of the current
 * Transaction, grouped by the parent key that a parent service resolves. Commit runs the
 * Transaction's tasks with the accumulated actions, then brackets the clear step between
 * BackupUtils start and finish calls; rollback only clears. The register and id-set methods
 * dereference the transaction field, so begin must have been called before them.
 */
package com.dorrotec.persistence.api.management;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.service.ITransactionParentService;
import com.dorrotec.persistence.api.transaction.ITransactionHook;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.transaction.Transaction;
import com.dorrotec.persistence.impl.transaction.file.ITransactionAction;
import com.dorrotec.persistence.impl.util.BackupUtils;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TransactionManager implements ITransactionManagerService {

    /**
     * Null whenever no transaction is open; begin sets it, commit or rollback reset it, and
     * isInTransaction reports its state.
     */
    private Transaction transaction;

    /**
     * Raw list of ITransactionHook, invoked in registration order by begin, commit and rollback.
     */
    private List transactionHooks = new ArrayList();

    private FileUtils fileUtils;

    /**
     * Raw list of ITransactionAction handed to executeTasks on every commit; the methods here only
     * ever add to it.
     */
    private LinkedList actions;

    private IndexReaderFactory idxFactory;

    private final EntityManagerFactory emf;

    public TransactionManager(FileUtils fileUtils, IndexReaderFactory indexReaderFactory, EntityManagerFactory emf) {
        this.fileUtils = fileUtils;
        this.actions = new LinkedList();
        this.idxFactory = indexReaderFactory;
        this.emf = emf;
    }

    @Override
    public void addTransactionAction(ITransactionAction action) {
        this.actions.add(action);
    }

    @Override
    public void addTransactionHook(ITransactionHook hook) {
        this.transactionHooks.add(hook);
    }

    @Override
    public void begin() {
        Logger logger = Log.getLogger(getClass());
        boolean showSql = showSql();
        // A second begin without commit is only logged: hooks still run, and the previous
        // Transaction is replaced without being cleared, so its recorded ids are no longer
        // reachable from here.
        if (this.transaction != null) {
            String msg = "Begin transaction realizado sem ter fechado (executado commit) a transação.";
            if (showSql) {
                logger.error(msg);
            } else {
                logger.warn(msg);
            }
        } else {
            String msg = "Begin transaction.";
            if (showSql) {
                logger.info(msg);
            } else {
                logger.trace(msg);
            }
        }
        for (int i = 0; i < this.transactionHooks.size(); i++) {
            ((ITransactionHook) this.transactionHooks.get(i)).begin();
        }
        this.transaction = new Transaction();
    }

    @Override
    public void commit() throws PersistenceException {
        Logger logger = Log.getLogger(getClass());
        boolean showSql = showSql();
        if (this.transaction == null) {
            String msg = "Commit transaction sem ter aberto a transação! Commit abortado.";
            if (showSql) {
                logger.error(msg);
            } else {
                logger.warn(msg);
            }
        } else {
            for (int i = 0; i < this.transactionHooks.size(); i++) {
                ((ITransactionHook) this.transactionHooks.get(i)).commit();
            }
            // Hooks have already committed before the tasks run; the order is task execution,
            // start of the backup commit, clear, then finish with the backup files the Transaction
            // still reports after clear.
            this.transaction.executeTasks(this.actions);
            BackupUtils.startCommit(this.fileUtils);
            this.transaction.clear();
            BackupUtils.finishCommit(this.fileUtils, this.transaction.getBackupFiles());
            // Reset only after all steps succeed; if any of them throws PersistenceException, the
            // transaction stays open.
            this.transaction = null;
            String msg = "Commit transaction.";
            if (showSql) {
                logger.info(msg);
            } else {
                logger.trace(msg);
            }
        }
    }

    @Override
    public void rollback() throws PersistenceException {
        Logger logger = Log.getLogger(getClass());
        boolean showSql = showSql();
        if (this.transaction == null) {
            String msg = "Rollback transaction sem ter aberto a transação! Rollback abortado.";
            if (showSql) {
                logger.error(msg);
            } else {
                logger.info(msg);
            }
        } else {

            // Unlike commit, no actions or backup steps run here; hooks roll back, then the
            // Transaction is cleared and discarded.
            for (int i = 0; i < this.transactionHooks.size(); i++) {
                ((ITransactionHook) this.transactionHooks.get(i)).rollback();
            }

            this.transaction.clear();
            this.transaction = null;
            String msg = "Rollback transaction.";
            if (showSql) {
                logger.info(msg);
            } else {
                logger.trace(msg);
            }
        }
    }

    private boolean showSql() {
        // Either system property being present, with any value, raises the log levels; both are
        // read again on every call.
        return (System.getProperty("sim3g.debug") != null) || (System.getProperty("sim3g.debug.show_sql") != null);
    }

    @Override
    public boolean isInTransaction() {
        return transaction != null;
    }

    @Override
    public void registerUpdate(String entityClass, long pk) throws PersistenceException {
        // Ids are grouped under the parent key: for example, a child pk that resolves to parentPk
        // 10 is stored in the task for (entityClass, 10), while the set holds the child pk itself.
        final ITransactionParentService parentService = ServiceManager.get(ITransactionParentService.class);
        final long parentPk = parentService.getParentPk(entityClass, pk, this.emf);
        transaction.getEntityTask(entityClass, parentPk).setUpdated(true);
        Set ids = getUpdatedIds(entityClass, parentPk);
        ids.add(new Long(pk));
    }

    @Override
    public void registerRemove(String entityClass, long pk) throws PersistenceException {
        final ITransactionParentService parentService = ServiceManager.get(ITransactionParentService.class);
        final long parentPk = parentService.getParentPk(entityClass, pk, this.emf);
        // Only objects the index already holds (position >= 0) count as removed; a pk created
        // within this transaction and not yet indexed is just dropped from the updated set, though
        // the task is still flagged as updated.
        if (idxFactory.getIndexReader(entityClass).getObjectPositionByPk(pk) >= 0) {
            transaction.getEntityTask(entityClass, parentPk).setRemoved(true);
            getRemovedIds(entityClass, parentPk).add(new Long(pk));
        }
        transaction.getEntityTask(entityClass, parentPk).setUpdated(true);
        getUpdatedIds(entityClass, parentPk).remove(new Long(pk)); // Objeto removido deixa de constar como atualizado.
    }

    /**
     * Retorna um conjunto com os ids removidos até o momento.
     * 
     * @param entityClass Nome da entidade.
     * @param parentPk Chave do objeto mestre da entidade.
     * @return Conjunto de ids removidos.
     */
    @Override
    public Set getRemovedIds(String entityClass, long parentPk) {
        return transaction.getEntityTask(entityClass, parentPk).getEntityTransactionCache().getRemoveIds();
    }

    /**
     * Retorna um conjunto com os ids alterados até o momento.
     * 
     * @param entityClass Nome da entidade.
     * @param parentPk Chave do objeto mestre da entidade.
     * @return Conjunto de ids alterados.
     */
    @Override
    public Set getUpdatedIds(String entityClass, long parentPk) {
        return transaction.getEntityTask(entityClass, parentPk).getEntityTransactionCache().getUpdatedIds();
    }
}
