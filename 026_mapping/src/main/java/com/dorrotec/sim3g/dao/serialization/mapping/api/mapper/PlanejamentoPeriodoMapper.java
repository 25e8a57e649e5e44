/*
 * Converts PlanejamentoPeriodo entities to and from the storage stream. readOthers reads two
 * dates, three strings and one PlanejamentoItem reference in the same order that write emits them.
 * The PlanejamentoItem reference is kept as a bare id on lazy instances and as a resolved object
 * on full ones. Every field is listed both as a field and as an index.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoPeriodoLazy;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItem;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoPeriodo;

public class PlanejamentoPeriodoMapper implements IMapper {

	/**
	 * Creates a full entity carrying only its key; the dates, strings and item reference are
	 * filled later by readOthers.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk;
		ipk = new PlanejamentoPeriodo();
		ipk.setPK(pk);
		return ipk;
	}

	public ILazy createLazyInstance(long pk) {
		ILazy iLazy;
		iLazy = new PlanejamentoPeriodoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	/**
	 * Returns the instance as is; all stored values are read in readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoPeriodo entity = (PlanejamentoPeriodo) ipk;
		return entity;
	}
	/**
	 * Values are consumed as two dates, then three strings, then the PlanejamentoItem reference,
	 * which must match the write order.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoPeriodo entity = (PlanejamentoPeriodo) ipk;
		entity.setDataInicio(reader.readDate());
		entity.setDataFim(reader.readDate());
		entity.setAcao(reader.readString());
		entity.setResultadoEsperado(reader.readString());
		entity.setResultadoObtido(reader.readString());
		// Lazy instances keep the item's stored long id instead of the loaded object.
		if (ipk instanceof ILazy) {
			((PlanejamentoPeriodoLazy)entity).setPlanejamentoItem(reader.readLong());
		} else {
		entity.setPlanejamentoItem((PlanejamentoItem)reader.readObject(PlanejamentoItem.class));
		}
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[] { "dataInicio", "dataFim", "acao", "resultadoEsperado", "resultadoObtido", "planejamentoItem"};
	}

	/**
	 * Identical to getFields, so every stored field, including the three strings, is also indexed.
	 */
	public String[] getIndexes() {
		return new String[] { "dataInicio", "dataFim", "acao", "resultadoEsperado", "resultadoObtido", "planejamentoItem"};
	}
	/**
	 * The dates and strings go first and the item reference last, mirroring readOthers.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		PlanejamentoPeriodo entity = (PlanejamentoPeriodo) ipk;
		writer.writeDate(entity.getDataInicio());
		writer.writeDate(entity.getDataFim());
		writer.writeString(entity.getAcao());
		writer.writeString(entity.getResultadoEsperado());
		writer.writeString(entity.getResultadoObtido());
		if (entity instanceof PlanejamentoPeriodoLazy) {
			writer.writeLong(PlanejamentoItem.class, ((PlanejamentoPeriodoLazy)entity).getIdPlanejamentoItem());
		} else {
			// A period without a PlanejamentoItem writes id 0 in this slot.
			writer.writeLong(PlanejamentoItem.class, entity.getPlanejamentoItem() != null ? entity.getPlanejamentoItem().getIdPlanejamentoItem() : 0);
		}	}

	public long getSignature() {
		return 2643227151L;
	}
	/**
	 * No parent entity is declared, and getParentFieldIndex returns 0 to match.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
