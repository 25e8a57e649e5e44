/*
 * Serializes a ProdutoConjunto, which holds only two relations, conjunto then produto, each stored
 * as a long id. Unlike the other mappers, read consumes nothing and both relations are read in
 * readOthers, so the record is only filled once readOthers has run. write emits the same two ids
 * in the same order. A lazy instance keeps the ids, while a full instance gets resolved objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoConjuntoLazy;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;

/**
 * Esta classe corresponde ao serializador automático (mapper) da entidade ProdutoConjunto.
 */
public class ProdutoConjuntoMapper implements IMapper {

	@Override
	public long getSignature() {
		return 407108551L;
	}

	@Override
	public Class getParentEntity() { 
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}

	@Override
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new ProdutoConjunto();
		ipk.setPK(pk);
		
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ProdutoConjuntoLazy();
	    iLazy.setPK(pk);
	    
	    return iLazy;
	}
	
	/**
	 * Reads no values and leaves the reader position untouched, so readOthers starts at the
	 * conjunto slot.
	 */
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConjunto entity = (ProdutoConjunto) ipk;
		
		return entity;
	}
	
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConjunto entity = (ProdutoConjunto) ipk;
		
		if (ipk instanceof ILazy) {
			((ProdutoConjuntoLazy) entity).setConjunto(reader.readLong());
		} else {
			// A full instance gets the Conjunto resolved by the reader. This read must come before
			// Produto to match the order write uses.
			entity.setConjunto((Conjunto)  reader.readObject(Conjunto.class));
		}
		if (ipk instanceof ILazy) {
			((ProdutoConjuntoLazy) entity).setProduto(reader.readLong());
		} else {
			entity.setProduto((Produto)  reader.readObject(Produto.class));
		}
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"conjunto",
			"produto"
		};
	}
	
	@Override
	public String[] getIndexes() {
				return new String[] {
					"conjunto",
					"produto"
		 		};
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConjunto entity = (ProdutoConjunto) ipk;

		// Mapeamento de relacionamentos [..]
		if (entity instanceof ProdutoConjuntoLazy) {
			writer.writeLong(Conjunto.class, ((ProdutoConjuntoLazy) entity).getIdConjunto());
		} else {
			// Writes the Conjunto id, or 0L when none is set. A long is written on either branch,
			// so Produto stays in the second position.
			writer.writeLong(Conjunto.class, entity.getConjunto() != null ? entity.getConjunto().getIdConjunto() : 0L);
		}
		if (entity instanceof ProdutoConjuntoLazy) {
			writer.writeLong(Produto.class, ((ProdutoConjuntoLazy) entity).getIdProduto());
		} else {
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
		}

		// [..] Skip do mapeamento de relacionamentos
	}
}
