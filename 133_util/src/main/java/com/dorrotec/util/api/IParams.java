/*
 * Lookup of values by string key: typed getters, overloads that take defaults, array and set
 * forms, entity loading by class, a presence test and the backing map.
 */
package com.dorrotec.util.api;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IParams {

    IPrimaryKey getEntity(Class entityClass) throws Exception;

    <T extends IPrimaryKey> List<T> getEntityList(Class<T> entityClass, String key) throws Exception;

    IPrimaryKey getEntity(Class entityClass, String key) throws Exception;

    String getString(String key);

    String getString(String key, String defaultVal);

    Long getLong(String key);

    /**
     * There are two default overloads, one for primitive long and one for boxed Long; only the
     * boxed one lets a caller pass null as the default.
     */
    Long getLong(String key, long defaultVal);

    Long getLong(String key, Long defaultVal);

    Set<Long> getLongSet(String key);

    Long[] getLongArray(String key);

    Integer getInteger(String key);

    Integer getInteger(String key, Integer defaultValue);

    Byte getByte(String key);

    byte getByte(String key, byte defaultValue);

    String[] getStringArray(String key);

    Boolean getBoolean(String key);

    boolean contains(String key);

    Map getParams();

    Byte[] getByteArray(String key);

    BigDecimal getBigDecimal(String key);
    
    Date getDate(String key);
}
