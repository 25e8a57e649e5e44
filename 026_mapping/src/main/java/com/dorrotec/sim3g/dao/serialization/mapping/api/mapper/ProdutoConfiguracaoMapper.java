/*
 * Serializes a ProdutoConfiguracao as three decimal dimensions (largura, altura, comprimento)
 * followed by one Produto relation stored as a long id. read consumes all four values and
 * readOthers reads nothing, so the whole record comes in during the first pass. write emits the
 * values in that same order. A lazy instance keeps only the Produto id, while a full instance has
 * it resolved into an object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoConfiguracaoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfiguracao;

/**
 * Esta classe corresponde ao serializador automático (mapper) da entidade ProdutoConfiguracao.
 */
public class ProdutoConfiguracaoMapper implements IMapper {

	@Override
	public long getSignature() {
		return 3988953934L;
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
		IPrimaryKey ipk = new ProdutoConfiguracao();
		ipk.setPK(pk);
		
		return ipk;
	}
	
	@Override
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new ProdutoConfiguracaoLazy();
	    iLazy.setPK(pk);
	    
	    return iLazy;
	}
	
	@Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConfiguracao entity = (ProdutoConfiguracao) ipk;

		entity.setLargura(reader.readBigDecimal());
		entity.setAltura(reader.readBigDecimal());
		entity.setComprimento(reader.readBigDecimal());
		
		// Mapeamento de relacionamentos [..]
		if (ipk instanceof ILazy) {
			((ProdutoConfiguracaoLazy) entity).setProduto(reader.readLong());
		} else {
			// A full instance receives the resolved Produto, while a lazy one keeps the raw id;
			// that cast assumes any ILazy passed here is a ProdutoConfiguracaoLazy.
			entity.setProduto((Produto)  reader.readObject(Produto.class));
		}
		// [..] Skip do mapeamento de relacionamentos
		
		return entity;
	}
	
	/**
	 * Nothing follows the Produto id in the stream, so this returns the instance unchanged and
	 * leaves the reader where it is.
	 */
	@Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConfiguracao entity = (ProdutoConfiguracao) ipk;
		
		return entity;
	}
	
	@Override
	public String[] getFields() throws PersistenceException {
		return new String[] {
			"largura",
			"altura",
			"comprimento",
			"produto"
		};
	}
	
	@Override
	public String[] getIndexes() {
				return new String[] {
					"largura",
					"altura",
					"comprimento",
					"produto"
		 		};
	}
	
	@Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		ProdutoConfiguracao entity = (ProdutoConfiguracao) ipk;

		// The three dimensions are written in the same order read consumes them; swapping any two
		// would swap their values on the next read.
		writer.writeBigDecimal(entity.getLargura());
		writer.writeBigDecimal(entity.getAltura());
		writer.writeBigDecimal(entity.getComprimento());
		// Mapeamento de relacionamentos [..]
		if (entity instanceof ProdutoConfiguracaoLazy) {
			writer.writeLong(Produto.class, ((ProdutoConfiguracaoLazy) entity).getIdProduto());
		} else {
			// A null Produto is written as 0L; otherwise its id is written, so a Produto with id 7
			// writes 7.
			writer.writeLong(Produto.class, entity.getProduto() != null ? entity.getProduto().getIdProduto() : 0L);
		}

		// [..] Skip do mapeamento de relacionamentos
	}
}
