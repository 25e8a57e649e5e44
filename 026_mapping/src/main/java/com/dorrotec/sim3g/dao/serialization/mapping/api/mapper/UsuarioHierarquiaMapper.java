/*
 * Converts UsuarioHierarquia entities, which hold four flag bytes and two Usuario references,
 * usuario and usuarioSuperior, to and from the stream format for full and lazy instances. read
 * consumes nothing, and readOthers reads the four bytes and then both keys in the order write
 * emits them. Because both references are of type Usuario, only their position tells them apart:
 * the first is usuario and the second is usuarioSuperior. Lazy instances keep raw long keys, full
 * instances get objects from readObject, and a null reference is written as 0.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.UsuarioHierarquiaLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

public class UsuarioHierarquiaMapper implements IMapper
{
	/**
	 * Creates a full entity with only its key set.
	 */
	@Override
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = new UsuarioHierarquia();
		
		ipk.setPK(pk);
		
		return ipk;
	}
	
	/**
	 * Creates the lazy variant, which holds references as keys.
	 */
	@Override
	public ILazy createLazyInstance(long pk)
	{
		ILazy iLazy = new UsuarioHierarquiaLazy();
		
		iLazy.setPK(pk);
		
		return iLazy;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		// readOthers reads every value, so this returns the entity untouched.
		UsuarioHierarquia entity = (UsuarioHierarquia)ipk;
		
		return entity;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioHierarquia entity = (UsuarioHierarquia)ipk;
		
		// The four flag bytes come first, in the same order as the writeByte calls in write.
		entity.setIdnEnviaClient(reader.readByte());
		entity.setIdnPadrao(reader.readByte());
		entity.setIdnUsuarioResponsavel(reader.readByte());
		entity.setIdnUsuarioNotificacao(reader.readByte());
		
		if(ipk instanceof ILazy)
			((UsuarioHierarquiaLazy)entity).setUsuario(reader.readLong());
		else
			entity.setUsuario((Usuario)reader.readObject(Usuario.class));
		
		// This is also a Usuario, so only its position after usuario tells it apart.
		if(ipk instanceof ILazy)
			((UsuarioHierarquiaLazy)entity).setUsuarioSuperior(reader.readLong());
		else
			entity.setUsuarioSuperior((Usuario)reader.readObject(Usuario.class));
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException
	{
		return new String[] { "idnEnviaClient", "idnPadrao", "idnUsuarioResponsavel", "idnUsuarioNotificacao", "usuario", "usuarioSuperior" };
		
	}
	
	@Override
	public String[] getIndexes()
	{
		// Returns the same six names as getFields, in the same order.
		return new String[] { "idnEnviaClient", "idnPadrao", "idnUsuarioResponsavel", "idnUsuarioNotificacao", "usuario", "usuarioSuperior" };
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		UsuarioHierarquia entity = (UsuarioHierarquia)ipk;
		
		writer.writeByte(entity.getIdnEnviaClient());
		writer.writeByte(entity.getIdnPadrao());
		writer.writeByte(entity.getIdnUsuarioResponsavel());
		writer.writeByte(entity.getIdnUsuarioNotificacao());
		
		if(entity instanceof UsuarioHierarquiaLazy)
			writer.writeLong(Usuario.class, ((UsuarioHierarquiaLazy)entity).getIdUsuario());
		else
			writer.writeLong(Usuario.class, (entity.getUsuario()!=null ? entity.getUsuario().getIdUsuario() : 0l));
		
		// This key is written under Usuario.class like the previous one. For a full entity, the
		// superior's id comes from getIdUsuario, or is 0 when the reference is null.
		if(entity instanceof UsuarioHierarquiaLazy)
			writer.writeLong(Usuario.class, ((UsuarioHierarquiaLazy)entity).getIdUsuarioSuperior());
		else
			writer.writeLong(Usuario.class, (entity.getUsuarioSuperior()!=null ? entity.getUsuarioSuperior().getIdUsuario() : 0l));
	}
	
	@Override
	public long getSignature()
	{
		// Returns a fixed signature constant.
		return 3939025650l;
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
