/*
 * Matches stored strings equal to a search text regardless of case. It compares UTF-8 bytes
 * against both the upper- and lower-case forms of the text, and renders the test as a key and as
 * an SQL ILIKE.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

public class StringEqualsIgnoreCaseSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private byte[] busca;
    private byte[] buscaMinusculo;
    private int    size;

    public StringEqualsIgnoreCaseSearchDefinition(String busca)
    {
        try
        {
            this.busca = busca.toUpperCase().getBytes("UTF-8");
            this.buscaMinusculo = busca.toLowerCase().getBytes("UTF-8");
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
        // The two-byte length prefix must equal the upper-case byte length, so a stored string
        // whose length differs from it never matches.
        if (ByteArrayUtils.toUnsignedShort(b, off) == this.size)
        {
            off += 2;
            for (; i >= 0; i--)
                if (this.busca[i] != b[off + i] && (i >= this.buscaMinusculo.length || this.buscaMinusculo[i] != b[off + i]))
                    break;
        }
        // i reaches -1 only when every byte passed, or when the search text is empty.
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
        return KeyUtils.generateKey(busca,buscaMinusculo,size);
    }
    
    @Override
    public String persistenceToSQL()
    {
        String subSql = WSSQLUtils.generateSQL(new String(busca));
        String sql = String.format(" ILIKE '%s' ", subSql);
        return sql;
    }

}
