/*
 * Contract for an in-memory reference index: load records entities, update checks and records
 * changes, clear resets everything.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import com.dorrotec.entity.api.IPrimaryKey;

public interface IIntegrityControl {
   void setEnabled(boolean b);

   void load(IPrimaryKey entidade);

   void clear();

   void update(IPrimaryKey old,IPrimaryKey neww,boolean verifyIntegrity) throws IntegrityVioledException;

   void update(IPrimaryKey old,IPrimaryKey neww) throws IntegrityVioledException;
}
