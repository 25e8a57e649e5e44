/*
 * Matches stored strings whose UTF-8 bytes equal a search text exactly, checking the two-byte
 * length prefix first, and renders the test as a key and as an SQL equality.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

public class StringEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition
{
    private byte[] busca;
    private int    size;

    public StringEqualsSearchDefinition(String busca)
    {
        try
        {
            this.busca = busca.getBytes("UTF-8");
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
        int i = this.size - 1;
        // A different length rejects at once; otherwise bytes are compared from the last back,
        // past the two prefix bytes. For "ab" the prefix must read 2, and then b and a are
        // checked.
        if (ByteArrayUtils.toUnsignedShort(b, off) == this.size)
            for (; i >= 0 && (this.busca[i] == b[off + i + 2]); i--);
        else
            return false;
        // i ends at -1 only when every byte matched, so an empty search text matches only stored
        // empty strings.
        return i == -1;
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
        String sql = String.format(" = '%s' ", subSql);
        return sql;
    }

}
