/*
 * Maps RotaLocal records between entities and the storage reader and writer. The layout is four
 * reference ids (Local, Rota, Parceiro, TipoAtendimento) followed by dia, semana, ordem and
 * dataFixa. write produces this layout and readOthers consumes it in the same order, matching
 * getFields. Unlike the other mappers shown, this one declares Rota as its parent entity, with the
 * parent reference at position 1 of the field list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RotaLocalLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;

/**
 * Entity mapper for {@link RotaLocal} 
 */
public class RotaLocalMapper implements IMapper
{
	
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = (IPrimaryKey)new RotaLocal();
		ipk.setPK(pk);
		return ipk;
	}
	
	public ILazy createLazyInstance(long pk)
	{
		ILazy ilazy = (ILazy)new RotaLocalLazy();
		ilazy.setPK(pk);
		return ilazy;
	}
	
	/**
	 * Reads nothing, because every RotaLocal field lives in the second part handled by readOthers.
	 */
	public IPrimaryKey read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		RotaLocal entity = (RotaLocal)ipk;
		return (IPrimaryKey)entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		RotaLocal entity = (RotaLocal)ipk;
        
		// For each reference, a lazy instance stores the raw id and a plain one gets the loaded
		// object from the reader.
		if(ipk instanceof ILazy)
		{
			((RotaLocalLazy)entity).setLocal(reader.readLong());
		}
		else
		{
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy)
		{
			((RotaLocalLazy)entity).setRota(reader.readLong());
		}
		else
		{
			entity.setRota((Rota)reader.readObject(Rota.class));
		}
		if(ipk instanceof ILazy)
		{
			((RotaLocalLazy)entity).setParceiro(reader.readLong());
		}
		else
		{
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy)
		{
			((RotaLocalLazy)entity).setTipoAtendimento(reader.readLong());
		}
		else
		{
			entity.setTipoAtendimento((TipoAtendimento)reader.readObject(TipoAtendimento.class));
		}
		// The scalar fields come after the four references, in the order write emits them.
		entity.setDia(reader.readString());
		entity.setSemana((long)reader.readLong(false));			
		entity.setOrdem(reader.readLong());
		entity.setDataFixa(reader.readDate());
		return entity;
	}

	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"local",
			"rota",
			"parceiro",
			"tipoAtendimento",
			"dia",
			"semana",			
			"ordem",
			"dataFixa"	
		}
		;
	}
	
	@Override
	public String[] getIndexes() 
	{
		return new String[]
		{
			"local",
			"rota",
			"parceiro",
			"tipoAtendimento",
			"dia",
			"semana",			
			"ordem",
			"dataFixa"	
		}
		;
	}
	

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		RotaLocal entity = (RotaLocal)ipk;
		
		// Each reference takes one long. It is the held id for lazy instances; otherwise it is the
		// related entity's id, or 0 when the reference is null. For example, a RotaLocal without a
		// TipoAtendimento writes 0 in the fourth slot.
		if(entity instanceof RotaLocalLazy)
		{
			writer.writeLong(Local.class, ((RotaLocalLazy)entity).getIdLocal());
		}
		else
		{
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
		if(entity instanceof RotaLocalLazy)
		{
			writer.writeLong(Rota.class, ((RotaLocalLazy)entity).getIdRota());
		}
		else
		{
			writer.writeLong(Rota.class, entity.getRota() != null ? entity.getRota().getIdRota() : 0);
        }
		if(entity instanceof RotaLocalLazy)
		{
			writer.writeLong(Parceiro.class, ((RotaLocalLazy)entity).getIdParceiro());
		}
		else
		{
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }
		if(entity instanceof RotaLocalLazy)
		{
			writer.writeLong(TipoAtendimento.class, ((RotaLocalLazy)entity).getIdTipoAtendimento());
		}
		else
		{
			writer.writeLong(TipoAtendimento.class, entity.getTipoAtendimento() != null ? entity.getTipoAtendimento().getIdTipoAtendimento() : 0);
        }
		// dia, semana, ordem and dataFixa close the record, mirroring the tail of readOthers.
		writer.writeString(entity.getDia());
		writer.writeLong(entity.getSemana());		
		writer.writeLong(entity.getOrdem());
		writer.writeDate(entity.getDataFixa());
	}

	public long getSignature() 
	{
		return 2438417990L;
	}
	
	/**
	 * Rota is the parent. getParentFieldIndex returns 1, which points to "rota" in getFields,
	 * since index 0 is "local".
	 */
	public Class getParentEntity()
	{ 
		 return Rota.class; 
	}
	
	public int getParentFieldIndex()
	{ 
		return 1; 
	}
}
