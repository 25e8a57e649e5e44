/*
 * Key/value store that commands pass along to share parameters and results, backed by a
 * synchronized HashMap. The strict accessors (get, remove) throw IllegalArgumentException when a
 * key was never set, while the Unsafe variants return null or a default instead. The copy
 * constructors fill a new context from another one, optionally keeping only a chosen set of keys;
 * the search templates use this to hand a restricted view to their subclasses.
 */
package com.dorrotec.bo.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Meio de comunicação entre comandos
 * 
 *
 */
public class Context  implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map map = Collections.synchronizedMap(new HashMap());

	public Context() {
	}

	public Context(Context c) {
		super();
		putAll(c);
	}

	/**
	 * Copies only those listed keys that exist in c. Missing keys are skipped, and a key mapped to
	 * null is copied as null.
	 */
	public Context(Context c, String[] chaves) {
		
		Context ctx = new Context();
		
		for(int i = 0; i < chaves.length; i++)
		{
			if(c.containsKey(chaves[i]))
			{
				ctx.set(chaves[i],c.get(chaves[i]));
			}
		}
		
		putAll(ctx);
	}

	public Context(Context c, String chave) {
		this(c,new String[]{chave});
	}

	public Context set(String chave, Object valor) {
		return put(chave,valor);
	}

	/**
	 * The value is keyed by the upper-cased simple name of its entity class. The value must
	 * implement IPrimaryKey or the cast fails, and null leaves the context unchanged.
	 */
	public Context set(Object valor) {
		Context context = this;
		if (valor != null) {
			String chave = Clazz.getSimpleName(Clazz.getEntityClass((IPrimaryKey) valor));
			context = set(chave.toUpperCase(),valor);
		}
		return context;
	}
	
	public Context put(String key,Object value)
	{
		map.put(key, value);
		return this;
	}
	
	/**
	 * If key is absent, newKey is mapped to null.
	 */
	public void rename(String key,String newKey)
	{
		put(newKey,map.get(key));
		map.remove(key);
	}
	
	public void putAll(Context context)
	{
		if(context != null)
		{
			map.putAll(context.getAll());
		}
	}	
	
	public void putAll(Map params)
	{
		if(params != null)
		{
			map.putAll(params);
		}
	}
	
	public Object get(String key) {
		// Checks containsKey rather than null, so a key that was set to null returns null instead
		// of throwing.
		if (!map.containsKey(key)) {
			throw new IllegalArgumentException(
					"[Contexto]:\n Foi tentado acessar um paramêtro que não foi setado previamente, confira se faltou setar o mesmo ou se foi passado com a chave errada. Chave: "
							+ key);
		}
		return map.get(key);
	}

	public Object getUnsafe(String key) {
		return map.get(key);
	}

	public Object getUnsafe(String key,Object padrao) {

		// Falls back to padrao both when the key is missing and when it maps to null.
		return  map.get(key) != null ? map.get(key) : padrao;
		
	}	
	
	public void clear()
	{
		map.clear();
	}

	public Map getAll()
	{
		// Returns the live map, so changes made through it show up in this context.
		return map;
	}
	
	public Object remove(String key)
	{
		Object temp = get(key);
		map.remove(key);
		return temp;
	}

	public Object removeUnsafe(String key)
	{
		Object temp = null;
		if (map.containsKey(key)) {
			// The key was checked first, so the strict get inside remove finds it.
			temp = remove(key);
		}
		return temp;
	}
	
	public boolean containsKey(String key)
	{
		return map.containsKey(key);
	}
}
