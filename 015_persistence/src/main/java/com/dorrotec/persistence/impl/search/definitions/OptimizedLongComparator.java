/*
 * Compares stored compact-encoded longs against one fixed value. The constructor keeps the value
 * for the ordering tests, which decode the stored bytes with readOptimizedLong. It also encodes
 * the value into a type code and its bytes for eq, which compares raw bytes without decoding. size
 * is the index of the last encoded byte, so it is 0, 1, 3 or 7.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.util.api.array.ByteArrayUtils;

public class OptimizedLongComparator
{

    private int    i;
    byte[] bytes = new byte[8];
    private long longValue;
    byte                          type;
    int                           size;

    public OptimizedLongComparator(long v)
    {
        this.longValue = v;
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
    }

    public boolean gt(byte[] b, int off)
    {
        return ByteArrayUtils.readOptimizedLong(b, off) > this.longValue;
    }
    
    public boolean ge(byte[] b, int off)
    {
        return ByteArrayUtils.readOptimizedLong(b, off) >= this.longValue;
    }
    
    public boolean lt(byte[] b, int off)
    {
        return ByteArrayUtils.readOptimizedLong(b, off) < this.longValue;
    }

    
    public boolean le(byte[] b, int off)
    {
        return ByteArrayUtils.readOptimizedLong(b, off) <= this.longValue;
    }
    
    public boolean eq(byte[] b, int off)
    {
        boolean z = false;
        // A different type byte means a different width, so eq reports no match without reading
        // further.
        if (b[off] == type)
        {
            int i = off + 1;
            // The loop index is the field i, not a local; it reaches -1 only when each of the
            // size+1 bytes matched.
            for (this.i = size; this.i >= 0; this.i--)
            {
                if (b[this.i + i] != bytes[this.i])
                {
                    break;
                }
            }
            if(this.i==-1)
            z= true;
        }
        return z;
    }

}
