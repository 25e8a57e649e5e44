/*
 * Persists ChamadoExpectador, a link between a Usuario and a Chamado, as two long ids: usuario
 * first, then chamado. readOthers reads them in that order, keeping raw ids for
 * ChamadoExpectadorLazy instances and loading the objects otherwise. read has nothing to fill.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ChamadoExpectadorLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoExpectador;

public class ChamadoExpectadorMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ChamadoExpectador();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ChamadoExpectadorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * No field is read before readOthers, so the entity comes back untouched.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoExpectador entity = (ChamadoExpectador) ipk;
		
		
		return entity;
	}
	
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ChamadoExpectador entity = (ChamadoExpectador) ipk;
		
		// Order matters here: usuario is read before chamado because write emits them in that
		// order.
		if(ipk instanceof ILazy)
			((ChamadoExpectadorLazy) entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		if(ipk instanceof ILazy)
			((ChamadoExpectadorLazy) entity).setChamado(reader.readLong());
		else
			entity.setChamado((Chamado) reader.readObject(Chamado.class));
		
		return entity;
	}
	
	public java.lang.String[] getFields() throws PersistenceException {
		return new java.lang.String[] {"usuario", "chamado"};
	}
	
	public java.lang.String[] getIndexes() {
		return new java.lang.String[] {"usuario", "chamado"};
	}
	
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ChamadoExpectador entity = (ChamadoExpectador) ipk;
		
		
		// Lazy instances write their stored id directly, and regular ones write getIdUsuario, or
		// 0L when usuario is null; for example, a record with no usuario stores 0 and then the
		// chamado id.
		if(entity instanceof ChamadoExpectadorLazy)
			writer.writeLong(Usuario.class, ((ChamadoExpectadorLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario() != null?entity.getUsuario().getIdUsuario():0L));
		if(entity instanceof ChamadoExpectadorLazy)
			writer.writeLong(Chamado.class, ((ChamadoExpectadorLazy)entity).getIdChamado());
		else
			writer.writeLong(Chamado.class, (entity.getChamado() != null?entity.getChamado().getIdChamado():0L));
	}
	
	public long getSignature() {
		return 3887083153L;
	}
	
	public Class getParentEntity() {
		// No parent entity is declared, and getParentFieldIndex returns 0 alongside it.
		return null;
	}
	
	public int getParentFieldIndex() {
		return 0;
	}
	
}
