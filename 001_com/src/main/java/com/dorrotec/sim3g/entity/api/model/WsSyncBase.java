/*
 * Audited data holder that pairs a WsDvId reference with a long sync sequence and a raw byte
 * array. It has its own long primary key, shared by getPK/setPK and the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsSyncBase implements IPrimaryKey {

   private static final long	serialVersionUID	= 1L;

   private long					  idWsSyncBase;

   private WsDvId					wsDvId;

   private long					  sequenciaSync;
   
   /**
    * The getter returns this same array and the setter keeps the caller's array, so outside
    * changes to it change the entity's data.
    */
   private byte[]           databaseEntity;


   @Override
   public long getPK() {
      return this.idWsSyncBase;
   }

   @Override
   public void setPK(long pkValue) {
      this.idWsSyncBase = pkValue;

   }

	public long getIdWsSyncBase() {
		return this.idWsSyncBase;
	}

	public void setIdWsSyncBase(long idWsSyncBase) {
		this.idWsSyncBase = idWsSyncBase;
	}

	public long getSequenciaSync() {
		return this.sequenciaSync;
	}

	public void setSequenciaSync(long sequenciaSync) {
		this.sequenciaSync = sequenciaSync;
	}

	public byte[] getDatabaseEntity() {
		return this.databaseEntity;
	}

	public void setDatabaseEntity(byte[] databaseEntity) {
		this.databaseEntity = databaseEntity;
	}

	public void setWsDvId(WsDvId wsDvId) {
		this.wsDvId = wsDvId;
	}

	public WsDvId getWsDvId() {
		return this.wsDvId;
	}
}
