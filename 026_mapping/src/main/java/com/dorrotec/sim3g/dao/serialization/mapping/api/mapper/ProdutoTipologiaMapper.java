/*
 * Converts ProdutoTipologia entities to and from a field stream. All four of its references
 * (produto, grupoProduto, fornecedor, tipologia) are handled in readOthers, and read consumes
 * nothing. write and getFields use the same four-field order. Lazy instances receive long ids, and
 * full instances receive entities resolved by readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoTipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class ProdutoTipologiaMapper implements IMapper {

	/**
	 * Returns a full entity with only its primary key set.
	 */
	public IPrimaryKey createInstance(long pk) {
		
		IPrimaryKey ipk = new ProdutoTipologia();
		ipk.setPK(pk);

		return ipk;
		
	}

	/**
	 * Returns the lazy variant for the same key, which holds references as ids.
	 */
	public ILazy createLazyInstance(long pk) {
		
		ILazy ilz = new ProdutoTipologiaLazy();
		ilz.setPK(pk);
		
		return ilz;
		
	}
	
	/**
	 * Reads no fields and returns the entity unchanged. An entity that goes only through read
	 * therefore carries just its primary key.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ProdutoTipologia mobj = (ProdutoTipologia)ipk;
		
		return mobj;
		
	}

	/**
	 * Reads all four references in stream order. For ILazy targets, each is a long id. Otherwise
	 * each is resolved through readObject. fornecedor is resolved as a Parceiro.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey iKey) throws PersistenceException {

		ProdutoTipologia mobj = (ProdutoTipologia) iKey;
						
		if(iKey instanceof ILazy) {
			
			((ProdutoTipologiaLazy)mobj).setProduto(reader.readLong());
			
		} else {

			mobj.setProduto((Produto)reader.readObject(Produto.class));
			
		}
		
						
		if(iKey instanceof ILazy) {
			
			((ProdutoTipologiaLazy)mobj).setGrupoProduto(reader.readLong());
			
		} else {

			mobj.setGrupoProduto((GrupoProduto)reader.readObject(GrupoProduto.class));
			
		}
		
						
		if(iKey instanceof ILazy) {
			
			((ProdutoTipologiaLazy)mobj).setFornecedor(reader.readLong());
			
		} else {

			mobj.setFornecedor((Parceiro)reader.readObject(Parceiro.class));
			
		}
		
						
		if(iKey instanceof ILazy) {
			
			((ProdutoTipologiaLazy)mobj).setTipologia(reader.readLong());
			
		} else {

			mobj.setTipologia((Tipologia)reader.readObject(Tipologia.class));
			
		}
		
		return mobj;
		
	}

	/**
	 * Lists the four names in the order that write emits them and readOthers reads them.
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] {

			"produto"
			, "grupoProduto"
			, "fornecedor"
			, "tipologia"
		};

	}

	/**
	 * Returns the same four names as getFields.
	 */
	public String[] getIndexes() {

		return new String[] {

			"produto"
			, "grupoProduto"
			, "fornecedor"
			, "tipologia"
		};

	}

	/**
	 * Writes the four references in getFields order. A lazy instance writes its stored ids. A full
	 * instance writes the linked entity's id, or 0 when the link is null.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ProdutoTipologia mobj = (ProdutoTipologia)ipk;

		if(mobj instanceof ProdutoTipologiaLazy) {
			writer.writeLong(Produto.class, ((ProdutoTipologiaLazy)mobj).getIdProduto());
		} else {
			writer.writeLong(Produto.class, ((mobj.getProduto() != null) ? mobj.getProduto().getIdProduto() : 0));
		}
		
		if(mobj instanceof ProdutoTipologiaLazy) {
			writer.writeLong(GrupoProduto.class, ((ProdutoTipologiaLazy)mobj).getIdGrupoProduto());
		} else {
			writer.writeLong(GrupoProduto.class, ((mobj.getGrupoProduto() != null) ? mobj.getGrupoProduto().getIdGrupoProduto() : 0));
		}
		
		if(mobj instanceof ProdutoTipologiaLazy) {
			// fornecedor is tagged with Parceiro.class: the lazy branch uses getIdFornecedor, and
			// the full branch uses the Parceiro's getIdParceiro.
			writer.writeLong(Parceiro.class, ((ProdutoTipologiaLazy)mobj).getIdFornecedor());
		} else {
			writer.writeLong(Parceiro.class, ((mobj.getFornecedor() != null) ? mobj.getFornecedor().getIdParceiro() : 0));
		}
		
		if(mobj instanceof ProdutoTipologiaLazy) {
			writer.writeLong(Tipologia.class, ((ProdutoTipologiaLazy)mobj).getIdTipologia());
		} else {
			writer.writeLong(Tipologia.class, ((mobj.getTipologia() != null) ? mobj.getTipologia().getIdTipologia() : 0));
		}
		
	}

	/**
	 * Fixed value for this mapper. It fits in an int and is widened to long.
	 */
	public long getSignature() {
		
		return 1136780985;
		
	}

	/**
	 * Returns null, so no parent entity is declared.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		
		return null;
		
	}

	/**
	 * Returns 0, paired with the null parent entity.
	 */
	public int getParentFieldIndex() {
		
		return 0;
		
	}

}
