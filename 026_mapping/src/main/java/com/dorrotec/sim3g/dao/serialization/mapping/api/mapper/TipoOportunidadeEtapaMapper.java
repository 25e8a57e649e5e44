/*
 * Reads and writes TipoOportunidadeEtapa, a record that joins a TipoOportunidade and an Etapa and
 * adds an order and a colour string. Both references are stored as bare ids. write takes each id
 * from a lazy instance's own id getter or from the referenced object. readOthers either stores the
 * raw id on a lazy instance or asks the reader for a full object of that class. read consumes
 * nothing, so every value is read in readOthers, in the order write emits them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoOportunidadeEtapaLazy;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;

public class TipoOportunidadeEtapaMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoOportunidadeEtapa();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoOportunidadeEtapaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOportunidadeEtapa entity = (TipoOportunidadeEtapa) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoOportunidadeEtapa entity = (TipoOportunidadeEtapa) ipk;

		// The check is made on the instance passed in, so whether createInstance or
		// createLazyInstance built it decides whether the id stays an unresolved number or becomes
		// an object. Any ILazy passed here must be a TipoOportunidadeEtapaLazy, or the cast throws
		// ClassCastException.
		if (ipk instanceof ILazy) {
			((TipoOportunidadeEtapaLazy) entity).setTipoOportunidade( reader.readLong() );
		} else {
			entity.setTipoOportunidade((TipoOportunidade) reader.readObject(TipoOportunidade.class));
		}

		if (ipk instanceof ILazy) {
			((TipoOportunidadeEtapaLazy) entity).setEtapa( reader.readLong() );
		} else {
			entity.setEtapa((Etapa) reader.readObject(Etapa.class));
		}

		entity.setOrdem(reader.readLong());
		entity.setCor(reader.readString());
		return entity;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"tipoOportunidade",
							 "etapa",
							 "ordem",
							 "cor"};
	}

	public String[] getIndexes() {
		return new String[] {"tipoOportunidade",
							 "etapa",
							 "ordem",
							 "cor"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoOportunidadeEtapa entity = (TipoOportunidadeEtapa) ipk;

		if (entity instanceof TipoOportunidadeEtapaLazy) {
			writer.writeLong(TipoOportunidade.class, ((TipoOportunidadeEtapaLazy) entity).getIdTipoOportunidade() );
		} else {
			// A missing reference is written as id 0. For example, a full entity with no
			// TipoOportunidade set writes 0 here, and when read back that 0 goes through the same
			// readLong or readObject path as any other id.
			writer.writeLong(TipoOportunidade.class, (entity.getTipoOportunidade() != null ? entity.getTipoOportunidade().getIdTipoOportunidade() : 0));
		}

		if (entity instanceof TipoOportunidadeEtapaLazy) {
			writer.writeLong(Etapa.class, ((TipoOportunidadeEtapaLazy) entity).getIdEtapa() );
		} else {
			writer.writeLong(Etapa.class, (entity.getEtapa() != null ? entity.getEtapa().getIdEtapa() : 0));
		}

		writer.writeLong(entity.getOrdem());
		writer.writeString(entity.getCor());
	}

	public long getSignature() {
		return 1087688669;
	}

}
