/*
 * Matches primary keys, read with toLong, that are absent from a caller-supplied set, and renders
 * the test as a key and as an SQL NOT IN list.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.util.Set;

public class LongPkNotInSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private Set<Long> longs;
    public LongPkNotInSearchDefinition(final Set<Long> ids)
    {
        // Stores the caller's set itself, so later changes to it change what is excluded.
        this.longs = ids;
    }
    
    @Override
    public boolean verify(byte[] b, int off)
    {
        return !longs.contains(ByteArrayUtils.toLong(b,off));
    }

    @Override
    public boolean verifyNull()
    {
        // Nulls are rejected, even though they are not in the set.
        return false;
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
        String sql = String.format(" NOT IN (%s) ", subSql);
        return sql;
    }

}
