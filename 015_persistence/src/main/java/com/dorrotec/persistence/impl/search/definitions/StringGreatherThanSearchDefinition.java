/*
 * Matches stored strings whose bytes sort above the upper-cased search text, comparing byte by
 * byte over the search text's length, and renders the test as a key and as an SQL greater-than.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

public class StringGreatherThanSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private byte[] busca;
    private int                       size;

    public StringGreatherThanSearchDefinition(final String busca)
    {
        // Only the search text is upper-cased and stored bytes are compared as they are, so a
        // lower-case a sorts above a search text of B.
        String s = busca.toUpperCase();
        try
        {
            this.busca = s.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        this.size = this.busca.length;
    }

    @Override
    public boolean verify(byte[] b, int off)
    {
        boolean z = false;
        // Stored strings shorter than the search text never pass; with an empty search text z
        // stays false, so nothing passes.
        if (ByteArrayUtils.toUnsignedShort(b, off) >= this.size)
        {
            int i = off + 2;
            for (int k = 0; k < size; k++)
            {
                // Bytes compare as signed Java values, so a UTF-8 byte above 0x7F counts as lower
                // than any ASCII byte. With search text B, C passes at once and A fails at once.
                if (b[k + i] > this.busca[k])
                {
                    z = true;
                    return true;
                }
                if (b[k + i] != this.busca[k])
                {
                    return false;
                }
                else
                {
                    // An equal prefix sets z, so a stored string that equals the search text, or
                    // starts with it like BA for B, passes.
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public boolean verifyNull()
    {
        return false;
    }

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(busca,size);
    }
    
    @Override
    public String persistenceToSQL()
    {
        String subSql = WSSQLUtils.generateSQL(new String(busca));
        String sql = String.format(" > '%s' ", subSql);
        return sql;
    }

}
