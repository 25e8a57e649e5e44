/*
 * Holds a transaction's EntityTask objects, one per entity class and parent pk. At commit it runs
 * every ITransactionAction on each task and gathers the backup files the actions return.
 */
package com.dorrotec.persistence.impl.transaction;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.transaction.file.ITransactionAction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Transaction {
	private Map entityTask = new HashMap();
	private List backupFiles = new ArrayList(0);

	public EntityTask getEntityTask(EntityInfo info, long parentPk) {
		return getEntityTask(info.getEntityClass(), parentPk);
	}
	public EntityTask getEntityTask(String entityClass, long parentPk) {
		// The key is the class name followed by the pk digits, so "Order" and 12 give "Order12".
		String key = entityClass + parentPk;
		if(!entityTask.containsKey(key)) {
			entityTask.put(key, new EntityTask(entityClass, parentPk));
		}
		return (EntityTask)entityTask.get(key);
	}


	public void executeTasks(List actions) throws PersistenceException {
		Iterator itInfo = entityTask.keySet().iterator();

		while (itInfo.hasNext()) {
			String key = (String) itInfo.next();
			EntityTask task = (EntityTask) entityTask.get(key);

			// Every action in the list runs for each task, in list order; the order across tasks
			// follows HashMap iteration.
			Iterator it = actions.iterator();
			while (it.hasNext()) {
				ITransactionAction action = (ITransactionAction) it.next();
				List<File> bkupList = (List) action.executeCommitTask(task.getEntityClass(), task);
				
				// An action returns null when it needs no backup.
				if(bkupList != null)
					backupFiles.addAll(bkupList);
			}
		}
	}

	public void clear() throws PersistenceException {
		if (entityTask != null) {
			entityTask.clear();
			// Because the map becomes null, getEntityTasks returns null after this call.
			entityTask = null;
		}
	}

	public Map getEntityTasks() {
		return entityTask;
	}
	
	public List getBackupFiles() {
		return backupFiles;
	}
	
}
