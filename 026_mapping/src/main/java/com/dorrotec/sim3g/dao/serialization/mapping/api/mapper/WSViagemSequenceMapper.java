/*
 * Converts a WSViagemSequence entity to and from its stored record. write emits four longs
 * (nextBegin, nextEnd, extraBegin, extraEnd), then the serial string, then the ids of the linked
 * Usuario and WSViagemId. readOthers consumes exactly that sequence and read consumes nothing, so
 * the order in write and readOthers must stay identical. Each association is read as a raw long id
 * into a lazy instance, or as an object from the reader for a full entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemSequenceLazy;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;

// ---------------------------------------------------------------------------
// Classe utilitaria que faz o mapeamento/persistencia dos atributos e
// associacoes deste bean
// ---------------------------------------------------------------------------
public class WSViagemSequenceMapper implements IMapper {

	public WSViagemSequenceMapper() {
		super();
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WSViagemSequence();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, whose Usuario and WSViagemId links are held as raw long ids.
	 */
	public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
		com.dorrotec.persistence.api.lazy.ILazy iLazy = new WSViagemSequenceLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing and returns the given instance. Every stored field is read in readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSViagemSequence entity = (com.dorrotec.sim3g.entity.api.model.WSViagemSequence) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSViagemSequence entity = (com.dorrotec.sim3g.entity.api.model.WSViagemSequence) ipk;

		// The four range values follow write's order. All four are longs, so swapping two lines
		// would put values into the wrong fields without any error.
		entity.setNextBegin(reader.readLong());
		entity.setNextEnd(reader.readLong());
		entity.setExtraBegin(reader.readLong());
		entity.setExtraEnd(reader.readLong());
		entity.setSerial(reader.readString());

		// A lazy instance keeps the Usuario id as a long. A full entity takes the Usuario object
		// the reader returns.
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WSViagemSequenceLazy) entity ).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}

		// The same lazy-or-full choice applies to the WSViagemId link, the last slot of the
		// record.
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WSViagemSequenceLazy) entity ).setWsViagemId(reader.readLong());
		} else {
			entity.setWsViagemId((com.dorrotec.sim3g.entity.api.model.WSViagemId) reader.readObject(com.dorrotec.sim3g.entity.api.model.WSViagemId.class));
		}

		return entity;
	}

	/**
	 * Field names in the exact order write emits them. getIndexes returns the same list.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"nextBegin",
			"nextEnd",
			"extraBegin",
			"extraEnd",
			"serial",
			"usuario",
			"wsViagemId"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"nextBegin",
			"nextEnd",
			"extraBegin",
			"extraEnd",
			"serial",
			"usuario",
			"wsViagemId"
		};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSViagemSequence entity = (com.dorrotec.sim3g.entity.api.model.WSViagemSequence) ipk;

		writer.writeLong(entity.getNextBegin());
		writer.writeLong(entity.getNextEnd());
		writer.writeLong(entity.getExtraBegin());
		writer.writeLong(entity.getExtraEnd());
		writer.writeString(entity.getSerial());

		// Null links are stored as 0. A full entity with no Usuario writes 0L, while one whose
		// Usuario reports id 7 writes 7.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemSequenceLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemSequenceLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0L);
		}

		// The WSViagemId slot follows the Usuario slot, matching the order readOthers reads them.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemSequenceLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.WSViagemId.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemSequenceLazy) entity).getIdWsViagemId());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.WSViagemId.class, (entity.getWsViagemId() != null) ? entity.getWsViagemId().getIdWSViagemId() : 0L);
		}

	}

	@Override
	public long getSignature() {
		return 266459228L;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
