/*
 * Finds a case-insensitive substring in a length-prefixed stored string with a Boyer-Moore style
 * scan. The constructor upper-cases the search text, encodes it as UTF-8 and calls compile.
 * compile fills the pattern byte arrays, the good-suffix table d and the bad-character table skip,
 * and m is then the pattern length. verify slides the pattern across the stored bytes using these
 * tables, and persistenceToString puts all of them into the key.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

import java.io.UnsupportedEncodingException;

/**
 * Case-insensitive substring search over a stored string. It uses a good-suffix table d, built
 * from the upper-cased UTF-8 pattern, and a bad-character table skip, built from its bytes in both
 * cases.
 */
public class StringContainsSearchDefinition extends ASearchDefinition implements ISearchDefinition
{

    private static final int MAXCHAR = 256;
    private int              d[];
    private byte[]           lowerPat;
    private byte[]           pat;
    private int              skip[]       = new int[MAXCHAR];

    private int              m;

    public StringContainsSearchDefinition(String busca)
    {
        String upperCase = busca.toUpperCase();
        byte[] bytes = null;
        try
        {
            bytes = upperCase.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        compile(bytes);
        m = this.d.length;
    }

    public void compile(byte[] pattern)
    {
        pat = pattern;
        lowerPat = lowerCaseBytes(pat);
        int q, q1, t, patLen = pat.length;
        int m = patLen, f[] = new int[patLen], t1;

        d = new int[patLen];

        // Preprocessing
        for (int k = 0; k < MAXCHAR; k++)
            skip[k] = m;

        // Before this loop, bytes absent from the pattern shift by the whole pattern length m.
        // Here each pattern byte, upper- and lower-case, gets the distance from its last occurrence
        // to the end of the pattern.
        for (int k = 1; k <= m; k++)
        {
            // The starting good-suffix shift for position k-1 is 2m-k, the largest it can be; the
            // later loops only lower it.
            d[k - 1] = (m << 1) - k;
            // For pattern AB, skip ends up 1 for A and a, 0 for B and b, and 2 for every other
            // byte.
            skip[pat[k - 1] & 0xFF] = m - k;
            skip[lowerPat[k - 1] & 0xFF] = m - k;
        }

        // Right-to-left pass over suffixes: f links each position to the next candidate border,
        // and each mismatch met while following those links caps d[t-1] at m-j.
        t = m + 1;
        for (int j = m; j > 0; j--)
        {
            f[j - 1] = t;
            while (t <= m && pat[j - 1] != pat[t - 1])
            {
                d[t - 1] = d[t - 1] < m - j ? d[t - 1] : m - j;
                t = f[t - 1];
            }
            t--;
        }
        // q marks where the border found by the first pass ends; the loops below use f again to
        // cap d at m+q-k for positions covered by repeats of that border.
        q = t;
        t = m + 1 - q;
        q1 = 1;
        t1 = 0;
        for (int j = 1; j <= t; j++)
        {
            f[j - 1] = t1;
            while (t1 >= 1 && pat[j - 1] != pat[t1 - 1])
                t1 = f[t1 - 1];
            t1++;
        }
        while (q < m)
        {
            for (int k = q1; k <= q; k++)
                d[k - 1] = d[k - 1] < m + q - k ? d[k - 1] : m + q - k;
            q1 = q + 1;
            q += t - f[t - 1];
            t = f[t - 1];
        }
    }

    @Override
    public boolean verify(byte[] b, int off)
    {
        // An empty pattern is found in every string.
        if (this.m == 0)
            return true;
        int e, j, k, z; // end, pattern ptr, text ptr, shift
        byte chr;
        // Text starts at off+2, after a two-byte length, so k begins at the last byte of the first
        // window, off+2+m-1, and e is one past the text's end.
        k = m + off + 1;
        e = (short) (((b[off + 1] & 0xFF) + ((b[off] & 0xFF) << 8)))+ off + 2;
        l1: while (e > k)
        {
            j = m - 1;
            chr = b[k];
            do
            {
                // A stored byte matches if it equals either the upper-case or the lower-case
                // pattern byte at j; each window is checked from its end backwards.
                if (chr == pat[j] || chr == lowerPat[j])
                {
                    k--;
                    j--;
                    chr = b[k];
                }
                else
                {
                    z = skip[b[k] & 0xFF];
                    // Shifts by the larger of the bad-character and good-suffix values, both taken
                    // at the byte that failed.
                    k += z > d[j] ? z : d[j];
                    continue l1;
                }
            }
            while (j >= 0);
            // j passed 0, so all m bytes of the window matched.
            return true;
        }
        return false;
    }

    @Override
    public boolean verifyNull()
    {
        return false;
    }

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(pat, lowerPat, skip, d, m);
    }

    @Override
    public String persistenceToSQL()
    {
        String subSql = WSSQLUtils.generateSQL(new String(pat));
        // Wrapping the text in % makes ILIKE a substring match, like verify.
        subSql = "%"+subSql+"%";
        
        String sql = String.format(" ILIKE '%s' ", subSql);
        return sql;
    }

}
