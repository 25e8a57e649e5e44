/*
 * Holds a string key with either a single value or a list of items. The generic getters cast
 * without checking, so a wrong type argument surfaces as ClassCastException where the result is
 * used, not inside the getter.
 */
package com.dorrotec.util.api.to;

import java.util.List;

public class KeyValueTO
{
    private String key;
    
    private Object value;

    private List<?> Itens;

    public KeyValueTO()
    {

    }
    
    public KeyValueTO(String key)
    {
        this.key = key;
    }
    
    /**
     * V accepts any type; the value is stored as a plain Object.
     */
    public <V> KeyValueTO(String key, V value) {
    	this.key = key;
    	this.value = value;
    }
    
    public KeyValueTO(String key, List<?> Itens)
    {
        this.key = key;
        this.Itens = Itens;
    }
    
    public String getKey()
    {
        return key;
    }
    public void setKey(String key)
    {
        this.key = key;
    }
    
    @SuppressWarnings("unchecked")
	public <T> T getValue()
    {
        return (T)value;
    }
    
    public void setValue(Object value) {
		this.value = value;
	}

    
    @SuppressWarnings("unchecked")
	public <T> List<T> getItens()
    {
        return (List<T>)Itens;
    }
    
    public void setItens(List<?> itens)
    {
        this.Itens = itens;
    }
}
