/*
 * Describes how an entity class joins another: NX1, MXN or 1XN, with optional join class, key
 * field and filter field. Instances are set only through constructors and the three factory
 * methods and have no setters.
 */
package com.dorrotec.persistence.impl.cache;

public class JoinType
{
    public final static int TYPE_NX1 = 0;

    public final static int TYPE_MXN = 1;

    public final static int TYPE_1XN = 2;

    private Class entityClass;

    private int type;

    private Class joinClass;

    private String fieldKey;

    private String fieldFilter;

    /**
     * Leaves joinClass, fieldKey and fieldFilter null, as createNx1 does.
     */
    public JoinType(Class entityClass, int type)
    {
        this.entityClass = entityClass;
        this.type = type;
    }

    public JoinType(Class entityClass, int type, Class intermediate, String fieldKey, String fieldFilter)
    {
        this.entityClass = entityClass;
        this.type = type;
        this.joinClass = intermediate;
        this.fieldKey = fieldKey;
        this.fieldFilter = fieldFilter;
    }

    public Class getJoinClass()
    {
        return joinClass;
    }

    public Class getEntityClass()
    {
        return entityClass;
    }

    public int getType()
    {
        return type;
    }

    public String getFieldKey()
    {
        return fieldKey;
    }

    public String getFieldFilter()
    {
        return fieldFilter;
    }

    /**
     * Sets only fieldFilter. createMxN is the only factory that sets joinClass and fieldKey.
     */
    public static JoinType create1xN(Class entityClass, String fieldFilter)
    {
        return new JoinType(entityClass, TYPE_1XN, null, null, fieldFilter);
    }

    public static JoinType createNx1(Class entityClass)
    {
        return new JoinType(entityClass, TYPE_NX1, null, null, null);
    }

    public static JoinType createMxN(Class entityClass, Class intermediate, String fieldKey, String fieldFilter)
    {
        return new JoinType(entityClass, TYPE_MXN, intermediate, fieldKey, fieldFilter);
    }
}
