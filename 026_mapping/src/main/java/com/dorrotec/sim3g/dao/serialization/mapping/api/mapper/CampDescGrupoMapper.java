/*
 * Converts CampDescGrupo records to and from the storage stream as two long ids, first
 * campanhaDesconto and then campanhaGrupo. read does nothing, and readOthers takes both values in
 * the order write emits them. Both references are CampanhaDesconto objects: for full entities
 * readObject loads each as a CampanhaDesconto, and write takes each one's getIdCampanhaDesconto.
 * Lazy entities receive and give the raw ids instead.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampDescGrupoLazy;
import com.dorrotec.sim3g.entity.api.model.CampDescGrupo;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;

public class CampDescGrupoMapper implements IMapper  {

	/**
	 * Creates the full entity with only its key set; both references stay unset until readOthers
	 * runs.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampDescGrupo();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Creates the lazy variant, for which readOthers stores ids rather than loaded objects.
	 */
	public ILazy createLazyInstance(long pk) {

		ILazy iLazy = new CampDescGrupoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * Consumes no data; both stored values belong to readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescGrupo entity = (CampDescGrupo)ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException {
		CampDescGrupo entity = (CampDescGrupo)ipk;
		
		// lazy entities keep only the referenced id
		if (ipk instanceof ILazy) {
			((CampDescGrupoLazy)entity).setCampanhaDesconto(reader.readLong()); 
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto)reader.readObject(CampanhaDesconto.class)); 
		}
		// Second value in the stream; it must follow campanhaDesconto because write emits the two
		// ids in that order.
		if (ipk instanceof ILazy) {
			((CampDescGrupoLazy)entity).setCampanhaGrupo(reader.readLong()); 
		} else {
			entity.setCampanhaGrupo((CampanhaDesconto)reader.readObject(CampanhaDesconto.class)); 
		}
		
		return entity;
	}

	/**
	 * Field names in stream order; getIndexes returns the same two names.
	 */
	public String[] getFields() throws PersistenceException {
		
		String[] fields = new String[2];
		fields[0] = "campanhaDesconto";
		fields[1] = "campanhaGrupo";
		return fields;
	}

	public String[] getIndexes() {
		String[] indexes = new String[2];
		indexes[0] = "campanhaDesconto";
		indexes[1] = "campanhaGrupo";
		return indexes;
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException {
		// Stored when a full entity has a null reference, so an empty campanhaGrupo is written as
		// 0.
		long defaultId = 0;
		CampDescGrupo entity = (CampDescGrupo)ipk;
		
		// lazy entities keep only the referenced id
		if (entity instanceof CampDescGrupoLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampDescGrupoLazy)entity).getIdCampanhaDesconto());
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : defaultId);
		}

		// Tagged with CampanhaDesconto.class like the first id, since campanhaGrupo is read back
		// as a CampanhaDesconto.
		if (entity instanceof CampDescGrupoLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampDescGrupoLazy)entity).getIdCampanhaGrupo());
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaGrupo() != null ? entity.getCampanhaGrupo().getIdCampanhaDesconto() : defaultId);
		}
		
	}

	public long getSignature() {
		return 1411722918L;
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
