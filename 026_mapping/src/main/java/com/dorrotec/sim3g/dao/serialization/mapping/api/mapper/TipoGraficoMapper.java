/*
 * Maps TipoGrafico entities to a four-value record: descricao and sglTipoGrafico as strings,
 * idnAtivo as a byte and ordem as a long. read leaves the reader untouched, and readOthers reads
 * all four in the same order that write emits them. getFields and getIndexes both list the four
 * names in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoGraficoLazy;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;

public class TipoGraficoMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoGrafico();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoGraficoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Nothing is read here; readOthers handles the full record.
		final TipoGrafico entity = (TipoGrafico) ipk;

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    final TipoGrafico entity = (TipoGrafico) ipk;
	    entity.setDescricao(reader.readString());
	    entity.setSglTipoGrafico(reader.readString());
	    entity.setIdnAtivo(reader.readByte());
	    // ordem is read as a long to match writeLong in write, and it closes the record.
	    entity.setOrdem(reader.readLong());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "sglTipoGrafico", "idnAtivo", "ordem" };
	}
	
	public String[] getIndexes() {
		return new String[] { "descricao", "sglTipoGrafico", "idnAtivo", "ordem" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoGrafico entity= (TipoGrafico) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoGrafico());
		writer.writeByte(entity.getIdnAtivo());
		// A new field goes after ordem here and at the matching place in readOthers, or every
		// later read would shift.
		writer.writeLong(entity.getOrdem());
	}

	@Override
	public long getSignature() {
		return 724973045L;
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
