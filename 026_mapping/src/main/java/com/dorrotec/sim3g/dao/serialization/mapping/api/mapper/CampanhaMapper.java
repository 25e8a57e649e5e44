/*
 * Serializes a Campanha as two strings, codigo and descricao, followed by the idnAtivo byte. read
 * consumes all three in the order write emits them. readOthers reads nothing and returns the
 * entity unchanged. getFields and getIndexes list the same three names in stream order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaLazy;
import com.dorrotec.sim3g.entity.api.model.Campanha;

public class CampanhaMapper implements IMapper {

	/**
	 * Both factories only set the primary key; the three fields are filled later by read.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Campanha();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		Campanha entity = (Campanha) ipk;

		entity.setCodigo(reader.readString());
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());

		return entity;
	}

	/**
	 * Every stored field is already consumed by read, so this pass has nothing left to read.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		Campanha entity = (Campanha) ipk;

		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "codigo", "descricao", "idnAtivo" };
	}

	public String[] getIndexes() {
		return new String[] { "codigo", "descricao", "idnAtivo" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		Campanha entity = (Campanha) ipk;

		// The write order must match the read order, because the reader takes values in sequence.
		writer.writeString(entity.getCodigo());
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());

	}

	public long getSignature() {
		return 3724763837L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
