/*
 * Converts FluxoEtapaSituPrazo entities to and from the storage stream. read takes the leading
 * flag byte, and readOthers then takes the description, the maximum time as a BigDecimal and the
 * UnidadeMedida reference. Write emits these values in that same order. The entity owns no lists,
 * so getFields and getIndexes name the same four values.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.FluxoEtapaSituPrazoLazy;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapaSituPrazo;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class FluxoEtapaSituPrazoMapper implements IMapper {

// ---------------------------------------------------------- Public Methods

	public IPrimaryKey createInstance(long pOID) {
		// Plain entity carrying only its key.
		IPrimaryKey ipk = new FluxoEtapaSituPrazo();
		ipk.setPK(pOID);

		return ipk;
	}

	public ILazy createLazyInstance(long pOID) {
		ILazy lObject = new FluxoEtapaSituPrazoLazy();
		lObject.setPK(pOID);

		return lObject;
	}

	public IPrimaryKey read(IEntityReader pEntityReader, IPrimaryKey ipk) throws PersistenceException {
		FluxoEtapaSituPrazo entity = (FluxoEtapaSituPrazo)ipk;

		// Reads only the first byte; every later value is handled by readOthers from the next
		// reader position.
		entity.setIdnAtivo(pEntityReader.readByte());

		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader pEntityReader, IPrimaryKey pEntityPK) throws PersistenceException {
		FluxoEtapaSituPrazo entity = (FluxoEtapaSituPrazo)pEntityPK;

		entity.setDescricao(pEntityReader.readString());
		// The maximum time is read as a BigDecimal, matching writeBigDecimal in write.
		entity.setTempoMaximo(pEntityReader.readBigDecimal());

		// A lazy entity keeps the raw UnidadeMedida id; a full entity gets the object returned by
		// readObject.
		if (pEntityPK instanceof ILazy) {
			((FluxoEtapaSituPrazoLazy)entity).setUnidadeMedida(pEntityReader.readLong());
		} else {
			entity.setUnidadeMedida((UnidadeMedida)pEntityReader.readObject(UnidadeMedida.class));
		}

		return pEntityPK;
	}

	/**
	 * Names in write order: flag, description, maximum time, unit reference.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[]{
		"idnAtivo",
		"descricao",
		"tempoMaximo",
		"unidadeMedida"
		};
	}

	public String[] getIndexes() {
		return new String[]{
		"idnAtivo",
		"descricao",
		"tempoMaximo",
		"unidadeMedida"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		FluxoEtapaSituPrazo entity = (FluxoEtapaSituPrazo)ipk;

		writer.writeByte(entity.getIdnAtivo());
		writer.writeString(entity.getDescricao());
		writer.writeBigDecimal(entity.getTempoMaximo());

		// A lazy entity writes its held id. A full entity writes the unit's id, or 0L when no unit
		// is set, so an absent unit is stored as 0.
		if (entity instanceof FluxoEtapaSituPrazoLazy) {
			writer.writeLong(UnidadeMedida.class, ((FluxoEtapaSituPrazoLazy)entity).getIdUnidadeMedida());
		} else {
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0L);
		}

	}

	public long getSignature() {
		return 2489161381L;
	}

	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
