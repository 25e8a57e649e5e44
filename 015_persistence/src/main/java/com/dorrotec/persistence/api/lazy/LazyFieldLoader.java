/*
 * Resolves a lazy reference held by an owning entity by looking up its id through the
 * EntityManager for the field's class. A field already set, or an id of 0, is returned unchanged
 * without any lookup.
 */
package com.dorrotec.persistence.api.lazy;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.LoadObjectLazyException;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.util.api.Clazz;

public class LazyFieldLoader implements ILazyFieldLoader {

	IPrimaryKey entity;
	EntityManagerFactory emf;
	
	
	public LazyFieldLoader(IPrimaryKey entity, EntityManagerFactory emf){
		this.entity = entity;
		this.emf = emf;
	}
	
	public <T> T loadLazyField(Object field, long fieldId, Class<T> fieldClass) {
		//Fazer o load do campo Lazy 
		if(field == null && fieldId != 0L){
			try {
				field = emf.getEntityManager(fieldClass).getByPk(fieldId);
				if(field == null){
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append("Não foi possível carregar objeto ");
					stringBuffer.append(fieldClass);
					stringBuffer.append(" de id: ");
					stringBuffer.append(fieldId);
					String msg = stringBuffer.toString();
					throw new PersistenceException(msg, "exception.persistence.getbypk", Clazz.getSimpleName(fieldClass));
				}
			} catch (PersistenceException e) {
				// Field is still null at this point, both when getByPk found nothing and when it
				// threw.
				e.setClassePai(Clazz.getEntityClass(entity));
				e.setClasseAcessada(Clazz.getEntityClassName((IPrimaryKey) field));

				// The method declares no throws clause, so LoadObjectLazyException reaches callers
				// unchecked, carrying the owner class and the accessed class.
				throw new LoadObjectLazyException(e);
			}
		}
		return (T) field;
	}
}
