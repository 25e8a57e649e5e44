/*
 * Reads and writes nested bean properties named by dot-separated paths through reflection. A path
 * such as address.city becomes the chain getAddress then getCity, where each getter is looked up
 * on the declared return type of the one before it, not on the runtime object. getGetterMethodPath
 * and getSetterMethodPath resolve and cache these Method chains; getByPath and setByPath invoke
 * them, while getMethod and contains only resolve them. The caches belong to the instance, so
 * reusing one JPath lets later calls skip the lookup.
 */
package com.dorrotec.util.api.jpath;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.StringUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JPath {

	/**
	 * Both caches are keyed by the path string together with the classes passed in.
	 */
	private Map getterMethods = new HashMap();
	
	private Map setterMethods = new HashMap();
	
	/**
	 * A null o is returned as it is. As soon as any getter in the chain yields null, null is
	 * returned, so a missing intermediate object reads as null instead of failing.
	 */
	public Object getByPath(String xpath, Object o) throws Exception {
		Object valor = o;
		if (o != null) {
			List fieldPath = this.getGetterMethodPath(xpath, o.getClass());
			for (Iterator iterator = fieldPath.iterator(); iterator.hasNext();) {
				Method m = (Method) iterator.next();
				valor = m.invoke(valor);
				if (valor == null) {
					break;
				}
			}
		}
		return valor;
	}

	public void setByPath(String xpath, Object o, Object value) {
		// The value must not be null, because its runtime class selects the parameter type of the
		// setter.
		this.setByPath(xpath, o, value, value.getClass());
	}

	public void setByPath(String xpath, Object o, Object value, Class objectClass) {
		try {
			List fieldPath;
			// For primary-key values the setter is looked up with the type Clazz.getEntityClass
			// gives for the value, not with objectClass. getMethod needs an exact parameter type
			// match.
			if (IPrimaryKey.class.isAssignableFrom(objectClass)) {
				fieldPath = this.getSetterMethodPath(xpath, o.getClass(), Clazz.getEntityClass((IPrimaryKey) value));
			} else {
				fieldPath = this.getSetterMethodPath(xpath, o.getClass(), objectClass);
			}
			Object valor = o;
			// Walks every Method except the last one, which is the setter. A null intermediate
			// makes the call return without setting anything. A one-segment path skips the loop
			// and calls the setter on o.
			for (int i = 0; i < fieldPath.size() - 1; i++) {
				Method m = (Method) fieldPath.get(i);
				valor = m.invoke(valor);
				if (valor == null) {
					return;
				}
			}
			Method m = (Method) fieldPath.get(fieldPath.size() - 1);
			m.invoke(valor, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Method getMethod(String xpath, Class clazz) throws SecurityException, NoSuchMethodException, NoSuchFieldException {
		List mth = getGetterMethodPath(xpath, clazz);
		if (mth.size() > 0) {
			return (Method) mth.get(mth.size() - 1);
		}
		throw new NoSuchFieldException();
	}

	public List getGetterMethodPath(String xpath, Class clazz) throws SecurityException, NoSuchMethodException {
		List methodPath;
		
		// A lookup that throws NoSuchMethodException is never stored, so it is tried again on each
		// call.
		Object key = Arrays.asList(new Object[] {clazz, xpath});
		if (getterMethods.containsKey(key)) {
			methodPath = (List) getterMethods.get(key);
		} else {
			String[] partes = StringUtil.split(xpath, "\\.");
			Class it = clazz;
			methodPath = new ArrayList();
			for (int i = 0; i < partes.length; i++) {
				String nomeMethod = "get" + ucFirst(partes[i]);
				Method m = it.getMethod(nomeMethod);
				methodPath.add(m);
				it = m.getReturnType();
			}
			
			getterMethods.put(key, methodPath);
		}
		return methodPath;
	}

	/**
	 * An empty field throws StringIndexOutOfBoundsException from substring.
	 */
	public String ucFirst(String field) {
		return new StringBuffer()
			.append(field.substring(0, 1).toUpperCase())
			.append(field.substring(1))
			.toString();
	}

	public List getSetterMethodPath(String xpath, Class clazz, Class setterType) throws SecurityException, NoSuchMethodException {
		List methodPath;
		
		Object key = Arrays.asList(new Object[] {clazz, setterType, xpath});
		if (setterMethods.containsKey(key)) {
			methodPath = (List) setterMethods.get(key);
		} else {
			String[] partes = StringUtil.split(xpath, "\\.");
			Class it = clazz;
			methodPath = new ArrayList();
			int last = partes.length - 1;
			for (int i = 0; i < last; i++) {
				String nomeMethod = "get" + ucFirst(partes[i]);
				Method m = it.getMethod(nomeMethod);
				methodPath.add(m);
				it = m.getReturnType();
			}
			// Only the last segment becomes a setter, taking exactly setterType; for example a.b
			// with String gives getA, then setB(String).
			String nomeSetter = "set" + ucFirst(partes[last]);
			Method m = it.getMethod(nomeSetter, setterType);
			methodPath.add(m);
			
			setterMethods.put(key, methodPath);
		}
		return methodPath;
	}

	/**
	 * Resolves the same getter chain as getGetterMethodPath, but without the cache and without
	 * invoking anything. It answers false instead of throwing when a getter is missing.
	 */
	public boolean contains(String xpath, Class clazz) {
		boolean ret = false;
		String[] partes = StringUtil.split(xpath, "\\.");
		Class it = clazz;
		try {
			for (int i = 0; i < partes.length; i++) {
				String nomeMethod = "get" + ucFirst(partes[i]);
				Method m = it.getMethod(nomeMethod);
				it = m.getReturnType();
			}
			ret = true;
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		}
		return ret;
	}
}
