/*
 * Maps TabelaPreProPromocao records, which hold two BigDecimal quantities and two references: a
 * TabelaPrecoProduto and a bonus Produto. write emits the quantities first and the reference ids
 * after them. read consumes the quantities and readOthers consumes the references, so read has to
 * run before readOthers on the same reader. Lazy instances keep only the reference ids, while
 * eager ones have the referenced objects loaded.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPreProPromocaoLazy;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProPromocao;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class TabelaPreProPromocaoMapper implements IMapper {

	/**
	 * Builds an eager entity holding only its key; read and readOthers then complete it.
	 */
	public IPrimaryKey createInstance(long pk) {
		IPrimaryKey ipk = new TabelaPreProPromocao();
		ipk.setPK(pk);
		return ipk;
	}

	/**
	 * The lazy form stores its references as ids, and readOthers and write branch on this type.
	 */
	public ILazy createLazyInstance(long pk) {
		ILazy iLazy = new TabelaPreProPromocaoLazy();
		iLazy.setPK(pk);
		return iLazy;
	}

	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreProPromocao entity = (TabelaPreProPromocao) ipk;
			
			entity.setQuantidadePromocao(reader.readBigDecimal());
			entity.setQuantidadeBonificada(reader.readBigDecimal());
			return entity;
	}

	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreProPromocao entity = (TabelaPreProPromocao) ipk;
			// The reference reads start only after read has taken both quantities;
			// TabelaPrecoProduto comes before Produto, matching write.
			if (ipk instanceof ILazy) {
				((TabelaPreProPromocaoLazy) entity).setTabelaPrecoProduto(reader.readLong());
			}else{
				entity.setTabelaPrecoProduto((TabelaPrecoProduto) reader.readObject(TabelaPrecoProduto.class));
			}
			if (ipk instanceof ILazy) {
				((TabelaPreProPromocaoLazy) entity).setProdutoBonificado(reader.readLong());
			}else{
				entity.setProdutoBonificado((Produto) reader.readObject(Produto.class));
			}		
			return entity;
	}
	
	/**
	 * The names follow the stored order: the two quantities first, then the two references.
	 */
	public String[] getFields() throws PersistenceException {
		return new String[] {
				"quantidadePromocao",
				"quantidadeBonificada",
				"tabelaPrecoProduto",
				"produtoBonificado"
		};
	}

	/**
	 * The list is identical to getFields, so all four fields are indexed.
	 */
	public String[] getIndexes() {
		return new String[] {
				"quantidadePromocao",
				"quantidadeBonificada",
				"tabelaPrecoProduto",
				"produtoBonificado"
		};
	}

	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
		TabelaPreProPromocao entity = (TabelaPreProPromocao) ipk;
			
			// The quantities are written ahead of the ids because read expects them first.
			writer.writeBigDecimal(entity.getQuantidadePromocao());
			writer.writeBigDecimal(entity.getQuantidadeBonificada());
			if (entity instanceof TabelaPreProPromocaoLazy){
				
				writer.writeLong(TabelaPrecoProduto.class, ((TabelaPreProPromocaoLazy)entity).getIdTabelaPrecoProduto());
			}else{
				// A null TabelaPrecoProduto on an eager entity is written as 0 so that the next
				// slot stays aligned.
				writer.writeLong(TabelaPrecoProduto.class,((entity.getTabelaPrecoProduto() != null) ? entity.getTabelaPrecoProduto().getIdTabelaPrecoProduto() : 0));
			}
			if (entity instanceof TabelaPreProPromocaoLazy){
				
				writer.writeLong(Produto.class, ((TabelaPreProPromocaoLazy)entity).getIdProdutoBonificado());
			}else{
				// The stored value is the bonus product's id, taken from its Produto object, or 0
				// when there is none.
				writer.writeLong(Produto.class,((entity.getProdutoBonificado() != null) ? entity.getProdutoBonificado().getIdProduto() : 0));
			}		
			return;
	}

	public long getSignature() {
		return 3784553974L;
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
