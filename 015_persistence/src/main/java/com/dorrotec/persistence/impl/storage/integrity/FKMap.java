/*
 * Set of referenced ids, stored as keys with null values.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import java.util.HashMap;

public class FKMap extends HashMap<Long,Void> {
   public FKMap() {
      super(2);
   }
}
