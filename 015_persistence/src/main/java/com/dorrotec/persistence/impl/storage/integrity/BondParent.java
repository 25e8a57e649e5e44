/*
 * Process-wide registry, created lazily, that maps an int hash to a key class so Bond can store an
 * int and later recover the class it must instantiate.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.HashMap;
import java.util.Map;

public class BondParent {
   private static BondParent _this;
   /**
    * set overwrites whatever class is already stored under the same hash.
    */
   private Map<Integer,Class<? extends IPrimaryKey>> classHash = new HashMap<>(500);
   private BondParent() {
   }
   public static BondParent getInstance(){
      if(_this==null){
         _this = new BondParent();
      }
      return _this;
   }
   public Class<? extends IPrimaryKey> get(Integer hashCode) {
      Class<? extends IPrimaryKey> clazz = classHash.get(hashCode);
      return clazz;
   }

   public void set(Integer hashCode, Class<? extends IPrimaryKey> clazz) {
      classHash.put(hashCode,clazz);
   }
}
