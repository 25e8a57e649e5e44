/*
 * Serializes TipoFrete entities as descricao, three byte flags, a BigDecimal percentual and
 * sglTipoFrete, in that order. read consumes the first five values and readOthers the final
 * string. readOthers therefore depends on read having already moved the reader past those five
 * values. getFields and getIndexes list all six names in write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoFreteLazy;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;

public class TipoFreteMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoFrete();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoFreteLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoFrete entity = (TipoFrete) ipk;
	    entity.setDescricao(reader.readString());
	    // The three flags arrive as single bytes in the order idnAtivo, idnPadrao, idnSomarFrete,
	    // mirroring the writeByte calls in write.
	    entity.setIdnAtivo(reader.readByte());
	    entity.setIdnPadrao(reader.readByte());
	    entity.setIdnSomarFrete(reader.readByte());
	    // Read with readBigDecimal to match writeBigDecimal in write; this is the last value read
	    // in this method.
	    entity.setPercentual(reader.readBigDecimal());

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    final TipoFrete entity = (TipoFrete) ipk;
	    entity.setSglTipoFrete(reader.readString());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "idnAtivo", "idnPadrao", "idnSomarFrete", "percentual", "sglTipoFrete" };
	}
	
	public String[] getIndexes() {
		return new String[] { "descricao", "idnAtivo", "idnPadrao", "idnSomarFrete", "percentual", "sglTipoFrete" };
	}

	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoFrete entity= (TipoFrete) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnSomarFrete());
		writer.writeBigDecimal(entity.getPercentual());
		// This is the last value of the record, and readOthers picks it up.
		writer.writeString(entity.getSglTipoFrete());
	}

	@Override
	public long getSignature() {
		// The value fits in an int; the L suffix only makes the literal a long directly.
		return 1710427252L;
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
