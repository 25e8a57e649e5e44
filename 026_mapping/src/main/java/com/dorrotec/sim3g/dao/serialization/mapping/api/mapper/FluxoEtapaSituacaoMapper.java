/*
 * Converts FluxoEtapaSituacao entities to and from the storage stream. read takes the leading flag
 * byte. readOthers takes a situation id, two code strings, the FluxoEtapa and FluxoEtapaSituPrazo
 * references, and finally the list of FluxoControleRegistro children. write emits these values in
 * exactly that order. The entity links upward to a FluxoEtapa, whose mapper stores it as a child
 * under "fluxoEtapa", and downward to registro records that point back at it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoEtapaSituacaoLazy;
import com.dorrotec.sim3g.entity.api.model.FluxoControleRegistro;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituPrazo;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituacao;

public class FluxoEtapaSituacaoMapper implements IMapper {

// ---------------------------------------------------------- Public Methods

	public IPrimaryKey createInstance(long pOID) {
		// Plain entity carrying only its key.
		IPrimaryKey ipk = new FluxoEtapaSituacao();
		ipk.setPK(pOID);

		return ipk;
	}

	public ILazy createLazyInstance(long pOID) {
		ILazy lObject = new FluxoEtapaSituacaoLazy();
		lObject.setPK(pOID);

		return lObject;
	}

	public IPrimaryKey read(IEntityReader pEntityReader, IPrimaryKey ipk) throws PersistenceException {
		FluxoEtapaSituacao entity = (FluxoEtapaSituacao)ipk;

		// Reads only the first byte; readOthers continues from the next position.
		entity.setIdnPadrao(pEntityReader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader pEntityReader, IPrimaryKey pEntityPK) throws PersistenceException {
		FluxoEtapaSituacao entity = (FluxoEtapaSituacao)pEntityPK;

		// idSituacao is read as a plain long value, not as a reference, so it is never resolved
		// through readObject even for full entities.
		entity.setIdSituacao(pEntityReader.readLong());
		entity.setSglTiposituacao(pEntityReader.readString());
		entity.setSglTipoRestricao(pEntityReader.readString());

		// A lazy entity stores the raw FluxoEtapa id; a full entity gets the object returned by
		// readObject.
		if (pEntityPK instanceof ILazy) {
			((FluxoEtapaSituacaoLazy)entity).setFluxoEtapa(pEntityReader.readLong());
		} else {
			entity.setFluxoEtapa((FluxoEtapa)pEntityReader.readObject(FluxoEtapa.class));
		}
		// The same lazy-or-full choice applies to the FluxoEtapaSituPrazo reference. It is read
		// after the FluxoEtapa id because write emits it there.
		if (pEntityPK instanceof ILazy) {
			((FluxoEtapaSituacaoLazy)entity).setFluxoEtapaSituPrazo(pEntityReader.readLong());
		} else {
			entity.setFluxoEtapaSituPrazo((FluxoEtapaSituPrazo)pEntityReader.readObject(FluxoEtapaSituPrazo.class));
		}

		// "fluxoEtapaSituacao" matches the back-reference field listed by
		// FluxoControleRegistroMapper.
		entity.setFluxoControleRegistroList(pEntityReader.readOneToManyList(pEntityPK, FluxoControleRegistro.class, "fluxoEtapaSituacao"));

		return pEntityPK;
	}

	/**
	 * Names in write order; the first entry is the byte consumed by read.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[]{
		"idnPadrao",
		"idSituacao",
		"sglTiposituacao",
		"sglTipoRestricao",
		"fluxoEtapa",
		"fluxoEtapaSituPrazo",
		"fluxoControleRegistroList"
		};
	}

	/**
	 * Same as getFields without the child list.
	 */
	public String[] getIndexes() {
		return new String[]{
		"idnPadrao",
		"idSituacao",
		"sglTiposituacao",
		"sglTipoRestricao",
		"fluxoEtapa",
		"fluxoEtapaSituPrazo"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FluxoEtapaSituacao entity = (FluxoEtapaSituacao)ipk;

		writer.writeByte(entity.getIdnPadrao());
		writer.writeLong(entity.getIdSituacao());
		writer.writeString(entity.getSglTiposituacao());
		writer.writeString(entity.getSglTipoRestricao());

		// A lazy entity writes its held id. A full entity writes the related object's id, or 0L
		// when it is null, and the same rule applies to FluxoEtapaSituPrazo below.
		if (entity instanceof FluxoEtapaSituacaoLazy) {
			writer.writeLong(FluxoEtapa.class, ((FluxoEtapaSituacaoLazy)entity).getIdFluxoEtapa());
		} else {
			writer.writeLong(FluxoEtapa.class, entity.getFluxoEtapa() != null ? entity.getFluxoEtapa().getIdFluxoEtapa() : 0L);
		}
		if (entity instanceof FluxoEtapaSituacaoLazy) {
			writer.writeLong(FluxoEtapaSituPrazo.class, ((FluxoEtapaSituacaoLazy)entity).getIdFluxoEtapaSituPrazo());
		} else {
			writer.writeLong(FluxoEtapaSituPrazo.class, entity.getFluxoEtapaSituPrazo() != null ? entity.getFluxoEtapaSituPrazo().getIdFluxoEtapaSituPrazo() : 0L);
		}

		// The child list is written after all scalars and ids, matching readOthers.
		writer.writeOneToManyList(ipk, entity.getFluxoControleRegistroList(), FluxoControleRegistro.class, "fluxoEtapaSituacao");
	}

	public long getSignature() {
		return 890292278L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
