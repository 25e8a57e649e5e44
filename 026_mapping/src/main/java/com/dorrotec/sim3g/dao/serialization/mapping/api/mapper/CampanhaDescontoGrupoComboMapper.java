/*
 * Converts a CampanhaDescontoGrupoCombo record to and from two long ids that both point at
 * CampanhaDesconto entities, campanhaDesconto first and campanhaGrupo second. read consumes
 * nothing, and readOthers takes both ids in the order write emits them. Lazy
 * CampanhaDescontoGrupoComboLazy instances keep the raw ids, and eager ones hold the objects from
 * readObject. A null eager reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CampanhaDescontoGrupoComboLazy;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo;

public class CampanhaDescontoGrupoComboMapper implements IMapper {

	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new CampanhaDescontoGrupoCombo();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new CampanhaDescontoGrupoComboLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Leaves the reader untouched; both stored values belong to readOthers.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampanhaDescontoGrupoCombo entity = (CampanhaDescontoGrupoCombo) ipk;
		
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		CampanhaDescontoGrupoCombo entity = (CampanhaDescontoGrupoCombo) ipk;
		
		if (ipk instanceof ILazy) {
			((CampanhaDescontoGrupoComboLazy) entity).setCampanhaDesconto(reader.readLong());
		} else {
			entity.setCampanhaDesconto((CampanhaDesconto) reader.readObject(CampanhaDesconto.class));
		}
		
		// campanhaGrupo is also read as a CampanhaDesconto, so only its second position tells it
		// apart from campanhaDesconto. Swapping these blocks would swap the two links without any
		// error.
		if (ipk instanceof ILazy) {
			((CampanhaDescontoGrupoComboLazy) entity).setCampanhaGrupo(reader.readLong());
		} else {
			entity.setCampanhaGrupo((CampanhaDesconto) reader.readObject(CampanhaDesconto.class));
		}
		
		return entity;
	}
	
	public long getSignature() {
		// Fits in an int, so no L suffix is needed; it is returned unchanged on every call.
		return 1313481813;
	}
	
	/**
	 * Two names in stream order, repeated by getIndexes.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"campanhaDesconto",
			"campanhaGrupo",
    	};
	}
	
	public String[] getIndexes() {
		return new String[] {
			"campanhaDesconto",
			"campanhaGrupo",
    	};
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		CampanhaDescontoGrupoCombo entity = (CampanhaDescontoGrupoCombo) ipk;
		
		if (entity instanceof CampanhaDescontoGrupoComboLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampanhaDescontoGrupoComboLazy) entity).getIdCampanhaDesconto());	
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaDesconto() != null ? entity.getCampanhaDesconto().getIdCampanhaDesconto() : 0L);
		}
		// Tagged CampanhaDesconto.class like the first value, with the id taken from
		// getIdCampanhaDesconto on the group campaign. For example, a group campaign with id 12
		// writes 12, and a null one writes 0.
		if (entity instanceof CampanhaDescontoGrupoComboLazy) {
			writer.writeLong(CampanhaDesconto.class, ((CampanhaDescontoGrupoComboLazy) entity).getIdCampanhaGrupo());	
		} else {
			writer.writeLong(CampanhaDesconto.class, entity.getCampanhaGrupo() != null ? entity.getCampanhaGrupo().getIdCampanhaDesconto() : 0L);
		}
	}
	
	/**
	 * Returns null, and getParentFieldIndex returns 0, so this mapper names no parent entity.
	 */
	public Class getParentEntity() {
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
}
