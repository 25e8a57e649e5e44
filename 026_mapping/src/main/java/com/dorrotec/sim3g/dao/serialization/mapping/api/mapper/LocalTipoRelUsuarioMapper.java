/*
 * Serializes LocalTipoRelUsuario records to and from an entity stream for the persistence layer.
 * createInstance or createLazyInstance builds an empty full or lazy object with only its key set,
 * then read and readOthers fill it, and write produces the same values. read consumes nothing
 * here, so all three references come from readOthers. write emits them in the same order, so the
 * two sides must change together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoRelUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoRelUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipoRelUsuarioMapper implements IMapper 


{
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk;
		ipk = new LocalTipoRelUsuario();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy variant: its reference setters and getters hold related records as bare long ids
	 * instead of loaded objects.
	 */
	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy;
		iLazy = new LocalTipoRelUsuarioLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalTipoRelUsuario entity = (LocalTipoRelUsuario) ipk;
	
		return entity;
	}



	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalTipoRelUsuario entity = (LocalTipoRelUsuario) ipk;

		// A lazy target keeps just the stored id from readLong, while a full one gets the
		// referenced object from readObject. References are consumed in the order
		// tipoVinculoCliente, local, usuario.
		if(ipk instanceof ILazy) ((LocalTipoRelUsuarioLazy) entity).setTipoVinculoCliente(reader.readLong()); else entity.setTipoVinculoCliente((TipoVinculoCliente) reader.readObject(TipoVinculoCliente.class));
		
		if(ipk instanceof ILazy) ((LocalTipoRelUsuarioLazy) entity).setLocal(reader.readLong()); else entity.setLocal((Local) reader.readObject(Local.class));
		
		if(ipk instanceof ILazy) ((LocalTipoRelUsuarioLazy) entity).setUsuario(reader.readLong()); else entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		
		
		return entity;
	}

	public String[] getFields() throws PersistenceException
			
	{
		// Names follow the order in which write emits the values, and getIndexes returns the same
		// list.
		return new String[] { "tipoVinculoCliente", "local", "usuario" };
	}
	
	public String[] getIndexes() 
	{
		return new String[] { "tipoVinculoCliente", "local", "usuario" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException

	{
		LocalTipoRelUsuario entity = (LocalTipoRelUsuario) ipk;

		// Each reference is written as its id, tagged with the referenced class. A null reference
		// on a full entity writes 0L, so a record with no Usuario stores 0 in the third slot.
		if(entity instanceof LocalTipoRelUsuarioLazy) writer.writeLong((Class<? extends IPrimaryKey>) TipoVinculoCliente.class, ((LocalTipoRelUsuarioLazy) entity).getIdTipoVinculoCliente());
		else writer.writeLong((Class<? extends IPrimaryKey>) TipoVinculoCliente.class, entity.getTipoVinculoCliente()!=null?entity.getTipoVinculoCliente().getIdTipoVinculoCliente():0L);
		
		if(entity instanceof LocalTipoRelUsuarioLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalTipoRelUsuarioLazy) entity).getIdLocal());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0L);
		
		if(entity instanceof LocalTipoRelUsuarioLazy) writer.writeLong((Class<? extends IPrimaryKey>) Usuario.class, ((LocalTipoRelUsuarioLazy) entity).getIdUsuario());
		else writer.writeLong((Class<? extends IPrimaryKey>) Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0L);
		
		
	}

	/**
	 * Constant returned as is. Nothing in this class computes it from the field list.
	 */
	public long getSignature() 
	{
		return 371262740L;
	}

	/**
	 * Returns null together with parent field index 0, so the mapper declares no parent entity.
	 */
	public Class getParentEntity() 
	{
		return null;
	}

	public int getParentFieldIndex() 
	{
		return 0;
	}
}
