/*
 * Maps ProdutoTipoPedido entities to and from a sequential field stream through the persistence
 * layer's IMapper contract. The framework creates an instance with createInstance or
 * createLazyInstance, then calls read and readOthers to fill it. Those two methods consume fields
 * in exactly the order that write emits them and that getFields lists them. A full instance
 * receives resolved related entities. A lazy instance receives only their long ids. Nine reference
 * fields come first, then two byte flags.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;

public class ProdutoTipoPedidoMapper implements IMapper {

	/**
	 * Builds a full entity that carries only its primary key. All other fields keep their
	 * constructor defaults until read and readOthers fill them from the stream.
	 */
	public IPrimaryKey createInstance(long pk) {
		
		IPrimaryKey ipk = new ProdutoTipoPedido();
		ipk.setPK(pk);

		return ipk;
		
	}

	/**
	 * Builds the lazy variant for the same key. In this variant, read stores each reference as a
	 * raw long id instead of a loaded object.
	 */
	public ILazy createLazyInstance(long pk) {
		
		ILazy ilz = new ProdutoTipoPedidoLazy();
		ilz.setPK(pk);
		
		return ilz;
		
	}
	
	/**
	 * Consumes the nine reference fields in order, from produto through grupoParceiro. For an
	 * ILazy target, each field is read as a bare long id. Otherwise reader.readObject resolves the
	 * field to the referenced entity of the given class. Reordering any block desynchronises the
	 * stream against write, because every later field would then be read from the wrong position.
	 */
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {

		// The cast throws ClassCastException if the key is not a ProdutoTipoPedido.
		ProdutoTipoPedido mobj = (ProdutoTipoPedido)ipk;
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setProduto(reader.readLong());
			
		} else {

			mobj.setProduto((Produto)reader.readObject(Produto.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setTipoPedido(reader.readLong());
			
		} else {

			mobj.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setCor(reader.readLong());
			
		} else {

			mobj.setCor((Cor)reader.readObject(Cor.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setTamanho(reader.readLong());
			
		} else {

			mobj.setTamanho((Tamanho)reader.readObject(Tamanho.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setLocalFilial(reader.readLong());
			
		} else {

			mobj.setLocalFilial((Local)reader.readObject(Local.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setPais(reader.readLong());
			
		} else {

			mobj.setPais((Pais)reader.readObject(Pais.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setUnidadeFederativa(reader.readLong());
			
		} else {

			mobj.setUnidadeFederativa((UnidadeFederativa)reader.readObject(UnidadeFederativa.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setCidade(reader.readLong());
			
		} else {

			mobj.setCidade((Cidade)reader.readObject(Cidade.class));
			
		}
		
						
		if(ipk instanceof ILazy) {
			
			((ProdutoTipoPedidoLazy)mobj).setGrupoParceiro(reader.readLong());
			
		} else {

			mobj.setGrupoParceiro((GrupoParceiro)reader.readObject(GrupoParceiro.class));
			
		}
		
		return mobj;
		
	}

	/**
	 * Continues the stream where read stopped, so it must run after read. It reads the two flags
	 * that write emits last, idnContribuinte then idnPadrao, one byte each.
	 */
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey iKey) throws PersistenceException {

		ProdutoTipoPedido mobj = (ProdutoTipoPedido) iKey;
		
		mobj.setIdnContribuinte(reader.readByte());

		mobj.setIdnPadrao(reader.readByte());

		return mobj;
		
	}

	/**
	 * Lists the 11 field names in stream order: the nine references handled by read, followed by
	 * the two flags handled by readOthers. Each call returns a new array.
	 */
	public String[] getFields() throws PersistenceException {

		return new String[] {

			"produto"
			, "tipoPedido"
			, "cor"
			, "tamanho"
			, "localFilial"
			, "pais"
			, "unidadeFederativa"
			, "cidade"
			, "grupoParceiro"
			, "idnContribuinte"
			, "idnPadrao"
		};

	}

	/**
	 * Returns the same 11 names as getFields, in the same order, as a fresh array.
	 */
	public String[] getIndexes() {

		return new String[] {

			"produto"
			, "tipoPedido"
			, "cor"
			, "tamanho"
			, "localFilial"
			, "pais"
			, "unidadeFederativa"
			, "cidade"
			, "grupoParceiro"
			, "idnContribuinte"
			, "idnPadrao"
		};

	}

	/**
	 * Writes every field in getFields order. For a lazy instance, each reference is written as the
	 * id it already holds. For a full instance, the linked entity's id is written, or 0 when the
	 * link is null. For example, a null Cor writes 0 under Cor.class. Each long is tagged with the
	 * class of the entity it refers to.
	 */
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {

		ProdutoTipoPedido mobj = (ProdutoTipoPedido)ipk;

		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(Produto.class, ((ProdutoTipoPedidoLazy)mobj).getIdProduto());
		} else {
			writer.writeLong(Produto.class, ((mobj.getProduto() != null) ? mobj.getProduto().getIdProduto() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(TipoPedido.class, ((ProdutoTipoPedidoLazy)mobj).getIdTipoPedido());
		} else {
			writer.writeLong(TipoPedido.class, ((mobj.getTipoPedido() != null) ? mobj.getTipoPedido().getIdTipoPedido() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(Cor.class, ((ProdutoTipoPedidoLazy)mobj).getIdCor());
		} else {
			writer.writeLong(Cor.class, ((mobj.getCor() != null) ? mobj.getCor().getIdCor() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(Tamanho.class, ((ProdutoTipoPedidoLazy)mobj).getIdTamanho());
		} else {
			writer.writeLong(Tamanho.class, ((mobj.getTamanho() != null) ? mobj.getTamanho().getIdTamanho() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			// localFilial is written under Local.class using getIdLocal, so the tag follows the
			// target type, not the field name.
			writer.writeLong(Local.class, ((ProdutoTipoPedidoLazy)mobj).getIdLocalFilial());
		} else {
			writer.writeLong(Local.class, ((mobj.getLocalFilial() != null) ? mobj.getLocalFilial().getIdLocal() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(Pais.class, ((ProdutoTipoPedidoLazy)mobj).getIdPais());
		} else {
			writer.writeLong(Pais.class, ((mobj.getPais() != null) ? mobj.getPais().getIdPais() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(UnidadeFederativa.class, ((ProdutoTipoPedidoLazy)mobj).getIdUnidadeFederativa());
		} else {
			writer.writeLong(UnidadeFederativa.class, ((mobj.getUnidadeFederativa() != null) ? mobj.getUnidadeFederativa().getIdUnidadeFederativa() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(Cidade.class, ((ProdutoTipoPedidoLazy)mobj).getIdCidade());
		} else {
			writer.writeLong(Cidade.class, ((mobj.getCidade() != null) ? mobj.getCidade().getIdCidade() : 0));
		}
		
		if(mobj instanceof ProdutoTipoPedidoLazy) {
			writer.writeLong(GrupoParceiro.class, ((ProdutoTipoPedidoLazy)mobj).getIdGrupoParceiro());
		} else {
			writer.writeLong(GrupoParceiro.class, ((mobj.getGrupoParceiro() != null) ? mobj.getGrupoParceiro().getIdGrupoParceiro() : 0));
		}
		
		// The flags go last, matching the order in which readOthers reads them back.
		writer.writeByte(mobj.getIdnContribuinte());

		writer.writeByte(mobj.getIdnPadrao());

	}

	/**
	 * Fixed value for this mapper. 1808603749 fits in an int and is widened to long on return.
	 */
	public long getSignature() {
		
		return 1808603749;
		
	}

	/**
	 * Returns null, meaning no parent entity is declared for this mapping.
	 */
	@SuppressWarnings("rawtypes")
	public Class getParentEntity() {
		
		return null;
		
	}

	/**
	 * Returns 0, which accompanies the null parent entity above.
	 */
	public int getParentFieldIndex() {
		
		return 0;
		
	}

}
