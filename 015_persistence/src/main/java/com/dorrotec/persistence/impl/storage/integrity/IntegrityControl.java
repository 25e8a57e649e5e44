/*
 * Singleton in-memory referential-integrity index. The index has three levels: entity class simple
 * name, then entity id, then foreign-key class hash, then the set of referenced ids. load records
 * an entity without checks. update compares the old and new entity, builds lists of references to
 * add and to remove, validates them when asked to, and then applies them. A removal first scans
 * every recorded entity for a reference to the removed key. Every method does nothing until
 * setEnabled(true) has been called.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IntegrityControl implements IIntegrityControl {
   private static IntegrityControl this_;
   /**
    * Starts false, so load, update and clear do nothing until it is set.
    */
   private boolean enabled;
   /**
    * Root of the index; clear replaces it with an empty map.
    */
   PKEntityMap pkEntityList;

   /**
    * clear does nothing here because enabled is still false, so init is the call that builds the
    * first empty index.
    */
   private IntegrityControl(){
      clear();
   	init();
   }

   public static IntegrityControl getInstance(){
   	if(this_==null)this_ = new IntegrityControl();
   	return this_;
   }

	public boolean isEnabled() {
		return enabled;
	}
	@Override
	public void setEnabled(boolean enabled) {
   	this.enabled = enabled;
   }
	@Override
	public synchronized void clear() {
		if(enabled){
			pkEntityList = null;
			init();
		}
	}

	private void init() {
		pkEntityList = new PKEntityMap();
   }
	@Override
	public synchronized void load(IPrimaryKey entity) {
		if(enabled){
			try {
				update(null, entity,false);
			} catch (IntegrityVioledException e) {
				/*não lança exceções ao carregar*/
				e.printStackTrace();
			}
		}
   }
	@Override
	public synchronized void update(	IPrimaryKey old, IPrimaryKey neww, boolean verify) throws IntegrityVioledException {
		if(enabled){
			if(old == null && neww == null){
				return;
			}
			try {
				List<Bond> removeList = new ArrayList<Bond>();
				List<Bond> addList = new ArrayList<Bond>();
				if(old == null){
					// caso de insert, somente add
					List<IPrimaryKey> columns = getColumnsFK(neww);
					// A bond with a null foreign key registers the entity id itself, which is what
					// existsPK later checks for.
					Bond b = new Bond(neww,null);
					addList.add(b);
					for(IPrimaryKey k:columns){
						b = new Bond(neww,k);
						addList.add(b);
					}
				}else if(neww == null){
					// caso de remove, somente remove

					if(verify){

						// Looks through every recorded entity's references for the key being
						// removed; a match means something still points at it.
						Set<String> keySet = pkEntityList.keySet();
						Iterator<String> iterator = keySet.iterator();

						while (iterator.hasNext()) {

							String keyString = iterator.next();
							PKMap pkMap = getPKMap(keyString, false);
							if(pkMap!=null){

								Set<Long> keySet2 = pkMap.keySet();
								Iterator<Long> iterator2 = keySet2.iterator();

								while (iterator2.hasNext()) {
									Long idpk = iterator2.next();

									FKEntityMap fkEntityMap = pkMap.get(idpk);

									Class<? extends IPrimaryKey> oldClass = getClass(old);
									Integer oldClazz = getClassHash(old);

									// Looked up without create, so the scan does not add empty
									// maps.
									FKMap oldFksMap = getFKMap(fkEntityMap, oldClazz, false);
									if(oldFksMap!=null){
										if(oldFksMap.containsKey(old.getPK())){
											throw new IntegrityVioledException(String.format(
													"Integridade violada ao tentar remover a entidade %s de id %s, pois a entidade %s de id %s possui chave extrangeira para ela.",
													oldClass.getSimpleName(),old.getPK(),keyString, idpk));
										}
									}
								}
							}

						}
					}

					// Only the removed entity's outgoing references are queued here; its own id
					// entry is dropped after they are applied.
					List<IPrimaryKey> columns = getColumnsFK(old);
					for(IPrimaryKey k:columns){
						Bond b = new Bond(old,k);
						removeList.add(b);
					}
				}else{
					// caso de update
					List<IPrimaryKey> oldColumns = getColumnsFK(old, true);
					List<IPrimaryKey> newColumns = getColumnsFK(neww, true);
					for(int i = 0; i < oldColumns.size(); i++){
						IPrimaryKey oldColumn = oldColumns.get(i);
						IPrimaryKey newColumn = newColumns.get(i);

						if(oldColumn==null||newColumn==null||oldColumn.getPK()!=newColumn.getPK()){
							// Both bonds belong to old, the entity whose reference entries are
							// being changed.
							Bond bAdd = new Bond(old,newColumn);
							Bond bRemove = new Bond(old,oldColumn);

							if(newColumn!=null)addList.add(bAdd);
							if(oldColumn!=null)removeList.add(bRemove);
						}

					}
				}
				// The validation pass runs over every bond before any is applied, so a failure
				// throws with the index untouched.
				if(verify){
					for (Bond vinculo:addList) {
						validaBond(vinculo.getPk(), vinculo.getFk(), true,verify);
					}
					for (Bond vinculo:removeList) {
						validaBond(vinculo.getPk(), vinculo.getFk(), false,verify);
					}
				}
				// segundo as alterações normalmente
				for (Bond vinculo:addList) {
					// Adds are applied before removes; modifyBond validates again and silently
					// skips bonds with null or zero ids.
					modifyBond(vinculo.getPk(), vinculo.getFk(), true,verify);
				}
				for (Bond vinculo:removeList) {
					modifyBond(vinculo.getPk(), vinculo.getFk(), false,verify);
				}
				// Dropping the id entry makes existsPK return false for the removed entity from
				// now on.
				if(neww == null){
					PKMap oldPkMap = getPKMap(old,false);
					long idOld = old.getPK();
					if(oldPkMap!=null)oldPkMap.remove(idOld);
				}
			} catch (IntegrityVioledException e) {
				throw e;
			}catch (Throwable e){
				/*	não lança erros ao atualizar */
				e.printStackTrace();
			}
		}
   }
	@Override
	public synchronized void update(IPrimaryKey old, IPrimaryKey neww) throws IntegrityVioledException {
		// The two-argument form always verifies.
		if(enabled){
			update(old,neww,true);
		}
   }

	private List<IPrimaryKey> getColumnsFK(IPrimaryKey neww) throws Exception {
		return getColumnsFK(neww, false);
	}

	/**
	 * Same as above, but keeps null values in place when keepNulls is set, so positions line up.
	 */
	private List<IPrimaryKey> getColumnsFK(IPrimaryKey neww, boolean keepNulls) throws Exception {
		List<IPrimaryKey> columns = new ArrayList<IPrimaryKey>();
		Class entityClass = Clazz.getEntityClass(neww);
		// Only fields declared on the resolved class itself are read, not inherited ones, and each
		// value is read through its getter rather than directly.
		Field[] declaredFields = entityClass.getDeclaredFields();
		for(int i=0;i<declaredFields.length;i++){
			Field field = declaredFields[i];
			Class<?> type = field.getType();

			// The whole modifier value is compared, so only those two exact combinations are
			// skipped.
			int mod = field.getModifiers();
			/*ignora campos public static (9) e public static final (25)*/
			if(mod!=25&&mod!=9&&IPrimaryKey.class.isAssignableFrom(type)){

				String fieldName = field.getName();
				IPrimaryKey column = getValue(neww,fieldName);
				if(column!=null||keepNulls){
					columns.add(column);
				}
			}
		}
		return columns;
	}

	/**
	 * Looks up, on the entity's runtime class, the method named "get" plus StringUtil.ucfirst of
	 * the field name, and casts its result to a key.
	 */
	private static IPrimaryKey getValue(IPrimaryKey entidade, String campo) throws Exception{
		Class<? extends IPrimaryKey> clazz = entidade.getClass();
		Method method = Clazz.getMethod(clazz, "get" + StringUtil.ucfirst(campo));
		return (IPrimaryKey) method.invoke(entidade);
	}
	/*Realizar a tomada de ação. */
	private boolean modifyBond(IPrimaryKey pk, IPrimaryKey fk,boolean add,boolean verify) throws IntegrityVioledException{
		boolean integridadeOk = validaBond(pk, fk,add,verify);
		if(!integridadeOk){
			return false;
		}

		long idPk = pk.getPK();

		PKMap pkMap = getPKMap(pk);

		FKEntityMap fkEntityMap = pkMap.get(idPk);
		if(fkEntityMap==null){
			fkEntityMap = new FKEntityMap();
			pkMap.put(idPk,fkEntityMap);
		}

		if(fk!=null){
			Integer fkClazz = getClassHash(fk);
			FKMap fkMap = getFKMap(fkEntityMap, fkClazz, true);

			long idFk = fk.getPK();
			boolean vinculoExistente = fkMap.containsKey(idFk);

			if(add){
				if(!vinculoExistente){
					fkMap.put(idFk,null);
					return true;
				}
			}else {
				if(vinculoExistente){
					fkMap.remove(idFk);
					return true;
				}
			}
			return false;

		}else{
			return true;
		}
	}

	/**
	 * With create false, a missing class gives null and nothing is inserted.
	 */
	private FKMap getFKMap(FKEntityMap fkEntityMap, Integer fkClazz, boolean create) {
		FKMap fkMap = fkEntityMap.get(fkClazz);
			if(fkMap==null&&create){
				fkMap = new FKMap();
				fkEntityMap.put(fkClazz,fkMap);
			}
		return fkMap;
	}

	/**
	 * Null owners and zero ids return false, so such bonds are skipped rather than rejected. It
	 * throws only on a verified add whose target id has no entry; for example, adding a link from
	 * order 3 to customer 9 when customer 9 was never loaded throws.
	 */
	private boolean validaBond(IPrimaryKey pk, IPrimaryKey fk,boolean add,boolean verify) throws IntegrityVioledException{
		boolean valid = false;
		/*vínculos com chave zerada não são validados*/
		if(pk== null||pk.getPK()==0||(fk!=null&&fk.getPK()==0))return false;
		if (verify&&add&&fk!=null&&!existsPK(fk)) {
			Class<? extends IPrimaryKey> classPk = getClass(pk);
			throw new IntegrityVioledException(String.format(
					"Integridade violada ao tentar persistir a entidade %s de id %s com a chave extrangeira para a entidade %s de id %s.",
					classPk.getSimpleName(),pk.getPK(),fk.getClass().getSimpleName(),fk.getPK()));
		}
		valid = true;
		return valid;
	}

	/**
	 * Foreign-key classes are keyed by the hash of their simple name; null maps to 0.
	 */
	private Integer getClassHash(IPrimaryKey pk) {
		if(pk==null)return 0;
		Class<?extends IPrimaryKey> clazz = getClass(pk);
		String simpleName = clazz.getSimpleName();
		int hashCode = simpleName.hashCode();
		return hashCode;
	}

	private Class<? extends IPrimaryKey> getClass(IPrimaryKey pk) {
		Class<? extends IPrimaryKey> classPk = (Class<? extends IPrimaryKey>)Clazz.getEntityClass(pk);
		if (classPk == ILazy.class) {
			classPk = (Class<? extends IPrimaryKey>)classPk.getSuperclass();
		}
		return classPk;
	}

	private PKMap getPKMap(IPrimaryKey pk,boolean create){
		Class<? extends IPrimaryKey> clazz = getClass(pk);
		String n = clazz.getSimpleName();
		return getPKMap(n,create);
	}
	private PKMap getPKMap(IPrimaryKey pk){
		return getPKMap(pk,true);
	}

	/**
	 * With create false, reads leave the index unchanged and return null for an unknown class.
	 */
	private PKMap getPKMap(String pkClazz,boolean create) {
		PKMap pkMap = pkEntityList.get(pkClazz);
		if(pkMap==null&&create){
			 pkMap = new PKMap();
			pkEntityList.put(pkClazz,pkMap);
		}
		return pkMap;
	}
	/**
	 * A key exists only if its id has an entry, which an insert creates through its
	 * null-foreign-key bond when the id is non-zero.
	 */
	private boolean existsPK(IPrimaryKey k){
		boolean exists= false;
		PKMap pkMapForFK = getPKMap(k,false);
		long idFk = k.getPK();
		FKEntityMap fkEntityMap = pkMapForFK != null ? pkMapForFK.get(idFk) : null;
		if(fkEntityMap!=null){
			exists = true;
		}
		return exists;
	}

}
