/*
 * Converts FluxoControle entities to and from the storage stream through the IMapper contract.
 * createInstance builds a full entity and createLazyInstance builds a lazy one, each holding only
 * its key. read and readOthers then fill that entity in the same order that write emits values,
 * and getFields names those values in that order. readOthers starts where read stops, so the two
 * must run on one reader in that order. Related Fluxo and ControleDocumento objects are stored as
 * ids, and the two child lists are stored last.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoControleLazy;
import com.dorrotec.sim3g.entity.api.model.ControleDocumento;
import com.dorrotec.sim3g.entity.api.model.Fluxo;
import com.dorrotec.sim3g.entity.api.model.FluxoControAtualizacao;
import com.dorrotec.sim3g.entity.api.model.FluxoControle;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;

public class FluxoControleMapper implements IMapper {

// ---------------------------------------------------------- Public Methods

	public IPrimaryKey createInstance(long pOID) {
		// Plain entity with only its key set; read and readOthers fill in the rest.
		IPrimaryKey ipk = new FluxoControle();
		ipk.setPK(pOID);

		return ipk;
	}

	/**
	 * Lazy counterpart: readOthers and write check for this type and then keep the related objects
	 * as bare ids instead of loaded objects.
	 */
	public ILazy createLazyInstance(long pOID) {
		ILazy lObject = new FluxoControleLazy();
		lObject.setPK(pOID);

		return lObject;
	}

	public IPrimaryKey read(IEntityReader pEntityReader, IPrimaryKey ipk) throws PersistenceException {
		FluxoControle entity = (FluxoControle)ipk;

		// Only the flag byte is read here, because write emits it first; all remaining values are
		// left for readOthers, which continues from this reader position.
		entity.setIdnFluxoFinalizado(pEntityReader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader pEntityReader, IPrimaryKey pEntityPK) throws PersistenceException {
		FluxoControle entity = (FluxoControle)pEntityPK;

		// Order must match write exactly: date, description, Fluxo id, ControleDocumento id, then
		// the two lists. Moving one step here without moving it in write shifts every later value.
		entity.setDataFluxoFinalizado(pEntityReader.readDate());
		entity.setDescricao(pEntityReader.readString());

		// A lazy instance keeps only the stored Fluxo id, and the cast holds because
		// createLazyInstance yields a FluxoControleLazy. A full instance receives the Fluxo object
		// from readObject.
		if (pEntityPK instanceof ILazy) {
			((FluxoControleLazy)entity).setFluxo(pEntityReader.readLong());
		} else {
			entity.setFluxo((Fluxo)pEntityReader.readObject(Fluxo.class));
		}
		if (pEntityPK instanceof ILazy) {
			((FluxoControleLazy)entity).setControleDocumento(pEntityReader.readLong());
		} else {
			entity.setControleDocumento((ControleDocumento)pEntityReader.readObject(ControleDocumento.class));
		}

		// "fluxoControle" is the same name FluxoControleRegistroMapper lists in getFields for its
		// back-reference to this entity.
		entity.setFluxoControleRegistroList(pEntityReader.readOneToManyList(pEntityPK, FluxoControleRegistro.class, "fluxoControle"));

		entity.setFluxoControAtualizacaoList(pEntityReader.readOneToManyList(pEntityPK, FluxoControAtualizacao.class, "fluxoControle"));

		return pEntityPK;
	}

	/**
	 * Names the stored values in write order; the first entry is the byte consumed by read.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[]{
		"idnFluxoFinalizado",
		"dataFluxoFinalizado",
		"descricao",
		"fluxo",
		"controleDocumento",
		"fluxoControleRegistroList",
		"fluxoControAtualizacaoList"
		};
	}

	/**
	 * Same names as getFields without the two one-to-many lists.
	 */
	public String[] getIndexes() {
		return new String[]{
		"idnFluxoFinalizado",
		"dataFluxoFinalizado",
		"descricao",
		"fluxo",
		"controleDocumento"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FluxoControle entity = (FluxoControle)ipk;

		writer.writeByte(entity.getIdnFluxoFinalizado());
		writer.writeDate(entity.getDataFluxoFinalizado());
		writer.writeString(entity.getDescricao());

		// A lazy entity writes the id it holds without loading the Fluxo. A full entity writes its
		// Fluxo's id, or 0L when none is set, so a missing link is stored as 0.
		if (entity instanceof FluxoControleLazy) {
			writer.writeLong(Fluxo.class, ((FluxoControleLazy)entity).getIdFluxo());
		} else {
			writer.writeLong(Fluxo.class, entity.getFluxo() != null ? entity.getFluxo().getIdFluxo() : 0L);
		}
		if (entity instanceof FluxoControleLazy) {
			writer.writeLong(ControleDocumento.class, ((FluxoControleLazy)entity).getIdControleDocumento());
		} else {
			writer.writeLong(ControleDocumento.class, entity.getControleDocumento() != null ? entity.getControleDocumento().getIdControleDocumento() : 0L);
		}

		// Lists are written after every scalar and id, matching where readOthers reads them.
		writer.writeOneToManyList(ipk, entity.getFluxoControleRegistroList(), FluxoControleRegistro.class, "fluxoControle");

		writer.writeOneToManyList(ipk, entity.getFluxoControAtualizacaoList(), FluxoControAtualizacao.class, "fluxoControle");
	}

	public long getSignature() {
		return 524888065L;
	}

	/**
	 * Null here and 0 below mean no parent entity is declared, as in every mapper in this package
	 * shown here.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
