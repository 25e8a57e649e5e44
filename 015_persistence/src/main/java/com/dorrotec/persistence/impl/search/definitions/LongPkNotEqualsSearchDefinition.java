/*
 * Matches every primary key, read with toLong, except one id, and renders the test as a key and as
 * an SQL inequality; null values pass as well.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongPkNotEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private long id;
    public LongPkNotEqualsSearchDefinition(final long id)
    {
        this.id = id;
    }
    
    @Override
    public boolean verify(byte[] b, int off)
    {
        return ByteArrayUtils.toLong(b,off)!=id;
    }

    @Override
    public boolean verifyNull()
    {
        return true;
    }
    

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(id);
    }

    
    @Override
    public String persistenceToSQL()
    {
        String sql = String.format(" != %s ", id);
        return sql;
    }

}
