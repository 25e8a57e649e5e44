/*
 * Callbacks for a transaction's begin, commit and rollback stages.
 */
package com.dorrotec.persistence.api.transaction;

public interface ITransactionHook {
	abstract void begin();

	abstract void commit();

	abstract void rollback();
}
