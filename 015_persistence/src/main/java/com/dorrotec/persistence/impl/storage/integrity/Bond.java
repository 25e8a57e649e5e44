/*
 * Keeps one link between an entity key and a foreign key as two numeric ids plus two int class
 * indexes, instead of holding the key objects. Each class is registered in the shared BondParent
 * registry under its Class hashCode, and getPk/getFk later use that index to create a fresh key
 * object by reflection and set the stored id on it.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.util.api.Clazz;

public class Bond {

   /**
    * Id of the owning key; it stays 0 when the constructor gets null, and getPk then returns null.
    */
   private long pk;
   private long fk;
   /**
    * Registry index into BondParent; it stays 0 when no key was given.
    */
   private int pkClassIndex;
   private int fkClassIndex;
   /**
    * Reflection errors are printed rather than thrown, so the Bond may end up with only one side
    * filled.
    */
   public Bond(IPrimaryKey pk, IPrimaryKey fk){
      try {
         setPk(pk);
         setFk(fk);
      } catch (InstantiationException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }
   }
   /**
    * The class is stored only if the index is still free, so the first class registered under a
    * hash is kept.
    */
   private void setPk(IPrimaryKey pk) throws InstantiationException, IllegalAccessException {
      if(pk!=null) {
         this.pk = pk.getPK();
         Class<? extends IPrimaryKey> pkClass = getClass(pk);
         int hashCode = pkClass.hashCode();
         BondParent instance = BondParent.getInstance();
         Class<? extends IPrimaryKey> existing = instance.get(hashCode);
         if(existing==null){
            instance.set(hashCode,pkClass);
         }
         pkClassIndex=hashCode;
      }
   }
   private void setFk(IPrimaryKey fk) throws InstantiationException, IllegalAccessException {
      if(fk!=null) {
         this.fk = fk.getPK();
         Class<? extends IPrimaryKey> fkClass = getClass(fk);
         int hashCode = fkClass.hashCode();
         BondParent instance = BondParent.getInstance();
         Class<? extends IPrimaryKey> existing = instance.get(hashCode);
         if(existing==null){
            instance.set(hashCode,fkClass);
         }
         fkClassIndex=hashCode;
      }
   }

   /**
    * Creates a new key on each call with the no-arg constructor. Example: stored id 42 with a
    * registered class gives a new instance after setPK(42). It returns null for id 0, for an
    * unregistered class or when instantiation fails.
    */
   public IPrimaryKey getPk() {
      try {
         BondParent instance = BondParent.getInstance();
         Class<? extends IPrimaryKey> pkClass = instance.get(pkClassIndex);
         if(pkClass!=null&&pk!=0) {
            IPrimaryKey key = pkClass.newInstance();
            key.setPK(pk);
            return key;
         }
      } catch (InstantiationException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }
      return null;
   }

   public IPrimaryKey getFk() {
      try {
         BondParent instance = BondParent.getInstance();
         Class<? extends IPrimaryKey> fkClass = instance.get(fkClassIndex);
         if(fkClass!=null&&fk!=0) {
            IPrimaryKey key = fkClass.newInstance();
            key.setPK(fk);
            return key;
         }
      } catch (InstantiationException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }
      return null;
   }
   /**
    * If the resolved class is ILazy itself, its superclass is used instead.
    */
   private Class<? extends IPrimaryKey> getClass(IPrimaryKey pk) {
      Class<? extends IPrimaryKey> classPk = (Class<? extends IPrimaryKey>)Clazz.getEntityClass(pk);
      if (classPk == ILazy.class) {
         classPk = (Class<? extends IPrimaryKey>)classPk.getSuperclass();
      }
      return classPk;
   }
}
