/*
 * Maps ParceiroSeg, a record that holds only a Parceiro reference and a Segmentacao reference, to
 * and from an entity stream. readOthers reads the two references in the order write emits them, as
 * long ids for a lazy instance and as loaded objects otherwise. getFields lists them in the same
 * order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroSegLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroSeg;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;

public class ParceiroSegMapper implements IMapper {

	public ParceiroSegMapper() {}

	/**
	 * Full entity that carries only its key until readOthers fills it.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroSeg();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy variant that keeps both references as ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroSegLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Returns the object unchanged; nothing is read here.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroSeg entity = (ParceiroSeg) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroSeg entity = (ParceiroSeg) ipk;
		// Parceiro comes first in the stream, so it must be read before Segmentacao.
		if (ipk instanceof ILazy) {
			((ParceiroSegLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}

		if (ipk instanceof ILazy) {
			((ParceiroSegLazy) entity).setSegmentacao(reader.readLong());
		} else {
			entity.setSegmentacao((Segmentacao) reader.readObject(Segmentacao.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"parceiro", "segmentacao"};
	}

	public String[] getIndexes() {
		return new String[] {"parceiro", "segmentacao"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ParceiroSeg entity = (ParceiroSeg) ipk;
		// On a full entity a null reference is written as 0, in the same slot where a lazy entity
		// writes the id it holds.
		if (entity instanceof ParceiroSegLazy) {
			writer.writeLong(Parceiro.class, ((ParceiroSegLazy) entity).getIdParceiro());					
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() == null) ? 0 : entity.getParceiro().getIdParceiro());
		}

		if (entity instanceof ParceiroSegLazy) {
			writer.writeLong(Segmentacao.class, ((ParceiroSegLazy) entity).getIdSegmentacao());					
		} else {
			writer.writeLong(Segmentacao.class, (entity.getSegmentacao() == null) ? 0 : entity.getSegmentacao().getIdSegmentacao());
		}
	}

	/**
	 * Fixed value that this mapper reports to the persistence layer.
	 */
	public long getSignature() {
		return 3576900384L;
	}

	/**
	 * This record has no parent entity.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
