/*
 * Matches stored strings that parse as a long within an inclusive range, and renders the test as a
 * key and as an SQL BETWEEN on quoted bounds.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class StringAsLongBetweenSearchDefinition extends ASearchDefinition implements ISearchDefinition
{
    private long val;
    private long min;
    private long max;
    
    public StringAsLongBetweenSearchDefinition(final long min, final long max)
    {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence persistenceToString()
    {
        return KeyUtils.generateKey(max, min, val);
    }

    @Override
    public CharSequence persistenceToSQL()
    {
        String sql = String.format(" BETWEEN '%s' AND '%s' ",min,max);
        return sql;
    }

    @Override
    public boolean verify(byte[] b, int off)
    {
        boolean z = false;
        try
        {
            final String str = ByteArrayUtils.toString(b, off);
            // The parsed number is kept in the field val, which persistenceToString also puts into
            // the key.
            this.val = Long.parseLong(str);
            // Both ends count: with min 1 and max 5, "5" passes and "6" does not; text that is not
            // a long, such as "5a", throws NumberFormatException and yields false.
            if(val<=max&&val>=min)
            {
                z = true;
            }
        }
        catch (NumberFormatException e)
        {
        }
        return z;
    }

    @Override
    public boolean verifyNull()
    {
        return false;
    }
}
