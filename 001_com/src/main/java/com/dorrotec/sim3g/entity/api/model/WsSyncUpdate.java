/*
 * Holds an audited row linking a WsDvId to a sequenciaSync number, a wsVersao number and the byte
 * flag idnPermiteAtualizar. getPK and setPK access idWsSyncUpdate directly, so the key and the id
 * accessors share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsSyncUpdate implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idWsSyncUpdate;
	private long sequenciaSync;
	private WsDvId dvid;
	private long wsVersao;
	/**
	 * Starts at 0 through its initializer, which is also the byte default; the setter stores any
	 * byte value.
	 */
	private byte idnPermiteAtualizar = 0;

	@Override
	public long getPK() {
		return this.idWsSyncUpdate;
	}

	@Override
	public void setPK(long pkValue) {
		this.idWsSyncUpdate = pkValue;
	}	
	
	public long getIdWsSyncUpdate() {
		return idWsSyncUpdate;
	}

	public void setIdWsSyncUpdate(long idWsSyncUpdate) {
		this.idWsSyncUpdate = idWsSyncUpdate;
	}

	public long getSequenciaSync() {
		return sequenciaSync;
	}

	public void setSequenciaSync(long sequenciaSync) {
		this.sequenciaSync = sequenciaSync;
	}

	public byte getIdnPermiteAtualizar() {
		return idnPermiteAtualizar;
	}

	public void setIdnPermiteAtualizar(byte idnPermiteAtualizar) {
		this.idnPermiteAtualizar = idnPermiteAtualizar;
	}

	public WsDvId getDvid() {
		return dvid;
	}

	public void setDvid(WsDvId dvid) {
		this.dvid = dvid;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * The parameter is named versao but it writes wsVersao, which getWsVersao reads back.
	 */
	public void setWsVersao(long versao) {
		this.wsVersao = versao;
	}
	
}
