/*
 * Holds an audited entry pairing a WsDvId with a sequenciaGerarBase number and its dataSequencia
 * timestamp, through plain accessors. getPK and setPK read and write idWsSyncNovaBase directly, so
 * they and the getIdWsSyncNovaBase and setIdWsSyncNovaBase pair always agree.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class WsSyncNovaBase implements IPrimaryKey{

	private static final long serialVersionUID = 1L;
	private long idWsSyncNovaBase;
	/**
	 * Primitive long, so a fresh instance holds 0 here until set, while wsDvId and dataSequencia
	 * start null.
	 */
	private long sequenciaGerarBase;
	private Date dataSequencia;
	private WsDvId wsDvId;
	
	@Override
	public long getPK() {
		return this.idWsSyncNovaBase;
	}

	@Override
	public void setPK(long pkValue) {
		this.idWsSyncNovaBase = pkValue;
	}

	public long getIdWsSyncNovaBase() {
		return idWsSyncNovaBase;
	}

	public void setIdWsSyncNovaBase(long idWsSyncNovaBase) {
		this.idWsSyncNovaBase = idWsSyncNovaBase;
	}

	public long getSequenciaGerarBase() {
		return sequenciaGerarBase;
	}
	
	public void setSequenciaGerarBase(long sequenciaGerarBase) {
		this.sequenciaGerarBase = sequenciaGerarBase;
	}

	public Date getDataSequencia() {
		return dataSequencia;
	}

	public void setDataSequencia(Date dataSequencia) {
		this.dataSequencia = dataSequencia;
	}

	public WsDvId getWsDvId() {
		return wsDvId;
	}

	public void setWsDvId(WsDvId wsDvId) {
		this.wsDvId = wsDvId;
	}

}
