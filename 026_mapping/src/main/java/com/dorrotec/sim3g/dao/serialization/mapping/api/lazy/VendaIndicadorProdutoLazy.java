/*
 * Extends the VendaIndicadorProduto model with deferred loading and change tracking. An
 * ILazyLoader given through setLazyLoader fills the object's fields the first time lazyLoad runs,
 * and most accessors call lazyLoad before they touch superclass state. Each related entity
 * (product, order, user, partner, location, size, colour) can be held either as a bare id in a
 * long field here or as an object in the superclass. The entity getters turn that id into an
 * object through the ILazyFieldLoader and cache the result. The overridden setters compare the old
 * and new values with TypeComparator and raise modificado only on a real change; setModificado can
 * reset it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.VendaIndicadorProduto;

import java.math.BigDecimal;
import java.util.Date;

public class VendaIndicadorProdutoLazy extends VendaIndicadorProduto implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts false and is set true only by the overridden setters, each time TypeComparator
	 * reports that the new value differs from the stored one; setModificado is the only way to
	 * reset it.
	 */
	private boolean modificado = false;
	/**
	 * This and the six id fields below hold the foreign key of their related entity while no
	 * object is held. The long setter overloads write them without loading or marking the object
	 * modified, and the entity setters reset them to 0 when given null.
	 */
	private long idProduto;
	private long idPedido;
	private long idUsuario;
	private long idParceiro;
	private long idLocal;
	private long idTamanho;
	private long idCor;
	/**
	 * Pending whole-object loader; null means nothing is pending, because it was never set or has
	 * already run.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves one related entity from its stored id. The entity getters use it without a null
	 * check, so it must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		// The loader is cleared only after load returns, so a successful load runs once and later
		// calls skip it. If load throws, the field stays set and the next accessor tries again.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean modificado) {
		this.modificado = modificado;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdVendaIndicadorProduto(long idVendaIndicadorProduto) {
		// Loading first makes the comparison below run against the loaded value rather than the
		// field's initial default.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdVendaIndicadorProduto(), idVendaIndicadorProduto)) {
			super.setIdVendaIndicadorProduto(idVendaIndicadorProduto);
			// Marks the object dirty only on a real change; setting the id it already holds leaves
			// modificado as it was.
			this.modificado = true;
		}
	}
	
	@Override
	public void setQtdeItemSugerido(long qtdeItemSugerido) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getQtdeItemSugerido(), qtdeItemSugerido)) {
			super.setQtdeItemSugerido(qtdeItemSugerido);
			this.modificado = true;
		}
	}

	@Override
	public void setQtdeItemSugeridoVendido(long qtdeItemSugeridoVendido) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getQtdeItemSugeridoVendido(), qtdeItemSugeridoVendido)) {
			super.setQtdeItemSugeridoVendido(qtdeItemSugeridoVendido);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnOferta(byte idnOferta) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnOferta(), idnOferta)) {
			super.setIdnOferta(idnOferta);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnLancamento(byte idnLancamento) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnLancamento(), idnLancamento)) {
			super.setIdnLancamento(idnLancamento);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnSugestao(byte idnSugestao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnSugestao(), idnSugestao)) {
			super.setIdnSugestao(idnSugestao);
			this.modificado = true;
		}
	}
	
	@Override
	public void setIdnSugestaoHistorico(byte idnSugestaoHistorico) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnSugestaoHistorico(), idnSugestaoHistorico)) {
			super.setIdnSugestaoHistorico(idnSugestaoHistorico);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnVendido(byte idnVendido) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnVendido(), idnVendido)) {
			super.setIdnVendido(idnVendido);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataPedido(Date dataPedido) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataPedido(), dataPedido)) {
			super.setDataPedido(dataPedido);
			this.modificado = true;
		}
	}

	/**
	 * The BigDecimal setters follow the same compare-then-set pattern, so passing a value
	 * TypeComparator treats as equal does not mark the object modified.
	 */
	@Override
	public void setDescontoOferta(BigDecimal descontoOferta) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescontoOferta(), descontoOferta)) {
			super.setDescontoOferta(descontoOferta);
			this.modificado = true;
		}
	}
	
	@Override
	public void setValorDesempVenda(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValorDesempVenda(), val)) {
			super.setValorDesempVenda(val);
			modificado = true;
		}
	}

	@Override
	public void setPercentualDesempVenda(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPercentualDesempVenda(), val)) {
			super.setPercentualDesempVenda(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the product's id. It does not load, compare or set modificado; getProduto later
	 * turns the id into an object through lfl.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	@Override
	public void setProduto(Produto produto) {
		// The three-argument comparison also receives the stored idProduto, so both the held
		// object and the bare id take part in deciding whether anything changed.
		if(!TypeComparator.iguais(super.getProduto(), produto, idProduto)) {
			super.setProduto(produto);
			// Zeroing the id on null stops getIdProduto from falling back to a stale key. For
			// example, with idProduto 42, setProduto(null) sets it to 0, and getIdProduto then
			// returns 0.
			if(produto == null) {
				idProduto = 0;
			}
			this.modificado = true;
		}
	}

	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}
	
	@Override
	public void setPedido(com.dorrotec.sim3g.entity.api.model.Pedido pedido) {
		lazyLoad();
		// The same three-argument check as for the product, here with idPedido; the later setters
		// for user, partner, location, size and colour repeat it with their own id fields.
		if(!TypeComparator.iguais(super.getPedido(), pedido, idPedido)) {
			super.setPedido(pedido);
			if(pedido == null) {
				idPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	@Override
	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario usuario) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(), usuario, idUsuario)) {
			super.setUsuario(usuario);
			if(usuario == null) {
				idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	@Override
	public void setParceiro(com.dorrotec.sim3g.entity.api.model.Parceiro parceiro) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getParceiro(), parceiro, idParceiro)) {
			super.setParceiro(parceiro);
			if(parceiro == null) {
				idParceiro = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(com.dorrotec.sim3g.entity.api.model.Local local) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocal(), local, idLocal)) {
			super.setLocal(local);
			if(local == null) {
				idLocal = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Like the other long overloads, this only records the size id; nothing is marked modified.
	 */
	public void setTamanho(long idTamanho) {
		this.idTamanho = idTamanho;
	}
	
	@Override
	public void setTamanho(Tamanho tamanho) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTamanho(), tamanho, idTamanho)) {
			super.setTamanho(tamanho);
			if(tamanho == null) {
				idTamanho = 0;
			}
			this.modificado = true;
		}
	}

	public void setCor(long idCor) {
		this.idCor = idCor;
	}
	
	@Override
	public void setCor(com.dorrotec.sim3g.entity.api.model.Cor cor) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCor(), cor, idCor)) {
			super.setCor(cor);
			if(cor == null) {
				idCor = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String codigoERP) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
			super.setCodigoERP(codigoERP);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long wsVersao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
			super.setWsVersao(wsVersao);
			this.modificado = true;
		}
	}

	/**
	 * Returns the held product's primary key, and falls back to the stored id only when no object
	 * is held. With idProduto 42 and no object, it returns 42. With a held Produto whose getPK is
	 * 7, it returns 7 even though the field still holds 42.
	 */
	public long getIdProduto() {
		com.dorrotec.sim3g.entity.api.model.Produto nested = super.getProduto();
		return nested == null ? this.idProduto : nested.getPK();
	}
	
	public long getIdPedido() {
		// Loading first lets a pending loader supply the order object before it is read; the later
		// id getters do the same.
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Pedido nested = super.getPedido();
		return nested == null ? this.idPedido : nested.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario nested = super.getUsuario();
		return nested == null ? this.idUsuario : nested.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro nested = super.getParceiro();
		return nested == null ? this.idParceiro : nested.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local nested = super.getLocal();
		return nested == null ? this.idLocal : nested.getPK();
	}

	public long getIdTamanho() {
		lazyLoad();
		Tamanho nested = super.getTamanho();
		return nested == null ? this.idTamanho : nested.getPK();
	}

	public long getIdCor() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Cor nested = super.getCor();
		return nested == null ? this.idCor : nested.getPK();
	}

	@Override
	public Produto getProduto() {
		Produto produto = super.getProduto();
		// Passes the current object, which may be null, together with the stored id to the field
		// loader and uses what it returns. Writing the result back through super.setProduto caches
		// it and bypasses the change-tracking override, so reading a relation never sets
		// modificado.
		produto = (Produto)lfl.loadLazyField(produto, this.idProduto, Produto.class);
		super.setProduto(produto);
		return produto;
	}
	
	@Override
	public com.dorrotec.sim3g.entity.api.model.Pedido getPedido() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Pedido pedido = super.getPedido();
		// Same resolve-and-cache step as getProduto, using idPedido and the Pedido class; the
		// user, partner, location, size and colour getters follow it with their own id fields.
		pedido = (com.dorrotec.sim3g.entity.api.model.Pedido)lfl.loadLazyField(pedido, this.idPedido, com.dorrotec.sim3g.entity.api.model.Pedido.class);
		super.setPedido(pedido);
		return pedido;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Usuario usuario = super.getUsuario();
		usuario = (com.dorrotec.sim3g.entity.api.model.Usuario)lfl.loadLazyField(usuario, this.idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuario(usuario);
		return usuario;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro parceiro = super.getParceiro();
		parceiro = (com.dorrotec.sim3g.entity.api.model.Parceiro)lfl.loadLazyField(parceiro, this.idParceiro, com.dorrotec.sim3g.entity.api.model.Parceiro.class);
		super.setParceiro(parceiro);
		return parceiro;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Local getLocal() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local local = super.getLocal();
		local = (com.dorrotec.sim3g.entity.api.model.Local)lfl.loadLazyField(local, this.idLocal, com.dorrotec.sim3g.entity.api.model.Local.class);
		super.setLocal(local);
		return local;
	}

	@Override
	public Tamanho getTamanho() {
		lazyLoad();
		Tamanho tamanho = super.getTamanho();
		tamanho = (Tamanho)lfl.loadLazyField(tamanho, this.idTamanho, Tamanho.class);
		super.setTamanho(tamanho);
		return tamanho;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Cor getCor() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Cor cor = super.getCor();
		cor = (com.dorrotec.sim3g.entity.api.model.Cor)lfl.loadLazyField(cor, this.idCor, com.dorrotec.sim3g.entity.api.model.Cor.class);
		super.setCor(cor);
		return cor;
	}

	@Override
	public long getQtdeItemSugerido() {
		// The scalar getters load first, so callers never see the superclass defaults of an object
		// that has not yet been filled.
		lazyLoad();
		return super.getQtdeItemSugerido();
	}
	
	@Override
	public long getQtdeItemSugeridoVendido() {
		lazyLoad();
		return super.getQtdeItemSugeridoVendido();
	}

	@Override
	public byte getIdnOferta() {
		lazyLoad();
		return super.getIdnOferta();
	}

	@Override
	public byte getIdnLancamento() {
		lazyLoad();
		return super.getIdnLancamento();
	}

	@Override
	public byte getIdnSugestao() {
		lazyLoad();
		return super.getIdnSugestao();
	}	
	
	@Override
	public byte getIdnSugestaoHistorico() {
		lazyLoad();
		return super.getIdnSugestaoHistorico();
	}
	
	@Override
	public byte getIdnVendido() {
		lazyLoad();
		return super.getIdnVendido();
	}
	
	@Override
	public Date getDataPedido() {
		lazyLoad();
		return super.getDataPedido();
	}
	
	@Override
	public BigDecimal getDescontoOferta() {
		lazyLoad();
		return super.getDescontoOferta();
	}
	
	@Override
	public BigDecimal getValorDesempVenda() {
		lazyLoad();
		// Returns the value as the superclass holds it after loading.
		return super.getValorDesempVenda();
	}

	@Override
	public BigDecimal getPercentualDesempVenda() {
		lazyLoad();
		return super.getPercentualDesempVenda();
	}	
}
