/*
 * Maps Feriado records onto an entity stream. read takes the description, readOthers takes the
 * day, the month and the TipoFeriado reference, and write emits all four values in that same
 * order. The TipoFeriado reference is kept as an id on FeriadoLazy instances and as a resolved
 * object otherwise.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FeriadoLazy;
import com.dorrotec.sim3g.entity.api.model.Feriado;
import com.dorrotec.sim3g.entity.api.model.TipoFeriado;

public class FeriadoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new Feriado();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new FeriadoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Feriado entity = (Feriado)ipk;
		entity.setDescricao(reader.readString());
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		Feriado entity = (Feriado)ipk;
		entity.setDia(reader.readLong());
		entity.setMes(reader.readLong());
		// Lazy inputs must be FeriadoLazy, because the cast follows a check on the wider ILazy
		// type; they receive the raw id instead of a loaded TipoFeriado.
		if (ipk instanceof ILazy) {
			((FeriadoLazy)entity).setTipoFeriado(reader.readLong());
		} else {
			entity.setTipoFeriado((TipoFeriado)reader.readObject(TipoFeriado.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"descricao","dia","mes","tipoFeriado"};
	}

	public String[] getIndexes() {
		return new String[]{"descricao","dia","mes","tipoFeriado"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		Feriado entity = (Feriado)ipk;
		writer.writeString(entity.getDescricao());
		writer.writeLong(entity.getDia());
		writer.writeLong(entity.getMes());
		// The reference is written last, after dia and mes, to match readOthers; a full entity
		// with no TipoFeriado is stored as 0.
		if (entity instanceof FeriadoLazy) {
			writer.writeLong(TipoFeriado.class, ((FeriadoLazy)entity).getIdTipoFeriado());
		} else {
			writer.writeLong(TipoFeriado.class, entity.getTipoFeriado() != null ? entity.getTipoFeriado().getIdTipoFeriado() : 0);
		}
	}

	public long getSignature() {
		return 368479603;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
