package com.dorrotec.util.api;

import com.dorrotec.entity.api.IPrimaryKey;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * Classe utilitaria para objetos do tipo classe.
 */
public class Clazz {

	/**
	 * Verifica se uma classe implementa uma determinada interface.
	 * 
	 * @param implClass
	 *            sua Classe.
	 * @param interfaceClass
	 *            uma classe de interface.
	 * @return <code>true</code> se a sua classe implementa a interface
	 *         informada.
	 */
	public static boolean containsInterface(Class implClass, Class interfaceClass) {

		// Checks only the interfaces declared directly by implClass, not those of superclasses or
		// super-interfaces.
		Class[] interfaces = implClass.getInterfaces();
		for (int i = 0; i < interfaces.length; i++) {

			if (interfaces[i].equals(interfaceClass)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Obtem o nome simples da classe.
	 * 
	 * @param clas
	 *            classe.
	 * @return nome simples da classe.
	 */
	public static String getSimpleName(Class clas) {
		return getSimpleName(clas.getName());
	}

	/**
	 * Obtém o nome simples para o nome completo da classe fornecido.
	 * 
	 * @param clas
	 *            nome completo da classe.
	 * @return nome simples da classe.
	 */
	public static String getSimpleName(String clas) {
		// Keeps the last element after splitting on dots, so a nested class such as a.B$C gives
		// B$C.
		String[] div = StringUtil.split(clas, ".");
		return div[div.length - 1];
	}

	/**
	 * Obtem o nome completo da classe da entidade.
	 * 
	 * @param entity
	 *            entidade.
	 * @return o nome da classe ou null se a entidade for nula.
	 */
	public static String getEntityClassName(IPrimaryKey entity) {
		Class entityClass = getEntityClass(entity);
		return entityClass != null ? entityClass.getName() : null;
	}

	/**
	 * Obtém a classe da entidade, ou uma representacao para entidades
	 * planificadas por heranca.
	 * 
	 * @param entity
	 *            entidade.
	 * @return a classe da entidade.
	 */
	public static Class getEntityClass(IPrimaryKey entity) {
		Class cls = null;
		if (entity == null) {
			cls = null;
		} else {
			cls = entity.getClass();

			// Climbs to the topmost superclass that still implements IPrimaryKey, so subclasses in
			// an inheritance hierarchy all map to the root entity class.
			if (IPrimaryKey.class.isAssignableFrom(cls)) {
				while (IPrimaryKey.class.isAssignableFrom(cls.getSuperclass())) {
					cls = cls.getSuperclass();
				}
			}
		}

		return cls;
	}

	/**
	 * Obtem um metodo de uma classe por nome.
	 * 
	 * @param clazz
	 *            classe.
	 * @param methodName
	 *            nome do metodo.
	 * @return o metodo obtido ou null se não encontrado.
	 */
	public static Method getMethod(Class clazz, String methodName) {

		// Returns the first public method, inherited ones included, whose name matches. With
		// overloads, which one is returned depends on the order from getMethods, which is
		// unspecified.
		Method[] methods = clazz.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(methodName) == true) {
				return methods[i];
			}
		}
		return null;
	}

	/**
     * Obtem recursivamente todas as interfaces que a classe classe
     * implementa. Classes que implementam outras classes nao sao considerados.
     * 
     * @param classe .
     * @return Set<Class> .
     */
    public static Set<Class> getImplementedInterfaces( Class classe )
    {
    	Set<Class> interfaces = new HashSet();
    	getImplementedInterfacesRecursivo( classe, interfaces );
    	
    	return interfaces;
    }
    
    private static void getImplementedInterfacesRecursivo( Class classe, Set<Class> set )
    {
       // Follows only the superclass chain. Interfaces extended by these interfaces are not added.
       // The set drops interfaces that repeat.
       Class[] interfaces = classe.getInterfaces();
        
        for ( int i = 0; i < interfaces.length; i++ )
        {
            set.add( interfaces[ i ] );
        }
        
        if ( classe.getSuperclass() != null )
        {
        	getImplementedInterfacesRecursivo( classe.getSuperclass(), set );
        }
    }
    
    public static boolean existe(String classe)
    {
    	boolean existe = false;
    	try 
    	{
    		// forName also initializes the class. Errors such as NoClassDefFoundError are not
    		// Exceptions and propagate instead of giving false.
    		Class.forName(classe);
    		existe = true;
		} 
    	catch (Exception e) { /* Nada */ }
    	
    	return existe;
    }
}
