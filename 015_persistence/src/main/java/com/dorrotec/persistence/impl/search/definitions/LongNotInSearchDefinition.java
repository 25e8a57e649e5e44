/*
 * Excludes stored compact-encoded longs that appear in a set of ids, and renders the test as a key
 * and as an SQL NOT IN list.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public class LongNotInSearchDefinition extends ASearchDefinition implements ISearchDefinition
{
    
    private Set<Long> ids;
    
    public LongNotInSearchDefinition(final Long[] ids)
    {
        // Capacity comes from the array length, e.g. 3 ids give (int)(3/0.75)+1 = 5; with a load
        // factor of 16 the set does not resize while the ids are added.
        this.ids = new HashSet<Long>((int) (ids.length / 0.75F) + 1, 16.0F);
        CollectionUtils.addAll(this.ids, ids);
    }

    public LongNotInSearchDefinition(final Set<Long> ids)
    {
        // Keeps the caller's set itself, so later changes to it change what is excluded.
        this.ids = ids;
    }

    @Override
    public boolean verify(byte[] b, int off)
    {
        return !ids.contains(ByteArrayUtils.readOptimizedLong(b, off));
    }

    @Override
    public boolean verifyNull()
    {
        // Nulls are rejected, even though null is not an id in the set.
        return false;
    }
    

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(ids);
    }
    
    @Override
    public String persistenceToSQL()
    {
        String subSql = WSSQLUtils.generateSQL(ids);
        String sql = String.format(" NOT IN (%s) ", subSql);
        return sql;
    }

}
