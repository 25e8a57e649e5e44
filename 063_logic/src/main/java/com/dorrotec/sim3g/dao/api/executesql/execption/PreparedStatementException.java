package com.dorrotec.sim3g.dao.api.executesql.execption;

import com.dorrotec.dao.api.DAOException;

/**
 * Failure of a prepared SQL statement run for an indicator or a search filter; the indicator
 * facade turns it into a SQLException carrying the root cause's message.
 */
public class PreparedStatementException extends DAOException {

	private static final long serialVersionUID = 1L;

}
