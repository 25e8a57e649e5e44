/*
 * Serializes LocalTipologia records: one byte flag, idnPadrao, followed by six references to other
 * records. read consumes the byte first and readOthers the six references. This is the same order
 * in which write emits them and getFields lists them, so changing a field means changing all four
 * places together. Instances come from createInstance or createLazyInstance, which only set the
 * key before reading fills them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalTipologiaMapper implements IMapper 


{
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk;
		ipk = new LocalTipologia();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Builds the lazy form, whose reference setters and getters take bare long ids instead of
	 * loaded objects.
	 */
	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy;
		iLazy = new LocalTipologiaLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalTipologia entity = (LocalTipologia) ipk;
	
		// Only idnPadrao is read here. It comes first in the stream, ahead of all references.
		entity.setIdnPadrao(
				reader.readByte()
				);
		
		return entity;
	}



	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalTipologia entity = (LocalTipologia) ipk;

		// Lazy targets keep each id from readLong, and full ones receive the object from
		// readObject. local and localFilial are both read as Local.
		if(ipk instanceof ILazy) ((LocalTipologiaLazy) entity).setLocal(reader.readLong()); else entity.setLocal((Local) reader.readObject(Local.class));
		
		if(ipk instanceof ILazy) ((LocalTipologiaLazy) entity).setLocalFilial(reader.readLong()); else entity.setLocalFilial((Local) reader.readObject(Local.class));
		
		if(ipk instanceof ILazy) ((LocalTipologiaLazy) entity).setSegmento(reader.readLong()); else entity.setSegmento((Segmento) reader.readObject(Segmento.class));
		
		if(ipk instanceof ILazy) ((LocalTipologiaLazy) entity).setTipologia(reader.readLong()); else entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
		
		if(ipk instanceof ILazy) ((LocalTipologiaLazy) entity).setParceiro(reader.readLong()); else entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		
		if(ipk instanceof ILazy) ((LocalTipologiaLazy) entity).setUsuario(reader.readLong()); else entity.setUsuario((Usuario) reader.readObject(Usuario.class));
		
		
		return entity;
	}

	public String[] getFields() throws PersistenceException
			
	{
		// Order matches the stream: the byte flag first, then the references in readOthers order.
		return new String[] { "idnPadrao", "local", "localFilial", "segmento", "tipologia", "parceiro", "usuario" };
	}
	
	public String[] getIndexes() 
	{
		return new String[] { "idnPadrao", "local", "localFilial", "segmento", "tipologia", "parceiro", "usuario" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException

	{
		LocalTipologia entity = (LocalTipologia) ipk;

		// The byte flag must be written before the references so that read sees it first.
		writer.writeByte(entity.getIdnPadrao());
		
		// A lazy entity writes its stored id as is. A full entity with a null reference writes 0L.
		if(entity instanceof LocalTipologiaLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalTipologiaLazy) entity).getIdLocal());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0L);
		
		// localFilial is a Local, so its id comes from getIdLocal and is tagged with Local.class,
		// like the local reference above.
		if(entity instanceof LocalTipologiaLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalTipologiaLazy) entity).getIdLocalFilial());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocalFilial()!=null?entity.getLocalFilial().getIdLocal():0L);
		
		if(entity instanceof LocalTipologiaLazy) writer.writeLong((Class<? extends IPrimaryKey>) Segmento.class, ((LocalTipologiaLazy) entity).getIdSegmento());
		else writer.writeLong((Class<? extends IPrimaryKey>) Segmento.class, entity.getSegmento()!=null?entity.getSegmento().getIdSegmento():0L);
		
		if(entity instanceof LocalTipologiaLazy) writer.writeLong((Class<? extends IPrimaryKey>) Tipologia.class, ((LocalTipologiaLazy) entity).getIdTipologia());
		else writer.writeLong((Class<? extends IPrimaryKey>) Tipologia.class, entity.getTipologia()!=null?entity.getTipologia().getIdTipologia():0L);
		
		if(entity instanceof LocalTipologiaLazy) writer.writeLong((Class<? extends IPrimaryKey>) Parceiro.class, ((LocalTipologiaLazy) entity).getIdParceiro());
		else writer.writeLong((Class<? extends IPrimaryKey>) Parceiro.class, entity.getParceiro()!=null?entity.getParceiro().getIdParceiro():0L);
		
		if(entity instanceof LocalTipologiaLazy) writer.writeLong((Class<? extends IPrimaryKey>) Usuario.class, ((LocalTipologiaLazy) entity).getIdUsuario());
		else writer.writeLong((Class<? extends IPrimaryKey>) Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0L);
		
		
	}

	public long getSignature() 
	{
		return 1314881171L;
	}

	/**
	 * No parent entity, and index 0 accompanies the null.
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
