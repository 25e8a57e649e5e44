/*
 * Persists TipoChamadoImpacto, which holds only two references, to TipoImpacto and TipoChamado. An
 * instance from createInstance or createLazyInstance is filled by read and readOthers, and write
 * stores both references as long ids in the same order. The lazy type keeps the ids themselves,
 * while the full type receives the referenced objects when read.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoChamadoImpactoLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoImpacto;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;

/**
 * Maps TipoChamadoImpacto. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class TipoChamadoImpactoMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TipoChamadoImpacto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy form lets both ids be read and written back without loading either referenced
	 * object.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TipoChamadoImpactoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoChamadoImpacto entity = (TipoChamadoImpacto) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TipoChamadoImpacto entity = (TipoChamadoImpacto) ipk;
		// TipoImpacto comes first, then TipoChamado; write uses the same order.
		if (ipk instanceof ILazy) {
			((TipoChamadoImpactoLazy) entity).setTipoImpacto(reader.readLong());
		} else {
			entity.setTipoImpacto((TipoImpacto) reader.readObject(TipoImpacto.class));
		}
		if (ipk instanceof ILazy) {
			((TipoChamadoImpactoLazy) entity).setTipoChamado(reader.readLong());
		} else {
			entity.setTipoChamado((TipoChamado) reader.readObject(TipoChamado.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"tipoImpacto",
			"tipoChamado"
		};
	}

	/**
	 * Both references are indexed, matching getFields.
	 */
	public String[] getIndexes() {
		return new String[] {
			"tipoImpacto",
			"tipoChamado"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TipoChamadoImpacto entity = (TipoChamadoImpacto) ipk;
		// Lazy entities write their stored id, so an unloaded link is kept as is.
		if (entity instanceof TipoChamadoImpactoLazy) {
			writer.writeLong(TipoImpacto.class, ((TipoChamadoImpactoLazy) entity).getIdTipoImpacto());
		} else {
			// A TipoImpacto with id 3 writes 3, and a null one writes 0.
			writer.writeLong(TipoImpacto.class, entity.getTipoImpacto() != null ? entity.getTipoImpacto().getIdTipoImpacto() : 0);
		}
		if (entity instanceof TipoChamadoImpactoLazy) {
			writer.writeLong(TipoChamado.class, ((TipoChamadoImpactoLazy) entity).getIdTipoChamado());
		} else {
			writer.writeLong(TipoChamado.class, entity.getTipoChamado() != null ? entity.getTipoChamado().getIdTipoChamado() : 0);
		}
	}

	public long getSignature() {
		// Fixed long constant, larger than Integer.MAX_VALUE.
		return 4002227238L;
	}

	/**
	 * No parent entity; paired with field index 0.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
