/*
 * Stores named parameters in one untyped map and returns them through typed getters that cast the
 * stored value, so reading with the wrong getter throws ClassCastException. Sets of Long are
 * stored as Long arrays. The entity getters turn a stored id, or an array of id strings, into
 * records loaded through the DAO for the entity class.
 */
package com.dorrotec.android.util;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DynamicParams implements IParams {

	/**
	 * The same map is returned by getParams, and each typed getter assumes the value was stored
	 * with the matching type.
	 */
	private Map parameters = new HashMap();

	@Override
	public boolean contains(String param) {
		return parameters.containsKey(param) || parameters.get(param) != null;
	}

	/**
	 * Converted to Long[] so that getLongArray and getLongSet can read it back.
	 */
	public void put(String key, Set<Long> value) {
		Long[] val = ListUtil.convertSetToArrayLong(value);
		parameters.put(key, val);
	}

	public void put(String key, Object value) {
		parameters.put(key, value);
	}

	@Override
	public BigDecimal getBigDecimal(String param) {
		return (BigDecimal) parameters.get(param);
	}

	@Override
	public Long getLong(String param) {
		return (Long) parameters.get(param);
	}

	@Override
	public Long[] getLongArray(String param) {
		return (Long[]) parameters.get(param);
	}

	@Override
	public Set<Long> getLongSet(String param) {
		return ListUtil.convertArrayLongToSet(getLongArray(param));
	}

	@Override
	public Long getLong(String param, Long defaultValue) {
		Long val = getLong(param);
		return val != null ? val : defaultValue;
	}

	@Override
	public Long getLong(String param, long defaultValue) {
		return getLong(param, new Long(defaultValue));
	}

	@Override
	public Date getDate(String param) {
		return (Date) parameters.get(param);
	}

	@Override
	public Integer getInteger(String param) {
		return (Integer) parameters.get(param);
	}

	@Override
	public Integer getInteger(String param, Integer defaultValue) {
		Integer val = getInteger(param);
		return val != null ? val : defaultValue;
	}

	@Override
	public String getString(String param) {
		return StringUtil.trimToNull((String) parameters.get(param));
	}

	@Override
	public String[] getStringArray(String param) {
		return (String[]) parameters.get(param);
	}

	@Override
	public byte getByte(String chave, byte defaultValue) {
		Byte valor = getByte(chave);
		return valor != null ? valor : defaultValue;
	}

	@Override
	public Byte getByte(String param) {
		return (Byte) parameters.get(param);
	}

	public Byte[] getByteArray(String chave) {
		return (Byte[]) parameters.get(chave);
	}

	/**
	 * Looks up the id under the key, using 0 when it is absent, and loads that id through the DAO
	 * for the class.
	 */
	public <T extends IPrimaryKey> T getEntityObj(Class<T> entityClass, String chave) throws DAOException {
		return (T) DAOFactory.getDao(entityClass).findByPk(getLong(chave, 0l));
	}

	/**
	 * The key comes from the class's simple name passed through StringUtil.lcfirst.
	 */
	public <T extends IPrimaryKey> T getEntityObj(Class<T> entityClass) throws DAOException {
		return getEntityObj(entityClass, StringUtil.lcfirst(entityClass.getSimpleName()));
	}

	@Override
	public IPrimaryKey getEntity(Class entityClass, String chave) throws DAOException {
		return getEntityObj(entityClass, chave);
	}

	@Override
	public IPrimaryKey getEntity(Class entityClass) throws DAOException {
		return getEntity(entityClass, StringUtil.lcfirst(entityClass.getSimpleName()));
	}

	/**
	 * Expects a String[] of ids. Each id is parsed with new Long, so a non-numeric entry throws
	 * NumberFormatException. A missing key gives an empty list, and otherwise one findByPk call is
	 * made per id, in array order.
	 */
	public <T extends IPrimaryKey> List<T> getEntityList(Class<T> entityClass, String chave) throws DAOException {
		List<T> entitys;
		String[] entitysKey = getStringArray(chave);
		if(entitysKey == null) {
			entitys = new ArrayList<T>();
		} else {
			entitys = new ArrayList<T>();
			IDAO dao = DAOFactory.getDao(entityClass);
			for(String pk : entitysKey) {
				entitys.add((T) dao.findByPk(new Long(pk).longValue()));
			}
		}
		return entitys;
	}

	@Override
	public Boolean getBoolean(String chave) {
		return (Boolean) parameters.get(chave);
	}

	public Map getParams() {
		return parameters;
	}

	/**
	 * Unlike the one-argument getString, this one falls back to the default when the value is
	 * empty after trimToEmpty.
	 */
	@Override
	public String getString(String param, String defaultValue) {
		String val = (String) parameters.get(param);
		val = StringUtil.trimToEmpty(val);
		if(val == null || val.isEmpty()) {
			val = defaultValue;
		}
		return val;
	}
}
