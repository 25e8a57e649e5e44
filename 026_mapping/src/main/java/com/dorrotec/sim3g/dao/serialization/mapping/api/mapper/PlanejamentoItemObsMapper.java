/*
 * Converts PlanejamentoItemObs entities to and from the persistence stream through the IMapper
 * contract. createInstance or createLazyInstance first builds an entity that holds only its key.
 * readOthers then fills it from an IEntityReader in the same order write emits the values: the
 * observacao string, then the PlanejamentoItemMetrica reference as a long id. getFields names that
 * order, so changing one of these methods means changing the other to match.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.PlanejamentoItemObsLazy;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemMetrica;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoItemObs;

public class PlanejamentoItemObsMapper implements IMapper{

	/**
	 * Builds a full entity with only the key pk set; readOthers fills its other fields afterwards.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new PlanejamentoItemObs();
		ipk.setPK(pk);
		return ipk;
		
	}

	/**
	 * Builds the lazy variant, which holds the metric reference as an id instead of an object.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new PlanejamentoItemObsLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing itself and only casts, so an argument of any other entity type throws
	 * ClassCastException.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException {
		
		PlanejamentoItemObs entity = (PlanejamentoItemObs)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)throws PersistenceException {
		
		PlanejamentoItemObs entity = (PlanejamentoItemObs)ipk;
		entity.setObservacao(reader.readString());
		// A lazy instance gets the raw id from readLong, while a full instance gets the referenced
		// object from readObject. The cast assumes lazy instances are PlanejamentoItemObsLazy, as
		// createLazyInstance makes them.
		if(ipk instanceof ILazy)
			((PlanejamentoItemObsLazy)entity).setPlanejamentoItemMetrica((Long)reader.readLong());
		else
			entity.setPlanejamentoItemMetrica((PlanejamentoItemMetrica)reader.readObject(PlanejamentoItemMetrica.class));
		return entity;
	}

	public String[] getFields() throws PersistenceException {
		return new String[]{"observacao", "planejamentoItemMetrica"};
		
	}

	public String[] getIndexes() {
		return new String[]{"observacao", "planejamentoItemMetrica"};
		
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)throws PersistenceException {
		
		PlanejamentoItemObs entity = (PlanejamentoItemObs)ipk;
		writer.writeString(entity.getObservacao());
		// A full entity with no metric writes 0L as the id; for example, a null
		// getPlanejamentoItemMetrica() stores 0 instead of failing on
		// getIdPlanejamentoItemMetrica().
		if(entity instanceof PlanejamentoItemObsLazy)
			writer.writeLong(PlanejamentoItemMetrica.class, ((PlanejamentoItemObsLazy)entity).getIdPlanejamentoItemMetrica());
		else
			writer.writeLong(PlanejamentoItemMetrica.class, 
				(entity.getPlanejamentoItemMetrica() != null) ? entity.getPlanejamentoItemMetrica().getIdPlanejamentoItemMetrica() : 0L);
		
	}

	public long getSignature() {
		return 2055756902L;
	}

	/**
	 * Declares no parent entity, which goes with the parent field index of 0 below.
	 */
	public Class getParentEntity() {
		return null;
		
	}

	public int getParentFieldIndex() {
		return 0;
		
	}

}
