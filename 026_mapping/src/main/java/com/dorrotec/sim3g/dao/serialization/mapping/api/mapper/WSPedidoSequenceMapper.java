/*
 * Converts a WSPedidoSequence entity to and from its stored record. write emits four longs
 * (nextBegin, nextEnd, extraBegin, extraEnd), then the serial string, then the ids of the linked
 * Usuario and WSPedidoId. readOthers consumes exactly that sequence and read consumes nothing, so
 * the order in write and readOthers must stay identical. Each association is read as a raw long id
 * into a lazy instance, or as an object from the reader for a full entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSPedidoSequenceLazy;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;

// ---------------------------------------------------------------------------
// Classe utilitaria que faz o mapeamento/persistencia dos atributos e
// associacoes deste bean
// ---------------------------------------------------------------------------
public class WSPedidoSequenceMapper implements IMapper {

	public WSPedidoSequenceMapper() {
		super();
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WSPedidoSequence();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, whose Usuario and WSPedidoId links are held as raw long ids
	 * instead of objects.
	 */
	public com.dorrotec.persistence.api.lazy.ILazy createLazyInstance(long pk) {
		com.dorrotec.persistence.api.lazy.ILazy iLazy = new WSPedidoSequenceLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes nothing and returns the given instance. Every stored field is read in readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSPedidoSequence entity = (com.dorrotec.sim3g.entity.api.model.WSPedidoSequence) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSPedidoSequence entity = (com.dorrotec.sim3g.entity.api.model.WSPedidoSequence) ipk;

		// The four range values are read in the order write emits them. Swapping two of these
		// lines would load each value into the wrong field without any error, since all four are
		// longs.
		entity.setNextBegin(reader.readLong());
		entity.setNextEnd(reader.readLong());
		entity.setExtraBegin(reader.readLong());
		entity.setExtraEnd(reader.readLong());
		entity.setSerial(reader.readString());

		// A lazy instance keeps the stored Usuario id as a long. A full entity takes the Usuario
		// object that the reader returns.
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WSPedidoSequenceLazy) entity ).setUsuario(reader.readLong());
		} else {
			entity.setUsuario((com.dorrotec.sim3g.entity.api.model.Usuario) reader.readObject(com.dorrotec.sim3g.entity.api.model.Usuario.class));
		}

		// The same lazy-or-full choice applies to the WSPedidoId link, which is the last slot of
		// the record.
		if (ipk instanceof com.dorrotec.persistence.api.lazy.ILazy) {
			( (WSPedidoSequenceLazy) entity ).setWsPedidoId(reader.readLong());
		} else {
			entity.setWsPedidoId((com.dorrotec.sim3g.entity.api.model.WSPedidoId) reader.readObject(com.dorrotec.sim3g.entity.api.model.WSPedidoId.class));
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
			"wsPedidoId"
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
			"wsPedidoId"
		};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.WSPedidoSequence entity = (com.dorrotec.sim3g.entity.api.model.WSPedidoSequence) ipk;

		writer.writeLong(entity.getNextBegin());
		writer.writeLong(entity.getNextEnd());
		writer.writeLong(entity.getExtraBegin());
		writer.writeLong(entity.getExtraEnd());
		writer.writeString(entity.getSerial());

		// Null links are stored as 0. A full entity with no Usuario writes 0L, while one whose
		// Usuario reports id 7 writes 7.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSPedidoSequenceLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSPedidoSequenceLazy) entity).getIdUsuario());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.Usuario.class, (entity.getUsuario() != null) ? entity.getUsuario().getIdUsuario() : 0L);
		}

		// The WSPedidoId slot follows the Usuario slot, matching the order readOthers reads them.
		if (entity instanceof com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSPedidoSequenceLazy) {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.WSPedidoId.class, ((com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WSPedidoSequenceLazy) entity).getIdWsPedidoId());
		} else {
			writer.writeLong(com.dorrotec.sim3g.entity.api.model.WSPedidoId.class, (entity.getWsPedidoId() != null) ? entity.getWsPedidoId().getIdWSPedidoId() : 0L);
		}
	}

	@Override
	public long getSignature() {
		return 3366572855L;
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
