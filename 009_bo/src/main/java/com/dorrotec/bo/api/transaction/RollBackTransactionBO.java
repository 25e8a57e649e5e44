/*
 * Rolls back the current transaction through the persistence access from DAOFactory, either
 * unconditionally or only when a transaction is open.
 */
package com.dorrotec.bo.api.transaction;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IPersistenceFrameworkAccess;

public class RollBackTransactionBO implements ICommand {

	private IPersistenceFrameworkAccess persistenceFrameworkAccess = null;

	/**
	 * When true, rollback is requested even if no transaction is active; the no-argument
	 * constructor sets it true.
	 */
	private boolean force;

	public RollBackTransactionBO(boolean force) {
		this.force = force;
	}

	public RollBackTransactionBO() {
		this(true);
	}

	public void execute(Context context) throws Exception {

		if (persistenceFrameworkAccess == null)
			persistenceFrameworkAccess = DAOFactory.getPersistenceFrameworkAccess();
		if (force || persistenceFrameworkAccess.isInTransaction())
			persistenceFrameworkAccess.rollBackTransaction();

	}

}
