/*
 * Converts Romaneio entities to and from the storage reader and writer. write emits the two
 * BigDecimal totals, then one long id for each of five references: Local, Parceiro, Cultura, Safra
 * and UnidadeMedida. readOthers consumes them in the same order, so write, readOthers and
 * getFields must stay aligned. A reference is held either as a full object or, in the lazy variant
 * built by createLazyInstance, as a bare id. write stores one long per reference in both cases.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.RomaneioLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * Entity mapper for {@link Romaneio} 
 */
public class RomaneioMapper implements IMapper
{
	
	/**
	 * Builds a plain Romaneio with only its key set; every other field is left unset here.
	 */
	public IPrimaryKey createInstance(long pk)
	{
		IPrimaryKey ipk = (IPrimaryKey)new Romaneio();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Builds the lazy variant, whose references keep ids instead of loaded objects. readOthers and
	 * write detect it by type and branch on it.
	 */
	public ILazy createLazyInstance(long pk)
	{
		ILazy ilazy = (ILazy)new RomaneioLazy();
		ilazy.setPK(pk);
		return ilazy;
	}
	
	/**
	 * The first part of a Romaneio record holds nothing, so this only casts and returns the
	 * instance. Any field moved here must also move to the front of write.
	 */
	public IPrimaryKey read(com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader reader, IPrimaryKey ipk) throws PersistenceException 
	{
		Romaneio entity = (Romaneio)ipk;
		return (IPrimaryKey)entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
	{
		Romaneio entity = (Romaneio)ipk;
        
		entity.setQuantidadeBrutaTotal(reader.readBigDecimal());
		entity.setQuantidadeLiquidaTotal(reader.readBigDecimal());
		// A lazy instance keeps only the stored Local id, read as a long. A plain instance
		// receives the referenced Local object from the reader instead.
		if(ipk instanceof ILazy)
		{
			((RomaneioLazy)entity).setLocal(reader.readLong());
		}
		else
		{
			entity.setLocal((Local)reader.readObject(Local.class));
		}
		if(ipk instanceof ILazy)
		{
			((RomaneioLazy)entity).setParceiro(reader.readLong());
		}
		else
		{
			entity.setParceiro((Parceiro)reader.readObject(Parceiro.class));
		}
		if(ipk instanceof ILazy)
		{
			((RomaneioLazy)entity).setCultura(reader.readLong());
		}
		else
		{
			entity.setCultura((Cultura)reader.readObject(Cultura.class));
		}
		if(ipk instanceof ILazy)
		{
			((RomaneioLazy)entity).setSafra(reader.readLong());
		}
		else
		{
			entity.setSafra((Safra)reader.readObject(Safra.class));
		}
		if(ipk instanceof ILazy)
		{
			((RomaneioLazy)entity).setUnidadeMedida(reader.readLong());
		}
		else
		{
			entity.setUnidadeMedida((UnidadeMedida)reader.readObject(UnidadeMedida.class));
		}
		return entity;
	}

	/**
	 * The names follow the order in which fields are written and read. getIndexes returns the same
	 * seven names.
	 */
	public String[] getFields() throws PersistenceException
	{
		return new String[]
		{
			"quantidadeBrutaTotal",
			"quantidadeLiquidaTotal",
			"local",
			"parceiro",
			"cultura",
			"safra",
			"unidadeMedida"	
		}
		;
	}
	
	@Override
	public String[] getIndexes() 
	{
		return new String[]
		{
			"quantidadeBrutaTotal",
			"quantidadeLiquidaTotal",
			"local",
			"parceiro",
			"cultura",
			"safra",
			"unidadeMedida"	
		}
		;
	}
	

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
	{
		Romaneio entity = (Romaneio)ipk;
		
		writer.writeBigDecimal(entity.getQuantidadeBrutaTotal());
		writer.writeBigDecimal(entity.getQuantidadeLiquidaTotal());
		// A lazy instance writes the id it holds without touching a Local object. A plain instance
		// writes the Local's id, or 0 when none is set. For example, a Romaneio with no Local
		// still fills its one long slot, with 0.
		if(entity instanceof RomaneioLazy)
		{
			writer.writeLong(Local.class, ((RomaneioLazy)entity).getIdLocal());
		}
		else
		{
			writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0);
        }
		if(entity instanceof RomaneioLazy)
		{
			writer.writeLong(Parceiro.class, ((RomaneioLazy)entity).getIdParceiro());
		}
		else
		{
			writer.writeLong(Parceiro.class, entity.getParceiro() != null ? entity.getParceiro().getIdParceiro() : 0);
        }
		if(entity instanceof RomaneioLazy)
		{
			writer.writeLong(Cultura.class, ((RomaneioLazy)entity).getIdCultura());
		}
		else
		{
			writer.writeLong(Cultura.class, entity.getCultura() != null ? entity.getCultura().getIdCultura() : 0);
        }
		if(entity instanceof RomaneioLazy)
		{
			writer.writeLong(Safra.class, ((RomaneioLazy)entity).getIdSafra());
		}
		else
		{
			writer.writeLong(Safra.class, entity.getSafra() != null ? entity.getSafra().getIdSafra() : 0);
        }
		if(entity instanceof RomaneioLazy)
		{
			writer.writeLong(UnidadeMedida.class, ((RomaneioLazy)entity).getIdUnidadeMedida());
		}
		else
		{
			writer.writeLong(UnidadeMedida.class, entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0);
        }
	}

	/**
	 * Returns a fixed constant for this mapper, different from the values returned by the other
	 * four mappers alongside it.
	 */
	public long getSignature() 
	{
		return 2162234857L;
	}
	
	/**
	 * Returning null here and 0 from getParentFieldIndex declares no parent entity, unlike
	 * RotaLocalMapper, which names Rota.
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
