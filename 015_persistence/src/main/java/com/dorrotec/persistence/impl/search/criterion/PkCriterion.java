/*
 * Matches records by the key stored right after the 4-byte length prefix, the same bytes DatSearch
 * returns when no field is chosen.
 */
package com.dorrotec.persistence.impl.search.criterion;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

/**
 * Critério por PK. 
 */
public class PkCriterion extends ACriterion implements ICriterion {

	private ISearchDefinition def;

	public PkCriterion( ISearchDefinition def ) {
		this.def = def;
	}

	@Override
	public void configure(EntityInfo info) throws PersistenceException {
	}

	@Override
	public boolean doCompare(byte[] data, int offset, int headerSize) throws PersistenceException {
		boolean retorno = def.verify( data, offset + 4 );
		return retorno;
	}

	@Override
	public int getMaxResultsPossible() {
		return def.getMaxResultsPossible();
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey( def );
	}

	@Override
	public String persistenceToSQL() {
		String sql = WSSQLUtils.generateSQL( def );
		return sql;
	}

}
