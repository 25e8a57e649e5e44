/*
 * Maps TabelaPreProdutoGrade records, which consist only of a TabelaPrecoProduto reference and a
 * ProdutoGrade reference. write emits the two ids as longs in that order, and readOthers reads
 * them back in the same order. read consumes nothing. The lazy instance from createLazyInstance
 * keeps the ids as they are, while the eager instance from createInstance has both referenced
 * objects loaded through the reader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPreProdutoGradeLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class TabelaPreProdutoGradeMapper implements IMapper {

	/**
	 * Creates an eager entity with only its key set; readOthers attaches the references
	 * afterwards.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPreProdutoGrade();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * Lazy instances make readOthers and write handle references as plain ids.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPreProdutoGradeLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	/**
	 * With no value fields to read, this phase leaves the stream untouched.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreProdutoGrade entity = (TabelaPreProdutoGrade) ipk;
		return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreProdutoGrade entity = (TabelaPreProdutoGrade) ipk;
			
			// The first value in the stream is the TabelaPrecoProduto reference, because write
			// puts it first.
			if (ipk instanceof ILazy) {
				((TabelaPreProdutoGradeLazy) entity).setTabelaPrecoProduto(reader.readLong());
			}else{
				entity.setTabelaPrecoProduto((TabelaPrecoProduto) reader.readObject(TabelaPrecoProduto.class));
			}
			if (ipk instanceof ILazy) {
				((TabelaPreProdutoGradeLazy) entity).setProdutoGrade(reader.readLong());
			}else{
				entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
			}		
			return entity;
	}
	
	/**
	 * The names are in write order, and getIndexes lists the same pair.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"tabelaPrecoProduto",
				"produtoGrade"
		};
	}

	public String[] getIndexes() {
		return new String[] {
				"tabelaPrecoProduto",
				"produtoGrade"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreProdutoGrade entity = (TabelaPreProdutoGrade) ipk;
			if (entity instanceof TabelaPreProdutoGradeLazy){
				writer.writeLong(TabelaPrecoProduto.class, ((TabelaPreProdutoGradeLazy)entity).getIdTabelaPrecoProduto());
			}else{
				// An eager entity lacking a TabelaPrecoProduto writes 0, which keeps the
				// ProdutoGrade id in the second position.
				writer.writeLong(TabelaPrecoProduto.class,((entity.getTabelaPrecoProduto() != null) ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0));
			}
			if (entity instanceof TabelaPreProdutoGradeLazy){
				
				writer.writeLong(ProdutoGrade.class, ((TabelaPreProdutoGradeLazy)entity).getIdProdutoGrade());
			}else{
				// ProdutoGrade follows the same pattern: its object's id is written, or 0 when the
				// reference is null.
				writer.writeLong(ProdutoGrade.class,((entity.getProdutoGrade() != null) ? entity.getProdutoGrade().getIdProdutoGrade() : 0));
			}		
			return;
	}

	public long getSignature() {
		return 1549382664L;
	}

	/**
	 * No parent entity is declared, and the index 0 accompanies it.
	 */
	public Class getParentEntity() {
		return null;
	}

	public int getParentFieldIndex() {
		return 0;
	}

}
