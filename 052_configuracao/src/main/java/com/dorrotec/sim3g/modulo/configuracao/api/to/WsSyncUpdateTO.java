/*
 * Maps a WsSyncUpdate entity, which holds a sync sequence number, an update-permission flag, a
 * version and a linked WsDvId, to and from a grid-backed TO. The TO keeps only the id of the
 * linked WsDvId, and toEntity fetches that object again through its DAO.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsSyncUpdate;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class WsSyncUpdateTO extends ASlickGridKey {

	private long sequenciaSync;
	/**
	 * Starts at 1, so a TO made with the no-arg constructor writes 1 unless changed. The entity
	 * constructor overwrites it with the stored value.
	 */
	private byte idnPermiteAtualizar = 1;
	private long wsVersao;
	private long idDvId;

	public WsSyncUpdateTO() {
	}

	public WsSyncUpdateTO(IPrimaryKey IPK) {
		WsSyncUpdate wsSyncUpdate = (WsSyncUpdate) IPK;
		setSequenciaSync(wsSyncUpdate.getSequenciaSync());
		setIdnPermiteAtualizar(wsSyncUpdate.getIdnPermiteAtualizar());
		// The entity must have a WsDvId attached, or this chain throws NullPointerException.
		setIdDvId(wsSyncUpdate.getDvid().getIdWsDvId());
		setWsVersao(wsSyncUpdate.getWsVersao());
		setId(wsSyncUpdate.getPK());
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

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public long getIdDvId() {
		return idDvId;
	}

	public void setIdDvId(long idDvId) {
		this.idDvId = idDvId;
	}

	@Override
	public WsSyncUpdate toEntity(IPrimaryKey entity) {
		WsSyncUpdate wsSinc = (WsSyncUpdate) entity;
		wsSinc.setSequenciaSync(sequenciaSync);
		wsSinc.setIdnPermiteAtualizar(idnPermiteAtualizar);

		// If no WsDvId has idDvId, the entity keeps its current one. A DAOException is only
		// printed, and the version and key are still written before the entity is returned.
		try {
			@SuppressWarnings("unchecked")
			IDAO wsDvIdDao = DAOFactory.getDao(WsDvId.class);
			WsDvId wsDvId = (WsDvId) wsDvIdDao.findByPk(idDvId);
			if (wsDvId != null) {
				wsSinc.setDvid(wsDvId);
			}
		} catch (DAOException e) {
			e.printStackTrace();
		}

		wsSinc.setWsVersao(wsVersao);
		wsSinc.setPK(getId());

		return wsSinc;
	}

	@Override
	public WsSyncUpdate toEntity() {
		return toEntity(new WsSyncUpdate());
	}

}
