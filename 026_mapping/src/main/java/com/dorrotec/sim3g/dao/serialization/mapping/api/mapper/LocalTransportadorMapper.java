/*
 * Serializes LocalTransportador records, which link a Local to a transportador Local along with a
 * byte flag, a filial Local and a Usuario. read consumes nothing, so readOthers reads every value:
 * two references, the idnPadrao byte, then two more references. write emits the same sequence and
 * getFields names it. The byte sits between references and must stay in that place on both sides.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTransportadorLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTransportador;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTransportadorMapper implements IMapper 


{
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk;
		ipk = new LocalTransportador();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy form, holding each reference as a long id rather than a loaded object.
	 */
	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy;
		iLazy = new LocalTransportadorLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalTransportador entity = (LocalTransportador) ipk;
	
		return entity;
	}



	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalTransportador entity = (LocalTransportador) ipk;

		// Lazy targets store ids from readLong, and full ones store objects from readObject.
		// transportador is itself a Local.
		if(ipk instanceof ILazy) ((LocalTransportadorLazy) entity).setLocal(reader.readLong()); else entity.setLocal((Local) reader.readObject(Local.class));
		
		if(ipk instanceof ILazy) ((LocalTransportadorLazy) entity).setTransportador(reader.readLong()); else entity.setTransportador((Local) reader.readObject(Local.class));
		
		// The byte flag is read in third position, between the references, matching write.
		entity.setIdnPadrao(
				reader.readByte()
				);
		
		if(ipk instanceof ILazy) ((LocalTransportadorLazy) entity).setLocalFilial(reader.readLong()); else entity.setLocalFilial((Local) reader.readObject(Local.class));
		
		if(ipk instanceof ILazy) ((LocalTransportadorLazy) entity).setUsuario(reader.readLong()); else entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		
		
		return entity;
	}

	public String[] getFields() throws PersistenceException
			
	{
		// Same order as readOthers and write. getIndexes repeats it.
		return new String[] { "local", "transportador", "idnPadrao", "localFilial", "usuario" };
	}
	
	public String[] getIndexes() 
	{
		return new String[] { "local", "transportador", "idnPadrao", "localFilial", "usuario" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException

	{
		LocalTransportador entity = (LocalTransportador) ipk;

		if(entity instanceof LocalTransportadorLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalTransportadorLazy) entity).getIdLocal());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0L);
		
		// transportador is stored as a Local id tagged with Local.class. A null transportador on a
		// full entity writes 0L.
		if(entity instanceof LocalTransportadorLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalTransportadorLazy) entity).getIdTransportador());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getTransportador()!=null?entity.getTransportador().getIdLocal():0L);
		
		// Written between the reference ids, so moving it would shift every later read.
		writer.writeByte(entity.getIdnPadrao());
		
		if(entity instanceof LocalTransportadorLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalTransportadorLazy) entity).getIdLocalFilial());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocalFilial()!=null?entity.getLocalFilial().getIdLocal():0L);
		
		if(entity instanceof LocalTransportadorLazy) writer.writeLong((Class<? extends IPrimaryKey>) Usuario.class, ((LocalTransportadorLazy) entity).getIdUsuario());
		else writer.writeLong((Class<? extends IPrimaryKey>) Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0L);
		
		
	}

	public long getSignature() 
	{
		return 3400152791L;
	}

	/**
	 * No parent entity is declared, and the index is 0.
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
