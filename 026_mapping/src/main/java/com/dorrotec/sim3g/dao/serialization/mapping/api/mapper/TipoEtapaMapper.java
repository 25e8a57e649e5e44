/*
 * Serializes TipoEtapa entities for the entity storage layer. write stores descricao, idnAtivo,
 * duracao and the EtapaTipoEtapa child list in that order, and readOthers reads them back in the
 * same order, while read reads nothing. createInstance and createLazyInstance return an empty full
 * or lazy object that carries only the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoEtapaLazy;
import com.dorrotec.sim3g.entity.api.model.EtapaTipoEtapa;
import com.dorrotec.sim3g.entity.api.model.TipoEtapa;

public class TipoEtapaMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoEtapa();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoEtapaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		// Leaves the reader untouched; every stored value is taken in readOthers.
		final TipoEtapa entity = (TipoEtapa) ipk;

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    final TipoEtapa entity = (TipoEtapa) ipk;
	    entity.setDescricao(reader.readString());
	    entity.setIdnAtivo(reader.readByte());
	    entity.setDuracao(reader.readLong());
	    // "tipoEtapa" names the back-reference field on EtapaTipoEtapa, matching write, and the
	    // list is the last value in the record.
	    entity.setEtapaTipoEtapaList(reader.readOneToManyList(ipk, EtapaTipoEtapa.class, "tipoEtapa"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "idnAtivo", "duracao", "etapaTipoEtapaList" };
	}
	
	public String[] getIndexes() {
		// Lists the same names as getFields except the etapaTipoEtapaList collection.
		return new String[] { "descricao", "idnAtivo", "duracao" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoEtapa entity= (TipoEtapa) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeLong(entity.getDuracao());
		writer.writeOneToManyList(ipk, entity.getEtapaTipoEtapaList(), EtapaTipoEtapa.class, "tipoEtapa");

	}

	@Override
	public long getSignature() {
		// The value exceeds Integer.MAX_VALUE (2147483647), so it needs the L suffix to compile as
		// a long literal.
		return 4174420737L;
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
