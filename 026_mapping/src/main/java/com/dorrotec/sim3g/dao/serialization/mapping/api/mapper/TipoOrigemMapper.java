/*
 * Reads and writes TipoOrigem, a flat record with no references or lists. readOthers reads a
 * description string and two bytes (active, default), and write emits them in the same order,
 * while read consumes nothing. getFields and getIndexes both list the three fields in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoOrigemLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoOrigem;

public class TipoOrigemMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoOrigem();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoOrigemLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Leaves the reader untouched. All three values are taken in readOthers, which must follow on
	 * the same reader.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOrigem entity = (TipoOrigem) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOrigem entity = (TipoOrigem) ipk;
		entity.setDescricao(reader.readString());
		entity.setIdnAtivo(reader.readByte());
		entity.setIdnPadrao(reader.readByte());
		return entity;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"descricao",
							 "idnAtivo",
							 "idnPadrao"};
	}

	public String[] getIndexes() {
		return new String[] {"descricao",
							 "idnAtivo",
							 "idnPadrao"};
	}

	/**
	 * The two bytes look the same in the stream. Swapping idnAtivo and idnPadrao on only one side
	 * would quietly exchange the flags rather than fail.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoOrigem entity = (TipoOrigem) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
	}

	public long getSignature() {
		return 1072918660;
	}

}
