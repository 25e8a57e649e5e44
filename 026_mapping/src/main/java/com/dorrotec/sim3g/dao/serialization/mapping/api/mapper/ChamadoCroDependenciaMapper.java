/*
 * Persists ChamadoCroDependencia, a pairing of two ChamadoCronograma references, as two long ids
 * in a fixed order. write emits the id of chamadoCronograma and then that of
 * chamadoCronograDepende, and readOthers reads them back in that order. Lazy instances keep the
 * raw ids and other instances load the objects; read has nothing to fill.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoCroDependenciaLazy;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCroDependencia;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCronograma;

public class ChamadoCroDependenciaMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoCroDependencia();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoCroDependenciaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * There is no list and no leading field, so the entity is returned as given.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoCroDependencia entity = (ChamadoCroDependencia) ipk;
		
		
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoCroDependencia entity = (ChamadoCroDependencia) ipk;
		
		// Both slots hold the same type, so only their position tells them apart: the first long
		// is chamadoCronograma and the second is chamadoCronograDepende.
		if(ipk instanceof ILazy)
			((ChamadoCroDependenciaLazy) entity).setChamadoCronograma(reader.readLong());
		else
			entity.setChamadoCronograma((ChamadoCronograma) reader.readObject(ChamadoCronograma.class));
		if(ipk instanceof ILazy)
			((ChamadoCroDependenciaLazy) entity).setChamadoCronograDepende(reader.readLong());
		else
			entity.setChamadoCronograDepende((ChamadoCronograma) reader.readObject(ChamadoCronograma.class));
		
		return entity;
	}
	
	public java.lang.String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"chamadoCronograma", "chamadoCronograDepende"};
	}
	
	public java.lang.String[] getIndexes() {
		return new java.lang.String[] {"chamadoCronograma", "chamadoCronograDepende"};
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoCroDependencia entity = (ChamadoCroDependencia) ipk;
		
		
		// A missing reference is written as 0L; for example, a dependency with no
		// chamadoCronograDepende stores its first id followed by 0.
		if(entity instanceof ChamadoCroDependenciaLazy)
			writer.writeLong(ChamadoCronograma.class, ((ChamadoCroDependenciaLazy)entity).getIdChamadoCronograma());
		else
			writer.writeLong(ChamadoCronograma.class, (entity.getChamadoCronograma() != null?entity.getChamadoCronograma().getIdChamadoCronograma():0L));
		// The dependent side is identified by its own getIdChamadoCronograma, since it is also a
		// ChamadoCronograma.
		if(entity instanceof ChamadoCroDependenciaLazy)
			writer.writeLong(ChamadoCronograma.class, ((ChamadoCroDependenciaLazy)entity).getIdChamadoCronograDepende());
		else
			writer.writeLong(ChamadoCronograma.class, (entity.getChamadoCronograDepende() != null?entity.getChamadoCronograDepende().getIdChamadoCronograma():0L));
	}
	
	public long getSignature() {
		return 4182250101L;
	}
	
	public Class getParentEntity() {
		// No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
	
}
