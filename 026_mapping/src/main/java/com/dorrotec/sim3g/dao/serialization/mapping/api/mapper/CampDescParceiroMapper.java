/*
 * Converts CampDescParceiro records to and from the storage stream as two long ids: the
 * campanhaDesconto reference, then the parceiro reference. write emits them in that order and
 * readOthers reads them back the same way, while read consumes nothing. A full entity receives the
 * objects returned by reader.readObject and has a null reference written as id 0; a lazy entity
 * keeps and writes the raw ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescParceiroLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescParceiro;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class CampDescParceiroMapper implements IMapper  {

	/**
	 * Creates the full entity with only its key; both references stay unset until readOthers runs.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampDescParceiro();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, which makes readOthers and write handle references as bare ids.
	 */
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CampDescParceiroLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Reads nothing, leaving both ids in the stream for readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescParceiro entity = (CampDescParceiro)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescParceiro entity = (CampDescParceiro)ipk;
		
		// lazy entities keep only the referenced id
		if (ipk instanceof ILazy) {
			((CampDescParceiroLazy)entity).setCampanhaDesconto(reader.readLong()); 
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto)reader.readObject(CampanhaDesconto.class)); 
		}
		// Parceiro comes second, matching the order in which write emits the two ids.
		if (ipk instanceof ILazy) {
			((CampDescParceiroLazy)entity).setParceiro(reader.readLong()); 
		} else {
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class)); 
		}
		
		return entity;
	}

	/**
	 * Names in stream order; getIndexes returns the same two.
	 */
	public String[] getFields() throws PersistenceException {
		
		String[] fields = new String[2];
		fields[0] = "campanhaDesconto";
		fields[1] = "parceiro";
		return fields;
	}

	public String[] getIndexes() {
		String[] indexes = new String[2];
		indexes[0] = "campanhaDesconto";
		indexes[1] = "parceiro";
		return indexes;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Written in place of a null reference: a full entity with no parceiro stores its campaign
		// id followed by 0.
		long defaultId = 0;
		CampDescParceiro entity = (CampDescParceiro)ipk;
		
		// lazy entities keep only the referenced id
		if (entity instanceof CampDescParceiroLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampDescParceiroLazy)entity).getIdCampanhaDesconto());
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : defaultId);
		}

		if (entity instanceof CampDescParceiroLazy) {
			writer.writeLong(Parceiro.class, ((CampDescParceiroLazy)entity).getIdParceiro());
		} else {
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : defaultId);
		}
		
	}

	public long getSignature() {
		return 436848965L;
	}

	/**
	 * Declares no parent entity, and getParentFieldIndex returns 0.
	 */
	@SuppressWarnings("unchecked")
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}


}
