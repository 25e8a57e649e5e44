/*
 * Converts a WSViagemId entity to and from its stored record through IEntityReader and
 * IEntityWriter. write emits nextId as a long, followed by the id of the linked WSViagemSequence.
 * readOthers reads both back in that order, while read consumes nothing. The sequence link is a
 * bare long id on the lazy variant and a resolved object on a full entity, and a missing sequence
 * is stored as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemIdLazy;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;

// ---------------------------------------------------------------------------
// Classe utilitaria que faz o mapeamento/persistencia dos atributos e
// associacoes deste bean
// ---------------------------------------------------------------------------
public class WSViagemIdMapper implements IMapper {

	public WSViagemIdMapper() {
		super();
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WSViagemId();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, on which the sequence link is a plain long id.
	 */
	public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
		com.dorrotec.persistence.api.lazy.ILazy iLazy = new WSViagemIdLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing and returns the given instance, because both stored fields are read in
	 * readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSViagemId entity = (com.dorrotec.sim3g.entity.api.model.WSViagemId) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSViagemId entity = (com.dorrotec.sim3g.entity.api.model.WSViagemId) ipk;

		entity.setNextId(reader.readLong());

		// A lazy instance keeps the stored sequence id as a long, so no WSViagemSequence is
		// loaded. A full entity receives the object the reader returns for that class.
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WSViagemIdLazy) entity ).setWsViagemSequence(reader.readLong());
		} else {
			entity.setWsViagemSequence((com.dorrotec.sim3g.entity.api.model.WSViagemSequence) reader.readObject(com.dorrotec.sim3g.entity.api.model.WSViagemSequence.class));
		}

		return entity;
	}

	/**
	 * Field names in the order write emits them. getIndexes returns the same list.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"nextId",
			"wsViagemSequence"
		};
	}

	public String[] getIndexes() {
		return new String[] {
			"nextId",
			"wsViagemSequence"
		};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSViagemId entity = (com.dorrotec.sim3g.entity.api.model.WSViagemId) ipk;

		writer.writeLong(entity.getNextId());

		// Both branches fill the same long slot. A null sequence on a full entity writes 0L, and a
		// sequence with id 5 writes 5.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemIdLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.WSViagemSequence.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSViagemIdLazy) entity).getIdWsViagemSequence());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.WSViagemSequence.class, (entity.getWsViagemSequence() != null) ? entity.getWsViagemSequence().getIdWSViagemSequence() : 0L);
		}

	}

	@Override
	public long getSignature() {
		return 2950609837L;
	}

	/**
	 * Returns null here, and getParentFieldIndex returns 0.
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
