/*
 * Converts TipoFeriado entities to and from storage records of three values, written in this
 * order: descricao, idnAtivo and the Feriado child list. Reading is split in two: read takes
 * descricao and readOthers takes the other two. read therefore has to run first on the same
 * reader, or each value lands in the wrong field. getFields lists the names in write order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoFeriadoLazy;
import com.dorrotec.sim3g.entity.api.model.Feriado;
import com.dorrotec.sim3g.entity.api.model.TipoFeriado;

public class TipoFeriadoMapper implements IMapper {
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoFeriado();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoFeriadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoFeriado entity = (TipoFeriado) ipk;
	    // This is the first value in the record and matches the first writeString in write.
	    entity.setDescricao(reader.readString());

		return entity;
	}

	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
	    final TipoFeriado entity = (TipoFeriado) ipk;
	    entity.setIdnAtivo(reader.readByte());
	    // Children are linked through their "tipoFeriado" field, the same name that write passes.
	    entity.setFeriadoList(reader.readOneToManyList(ipk, Feriado.class, "tipoFeriado"));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "descricao", "idnAtivo", "feriadoList" };
	}
	
	public String[] getIndexes() {
		// feriadoList is left out, so only the two scalar fields are listed.
		return new String[] { "descricao", "idnAtivo" };
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		final TipoFeriado entity= (TipoFeriado) ipk;
		writer.writeString(entity.getDescricao());
		writer.writeByte(entity.getIdnAtivo());
		writer.writeOneToManyList(ipk, entity.getFeriadoList(), Feriado.class, "tipoFeriado");
	}

	@Override
	public long getSignature() {
		return 196143379;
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
