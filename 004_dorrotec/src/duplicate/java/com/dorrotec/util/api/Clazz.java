package com.dorrotec.util.api;

import com.dorrotec.entity.api.IPrimaryKey;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class Clazz {
	
	/**
	 * Checks only interfaces declared directly by implClass. Those inherited from superclasses or
	 * superinterfaces are not found.
	 */
	public static boolean containsInterface(Class implClass, Class interfaceClass){
		 Class[] is = implClass.getInterfaces();
	 		for(int i = 0; i < is.length; i++){
	 			if (is[i].equals(interfaceClass)){
	 				return true;
	 			}
	 		}
	 		return false;
	}
	
	public static String getSimpleName(Class clas){
		return getSimpleName(clas.getName());
	}
	
	/**
	 * Keeps the segment after the last "."; for "java.util.List" that is "List".
	 */
	public static String getSimpleName(String clas){
		String[] div = StringUtil.split(clas, ".");
		return div[div.length-1];
	}
	
	public static String getEntityClassName(IPrimaryKey entity) {
		Class entityClass = getEntityClass(entity);
		return entityClass != null ? entityClass.getName() : null;
	}		
	
	/**
	 * Climbs to the topmost superclass that still implements IPrimaryKey, so a subclass instance
	 * maps to its base entity class. The loop stops at Object at the latest. A null entity gives
	 * null.
	 */
	public static Class getEntityClass(IPrimaryKey entity){
		Class retorno = null;
		if (entity == null) {
			retorno = null;
		} else if (IPrimaryKey.class.isAssignableFrom(entity.getClass())) {
			Class cls = entity.getClass();		    

			while (IPrimaryKey.class.isAssignableFrom(cls.getSuperclass()))
				cls = cls.getSuperclass();

			retorno = cls;
		}	
		return retorno;
	}
	
	/**
	 * Returns the first public method with that name, inherited ones included. With overloads,
	 * which one is returned is not defined by getMethods order. Gives null when no method has that
	 * name.
	 */
	public static Method getMethod(Class clazz, String methodName){
		Method [] methods = clazz.getMethods();
		for(int i = 0; i < methods.length; i++){
			if (methods[i].getName().equals(methodName)){
				return methods[i];
			}
		}
		return null;
	}
	
	/**
	 * Recupera todas as interfaces implementadas pela classe passada como parâmetro. 
	 * Faz este procesimento recursivo percorrendo as classes <b>superiores</b>.
	 * Se a classe passada implementar algumma interface da "super classe", e se esta 
	 * não tiver a interface "redefinida", ela ainda assim será retornada no conjunto de 
	 * interfaces implementadas pela classe.
	 */
	public static Set getImplementedInterfaces (Class classe){
		// Only interfaces listed directly by each class in the chain are collected. Their
		// superinterfaces are not added.
		Set interfaces = new HashSet ();
		getImplementedInterfacesRecursivo (classe, interfaces);
		return interfaces;
	}
	
	/**
	 * Busca interfaces implementadas pela classe passada, juntando-as ao <b>set</b>
	 * Faz este procesimento recursivo percorrendo as classes <b>superiores</b>.
	 * Se a classe passada implementar algumma interface da "super classe", e sse esta não
	 * tiver a interface "redefinida", ela ainda assim será retornada no conjunto de 
	 * interfaces implementadas pela classe.
	 */
	private static void getImplementedInterfacesRecursivo (Class classe, Set set){
		Class[] interfaces = classe.getInterfaces();
		for (int i = 0; i < interfaces.length; i++){
			set.add (interfaces[i]); 
		}
		if (classe.getSuperclass() != null){
			getImplementedInterfacesRecursivo(classe.getSuperclass(), set);
		}	
	}
	
	/**
	 * Retorna se a classe existe / é válida.
	 */
	public static boolean existe (String classe){
		// Class.forName also initializes the class. Any Exception, including a null name, gives
		// false, while Errors such as NoClassDefFoundError propagate.
		boolean existe = false;
		try{
			Class.forName(classe);
			existe = true;
		}catch (Exception e){
			existe = false;
		}
		return existe;
	}
}
