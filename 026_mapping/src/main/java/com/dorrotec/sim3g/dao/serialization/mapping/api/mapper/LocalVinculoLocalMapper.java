/*
 * Serializes LocalVinculoLocal records, which link one Local to another with a byte flag. read
 * consumes nothing. readOthers reads local, then localVinculado, then idnPadrao. write emits the
 * same three values in that order, as getFields lists them, so all must change together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalVinculoLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;

public class LocalVinculoLocalMapper implements IMapper 


{
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk;
		ipk = new LocalVinculoLocal();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy form, holding both links as long ids.
	 */
	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy;
		iLazy = new LocalVinculoLocalLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalVinculoLocal entity = (LocalVinculoLocal) ipk;
	
		return entity;
	}



	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalVinculoLocal entity = (LocalVinculoLocal) ipk;

		// Lazy targets keep ids from readLong, and full ones keep objects from readObject. Both
		// references are Local.
		if(ipk instanceof ILazy) ((LocalVinculoLocalLazy) entity).setLocal(reader.readLong()); else entity.setLocal((Local) reader.readObject(Local.class));
		
		if(ipk instanceof ILazy) ((LocalVinculoLocalLazy) entity).setLocalVinculado(reader.readLong()); else entity.setLocalVinculado((Local) reader.readObject(Local.class));
		
		// The flag comes after both references, matching its position in write.
		entity.setIdnPadrao(
				reader.readByte()
				);
		
		
		return entity;
	}

	public String[] getFields() throws PersistenceException
			
	{
		return new String[] { "local", "localVinculado", "idnPadrao" };
	}
	
	public String[] getIndexes() 
	{
		return new String[] { "local", "localVinculado", "idnPadrao" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException

	{
		LocalVinculoLocal entity = (LocalVinculoLocal) ipk;

		if(entity instanceof LocalVinculoLocalLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalVinculoLocalLazy) entity).getIdLocal());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0L);
		
		// A null localVinculado on a full entity writes 0L, so a link with no target stores 0 in
		// the second slot.
		if(entity instanceof LocalVinculoLocalLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalVinculoLocalLazy) entity).getIdLocalVinculado());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocalVinculado()!=null?entity.getLocalVinculado().getIdLocal():0L);
		
		writer.writeByte(entity.getIdnPadrao());
		
		
	}

	public long getSignature() 
	{
		return 239229354L;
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
