/*
 * Reads and writes TipoBaseConhecimento as four plain values, with no references: ordem,
 * descricao, sglTipoBaseConhecimento and idnAtivo. Instances come from createInstance or
 * createLazyInstance, are filled by read and readOthers, and are stored by write in the same
 * sequence.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoBaseConhecimentoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoBaseConhecimento;

/**
 * Maps TipoBaseConhecimento. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class TipoBaseConhecimentoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoBaseConhecimento();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy variant is still filled field by field in readOthers, because this type has no
	 * references to defer.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoBaseConhecimentoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoBaseConhecimento entity = (TipoBaseConhecimento) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoBaseConhecimento entity = (TipoBaseConhecimento) ipk;
		// ordem is read as a long and idnAtivo as a byte, matching writeLong and writeByte in
		// write.
		entity.setOrdem(reader.readLong());
		entity.setDescricao(reader.readString());
		entity.setSglTipoBaseConhecimento(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"ordem",
			"descricao",
			"sglTipoBaseConhecimento",
			"idnAtivo"
		};
	}

	/**
	 * All four fields are indexed, in getFields order.
	 */
	public String[] getIndexes() {
		return new String[] {
			"ordem",
			"descricao",
			"sglTipoBaseConhecimento",
			"idnAtivo"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoBaseConhecimento entity = (TipoBaseConhecimento) ipk;
		// descricao and sglTipoBaseConhecimento are both strings, so reordering them in only one
		// method would swap their values without any error.
		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoBaseConhecimento());
		writer.writeByte(entity.getIdnAtivo());
	}

	public long getSignature() {
		// The constant is beyond the int range, so it needs a long literal.
		return 4169012646L;
	}

	/**
	 * No parent entity; getParentFieldIndex returns 0 alongside it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
