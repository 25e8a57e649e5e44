/*
 * Serializes LocalVeiculo records: five references to related records followed by a codigoERP
 * string. Here read consumes the five references and readOthers the string. write emits them in
 * that combined order, matching getFields. Instances come from createInstance or
 * createLazyInstance with only the key set.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalVeiculoLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalVeiculo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class LocalVeiculoMapper implements IMapper 


{
	public IPrimaryKey createInstance(long pk) 
	{
		IPrimaryKey ipk;
		ipk = new LocalVeiculo();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy form, whose references are plain long ids.
	 */
	public ILazy createLazyInstance(long pk) 
	{
		ILazy iLazy;
		iLazy = new LocalVeiculoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalVeiculo entity = (LocalVeiculo) ipk;
	
		// References are read in read, not readOthers. Lazy targets keep ids from readLong, and
		// full ones keep objects from readObject, in the order veiculos, parceiro, local,
		// localFilial, filial.
		if(ipk instanceof ILazy) ((LocalVeiculoLazy) entity).setVeiculos(reader.readLong()); else entity.setVeiculos((Veiculo) reader.readObject(Veiculo.class));
		
		if(ipk instanceof ILazy) ((LocalVeiculoLazy) entity).setParceiro(reader.readLong()); else entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
		
		if(ipk instanceof ILazy) ((LocalVeiculoLazy) entity).setLocal(reader.readLong()); else entity.setLocal((Local) reader.readObject(Local.class));
		
		// localFilial is typed LocalFilial, while filial on the next line is a Local.
		if(ipk instanceof ILazy) ((LocalVeiculoLazy) entity).setLocalFilial(reader.readLong()); else entity.setLocalFilial((LocalFilial) reader.readObject(LocalFilial.class));
		
		if(ipk instanceof ILazy) ((LocalVeiculoLazy) entity).setFilial(reader.readLong()); else entity.setFilial((Local) reader.readObject(Local.class));
		
		
		return entity;
	}



	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk)
			throws PersistenceException 
			
	{
		LocalVeiculo entity = (LocalVeiculo) ipk;

		// codigoERP is the last value in the stream, after all five references.
		entity.setCodigoERP(
				reader.readString()
				);

		
		return entity;
	}

	public String[] getFields() throws PersistenceException
			
	{
		return new String[] { "veiculos", "parceiro", "local", "localFilial", "filial", "codigoERP" };
	}
	
	public String[] getIndexes() 
	{
		return new String[] { "veiculos", "parceiro", "local", "localFilial", "filial", "codigoERP" };
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk)
			throws PersistenceException

	{
		LocalVeiculo entity = (LocalVeiculo) ipk;

		// veiculos holds one Veiculo, whose id comes from getIdVeiculo. A null value on a full
		// entity writes 0L.
		if(entity instanceof LocalVeiculoLazy) writer.writeLong((Class<? extends IPrimaryKey>) Veiculo.class, ((LocalVeiculoLazy) entity).getIdVeiculos());
		else writer.writeLong((Class<? extends IPrimaryKey>) Veiculo.class, entity.getVeiculos()!=null?entity.getVeiculos().getIdVeiculo():0L);
		
		if(entity instanceof LocalVeiculoLazy) writer.writeLong((Class<? extends IPrimaryKey>) Parceiro.class, ((LocalVeiculoLazy) entity).getIdParceiro());
		else writer.writeLong((Class<? extends IPrimaryKey>) Parceiro.class, entity.getParceiro()!=null?entity.getParceiro().getIdParceiro():0L);
		
		if(entity instanceof LocalVeiculoLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalVeiculoLazy) entity).getIdLocal());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getLocal()!=null?entity.getLocal().getIdLocal():0L);
		
		// Tagged with LocalFilial.class and read through getIdLocalFilial, unlike filial below,
		// which uses Local.class and getIdLocal.
		if(entity instanceof LocalVeiculoLazy) writer.writeLong((Class<? extends IPrimaryKey>) LocalFilial.class, ((LocalVeiculoLazy) entity).getIdLocalFilial());
		else writer.writeLong((Class<? extends IPrimaryKey>) LocalFilial.class, entity.getLocalFilial()!=null?entity.getLocalFilial().getIdLocalFilial():0L);
		
		if(entity instanceof LocalVeiculoLazy) writer.writeLong((Class<? extends IPrimaryKey>) Local.class, ((LocalVeiculoLazy) entity).getIdFilial());
		else writer.writeLong((Class<? extends IPrimaryKey>) Local.class, entity.getFilial()!=null?entity.getFilial().getIdLocal():0L);
		
		// Written last to match readOthers. The string is passed straight through with no null
		// check here.
		writer.writeString(
				entity.getCodigoERP());
	}

	public long getSignature() 
	{
		return 762417387L;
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
