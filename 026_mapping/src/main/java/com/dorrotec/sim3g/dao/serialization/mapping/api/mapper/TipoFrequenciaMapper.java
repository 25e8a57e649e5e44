/*
 * Reads and writes TipoFrequencia records of six scalar values with no relations: descricao,
 * sglTipoFrequencia, valorFrequencia, diasSemana, codigo and idnAtivo, in that order. read reads
 * nothing, so readOthers reads the whole record and must match write value for value. getFields
 * and getIndexes both list all six names in the same order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoFrequenciaLazy;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;

public class TipoFrequenciaMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoFrequencia();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoFrequenciaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// No values are taken here, so readOthers starts at descricao.
		final TipoFrequencia entity = (TipoFrequencia) ipk;

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    final TipoFrequencia entity = (TipoFrequencia) ipk;
	    entity.setDescricao(reader.readString());
	    entity.setSglTipoFrequencia(reader.readString());
	    // Read as a long because write stores it with writeLong; changing the type on one side
	    // only would shift every value that follows.
	    entity.setValorFrequencia(reader.readLong());
	    entity.setDiasSemana(reader.readString());
	    entity.setCodigo(reader.readString());
	    entity.setIdnAtivo(reader.readByte());
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "sglTipoFrequencia", "valorFrequencia", "diasSemana", "codigo", "idnAtivo" };
	}
	
	public String[] getIndexes() {
		return new String[] { "descricao", "sglTipoFrequencia", "valorFrequencia", "diasSemana", "codigo", "idnAtivo" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoFrequencia entity= (TipoFrequencia) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeString(entity.getSglTipoFrequencia());
		writer.writeLong(entity.getValorFrequencia());
		writer.writeString(entity.getDiasSemana());
		writer.writeString(entity.getCodigo());
		// idnAtivo is the last value, so a new field must be added after it both here and in
		// readOthers to keep positions aligned.
		writer.writeByte(entity.getIdnAtivo());

	}

	@Override
	public long getSignature() {
		// The constant is below Integer.MAX_VALUE and is returned widened to long.
		return 356504897;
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
