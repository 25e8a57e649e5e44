/*
 * Converts ProdutoTipoProduto entities to and from a field stream for the persistence layer. read
 * handles the first three references (segmento, tamanho, cor). readOthers then handles tipoProduto
 * and produto. write emits all five in that same sequence, and getFields lists them in that
 * sequence too. Lazy instances hold plain long ids, while full instances hold the entities that
 * readObject resolves.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoTipoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class ProdutoTipoProdutoMapper implements IMapper {

	/**
	 * Returns a full entity carrying only its primary key. The other fields stay unset until the
	 * read methods run.
	 */
	public IPrimaryKey createInstance(long pk) {
		
		IPrimaryKey ipk = new ProdutoTipoProduto();
		ipk.setPK(pk);

		return ipk;
		
	}

	/**
	 * Returns the lazy variant for the same key, which stores references as ids rather than
	 * objects.
	 */
	public ILazy createLazyInstance(long pk) {
		
		ILazy ilz = new ProdutoTipoProdutoLazy();
		ilz.setPK(pk);
		
		return ilz;
		
	}
	
	/**
	 * Reads segmento, tamanho and cor in that order. For ILazy targets, each field is taken as a
	 * long id. Otherwise it is resolved through readObject with the matching class.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		ProdutoTipoProduto mobj = (ProdutoTipoProduto)ipk;
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoProdutoLazy)mobj).setSegmento(reader.readLong());
			
		} else {

			mobj.setSegmento((Segmento)reader.readObject(Segmento.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoProdutoLazy)mobj).setTamanho(reader.readLong());
			
		} else {

			mobj.setTamanho((Tamanho)reader.readObject(Tamanho.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoProdutoLazy)mobj).setCor(reader.readLong());
			
		} else {

			mobj.setCor((Cor)reader.readObject(Cor.class));
			
		}
		
		return mobj;
		
	}

	/**
	 * Must follow read on the same reader. It picks up at the fourth field, tipoProduto, then
	 * reads produto.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey iKey) throws PersistenceException {

		ProdutoTipoProduto mobj = (ProdutoTipoProduto) iKey;
						
		if(iKey instanceof ILazy) {
			
			((ProdutoTipoProdutoLazy)mobj).setTipoProduto(reader.readLong());
			
		} else {

			mobj.setTipoProduto((TipoProduto)reader.readObject(TipoProduto.class));
			
		}
		
						
		if(iKey instanceof ILazy) {
			
			((ProdutoTipoProdutoLazy)mobj).setProduto(reader.readLong());
			
		} else {

			mobj.setProduto((Produto)reader.readObject(Produto.class));
			
		}
		
		return mobj;
		
	}

	/**
	 * Lists the five names in stream order. The first three belong to read and the last two to
	 * readOthers.
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] {

			"segmento"
			, "tamanho"
			, "cor"
			, "tipoProduto"
			, "produto"
		};

	}

	/**
	 * Returns the same five names as getFields.
	 */
	public String[] getIndexes() {

		return new String[] {

			"segmento"
			, "tamanho"
			, "cor"
			, "tipoProduto"
			, "produto"
		};

	}

	/**
	 * Emits the five references in getFields order. A lazy instance writes its stored ids. A full
	 * instance writes each linked entity's id, or 0 when the link is null.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ProdutoTipoProduto mobj = (ProdutoTipoProduto)ipk;

		if(mobj instanceof ProdutoTipoProdutoLazy) {
			writer.writeLong(Segmento.class, ((ProdutoTipoProdutoLazy)mobj).getIdSegmento());
		} else {
			writer.writeLong(Segmento.class, ((mobj.getSegmento() != null) ? mobj.getSegmento().getIdSegmento() : 0));
		}
		
		if(mobj instanceof ProdutoTipoProdutoLazy) {
			writer.writeLong(Tamanho.class, ((ProdutoTipoProdutoLazy)mobj).getIdTamanho());
		} else {
			writer.writeLong(Tamanho.class, ((mobj.getTamanho() != null) ? mobj.getTamanho().getIdTamanho() : 0));
		}
		
		if(mobj instanceof ProdutoTipoProdutoLazy) {
			writer.writeLong(Cor.class, ((ProdutoTipoProdutoLazy)mobj).getIdCor());
		} else {
			writer.writeLong(Cor.class, ((mobj.getCor() != null) ? mobj.getCor().getIdCor() : 0));
		}
		
		if(mobj instanceof ProdutoTipoProdutoLazy) {
			writer.writeLong(TipoProduto.class, ((ProdutoTipoProdutoLazy)mobj).getIdTipoProduto());
		} else {
			writer.writeLong(TipoProduto.class, ((mobj.getTipoProduto() != null) ? mobj.getTipoProduto().getIdTipoProduto() : 0));
		}
		
		if(mobj instanceof ProdutoTipoProdutoLazy) {
			writer.writeLong(Produto.class, ((ProdutoTipoProdutoLazy)mobj).getIdProduto());
		} else {
			writer.writeLong(Produto.class, ((mobj.getProduto() != null) ? mobj.getProduto().getIdProduto() : 0));
		}
		
	}

	/**
	 * 2396848793 exceeds Integer.MAX_VALUE (2147483647), so the literal needs the L suffix to
	 * compile as a long.
	 */
	public long getSignature() {
		
		return 2396848793L;
		
	}

	/**
	 * Returns null, so this mapping declares no parent entity.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		
		return null;
		
	}

	/**
	 * Returns 0 alongside the null parent entity.
	 */
	public int getParentFieldIndex() {
		
		return 0;
		
	}

}
