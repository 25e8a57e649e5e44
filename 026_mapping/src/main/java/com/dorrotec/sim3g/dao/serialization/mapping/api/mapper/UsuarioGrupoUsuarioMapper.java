/*
 * Converts UsuarioGrupoUsuario entities, which hold only a GrupoUsuario and a Usuario reference,
 * to and from the stream format for full and lazy instances. read consumes nothing, so readOthers
 * reads both keys, GrupoUsuario first and Usuario second, as write emits them. Lazy instances keep
 * raw long keys, full instances get objects from readObject, and a null reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioGrupoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;

public class UsuarioGrupoUsuarioMapper implements IMapper
{
	/**
	 * Creates a full entity with only its key set.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new UsuarioGrupoUsuario();
		
		ipk.setPK(pk);
		
		return ipk;
	}
	
	/**
	 * Creates the lazy variant, which holds references as keys.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new UsuarioGrupoUsuarioLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// The layout has no leading fields, so this returns the same entity without touching the
		// reader.
		UsuarioGrupoUsuario entity = (UsuarioGrupoUsuario)ipk;
		
		return entity;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioGrupoUsuario entity = (UsuarioGrupoUsuario)ipk;
		
		// GrupoUsuario must be read before Usuario to match the order in write.
		if(ipk instanceof ILazy)
			((UsuarioGrupoUsuarioLazy)entity).setGrupoUsuario(reader.readLong());
		else
			entity.setGrupoUsuario((GrupoUsuario)reader.readObject(GrupoUsuario.class));
		
		if(ipk instanceof ILazy)
			((UsuarioGrupoUsuarioLazy)entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "grupoUsuario", "usuario" };
		
	}
	
	@Override
	public String[] getIndexes()
	{
		// Returns the same names as getFields, in the same order.
		return new String[] { "grupoUsuario", "usuario" };
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioGrupoUsuario entity = (UsuarioGrupoUsuario)ipk;
		
		// A lazy entity writes its stored key, while a full entity writes the GrupoUsuario's key
		// or 0 when it is absent.
		if(entity instanceof UsuarioGrupoUsuarioLazy)
			writer.writeLong(GrupoUsuario.class, ((UsuarioGrupoUsuarioLazy)entity).getIdGrupoUsuario());
		else
			writer.writeLong(GrupoUsuario.class, (entity.getGrupoUsuario()!=null ? entity.getGrupoUsuario().getIdGrupoUsuario() : 0l));
		
		if(entity instanceof UsuarioGrupoUsuarioLazy)
			writer.writeLong(Usuario.class, ((UsuarioGrupoUsuarioLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario()!=null ? entity.getUsuario().getIdUsuario() : 0l));
	}
	
	@Override
	public long getSignature()
	{
		// Returns a fixed signature constant.
		return 1224118196l;
	}
	
	@Override
	public Class getParentEntity()
	{
		// Returns null for no parent entity; the parent field index is 0.
		return null;
	}
	
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}
}
