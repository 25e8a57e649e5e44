/*
 * Matches stored compact-encoded longs that are below a bound, or at most the bound when equals is
 * set, and renders the same test as a cache key and as an SQL comparison.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongLowerThanSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private long  val;
    private boolean equals;

    public LongLowerThanSearchDefinition(long val, boolean equals)
    {
        this.val = val;
        this.equals = equals;
    }

    @Override
    public boolean verify(byte[] b, int off)
    {
        long v = ByteArrayUtils.readOptimizedLong(b, off);
        // With val 10, a stored 9 passes, and a stored 10 passes only when equals is true.
        return val > v || (equals && v == val);
    }

    @Override
    public boolean verifyNull()
    {
        return false;
    }
    

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(val,equals);
    }
    
    @Override
    public String persistenceToSQL()
    {
        String sql = String.format(" <%s %s ", equals?"=":"",val);
        return sql;
    }

}
