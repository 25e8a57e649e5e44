/*
 * Transaction hook that writes a Start, Commit or Rollback entry through the
 * TransactionLogFileManager singleton at each stage, keeping no state of its own.
 */
package com.dorrotec.persistence.api.transaction;

public class TransactionLogHook implements ITransactionHook {

	@Override
	public void begin() {
		TransactionLogFileManager.getInstance().writeTransactionAction("Start");
	}

	@Override
	public void commit() {
		TransactionLogFileManager.getInstance().writeTransactionAction("Commit");
	}

	@Override
	public void rollback() {
		TransactionLogFileManager.getInstance().writeTransactionAction("Rollback");
	}

}
