package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrNotaFiscalProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscalProduto;

/**
 * The <code>WAgrNotaFiscalProdutoMapper</code> class is a mapper class used
 * to store and retrieve WAgrNotaFiscalProduto instances
*/

public class WAgrNotaFiscalProdutoMapper implements IMapper {
	
	/**
	 * Create a new empty WAgrNotaFiscalProduto instance 
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WAgrNotaFiscalProduto();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Create a new empty WAgrNotaFiscalProduto lazy instance 
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new WAgrNotaFiscalProdutoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Read the primary key from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Reads nothing; all three fields are consumed by readOthers.
		WAgrNotaFiscalProduto entity = (WAgrNotaFiscalProduto) ipk;
		return entity;
	}
	
	/**
	 * Read the entity from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Only three reference keys are read, in the order Cultura, Safra, NotaFiscalProduto.
		// Write uses the same order, and swapping any pair would attach keys to the wrong
		// reference.
		WAgrNotaFiscalProduto entity = (WAgrNotaFiscalProduto) ipk;
		// A lazy instance takes the raw key; a full one gets the Cultura from readObject. Any
		// ILazy here must be a WAgrNotaFiscalProdutoLazy, or the cast throws ClassCastException.
		if (ipk instanceof ILazy) {
			((WAgrNotaFiscalProdutoLazy)entity).setCultura(reader.readLong());
		} else {
			entity.setCultura((Cultura)reader.readObject(Cultura.class));
		}
		if (ipk instanceof ILazy) {
			((WAgrNotaFiscalProdutoLazy)entity).setSafra(reader.readLong());
		} else {
			entity.setSafra((Safra)reader.readObject(Safra.class));
		}
		if (ipk instanceof ILazy) {
			((WAgrNotaFiscalProdutoLazy)entity).setNotaFiscalProduto(reader.readLong());
		} else {
			entity.setNotaFiscalProduto((NotaFiscalProduto)reader.readObject(NotaFiscalProduto.class));
		}
		return entity;
	}
	
	/**
	 * Return a fields name array of the WAgrNotaFiscalProduto fields
	 * 
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		
		// Names are listed in stream order; getIndexes repeats the same list.
		return new String[] {
			"cultura",
			"safra",
			"notaFiscalProduto"
		};
	}
	
	/**
	 * Return a index name array of the WAgrNotaFiscalProduto fields
	 * 
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {
			"cultura",
			"safra",
			"notaFiscalProduto"
		};
	}
	
	/**
	 * Write the entity fields to the specified IEntityWriter instance
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WAgrNotaFiscalProduto entity = (WAgrNotaFiscalProduto) ipk;
		// Lazy instances write the key they hold without touching a Cultura object.
		if (entity instanceof WAgrNotaFiscalProdutoLazy) {
			writer.writeLong(Cultura.class, ((WAgrNotaFiscalProdutoLazy)entity).getIdCultura());
		} else {
			// A null Cultura is written as key 0L; the same holds for Safra and NotaFiscalProduto
			// below.
			writer.writeLong(Cultura.class, ((entity.getCultura() != null) ? entity.getCultura().getIdCultura() : 0L));
		}
		if (entity instanceof WAgrNotaFiscalProdutoLazy) {
			writer.writeLong(Safra.class, ((WAgrNotaFiscalProdutoLazy)entity).getIdSafra());
		} else {
			writer.writeLong(Safra.class, ((entity.getSafra() != null) ? entity.getSafra().getIdSafra() : 0L));
		}
		if (entity instanceof WAgrNotaFiscalProdutoLazy) {
			writer.writeLong(NotaFiscalProduto.class, ((WAgrNotaFiscalProdutoLazy)entity).getIdNotaFiscalProduto());
		} else {
			writer.writeLong(NotaFiscalProduto.class, ((entity.getNotaFiscalProduto() != null) ? entity.getNotaFiscalProduto().getIdNotaFiscalProduto() : 0L));
		}
	}
	
	/**
	 * Return the signature of the WAgrNotaFiscalProduto
	 */
	@Override
	public long getSignature()
	{
		// A fixed value returned on every call; it differs from the other mappers' values.
		return 3022324722L;
	}
	
	/**
	 * Return the parent WAgrNotaFiscalProduto class if exists or null
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	/**
	 * Return the index associated with the parent field of the WAgrNotaFiscalProduto
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
