/*
 * Matches the one primary key equal to an id, reading the stored key with toLong rather than the
 * compact decoding, and renders it as a key and as an SQL equality.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongPkEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private long id;
    public LongPkEqualsSearchDefinition(final long id)
    {
        this.id = id;
    }
    
    @Override
    public boolean verify(byte[] b, int off)
    {
        return ByteArrayUtils.toLong(b,off)==id;
    }

    @Override
    public boolean verifyNull()
    {
        return true;
    }
    
    @Override
    public int getMaxResultsPossible()
    {
        // Reports one as the ceiling on results, since a primary key identifies at most one row.
        return 1;
    }

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(id);
    }
    
    @Override
    public String persistenceToSQL()
    {
        String sql = String.format(" = %s ", id);
        return sql;
    }

}
