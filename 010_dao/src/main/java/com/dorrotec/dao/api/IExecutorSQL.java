/*
 * Runs raw SQL against a supplied connection and returns the JDBC ResultSet.
 */
package com.dorrotec.dao.api;

import com.dorrotec.entity.api.IConnection;

import java.sql.ResultSet;

public interface IExecutorSQL {
	public IExecutorSQL finish();

	public ResultSet executeSQL(IConnection connection, String sql);
}
