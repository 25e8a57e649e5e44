package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WAgrEstoqueLazy;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrEstoque;

/**
 * The <code>WAgrEstoqueMapper</code> class is a mapper class used
 * to store and retrieve WAgrEstoque instances
*/

public class WAgrEstoqueMapper implements IMapper {
	
	/**
	 * Create a new empty WAgrEstoque instance 
	 */
	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new WAgrEstoque();
		ipk.setPK(pk);
		return ipk;
	}
	
	/**
	 * Create a new empty WAgrEstoque lazy instance 
	 */
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new WAgrEstoqueLazy();
		iLazy.setPK(pk);
		return iLazy;
	}
	
	/**
	 * Read the primary key from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		WAgrEstoque entity = (WAgrEstoque) ipk;
		return entity;
	}
	
	/**
	 * Read the entity from the specified IEntityReader instance
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		// The stream order is date, Estoque key, Parceiro key. Write produces the same order, and
		// this method must consume it unchanged.
		WAgrEstoque entity = (WAgrEstoque) ipk;
	entity.setDataFinanciamento(reader.readDate());
		// Lazy instances keep only the Estoque key; full instances get the object from readObject.
		// Any ILazy here must be a WAgrEstoqueLazy, or the cast fails.
		if (ipk instanceof ILazy) {
			((WAgrEstoqueLazy)entity).setEstoque(reader.readLong());
		} else {
			entity.setEstoque((Estoque)reader.readObject(Estoque.class));
		}
		// The same lazy rule applies to parceiroBanco, the second of the two references.
		if (ipk instanceof ILazy) {
			((WAgrEstoqueLazy)entity).setParceiroBanco(reader.readLong());
		} else {
			entity.setParceiroBanco((Parceiro)reader.readObject(Parceiro.class));
		}
		return entity;
	}
	
	/**
	 * Return a fields name array of the WAgrEstoque fields
	 * 
	 */
	@Override
	public String[] getFields() throws PersistenceException {
		
		// Names are listed in stream order.
		return new String[] {
			"dataFinanciamento",
			"estoque",
			"parceiroBanco"
		};
	}
	
	/**
	 * Return a index name array of the WAgrEstoque fields
	 * 
	 */
	@Override
	public String[] getIndexes() {
		return new String[] {
			"dataFinanciamento",
			"estoque",
			"parceiroBanco"
		};
	}
	
	/**
	 * Write the entity fields to the specified IEntityWriter instance
	 */
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		WAgrEstoque entity = (WAgrEstoque) ipk;
	writer.writeDate(entity.getDataFinanciamento());
		// Both branches write one long tagged with Estoque.class.
		if (entity instanceof WAgrEstoqueLazy) {
			writer.writeLong(Estoque.class, ((WAgrEstoqueLazy)entity).getIdEstoque());
		} else {
			// A null Estoque is stored as key 0L.
			writer.writeLong(Estoque.class, ((entity.getEstoque() != null) ? entity.getEstoque().getIdEstoque() : 0L));
		}
		if (entity instanceof WAgrEstoqueLazy) {
			writer.writeLong(Parceiro.class, ((WAgrEstoqueLazy)entity).getIdParceiroBanco());
		} else {
			// The key comes from getIdParceiro; a null parceiroBanco is stored as 0L.
			writer.writeLong(Parceiro.class, ((entity.getParceiroBanco() != null) ? entity.getParceiroBanco().getIdParceiro() : 0L));
		}
	}
	
	/**
	 * Return the signature of the WAgrEstoque
	 */
	@Override
	public long getSignature()
	{
		// A fixed value returned on every call; it differs from the other mappers' values.
		return 3403078223L;
	}
	
	/**
	 * Return the parent WAgrEstoque class if exists or null
	 */
	@Override
	public Class getParentEntity() {
		return null;
	}
	
	/**
	 * Return the index associated with the parent field of the WAgrEstoque
	 */
	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}
