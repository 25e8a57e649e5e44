/*
 * Persists SLA records as a horasMaximo string followed by references to TipoChamado and Parceiro.
 * An empty keyed instance from createInstance or createLazyInstance is filled by read and
 * readOthers, and write stores the fields in the same order. Each reference is a long id: the lazy
 * type keeps it, and the full type gets the loaded object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.SLALazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.chamado.SLA;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

/**
 * Maps SLA. Fields are read back by position, so write, readOthers and getFields
 * must list them in the same order.
 */
public class SLAMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new SLA();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new SLALazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Nothing is read here; every field is consumed by readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		SLA entity = (SLA) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		SLA entity = (SLA) ipk;
		// horasMaximo is held as a string, not a number, and is read with readString to match
		// writeString in write.
		entity.setHorasMaximo(reader.readString());
		// The lazy path keeps the TipoChamado id and relies on the entity being an SLALazy.
		if (ipk instanceof ILazy) {
			((SLALazy) entity).setTipoChamado(reader.readLong());
		} else {
			entity.setTipoChamado((TipoChamado) reader.readObject(TipoChamado.class));
		}
		if (ipk instanceof ILazy) {
			((SLALazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {
			"horasMaximo",
			"tipoChamado",
			"parceiro"
		};
	}

	/**
	 * Same names and order as getFields.
	 */
	public String[] getIndexes() {
		return new String[] {
			"horasMaximo",
			"tipoChamado",
			"parceiro"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		SLA entity = (SLA) ipk;
		writer.writeString(entity.getHorasMaximo());
		// A lazy SLA writes the id it holds; a full one takes the id from the referenced object.
		if (entity instanceof SLALazy) {
			writer.writeLong(TipoChamado.class, ((SLALazy) entity).getIdTipoChamado());
		} else {
			writer.writeLong(TipoChamado.class, entity.getTipoChamado() != null ? entity.getTipoChamado().getIdTipoChamado() : 0);
		}
		if (entity instanceof SLALazy) {
			writer.writeLong(Parceiro.class, ((SLALazy) entity).getIdParceiro());
		} else {
			// A null Parceiro is written as id 0.
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
		}
	}

	public long getSignature() {
		// Fixed signature constant; it fits in an int but is returned as a long.
		return 397954441L;
	}

	/**
	 * No parent entity, paired with field index 0.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}
}
