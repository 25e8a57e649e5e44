/*
 * A set-membership condition: verify reads a long from the record with readOptimizedLong and looks
 * it up in a set of ids. Nulls never match, and the SQL is an IN list built from the same set.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class LongInSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private Set<Long> ids;

	public LongInSearchDefinition(Long[] ids) {
		// The initial capacity is length/0.75 + 1, so 6 ids give 9; a load factor of 16 lets the
		// set hold up to 16 times that capacity before it resizes.
		this.ids = new HashSet<>((int)(ids.length/0.75f)+1, 16.0f);
		CollectionUtils.addAll(this.ids, ids);
	}

	public LongInSearchDefinition(Set<Long> ids) {
		// The given set is kept, not copied, so later changes to it change what matches.
		this.ids = ids;
	}

	public boolean verify(byte[] b, int off) {
		return ids.contains(ByteArrayUtils.readOptimizedLong(b, off));
	}

	public boolean verifyNull() {
		return false;
	}
	
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(ids);
	}

	@Override
	public String persistenceToSQL() {
		String subSql = WSSQLUtils.generateSQL(ids);
		String sql = String.format(" IN (%s) ", subSql);
		return sql;
	}
}
