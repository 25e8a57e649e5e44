/*
 * Matches primary keys, read with toLong, that belong to a caller-supplied set, and renders the
 * test as a key and as an SQL IN list.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.util.Set;

public class LongPkInSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private Set<Long> longs;
    public LongPkInSearchDefinition(final Set<Long> ids)
    {
        // The set is kept by reference, not copied, so later changes to it alter both matching and
        // the result ceiling.
        this.longs = ids;
    }
    
    @Override
    public boolean verify(byte[] b, int off)
    {
        return longs.contains(ByteArrayUtils.toLong(b,off));
    }

    @Override
    public boolean verifyNull()
    {
        return false;
    }
    
    @Override
    public int getMaxResultsPossible()
    {
        // Each id can match at most one row, so the number of ids bounds the results.
        return this.longs.size();
    }
    
    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(longs);
    }
    
    @Override
    public String persistenceToSQL()
    {
        String subSql = WSSQLUtils.generateSQL(longs);
        String sql = String.format(" IN (%s) ", subSql);
        return sql;
    }

}
