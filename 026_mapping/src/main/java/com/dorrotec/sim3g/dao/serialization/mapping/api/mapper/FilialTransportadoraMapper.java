/*
 * Persists FilialTransportadora, an entity made only of two references. read restores the Local,
 * readOthers restores the Parceiro, and write emits their ids in that order.
 * FilialTransportadoraLazy instances carry the ids themselves, while full instances hold the
 * referenced objects and only the objects' ids are written.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FilialTransportadoraLazy;
import com.dorrotec.sim3g.entity.api.model.FilialTransportadora;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class FilialTransportadoraMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new FilialTransportadora();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new FilialTransportadoraLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FilialTransportadora entity = (FilialTransportadora)ipk;
		// For a lazy instance only the stored id is read; otherwise readObject resolves a full
		// Local.
		if (ipk instanceof ILazy) {
			((FilialTransportadoraLazy)entity).setLocalFilial(reader.readLong());
		} else {
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		}
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		FilialTransportadora entity = (FilialTransportadora)ipk;
		if (ipk instanceof ILazy) {
			((FilialTransportadoraLazy)entity).setParceiroTransportadora(reader.readLong());
		} else {
			entity.setParceiroTransportadora((Parceiro)reader.readObject(Parceiro.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"localFilial","parceiroTransportadora"};
	}

	public String[] getIndexes() {
		return new String[]{"localFilial","parceiroTransportadora"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FilialTransportadora entity = (FilialTransportadora)ipk;
		// Each reference has its own instanceof check, but both branch the same way; a full entity
		// with a null Local writes 0.
		if (entity instanceof FilialTransportadoraLazy) {
			writer.writeLong(Local.class, ((FilialTransportadoraLazy)entity).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, entity.getLocalFilial() != null ? entity.getLocalFilial().getIdLocal() : 0);
		}
		if (entity instanceof FilialTransportadoraLazy) {
			writer.writeLong(Parceiro.class, ((FilialTransportadoraLazy)entity).getIdParceiroTransportadora());
		} else {
			// The partner follows the same rule: a Parceiro with id 7 is written as 7, and an
			// absent one as 0.
			writer.writeLong(Parceiro.class, entity.getParceiroTransportadora() != null ? entity.getParceiroTransportadora().getIdParceiro() : 0);
		}
	}

	public long getSignature() {
		return 3804283158L;
	}

	/**
	 * Reports no parent entity, with a parent field index of 0 alongside it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
