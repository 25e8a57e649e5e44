/*
 * Matches primary keys, read as longs with toLong, that divide evenly by a divisor, and renders
 * the test as a key and as an SQL MOD condition.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongPkDivisibleSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private long divisor;
    public LongPkDivisibleSearchDefinition(final long divisor)
    {
        this.divisor = divisor;
    }
    
    @Override
    public boolean verify(byte[] b, int off)
    {
        long val = ByteArrayUtils.toLong(b,off);
        // The remainder test also holds for negative keys, e.g. -6 % 3 is 0; a divisor of 0 makes
        // this throw ArithmeticException.
        return val%divisor==0;
    }

    @Override
    public boolean verifyNull()
    {
        return true;
    }
    
    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(divisor);
    }

    @Override
    public String persistenceToSQL()
    {
        String sql = String.format(" MOD %s = 0 ", divisor);
        return sql;
    }

}
