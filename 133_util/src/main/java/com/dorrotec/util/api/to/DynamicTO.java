/*
 * Record of named values whose names are stored upper-cased, so lookups match regardless of the
 * caller's case. fields keeps the order in which names were first added, while values and types
 * are kept sorted by name.
 */
package com.dorrotec.util.api.to;

import com.dorrotec.util.api.lang.Validate;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DynamicTO {

	protected final Set<String> fields = new LinkedHashSet<String>();
	protected final Map<String, Object> values = new TreeMap<String, Object>();
	protected final Map<String, Class<?>> types = new TreeMap<String, Class<?>>();
	
    public DynamicTO addField(String field) {
    	Validate.notNull(field);
    	fields.add(field.toUpperCase());
    	return this;
    }
    
    public DynamicTO addField(String field, Class<?> type) {
    	Validate.notNull(field);
    	fields.add(field.toUpperCase());
    	types.put(field.toUpperCase(), type);
    	return this;
    }

    /**
     * Adding "a" and then "A" hits the same entry, and the later value wins. A null value is
     * stored but leaves any type recorded earlier in place.
     */
    public DynamicTO addValue(String field, Object value) {
    	Validate.notNull(field);
    	fields.add(field.toUpperCase());
    	values.put(field.toUpperCase(), value);
    	if( value != null )
    		types.put(field.toUpperCase(), value.getClass());
    	return this;
    }

    public Set<String> getFields() {
    	return Collections.unmodifiableSet(fields);
	}

    /**
     * Unlike the add methods, no null check runs first, so a null name throws NullPointerException
     * from toUpperCase; the same holds for getValue and getType.
     */
    public Boolean existeField(String field){
    	return fields.contains(field.toUpperCase());
    }
    
    public Map<String, Object> getValues() {
    	return Collections.unmodifiableMap(values);
	}

    public Object getValue(String field) {
    	return values.get(field.toUpperCase());
	}

    public Class<?> getType(String field) {
    	return types.get(field.toUpperCase());
    }
}
