/*
 * Converts UsuarioEmail entities to and from the stream format, for both full and lazy instances.
 * write emits the Usuario key, then email, the idnPadrao byte and observacao. read consumes only
 * the leading Usuario reference and readOthers reads the remaining three values, so the two must
 * run in that order. A null Usuario on a full entity is written as key 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioEmailLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

public class UsuarioEmailMapper implements IMapper
{
	/**
	 * Creates a full UsuarioEmail with only its key set.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new UsuarioEmail();
		
		ipk.setPK(pk);
		
		return ipk;
	}
	
	/**
	 * Creates the lazy variant, which holds the Usuario reference as a raw key.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new UsuarioEmailLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioEmail entity = (UsuarioEmail)ipk;
		
		// A lazy entity keeps the long key, while a full entity receives the Usuario object
		// produced by readObject.
		if(ipk instanceof ILazy)
			((UsuarioEmailLazy)entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		
		return entity;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioEmail entity = (UsuarioEmail)ipk;
		
		// These values are read in the same order that write emits them after the Usuario key.
		entity.setEmail(reader.readString());
		entity.setIdnPadrao(reader.readByte());
		entity.setObservacao(reader.readString());
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "usuario", "email", "idnPadrao", "observacao" };
		
	}
	
	@Override
	public String[] getIndexes()
	{
		// Returns the same four names as getFields, in the same order.
		return new String[] { "usuario", "email", "idnPadrao", "observacao" };
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioEmail entity = (UsuarioEmail)ipk;
		
		// The lazy branch writes the cached key directly and needs no null check. The full branch
		// falls back to 0 when getUsuario returns null.
		if(entity instanceof UsuarioEmailLazy)
			writer.writeLong(Usuario.class, ((UsuarioEmailLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario()!=null ? entity.getUsuario().getIdUsuario() : 0l));
		
		writer.writeString(entity.getEmail());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeString(entity.getObservacao());
	}
	
	@Override
	public long getSignature()
	{
		// Returns a fixed signature constant for this mapper.
		return 4136878460l;
	}
	
	@Override
	public Class getParentEntity()
	{
		// Returns null for no parent entity, paired with a parent field index of 0.
		return null;
	}
	
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}
}
