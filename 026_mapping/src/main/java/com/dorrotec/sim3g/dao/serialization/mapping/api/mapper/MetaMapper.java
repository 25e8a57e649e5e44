/*
 * Maps Meta entities to and from an entity stream. It builds a plain or lazy instance for a given
 * primary key, and write emits the description and then the start and end dates. readOthers reads
 * those same values back in the same order. read only casts the instance, so every stored value
 * arrives through readOthers.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;

public class MetaMapper implements IMapper {

	@Override
	public IPrimaryKey createInstance(long pk) {
		// The key is set at creation, so the entity is identified before any of its fields are
		// read.
		IPrimaryKey ipk = new com.dorrotec.sim3g.entity.api.model.Meta();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.MetaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public long getSignature() {
		return 2213752906L;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Nothing is consumed from the reader here; the cast only confirms the type and throws
		// ClassCastException for anything that is not a Meta.
		com.dorrotec.sim3g.entity.api.model.Meta entity = (com.dorrotec.sim3g.entity.api.model.Meta) ipk;
		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.Meta entity = (com.dorrotec.sim3g.entity.api.model.Meta) ipk;
		// These three reads must keep the order that write uses, one string and then two dates,
		// because the reader is positional and has no field names to realign on.
		entity.setDescricao(reader.readString());
		entity.setDataInicio(reader.readDate());
		entity.setDataFim(reader.readDate());
		return entity;
	}

	@Override
	public String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"descricao","dataInicio","dataFim"};
	}

	@Override
	public String[] getIndexes() {
		return new java.lang.String[] {"descricao", "dataInicio", "dataFim"};
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		com.dorrotec.sim3g.entity.api.model.Meta entity = (com.dorrotec.sim3g.entity.api.model.Meta) ipk;
		//campo descricao
		writer.writeString(entity.getDescricao());
		//campo dataInicio
		writer.writeDate(entity.getDataInicio());
		//campo dataFim
		writer.writeDate(entity.getDataFim());
	}
}
