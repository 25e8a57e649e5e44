/*
 * Wraps a PedidoOperacao so its data can be filled in on first use and its edits tracked. A
 * whole-object ILazyLoader, run through lazyLoad, supplies the plain fields. Each referenced
 * entity is kept as a bare id until its getter fetches it through the ILazyFieldLoader and caches
 * it. The overridden setters compare the new value with the current one via TypeComparator and set
 * the modificado flag only on a real change, so callers can ask modificado() whether anything was
 * edited. Both loaders must be set before the getters that use them are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoOperacao;

import java.math.BigDecimal;
import java.util.Date;

public class PedidoOperacaoLazy extends PedidoOperacao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Fetches one referenced entity from its id. Every entity getter here dereferences it without
	 * a null check, so setLazyFieldLoader must be called before any of them.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Pending whole-object loader. lazyLoad clears it after load returns, so null here means no
	 * load is pending.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Dirty flag, set by the overridden setters only when the stored value actually changes. It
	 * goes back to false only through setModificado.
	 */
	private boolean modificado = false;
	
	/**
	 * Keys of the referenced entities, held while the entity object itself is not yet loaded. The
	 * matching entity setter resets each one to 0 when it is given null.
	 */
	private long idOperacao;
	private long idPedido;
	private long idGrupoProduto;
	private long idFinanceiroTitulo;
	private long idWagrPedidoOperacao;
	private long idParceiro;
	private long idPedidoVinculo;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}			

	/**
	 * Runs the pending load and then drops the loader, so later calls return at once. If load
	 * throws, lazyLoader stays set and the next accessor that calls lazyLoad tries again.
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
	
	/**
	 * lazyLoad runs before the comparison so the new value is checked against loaded data rather
	 * than the unloaded default.
	 */
	@Override
	public void setIdPedidoOperacao(long val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getIdPedidoOperacao() , val ) ) {
			super.setIdPedidoOperacao( val );
			this.modificado = true;
		}
	}

	/**
	 * Records only the key of the referenced Operacao, without touching modificado. getOperacao
	 * later resolves it through lfl.
	 */
	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	/**
	 * Unlike most setters here, this one does not call lazyLoad, and neither do getOperacao and
	 * getIdOperacao. The Operacao reference is read and written without triggering the
	 * whole-object load.
	 */
	@Override
	public void setOperacao(Operacao val) {			
		if ( !TypeComparator.iguais( super.getOperacao() , val , this.idOperacao) ) {
			super.setOperacao( val );
			if ( val == null ) this.idOperacao = 0;
			this.modificado = true;
		}
	}

	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(Pedido val) {			
		this.lazyLoad();
		// The stored id goes into the comparison along with the current object. Until getPedido
		// has resolved the reference, super.getPedido() is null and idPedido is the only record of
		// which Pedido is linked.
		if ( !TypeComparator.iguais( super.getPedido() , val , this.idPedido) ) {
			super.setPedido( val );
			if ( val == null ) this.idPedido = 0;
			this.modificado = true;
		}
	}

	/**
	 * The three value fields skip lazyLoad in both setter and getter, as the Operacao reference
	 * does.
	 */
	@Override
	public void setValor(BigDecimal val) {			
		if ( !TypeComparator.iguais( super.getValor() , val ) ) {
			super.setValor( val );
			this.modificado = true;
		}
	}

	@Override
	public void setValorMinimo(BigDecimal val) {			
		if ( !TypeComparator.iguais( super.getValorMinimo() , val ) ) {
			super.setValorMinimo( val );
			this.modificado = true;
		}
	}

	@Override
	public void setValorMaximo(BigDecimal val) {			
		if ( !TypeComparator.iguais( super.getValorMaximo() , val ) ) {
			super.setValorMaximo( val );
			this.modificado = true;
		}
	}

	@Override
	public void setObservacao(java.lang.String val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getObservacao() , val ) ) {
			super.setObservacao( val );
			this.modificado = true;
		}
	}

	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getGrupoProduto() , val , this.idGrupoProduto) ) {
			super.setGrupoProduto( val );
			if ( val == null ) this.idGrupoProduto = 0;
			this.modificado = true;
		}
	}

	public void setFinanceiroTitulo(long idFinanceiroTitulo) {
		this.idFinanceiroTitulo = idFinanceiroTitulo;
	}

	@Override
	public void setFinanceiroTitulo(FinanceiroTitulo val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getFinanceiroTitulo() , val , this.idFinanceiroTitulo) ) {
			super.setFinanceiroTitulo( val );
			if ( val == null ) this.idFinanceiroTitulo = 0;
			this.modificado = true;
		}
	}

	public void setWagrPedidoOperacao(long idWagrPedidoOperacao) {
		this.idWagrPedidoOperacao = idWagrPedidoOperacao;
	}

	@Override
	public void setWagrPedidoOperacao(WAgrPedidoOperacao val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getWagrPedidoOperacao() , val , this.idWagrPedidoOperacao) ) {
			super.setWagrPedidoOperacao( val );
			if ( val == null ) this.idWagrPedidoOperacao = 0;
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getParceiro() , val , this.idParceiro) ) {
			super.setParceiro( val );
			if ( val == null ) this.idParceiro = 0;
			this.modificado = true;
		}
	}

	public void setPedidoVinculo(long idPedidoVinculo) {
		this.idPedidoVinculo = idPedidoVinculo;
	}

	@Override
	public void setPedidoVinculo(Pedido val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getPedidoVinculo() , val , this.idPedidoVinculo) ) {
			super.setPedidoVinculo( val );
			if ( val == null ) this.idPedidoVinculo = 0;
			this.modificado = true;
		}
	}

	@Override
	public void setJson(byte[] val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getJson() , val ) ) {
			super.setJson( val );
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

	@Override
	public void setDataAux1(Date val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getDataAux1() , val ) ) {
			super.setDataAux1( val );
			this.modificado = true;
		}
	}

	@Override
	public void setDataAux2(Date val) {			
		this.lazyLoad();
		if ( !TypeComparator.iguais( super.getDataAux2() , val ) ) {
			super.setDataAux2( val );
			this.modificado = true;
		}
	}
	
	
	/**
	 * Returns the loaded entity's key when one is present, else the stored id, and never asks lfl
	 * to fetch anything. For example, after setOperacao(7L) with no entity loaded it returns 7.
	 */
	public long getIdOperacao() {
		Operacao entity = super.getOperacao();
		return (entity == null ? this.idOperacao : entity.getPK());
	}

	public long getIdPedido() {
		this.lazyLoad();
		Pedido entity = super.getPedido();
		return (entity == null ? this.idPedido : entity.getPK());
	}

	public long getIdGrupoProduto() {
		this.lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null ? this.idGrupoProduto : entity.getPK());
	}

	public long getIdFinanceiroTitulo() {
		this.lazyLoad();
		FinanceiroTitulo entity = super.getFinanceiroTitulo();
		return (entity == null ? this.idFinanceiroTitulo : entity.getPK());
	}

	public long getIdWagrPedidoOperacao() {
		this.lazyLoad();
		WAgrPedidoOperacao entity = super.getWagrPedidoOperacao();
		return (entity == null ? this.idWagrPedidoOperacao : entity.getPK());
	}

	public long getIdParceiro() {
		this.lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null ? this.idParceiro : entity.getPK());
	}

	public long getIdPedidoVinculo() {
		this.lazyLoad();
		Pedido entity = super.getPedidoVinculo();
		return (entity == null ? this.idPedidoVinculo : entity.getPK());
	}


	/**
	 * Resolves the reference through lfl from the current object and idOperacao. It then caches
	 * the result in the parent field, so the next call passes a non-null object to loadLazyField.
	 */
	public Operacao getOperacao() {
		Operacao field = super.getOperacao();			
		field = (Operacao)lfl.loadLazyField( field , this.idOperacao , Operacao.class );			
		// The parent setter is used so that caching the fetched entity skips the comparison and
		// does not mark the object as modified.
		super.setOperacao( field );			
		return field;
	}

	/**
	 * Same pattern as getOperacao, except that the whole-object load runs first, as it does in the
	 * remaining entity getters.
	 */
	public Pedido getPedido() {
		this.lazyLoad();
		Pedido field = super.getPedido();			
		field = (Pedido)lfl.loadLazyField( field , this.idPedido , Pedido.class );			
		super.setPedido( field );			
		return field;
	}

	public GrupoProduto getGrupoProduto() {
		this.lazyLoad();
		GrupoProduto field = super.getGrupoProduto();			
		field = (GrupoProduto)lfl.loadLazyField( field , this.idGrupoProduto , GrupoProduto.class );			
		super.setGrupoProduto( field );			
		return field;
	}

	public FinanceiroTitulo getFinanceiroTitulo() {
		this.lazyLoad();
		FinanceiroTitulo field = super.getFinanceiroTitulo();			
		field = (FinanceiroTitulo)lfl.loadLazyField( field , this.idFinanceiroTitulo , FinanceiroTitulo.class );			
		super.setFinanceiroTitulo( field );			
		return field;
	}

	public WAgrPedidoOperacao getWagrPedidoOperacao() {
		this.lazyLoad();
		WAgrPedidoOperacao field = super.getWagrPedidoOperacao();			
		field = (WAgrPedidoOperacao)lfl.loadLazyField( field , this.idWagrPedidoOperacao , WAgrPedidoOperacao.class );			
		super.setWagrPedidoOperacao( field );			
		return field;
	}

	public Parceiro getParceiro() {
		this.lazyLoad();
		Parceiro field = super.getParceiro();			
		field = (Parceiro)lfl.loadLazyField( field , this.idParceiro , Parceiro.class );			
		super.setParceiro( field );			
		return field;
	}

	public Pedido getPedidoVinculo() {
		this.lazyLoad();
		Pedido field = super.getPedidoVinculo();			
		field = (Pedido)lfl.loadLazyField( field , this.idPedidoVinculo , Pedido.class );			
		super.setPedidoVinculo( field );			
		return field;
	}

	@Override
	public BigDecimal getValor() {			
		return super.getValor();			
	}

	@Override
	public BigDecimal getValorMinimo() {			
		return super.getValorMinimo();			
	}

	@Override
	public BigDecimal getValorMaximo() {			
		return super.getValorMaximo();			
	}

	/**
	 * Observacao, json and the two auxiliary dates all run the whole-object load before they are
	 * read.
	 */
	@Override
	public java.lang.String getObservacao() {			
		this.lazyLoad();
		return super.getObservacao();			
	}

	@Override
	public byte[] getJson() {			
		this.lazyLoad();
		return super.getJson();			
	}

	@Override
	public Date getDataAux1() {			
		this.lazyLoad();
		return super.getDataAux1();			
	}

	@Override
	public Date getDataAux2() {			
		this.lazyLoad();
		return super.getDataAux2();			
	}

}
