/*
 * Maps ParceiroTipoParceiro, which links a TipoParceiro to a Parceiro, to and from an entity
 * stream. readOthers, write and getFields all store TipoParceiro first and Parceiro second. Unlike
 * the other mappers here, it names Parceiro as its parent entity and points to the parceiro field
 * by its position in getFields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParceiroTipoParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

public class ParceiroTipoParceiroMapper implements IMapper {

	public ParceiroTipoParceiroMapper() {}

	/**
	 * Full entity with only its key set.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ParceiroTipoParceiro();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy variant that holds both references as ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ParceiroTipoParceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroTipoParceiro entity = (ParceiroTipoParceiro) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ParceiroTipoParceiro entity = (ParceiroTipoParceiro) ipk;
		// A lazy instance takes the raw long id, and any other instance takes the TipoParceiro
		// object that readObject returns.
		if (ipk instanceof ILazy) {
			((ParceiroTipoParceiroLazy) entity).setTipoParceiro(reader.readLong());
		} else {
			entity.setTipoParceiro((TipoParceiro) reader.readObject(TipoParceiro.class));
		}

		if (ipk instanceof ILazy) {
			((ParceiroTipoParceiroLazy) entity).setParceiro(reader.readLong());
		} else {
			entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] {"tipoParceiro", "parceiro"};
	}

	public String[] getIndexes() {
		return new String[] {"tipoParceiro", "parceiro"};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ParceiroTipoParceiro entity = (ParceiroTipoParceiro) ipk;
		// Each reference becomes one long: the id as the lazy entity holds it, or the referenced
		// object's id, or 0 when the reference is null.
		if (entity instanceof ParceiroTipoParceiroLazy) {
			writer.writeLong(TipoParceiro.class, ((ParceiroTipoParceiroLazy) entity).getIdTipoParceiro());					
		} else {
			writer.writeLong(TipoParceiro.class, (entity.getTipoParceiro() == null) ? 0 : entity.getTipoParceiro().getIdTipoParceiro());
		}

		if (entity instanceof ParceiroTipoParceiroLazy) {
			writer.writeLong(Parceiro.class, ((ParceiroTipoParceiroLazy) entity).getIdParceiro());					
		} else {
			writer.writeLong(Parceiro.class, (entity.getParceiro() == null) ? 0 : entity.getParceiro().getIdParceiro());
		}
	}

	/**
	 * Fixed value that this mapper reports to the persistence layer.
	 */
	public long getSignature() {
		return 417187317L;
	}

	/**
	 * Parceiro is the parent entity of these records.
	 */
	public Class getParentEntity() {
		return Parceiro.class;
	}

	/**
	 * Index into getFields, where entry 1 is "parceiro", the field that holds the parent.
	 * Reordering getFields would require changing this value too.
	 */
	public int getParentFieldIndex() {
		return 1;
	}
}
