/*
 * Converts UsuarioFilial entities to and from the stream format, for both full and lazy instances.
 * Each record holds the idnPadrao byte followed by three reference keys, for the Local filial, the
 * Usuario and the Segmento. read consumes the byte and the Local reference, and readOthers reads
 * the Usuario and Segmento, matching the order in which write emits them. Lazy instances keep each
 * reference as a raw long key, while full instances get objects from readObject. Any null
 * reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioFilialLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;

public class UsuarioFilialMapper implements IMapper
{
	/**
	 * Creates a full UsuarioFilial that carries only its key.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new UsuarioFilial();
		
		ipk.setPK(pk);
		
		return ipk;
	}
	
	/**
	 * Creates the lazy variant, whose three references are later set as keys.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new UsuarioFilialLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioFilial entity = (UsuarioFilial)ipk;
		
		// The byte comes before the Local reference, as it does in write.
		entity.setIdnPadrao(reader.readByte());
		
		// A lazy entity stores the key from readLong, while a full entity stores the Local
		// returned by readObject.
		if(ipk instanceof ILazy)
			((UsuarioFilialLazy)entity).setLocalFilial(reader.readLong());
		else
			entity.setLocalFilial((Local)reader.readObject(Local.class));
		
		return entity;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioFilial entity = (UsuarioFilial)ipk;
		
		// Usuario is read before Segmento, the same order as the last two writeLong calls in
		// write.
		if(ipk instanceof ILazy)
			((UsuarioFilialLazy)entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		
		if(ipk instanceof ILazy)
			((UsuarioFilialLazy)entity).setSegmento(reader.readLong());
		else
			entity.setSegmento((Segmento)reader.readObject(Segmento.class));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "idnPadrao", "localFilial", "usuario", "segmento" };
		
	}
	
	@Override
	public String[] getIndexes()
	{
		// Returns the same four names as getFields, in write order.
		return new String[] { "idnPadrao", "localFilial", "usuario", "segmento" };
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioFilial entity = (UsuarioFilial)ipk;
		
		writer.writeByte(entity.getIdnPadrao());
		
		// For a full entity, the Local key comes from getIdLocal on the object in the localFilial
		// field, or is 0 if that field is null.
		if(entity instanceof UsuarioFilialLazy)
			writer.writeLong(Local.class, ((UsuarioFilialLazy)entity).getIdLocalFilial());
		else
			writer.writeLong(Local.class, (entity.getLocalFilial()!=null ? entity.getLocalFilial().getIdLocal() : 0l));
		
		// Usuario and Segmento use the same lazy/full split, and each null reference writes 0.
		if(entity instanceof UsuarioFilialLazy)
			writer.writeLong(Usuario.class, ((UsuarioFilialLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario()!=null ? entity.getUsuario().getIdUsuario() : 0l));
		
		if(entity instanceof UsuarioFilialLazy)
			writer.writeLong(Segmento.class, ((UsuarioFilialLazy)entity).getIdSegmento());
		else
			writer.writeLong(Segmento.class, (entity.getSegmento()!=null ? entity.getSegmento().getIdSegmento() : 0l));
	}
	
	@Override
	public long getSignature()
	{
		// Returns a fixed signature constant.
		return 1094158071l;
	}
	
	@Override
	public Class getParentEntity()
	{
		// Returns null for no parent entity, so the parent field index is 0.
		return null;
	}
	
	@Override
	public int getParentFieldIndex()
	{
		return 0;
	}
}
