/*
 * Matches a record when either child criterion matches; configuration, key strings and SQL
 * delegate to both children in order.
 */
package com.dorrotec.persistence.impl.search.criterion;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.util.api.key.KeyUtils;

/**
 * Keeps the inherited -1 cap, since one side's limit cannot bound the union.
 */
public class OrCriterion extends ACriterion implements ICriterion {

	private ICriterion c1;
	private ICriterion c2;
	
	public OrCriterion( ICriterion c1, ICriterion c2 ) {
		this.c1 = c1;
		this.c2 = c2;
	}

	@Override
	public boolean doCompare(byte[] data, int offset, int headerSize) throws PersistenceException {
		// Short-circuits, so c2 runs only on records that c1 rejects.
		boolean retorno = c1.doCompare(data, offset, headerSize) || c2.doCompare(data, offset, headerSize);
		return retorno;
	}

	@Override
	public void configure(EntityInfo info) throws PersistenceException {
		c1.configure(info);
		c2.configure(info);
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey( c1, c2 );
	}

	@Override
	public String persistenceToSQL() {
		String subSql1 = WSSQLUtils.generateSQL( c1 );
		String subSql2 = WSSQLUtils.generateSQL( c2 );
		
		// The parentheses keep OR binding correctly when this is combined with an AND.
		String sql = String.format(" (%s OR %s) ", subSql1, subSql2 );
		return sql;
	}

}
