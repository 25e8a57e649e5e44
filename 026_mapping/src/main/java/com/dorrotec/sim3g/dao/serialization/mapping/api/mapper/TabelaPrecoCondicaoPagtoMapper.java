/*
 * Maps TabelaPrecoCondicaoPagto records, which pair a TabelaPreco with a CondicaoPagamento. write
 * stores both reference ids as longs, TabelaPreco first. readOthers reads them back in that order,
 * and read consumes nothing. The lazy variant from createLazyInstance keeps just the ids, while
 * the eager variant from createInstance gets both referenced objects loaded through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoCondicaoPagtoLazy;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;

public class TabelaPrecoCondicaoPagtoMapper implements IMapper {

	/**
	 * Builds an eager entity that holds only its key until readOthers supplies its references.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPrecoCondicaoPagto();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy variant stores references as ids, and readOthers and write test for this type.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPrecoCondicaoPagtoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * There are no value fields, so the first read phase leaves the stream as it is.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoCondicaoPagto entity = (TabelaPrecoCondicaoPagto) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoCondicaoPagto entity = (TabelaPrecoCondicaoPagto) ipk;
			
			// TabelaPreco is read before CondicaoPagamento because write emits it first.
			if (ipk instanceof ILazy) {
				((TabelaPrecoCondicaoPagtoLazy) entity).setTabelaPreco(reader.readLong());
			}else{
				entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
			}
			if (ipk instanceof ILazy) {
				((TabelaPrecoCondicaoPagtoLazy) entity).setCondicaoPagamento(reader.readLong());
			}else{
				entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
			}		
			return entity;
	}
	
	/**
	 * Both names are given in write order, and the same pair is returned as indexes.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"tabelaPreco",
				"condicaoPagamento"
		};
	}

	public String[] getIndexes() {
		return new String[] {
				"tabelaPreco",
				"condicaoPagamento"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TabelaPrecoCondicaoPagto entity = (TabelaPrecoCondicaoPagto) ipk;
			if (entity instanceof TabelaPrecoCondicaoPagtoLazy){
				writer.writeLong(TabelaPreco.class, ((TabelaPrecoCondicaoPagtoLazy)entity).getIdTabelaPreco());
			}else{
				// An eager entity with no TabelaPreco writes 0 in its place, which keeps the
				// layout at two longs.
				writer.writeLong(TabelaPreco.class,((entity.getTabelaPreco() != null) ? entity.getTabelaPreco().getIdTabelaPreco() : 0));
			}
			if (entity instanceof TabelaPrecoCondicaoPagtoLazy){
				
				writer.writeLong(CondicaoPagamento.class, ((TabelaPrecoCondicaoPagtoLazy)entity).getIdCondicaoPagamento());
			}else{
				// The CondicaoPagamento id is taken from the object, or 0 when the reference is
				// null.
				writer.writeLong(CondicaoPagamento.class,((entity.getCondicaoPagamento() != null) ? entity.getCondicaoPagamento().getIdCondicaoPagamento() : 0));
			}		
			return;
	}

	public long getSignature() {
		return 833965899L;
	}

	/**
	 * No parent entity is declared, paired with a parent field index of 0.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
