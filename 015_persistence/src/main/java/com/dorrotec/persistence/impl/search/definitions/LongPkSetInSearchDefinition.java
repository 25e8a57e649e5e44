/*
 * Matches primary keys, read with toLong, that are in a caller-supplied set. It gives the set size
 * as the result ceiling and renders the test as a key and as an SQL IN list.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.util.Set;

public class LongPkSetInSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private Set<Long> longs;
    public LongPkSetInSearchDefinition(final Set<Long> ids)
    {
        this.longs = ids;
    }
    
    @Override
    public boolean verify(byte[] b, int off)
    {
        // Long equality is by value, so a freshly boxed instance still finds an equal id in a
        // hash-based set.
        return longs.contains(new Long(ByteArrayUtils.toLong(b,off)));
    }

    @Override
    public boolean verifyNull()
    {
        return false;
    }

    
    @Override
    public int getMaxResultsPossible()
    {
        // Each id can match at most one row, so the set size bounds the results.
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
