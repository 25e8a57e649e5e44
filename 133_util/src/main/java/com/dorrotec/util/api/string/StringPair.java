/*
 * Pair of an old string and its replacement, compared and hashed by both fields; it has no
 * setters.
 */
package com.dorrotec.util.api.string;

public class StringPair
{
    private String old;
    private String replacement;
    
    public boolean equals( Object obj )
    {
        boolean eql;
        
        if( this == obj )
            eql = true;
        else if( obj instanceof StringPair)
        {
            StringPair sp = (StringPair)obj;
            // Both fields are dereferenced here and in hashCode, so a null old or replacement
            // throws NullPointerException.
            eql = old.equals( sp.old ) && replacement.equals( sp.replacement );
        }
        else
            eql = false;
        return( eql );
    }
    
    public int hashCode()
    {
        // XOR makes (a,b) and (b,a) hash alike.
        return( old.hashCode() ^ replacement.hashCode() );
    }
    
    public StringPair(String old,String replacement)
    {
        this.old = old;
        this.replacement = replacement;
    }
    
    public String getOld()
    {
        return( old );
    }
    
    public String getReplacement()
    {
        return( replacement );
    }
}
