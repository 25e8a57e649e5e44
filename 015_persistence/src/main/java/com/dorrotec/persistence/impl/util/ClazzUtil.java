/*
 * Resolves class names and reports an entity's real type name, seeing through generated
 * subclasses.
 */
package com.dorrotec.persistence.impl.util;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.util.api.StringUtil;

public class ClazzUtil
{

    /**
     * Wraps ClassNotFoundException in a PersistenceException that names the class.
     */
    public static Class getClassByName(String clazz)
        throws PersistenceException
    {
        try
        {
            return Class.forName(clazz);
        }
        catch(ClassNotFoundException e)
        {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("Não foi possivel encontrar a classe ");
            stringBuffer.append(clazz);
            throw new PersistenceException(stringBuffer.toString(), e);
        }
    }

    public static String getRealType(String entityClass)
        throws PersistenceException
    {
        return getRealType(getClassByName(entityClass));
    }

    public static String getRealType(IPrimaryKey object)
    {
        return object == null ? null : getRealType(object.getClass());
    }

    /**
     * A class implementing ILazy or whose name contains javassist is taken as a generated
     * subclass, so its superclass's name is returned; any other class reports its own name. Only
     * one level is unwrapped.
     */
    public static String getRealType(Class entityClass)
    {
        return (ILazy.class.isAssignableFrom(entityClass) || StringUtil.contains(entityClass.getName(), "javassist") ? entityClass.getSuperclass() : entityClass).getName();
    }

}
