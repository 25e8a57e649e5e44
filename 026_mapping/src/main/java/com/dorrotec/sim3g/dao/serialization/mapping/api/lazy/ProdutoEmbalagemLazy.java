/*
 * Wraps a ProdutoEmbalagem so its Produto, Embalagem, LocalFilial, Tamanho and Cor references can
 * each be held as a numeric id and fetched only when asked for, while a flag records whether any
 * setter changed a value. Most accessors call lazyLoad first, which runs the ILazyLoader given to
 * setLazyLoader at most once; setCodigoDeBarra, setSglUnidadeMedidaPadrao and their getters do
 * not. Each reference follows the same pattern: a long setter saves the key, the object setter
 * compares and writes, the id getter prefers a held entity's key, and the object getter fetches
 * through the ILazyFieldLoader and stores the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

public class ProdutoEmbalagemLazy extends ProdutoEmbalagem implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any setter that writes a new value and cleared only by setModificado; the getters'
	 * write-backs go through super and never touch it.
	 */
	private boolean modificado = false;

	/** Fetched lazy field: this.Produto */
	private long idProduto;

	/** Fetched lazy field: this.Embalagem */
	private long idEmbalagem;

	/** Fetched lazy field: this.LocalFilial */
	private long idLocalFilial;

	/** Fetched lazy field: this.Tamanho */
	private long idTamanho;

	/** Fetched lazy field: this.Cor */
	private long idCor;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after its call makes the load one-shot; calling setLazyLoader again
	 * would arm it anew.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdProdutoEmbalagem(long val) {
		this.lazyLoad();
		// Loading before the comparison means the new id is compared against the loaded value
		// rather than the field's initial state.
		if (!(TypeComparator.iguais(super.getIdProdutoEmbalagem(), val))) {
			super.setIdProdutoEmbalagem(val);
			modificado = true;
		}
	}

	@Override
	public void setFatorEmbalagemPadrao(java.math.BigDecimal val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getFatorEmbalagemPadrao(), val))) {
			super.setFatorEmbalagemPadrao(val);
			modificado = true;
		}
	}

	@Override
	public void setFatorEmbalagem(java.math.BigDecimal val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getFatorEmbalagem(), val))) {
			super.setFatorEmbalagem(val);
			modificado = true;
		}
	}

	@Override
	public void setFatorPreco(java.math.BigDecimal val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getFatorPreco(), val))) {
			super.setFatorPreco(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnExibeEmbalagem(byte val) {
		this.lazyLoad();
		// The byte flags use the same compare-then-write rule: writing the value already held
		// leaves modificado unchanged.
		if (!(TypeComparator.iguais(super.getIdnExibeEmbalagem(), val))) {
			super.setIdnExibeEmbalagem(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getIdnPadrao(), val))) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getIdnAtivo(), val))) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setQuantidadeMultiploVenda(java.math.BigDecimal val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getQuantidadeMultiploVenda(), val))) {
			super.setQuantidadeMultiploVenda(val);
			modificado = true;
		}
	}

	/**
	 * Saves only the foreign key; the Produto object, the pending loader and the modified flag are
	 * left as they are.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			// A null Produto also zeroes idProduto, so getIdProduto then returns 0 instead of the
			// earlier key.
			if (val == null) {
				this.idProduto = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoDeBarra(String val) {
		// This setter skips lazyLoad, so it compares against whatever is held now and leaves any
		// pending load pending.
		if (!(TypeComparator.iguais(super.getCodigoDeBarra(), val))) {
			super.setCodigoDeBarra(val);
			modificado = true;
		}
	}

	public void setEmbalagem(long idEmbalagem) {
		this.idEmbalagem = idEmbalagem;
	}

	@Override
	public void setEmbalagem(Embalagem val) {
		this.lazyLoad();
		// The saved idEmbalagem goes into the comparison as well, so a reference known only by its
		// key can take part in deciding whether the value changed.
		if (!TypeComparator
				.iguais(super.getEmbalagem(), val, this.idEmbalagem)) {
			super.setEmbalagem(val);
			if (val == null) {
				this.idEmbalagem = 0;
			}
			modificado = true;
		}
	}

	/**
	 * The key is stored under the LocalFilial name although the object type is Local.
	 */
	public void setLocalFilial(long idLocalFilial) {
		this.idLocalFilial = idLocalFilial;
	}

	@Override
	public void setLocalFilial(Local val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocalFilial(), val,
				this.idLocalFilial)) {
			super.setLocalFilial(val);
			// Zeroing the id keeps a cleared LocalFilial from being fetched again by its old key
			// in getLocalFilial.
			if (val == null) {
				this.idLocalFilial = 0;
			}
			modificado = true;
		}
	}

	public void setTamanho(long idTamanho) {
		this.idTamanho = idTamanho;
	}

	@Override
	public void setTamanho(Tamanho val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTamanho(), val, this.idTamanho)) {
			super.setTamanho(val);
			if (val == null) {
				this.idTamanho = 0;
			}
			modificado = true;
		}
	}

	public void setCor(long idCor) {
		this.idCor = idCor;
	}

	@Override
	public void setCor(Cor val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCor(), val, this.idCor)) {
			super.setCor(val);
			if (val == null) {
				// As with the other references, clearing Cor resets idCor to 0 so the id getter
				// and the field loader no longer see the old key.
				this.idCor = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getCodigoERP(), val))) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setSglUnidadeMedidaPadrao(String val) {
		// Like setCodigoDeBarra, this compares and writes without running lazyLoad first.
		if (!(TypeComparator.iguais(super.getSglUnidadeMedidaPadrao(), val))) {
			super.setSglUnidadeMedidaPadrao(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!(TypeComparator.iguais(super.getWsVersao(), val))) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/** Lazy field getters */
	public long getIdProduto() {
		this.lazyLoad();
		Produto entity = super.getProduto();
		// With idProduto 15 and no Produto held this returns 15; after a Produto is set or fetched
		// it returns that entity's getPK().
		return (entity == null ? idProduto : entity.getPK());
	}

	public long getIdEmbalagem() {
		this.lazyLoad();
		Embalagem entity = super.getEmbalagem();
		return (entity == null ? idEmbalagem : entity.getPK());
	}

	public long getIdLocalFilial() {
		this.lazyLoad();
		Local entity = super.getLocalFilial();
		return (entity == null ? idLocalFilial : entity.getPK());
	}

	public long getIdTamanho() {
		this.lazyLoad();
		Tamanho entity = super.getTamanho();
		return (entity == null ? idTamanho : entity.getPK());
	}

	public long getIdCor() {
		this.lazyLoad();
		Cor entity = super.getCor();
		// Same rule for Cor: a held Cor supplies the key, otherwise the saved idCor is returned,
		// which is 0 after setCor(null).
		return (entity == null ? idCor : entity.getPK());
	}

	@Override
	public Produto getProduto() {
		this.lazyLoad();
		Produto field = super.getProduto();
		// The field loader receives the held object, the saved key and the target class.
		field = (Produto) lfl.loadLazyField(field, idProduto,
				Produto.class);
		// The result is stored through super, so this fetch bypasses the override above and does
		// not mark the object modified.
		super.setProduto(field);
		return field;
	}

	@Override
	public Embalagem getEmbalagem() {
		this.lazyLoad();
		Embalagem field = super.getEmbalagem();
		field = (Embalagem) lfl.loadLazyField(field, idEmbalagem,
				Embalagem.class);
		super.setEmbalagem(field);
		return field;
	}

	@Override
	public Local getLocalFilial() {
		this.lazyLoad();
		Local field = super.getLocalFilial();
		field = (Local) lfl.loadLazyField(field, idLocalFilial,
				Local.class);
		super.setLocalFilial(field);
		return field;
	}

	@Override
	public Tamanho getTamanho() {
		this.lazyLoad();
		Tamanho field = super.getTamanho();
		field = (Tamanho) lfl.loadLazyField(field, idTamanho,
				Tamanho.class);
		super.setTamanho(field);
		return field;
	}

	@Override
	public Cor getCor() {
		this.lazyLoad();
		Cor field = super.getCor();
		// The result of loadLazyField replaces the held Cor even when it differs from what was
		// held before the call.
		field = (Cor) lfl.loadLazyField(field, idCor, Cor.class);
		super.setCor(field);
		return field;
	}

	@Override
	public java.math.BigDecimal getFatorEmbalagemPadrao() {
		// The value getters load first so a caller reads the loaded value instead of the field's
		// initial state.
		this.lazyLoad();
		return super.getFatorEmbalagemPadrao();
	}

	@Override
	public java.math.BigDecimal getFatorEmbalagem() {
		this.lazyLoad();
		return super.getFatorEmbalagem();
	}

	@Override
	public java.math.BigDecimal getFatorPreco() {
		this.lazyLoad();
		return super.getFatorPreco();
	}

	@Override
	public byte getIdnExibeEmbalagem() {
		this.lazyLoad();
		return super.getIdnExibeEmbalagem();
	}

	@Override
	public byte getIdnPadrao() {
		this.lazyLoad();
		return super.getIdnPadrao();
	}

	@Override
	public byte getIdnAtivo() {
		this.lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public java.math.BigDecimal getQuantidadeMultiploVenda() {
		this.lazyLoad();
		return super.getQuantidadeMultiploVenda();
	}

	@Override
	public String getCodigoDeBarra() {
		// Returns the held value directly, without triggering the pending load.
		return super.getCodigoDeBarra();
	}

	@Override
	public String getSglUnidadeMedidaPadrao() {
		return super.getSglUnidadeMedidaPadrao();
	}

}
