/*
 * Matches stored compact-encoded longs that differ from one value by comparing raw bytes instead
 * of decoding them. The constructor picks the smallest of four widths the value fits in, stores a
 * type code 0 to 3 and the value's bytes, and keeps size as the index of the last byte. verify
 * then checks the stored type byte and the bytes after it against these.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.utils.NumberConvertUtil;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongNotEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition
{
    
    private int                       i;
    private byte[] bytes = new byte[8];
    private byte                      type;
    private byte                      size;
    private boolean                   acceptNull;

    public LongNotEqualsSearchDefinition(final long v)
    {
        // Nulls are accepted unless the value is 0.
        this(v,v!=0);
    }
    
    public LongNotEqualsSearchDefinition(final long v, boolean acceptNull)
    {
        // Example: 300 fails the byte range and fits a short, so type is 1 and size is 1, meaning
        // two bytes get compared.
        if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE)
        {
            type = 0;
            bytes[0] = (byte) v;
            size = 0;
        }
        else if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE)
        {
            type = 1;
            ByteArrayUtils.putShort(bytes, 0, (int) v);
            size = 1;
        }
        else if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE)
        {
            type = 2;
            ByteArrayUtils.putInt(bytes, 0, (int) v);
            size = 3;
        }
        else
        {
            type = 3;
            ByteArrayUtils.putLong(bytes, 0, v);
            size = 7;
        }
        this.acceptNull = acceptNull;
    }

    @Override
    public boolean verify(byte[] b, int off)
    {
        boolean z = false;
        if (b[off] == type)
        {
            int i = off + 1;
            int k;
            // Compares from the last byte down; k ends at -1 only when all size+1 bytes match, so
            // k above -1 means a difference and the values are not equal.
            for (k = size; k >= 0; k--)
            {
                if (b[k + i] != bytes[k])
                {
                    break;
                }
            }
            if(k>-1)
            z= true;
        }
        else
        {
            // a value stored with another size can never be equal
            z = true;
        }
        return z;
    }

    @Override
    public boolean verifyNull()
    {
        return acceptNull;
    }

    

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(type,bytes,size,i,acceptNull);
    }
    
    @Override
    public String persistenceToSQL()
    {
        // The encoded bytes are turned back into a number through the type code so the SQL shows
        // the plain value.
        Number numb = NumberConvertUtil.toNumber(bytes, type);
        String sql = String.format(" != %s ", numb);
        return sql;
    }

}
