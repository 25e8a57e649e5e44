/*
 * Lazily populated PedidoOrdemProducao that tracks its own changes. A pending ILazyLoader fills
 * the object on first use through lazyLoad. The Pedido, PedidoProduto, OrdemProducao and Produto
 * references are held as ids until their getters fetch them through the ILazyFieldLoader and cache
 * the result. Setters mark modificado only when TypeComparator reports a different value, and
 * setModificado lets the caller set or clear the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.OrdemProducao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOrdemProducao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

public class PedidoOrdemProducaoLazy extends PedidoOrdemProducao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyFieldLoader lfl;
	/**
	 * Pending whole-object loader. lazyLoad clears it once load returns, so at most one load
	 * completes per instance.
	 */
	private ILazyLoader lazyLoader;
	private boolean modificado = false;
	
	/**
	 * Keys of references that are not yet loaded. Each resets to 0 when the matching entity setter
	 * receives null, and the getId methods return it while the entity is absent.
	 */
	private long idPedido;
	private long idPedidoProduto;
	private long idOrdemProducao;
	private long idProduto;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}			

	/**
	 * Runs the deferred load on the first call. Later calls find lazyLoader null and return at
	 * once.
	 */
	public void lazyLoad() {
		if ( lazyLoader != null ) {
			lazyLoader.load(this);
			lazyLoader = null;							
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdPedidoOrdemProducao(long val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getIdPedidoOrdemProducao() , val ) ) {
			super.setIdPedidoOrdemProducao( val );
			this.modificado = true;
		}
	}

	/**
	 * Stores the key only, with no comparison and no change to modificado.
	 */
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(Pedido val) {			
		this.lazyLoad();
		// The current idPedido is passed with the current object because the parent field stays
		// null until getPedido resolves it, and the id is then the only record of the reference.
		if ( !TypeComparator.iguais( super.getPedido() , val , this.idPedido) ) {
			super.setPedido( val );
			if ( val == null ) this.idPedido = 0;
			this.modificado = true;
		}
	}

	public void setPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}

	@Override
	public void setPedidoProduto(PedidoProduto val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getPedidoProduto() , val , this.idPedidoProduto) ) {
			super.setPedidoProduto( val );
			if ( val == null ) this.idPedidoProduto = 0;
			this.modificado = true;
		}
	}

	public void setOrdemProducao(long idOrdemProducao) {
		this.idOrdemProducao = idOrdemProducao;
	}

	@Override
	public void setOrdemProducao(OrdemProducao val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getOrdemProducao() , val , this.idOrdemProducao) ) {
			super.setOrdemProducao( val );
			if ( val == null ) this.idOrdemProducao = 0;
			this.modificado = true;
		}
	}

	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	/**
	 * Neither the Produto reference nor quantidade ever triggers lazyLoad, in setter or getter.
	 */
	@Override
	public void setProduto(Produto val) {			
		if ( !TypeComparator.iguais( super.getProduto() , val , this.idProduto) ) {
			super.setProduto( val );
			if ( val == null ) this.idProduto = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidade(BigDecimal val) {			
		if ( !TypeComparator.iguais( super.getQuantidade() , val ) ) {
			super.setQuantidade( val );
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(java.lang.String val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getCodigoERP() , val ) ) {
			super.setCodigoERP( val );
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getWsVersao() , val ) ) {
			super.setWsVersao( val );
			this.modificado = true;
		}
	}

	
	/**
	 * For example, after setPedido(15L) with no Pedido loaded this returns 15. Once getPedido has
	 * cached the entity, it returns that entity's getPK().
	 */
	public long getIdPedido() {
		this.lazyLoad();
		Pedido entity = super.getPedido();
		return (entity == null ? this.idPedido : entity.getPK());
	}

	public long getIdPedidoProduto() {
		this.lazyLoad();
		PedidoProduto entity = super.getPedidoProduto();
		return (entity == null ? this.idPedidoProduto : entity.getPK());
	}

	public long getIdOrdemProducao() {
		this.lazyLoad();
		OrdemProducao entity = super.getOrdemProducao();
		return (entity == null ? this.idOrdemProducao : entity.getPK());
	}

	public long getIdProduto() {
		Produto entity = super.getProduto();
		return (entity == null ? this.idProduto : entity.getPK());
	}


	/**
	 * lfl must already be set. The fetched Pedido is cached through the parent setter, so
	 * resolving the reference neither compares values nor sets modificado.
	 */
	public Pedido getPedido() {
		this.lazyLoad();
		Pedido field = super.getPedido();			
		field = (Pedido)lfl.loadLazyField( field , this.idPedido , Pedido.class );			
		super.setPedido( field );			
		return field;
	}

	public PedidoProduto getPedidoProduto() {
		this.lazyLoad();
		PedidoProduto field = super.getPedidoProduto();			
		field = (PedidoProduto)lfl.loadLazyField( field , this.idPedidoProduto , PedidoProduto.class );			
		super.setPedidoProduto( field );			
		return field;
	}

	public OrdemProducao getOrdemProducao() {
		this.lazyLoad();
		OrdemProducao field = super.getOrdemProducao();			
		field = (OrdemProducao)lfl.loadLazyField( field , this.idOrdemProducao , OrdemProducao.class );			
		super.setOrdemProducao( field );			
		return field;
	}

	/**
	 * Skips lazyLoad but otherwise resolves and caches the same way as getPedido.
	 */
	public Produto getProduto() {
		Produto field = super.getProduto();			
		field = (Produto)lfl.loadLazyField( field , this.idProduto , Produto.class );			
		super.setProduto( field );			
		return field;
	}

	@Override
	public BigDecimal getQuantidade() {			
		return super.getQuantidade();			
	}


}
