/*
 * Maps RelatorioBIGrupoUsuario, a link record that holds one GrupoUsuario and one RelatorioBI.
 * read consumes nothing, so both values come from readOthers in the order write emits them:
 * grupoUsuario first, then relatorioBI. Each side is stored as a long id tagged with its class,
 * and 0 stands for an absent reference. Lazy instances keep those ids, while full instances
 * receive objects resolved by the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RelatorioBIGrupoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;

public class RelatorioBIGrupoUsuarioMapper implements IMapper
{
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new RelatorioBIGrupoUsuario();
		ipk.setPK(pk);
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new RelatorioBIGrupoUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Returns the entity untouched without reading, which leaves the reader at the record's first
	 * value for readOthers.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBIGrupoUsuario entity = (RelatorioBIGrupoUsuario) ipk;
		
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBIGrupoUsuario entity = (RelatorioBIGrupoUsuario) ipk;
		
		// A lazy instance keeps the raw id, and a full instance receives the resolved
		// GrupoUsuario. Swapping this block with the next one would pair each id with the wrong
		// class.
		if (ipk instanceof ILazy)
			((RelatorioBIGrupoUsuarioLazy) entity).setGrupoUsuario(reader.readLong());
		else
			entity.setGrupoUsuario((GrupoUsuario) 
				(reader.readObject(GrupoUsuario.class)));
		
		// Second slot of the record; it matches the RelatorioBI.class value that write emits last.
		if (ipk instanceof ILazy)
			((RelatorioBIGrupoUsuarioLazy) entity).setRelatorioBI(reader.readLong());
		else
			entity.setRelatorioBI((RelatorioBI) 
				(reader.readObject(RelatorioBI.class)));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		String[] fields = {
			"grupoUsuario",
			"relatorioBI"
		};
		
		return fields;
	}
	
	/**
	 * Both references are indexed, in the same order as getFields.
	 */
	@Override
	public String[] getIndexes()
	{
		String[] indexes = {
			"grupoUsuario",
			"relatorioBI"
		};
		
		return indexes;
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		RelatorioBIGrupoUsuario entity = (RelatorioBIGrupoUsuario) ipk;
		
		// A full entity with a null grupoUsuario is written as GrupoUsuario.class with 0; a lazy
		// one writes its stored id unchanged.
		if (entity instanceof RelatorioBIGrupoUsuarioLazy)
			writer.writeLong(GrupoUsuario.class, 
				((RelatorioBIGrupoUsuarioLazy) entity).getIdGrupoUsuario());
		else
			writer.writeLong(GrupoUsuario.class, 
				(entity.getGrupoUsuario() != null? entity.getGrupoUsuario().getIdGrupoUsuario(): 0));
		
		if (entity instanceof RelatorioBIGrupoUsuarioLazy)
			writer.writeLong(RelatorioBI.class, 
				((RelatorioBIGrupoUsuarioLazy) entity).getIdRelatorioBI());
		else
			writer.writeLong(RelatorioBI.class, 
				(entity.getRelatorioBI() != null? entity.getRelatorioBI().getIdRelatorioBI(): 0));
	}
	
	@Override
	public long getSignature()
	{
		return 3807328845l;
	}
	
	@Override
	public Class getParentEntity() 
	{
		return null;
	}
	
	@Override
	public int getParentFieldIndex() 
	{
		return 0;
	}
}
