/*
 * Converts between persistent entities and grid transfer objects by reflection. parseTO builds a
 * new transfer object, copies each matching getter value into it and sets its id from the entity's
 * primary key. parseEntity loads or creates the entity for the transfer object's id, copies the
 * transfer object onto it, then refreshes the transfer object from that entity. Subclasses can
 * hook in by overriding the protected two-argument methods.
 */
package com.dorrotec.sim3g.modulo.logic.slickgrid.parser;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.util.api.ReflectionUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

import java.lang.reflect.Method;

public abstract class ASlickGridParser<Y extends AEntity<T>, T extends IPrimaryKey, TO extends ASlickGridKey> {

	private Class<Y> entityClass;
	private Class<TO> toClass;
	
	/**
	 * True when the system property is present with any value; read once per parser instance.
	 */
	protected boolean sim3gDebug = System.getProperty("sim3g.debug") != null;
	
	public ASlickGridParser(Class<Y> entityClass, Class<TO> toClass){
		setEntityClass(entityClass);
		setToClass(toClass);
	}
	
	public TO parseTO(Y entity){
		TO to;
		try {
			// Needs an accessible no-argument constructor; any failure here or while copying makes
			// this method return null.
			to = getToClass().newInstance();
			parseTO(entity, to);
		} catch (Exception e) {
			e.printStackTrace();
			to = null;
		}
		return to;
	}
	
	protected void parseTO(Y entity, TO to){
		convertToTO(entity, to);
	}
	
	public Y parseEntity(TO to) throws WSException{
		Y entity = createEntityByTO(to);
		parseEntity(to, entity);
		// Copies back so the transfer object carries the entity's key and values.
		parseTO(entity, to);
		return entity;
	}
	
	protected void parseEntity(TO to, Y entity) throws WSException{
		convertToEntity(to, entity);
	}
	
	protected Y createEntityByTO(TO to) throws WSException {
		Repository<Y, T> repository = Repository.get(getEntityClass());
		Y entity;
		// Id 0 makes an entity with a new key; an id such as 42 that is not stored makes one with
		// key 42; a stored id loads it and marks the transfer object as persisted.
		if(to.getId() == 0){
			entity = repository.createNew().create();
		}else{
			entity = repository.getByPk(to.getId());
			if(entity == null){
				entity = repository.createNew().createWithPK(to.getId());
			}else{
				to.setIdnPersistido(true);
			}
		}
		return entity;
	}
	
	private void convertToTO(Y entity, TO to){
		parseObject(entity, to);
		setIdTO(to, entity);
	}
		
	private void convertToEntity(TO to, Y entity){
		parseObject(to, entity);
	}

	/**
	 * Copies values from the getters of objectCopy into the setters of objectPaste
	 * whose names match and whose types are the same.
	 */
	private void parseObject(Object objectCopy, Object objectPaste) {

		Class<?> classCopy = objectCopy.getClass();
		Class<?> classPaste = objectPaste.getClass();

		// Only setters declared on the target class itself are seen, not inherited ones.
		Method methods[] = classPaste.getDeclaredMethods();

		for (Method setter : methods) {
			if (!setter.getName().startsWith("set"))continue;
			
			if (setter == null)continue;
			
			Method getter = null;
			// Turns the leading "s" into "g", so setName looks up getName; "is" getters are never
			// matched.
			String getterName = setter.getName().replaceFirst("s", "g");
			Class<?> returnType = null;

			try {
				getter = classCopy.getDeclaredMethod(getterName);
			} catch (Exception e) {
				if(sim3gDebug){}
			}
			
			if (getter == null)continue;
			
			returnType = getter.getReturnType();

			Class<?> setterParamType[] = setter.getParameterTypes();
			// Types must match exactly, so an int getter is not copied into an Integer setter.
			if (setterParamType.length != 1 || !returnType.equals(setterParamType[0]))continue;
			try {
				setter.invoke(objectPaste, getter.invoke(objectCopy));
			} catch (Exception e) {
				if(sim3gDebug){}
			}
		}
	}
	
	private void setIdTO(TO to, Y entity){
		try {
			Method getPK = ReflectionUtil.getGetter(getEntityClass(), "PK");
			// The key is passed to setId(long); a key that cannot be unboxed to long fails here
			// and leaves the id unset.
			Method setId = getToClass().getMethod("setId", long.class);
			setId.invoke(to, getPK.invoke(entity));
		} catch (Exception e) {
			if(sim3gDebug){
				e.printStackTrace();
			}
		}
	}
	
	public Class<Y> getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(Class<Y> entityClass) {
		this.entityClass = entityClass;
	}
	
	public Class<TO> getToClass() {
		return toClass;
	}
	
	public void setToClass(Class<TO> toClass) {
		this.toClass = toClass;
	}
}
