/*
 * Converts FluxoControleRegistro entities to and from the storage stream. Unlike its sibling
 * mappers, it writes no leading byte, so read consumes nothing and readOthers reads the whole
 * record. The record holds two dates, two strings and two references, one to a FluxoControle and
 * one to a FluxoEtapaSituacao, each stored as an id. It owns no lists. Instead, it sits on the
 * many side of the lists that FluxoControleMapper and FluxoEtapaSituacaoMapper write under these
 * two field names.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoControleRegistroLazy;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;

public class FluxoControleRegistroMapper implements IMapper {

// ---------------------------------------------------------- Public Methods

	public IPrimaryKey createInstance(long pOID) {
		// Plain entity with only its key set.
		IPrimaryKey ipk = new FluxoControleRegistro();
		ipk.setPK(pOID);

		return ipk;
	}

	public ILazy createLazyInstance(long pOID) {
		// Lazy variant; it keeps the FluxoControle and FluxoEtapaSituacao references as ids.
		ILazy lObject = new FluxoControleRegistroLazy();
		lObject.setPK(pOID);

		return lObject;
	}

	public IPrimaryKey read(IEntityReader pEntityReader, IPrimaryKey ipk) throws PersistenceException {
		// Returns the entity untouched because write emits no value ahead of the ones readOthers
		// reads.
		FluxoControleRegistro entity = (FluxoControleRegistro)ipk;

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader pEntityReader, IPrimaryKey pEntityPK) throws PersistenceException {
		FluxoControleRegistro entity = (FluxoControleRegistro)pEntityPK;

		// Order: start date, end date, start and end observations, FluxoControle id,
		// FluxoEtapaSituacao id. This is the exact sequence write produces.
		entity.setDataInicioSituacao(pEntityReader.readDate());
		entity.setDataFimSituacao(pEntityReader.readDate());
		entity.setObservacaoInicio(pEntityReader.readString());
		entity.setObservacaoFim(pEntityReader.readString());

		// A lazy entity stores just the id; a full entity receives the FluxoControle object from
		// readObject.
		if (pEntityPK instanceof ILazy) {
			((FluxoControleRegistroLazy)entity).setFluxoControle(pEntityReader.readLong());
		} else {
			entity.setFluxoControle((FluxoControle)pEntityReader.readObject(FluxoControle.class));
		}
		if (pEntityPK instanceof ILazy) {
			((FluxoControleRegistroLazy)entity).setFluxoEtapaSituacao(pEntityReader.readLong());
		} else {
			entity.setFluxoEtapaSituacao((FluxoEtapaSituacao)pEntityReader.readObject(FluxoEtapaSituacao.class));
		}


		return pEntityPK;
	}

	/**
	 * Field names in write order. "fluxoControle" and "fluxoEtapaSituacao" are the names the
	 * parent mappers pass to their one-to-many list calls.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[]{
		"dataInicioSituacao",
		"dataFimSituacao",
		"observacaoInicio",
		"observacaoFim",
		"fluxoControle",
		"fluxoEtapaSituacao"
		};
	}

	/**
	 * Identical to getFields, since this entity has no list field to leave out.
	 */
	public String[] getIndexes() {
		return new String[]{
		"dataInicioSituacao",
		"dataFimSituacao",
		"observacaoInicio",
		"observacaoFim",
		"fluxoControle",
		"fluxoEtapaSituacao"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FluxoControleRegistro entity = (FluxoControleRegistro)ipk;

		writer.writeDate(entity.getDataInicioSituacao());
		writer.writeDate(entity.getDataFimSituacao());
		writer.writeString(entity.getObservacaoInicio());
		writer.writeString(entity.getObservacaoFim());

		// Writes the lazy entity's held id, or the loaded object's id. When no reference is set,
		// it writes 0L, and the same rule applies to FluxoEtapaSituacao below.
		if (entity instanceof FluxoControleRegistroLazy) {
			writer.writeLong(FluxoControle.class, ((FluxoControleRegistroLazy)entity).getIdFluxoControle());
		} else {
			writer.writeLong(FluxoControle.class, entity.getFluxoControle() != null ? entity.getFluxoControle().getIdFluxoControle() : 0L);
		}
		if (entity instanceof FluxoControleRegistroLazy) {
			writer.writeLong(FluxoEtapaSituacao.class, ((FluxoControleRegistroLazy)entity).getIdFluxoEtapaSituacao());
		} else {
			writer.writeLong(FluxoEtapaSituacao.class, entity.getFluxoEtapaSituacao() != null ? entity.getFluxoEtapaSituacao().getIdFluxoEtapaSituacao() : 0L);
		}


	}

	public long getSignature() {
		return 4196710457L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
