package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrCidadeLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrCidade;

/**
 * The <code>WAgrCidadeMapper</code> class is a mapper class used
 * to store and retrieve WAgrCidade instances
*/

public class WAgrCidadeMapper implements IMapper {
	
	/**
	 * Create a new empty WAgrCidade instance 
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WAgrCidade();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Create a new empty WAgrCidade lazy instance 
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new WAgrCidadeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Read the primary key from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WAgrCidade entity = (WAgrCidade) ipk;
		return entity;
	}
	
	/**
	 * Read the entity from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// Throws ClassCastException if ipk is not a WAgrCidade.
		WAgrCidade entity = (WAgrCidade) ipk;
		// A lazy instance gets only the stored Cidade key; a full instance gets the object from
		// readObject. Any ILazy passed here must be a WAgrCidadeLazy, or the cast throws
		// ClassCastException.
		if (ipk instanceof ILazy) {
			((WAgrCidadeLazy)entity).setCidade(reader.readLong());
		} else {
			entity.setCidade((Cidade)reader.readObject(Cidade.class));
		}
	// Read after the Cidade key to match write order.
	entity.setTamanhoAreaTotal(reader.readBigDecimal());
		return entity;
	}
	
	/**
	 * Return a fields name array of the WAgrCidade fields
	 * 
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		
		// Same order as readOthers and write.
		return new String[] {
			"cidade",
			"tamanhoAreaTotal"
		};
	}
	
	/**
	 * Return a index name array of the WAgrCidade fields
	 * 
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {
			"cidade",
			"tamanhoAreaTotal"
		};
	}
	
	/**
	 * Write the entity fields to the specified IEntityWriter instance
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WAgrCidade entity = (WAgrCidade) ipk;
		// Both branches write one long tagged with Cidade.class, so lazy and full instances
		// produce the same layout.
		if (entity instanceof WAgrCidadeLazy) {
			writer.writeLong(Cidade.class, ((WAgrCidadeLazy)entity).getIdCidade());
		} else {
			// A missing Cidade is written as key 0L.
			writer.writeLong(Cidade.class, ((entity.getCidade() != null) ? entity.getCidade().getIdCidade() : 0L));
		}
	writer.writeBigDecimal(entity.getTamanhoAreaTotal());
	}
	
	/**
	 * Return the signature of the WAgrCidade
	 */
	@Override
	public long getSignature()
	{
		return 3956530452L;
	}
	
	/**
	 * Return the parent WAgrCidade class if exists or null
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	/**
	 * Return the index associated with the parent field of the WAgrCidade
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
