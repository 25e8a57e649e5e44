/*
 * Subclasses the TipoPedido entity so its data is loaded on first use: most accessors call
 * lazyLoad first, and lazyLoad runs the attached ILazyLoader once. Each overridden setter passes
 * the value to TipoPedido only when TypeComparator.iguais reports a difference, and then raises
 * the modificado flag; only setModificado lowers it. The parent TipoPedido link is held two ways:
 * as an entity in the superclass and as a raw id in idTipoPedidoSuperior. getTipoPedidoSuperior
 * turns that pair into an entity through the ILazyFieldLoader, so setLazyFieldLoader must be
 * called before that getter is used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.math.BigDecimal;
import java.util.List;

public class TipoPedidoLazy extends TipoPedido implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * One-shot loader for this object's own fields; lazyLoad sets it to null after a successful
	 * load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Loader that resolves the parent link from its id in getTipoPedidoSuperior; it must be set
	 * before that getter runs, or the call throws NullPointerException.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Raw id of the parent TipoPedido, used while no parent entity is attached; 0 after the parent
	 * is set to null.
	 */
	private long idTipoPedidoSuperior;

	/**
	 * Dirty flag: setters turn it on only when a value actually changes, and setModificado is the
	 * only way to turn it off.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Because lazyLoader is cleared only after load returns, a load that throws leaves the loader
	 * attached, and the next accessor call tries again.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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
	public void setIdTipoPedido(long val) {
		// Loading before the comparison means the new value is checked against loaded state, so
		// writing an unchanged value does not mark the object modified.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoPedido(), val)) {
			super.setIdTipoPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		// Unlike most setters, this one does not call lazyLoad first, so it compares against
		// whatever value the field holds at that moment.
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnDisponivelParaPedido(byte val) {
		if (!TypeComparator.iguais(super.getIdnDisponivelParaPedido(), val)) {
			super.setIdnDisponivelParaPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnConsomeFlexIntegral(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnConsomeFlexIntegral(), val)) {
			super.setIdnConsomeFlexIntegral(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglTipoPedido(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoPedido(), val)) {
			super.setSglTipoPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeMinima(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeMinima(), val)) {
			super.setQuantidadeMinima(val);
			this.modificado = true;
		}
	}

	@Override
	public void setValorMinimo(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnRequerVendedor(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnRequerVendedor(), val)) {
			super.setIdnRequerVendedor(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnAssinaturaObrigatoria(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAssinaturaObrigatoria(), val)) {
			super.setIdnAssinaturaObrigatoria(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnValidaEstoque(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnValidaEstoque(), val)) {
			super.setIdnValidaEstoque(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnMovimentaFlex(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnMovimentaFlex(), val)) {
			super.setIdnMovimentaFlex(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglTipoTes(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoTes(), val)) {
			super.setSglTipoTes(val);
			this.modificado = true;
		}
	}

	/**
	 * Only caches the id. It neither loads nor marks the object modified, so the loading code can
	 * call it without setting the dirty flag.
	 */
	public void setTipoPedidoSuperior(long idTipoPedidoSuperior) {
		this.idTipoPedidoSuperior = idTipoPedidoSuperior;
	}

	@Override
	public void setTipoPedidoSuperior(TipoPedido val) {
		lazyLoad();
		// The cached id is passed along with the entities so the comparison can also take into
		// account a parent that is known only by its id.
		if (!TypeComparator.iguais(super.getTipoPedidoSuperior(), val, idTipoPedidoSuperior)) {
			super.setTipoPedidoSuperior(val);
			// Clearing the cached id keeps getIdTipoPedidoSuperior and getTipoPedidoSuperior from
			// falling back to the old parent once it has been removed.
			if (val == null) {
				this.idTipoPedidoSuperior = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the attached entity's PK and falls back to the cached id. For example, after
	 * setTipoPedidoSuperior(42L) with no entity attached, this returns 42.
	 */
	public long getIdTipoPedidoSuperior() {
		lazyLoad();
		final TipoPedido entity = super.getTipoPedidoSuperior();
		if (entity == null) {
			return idTipoPedidoSuperior;
		} else {
			return entity.getPK();
		}
	}

	@Override
	public TipoPedido getTipoPedidoSuperior() {
		lazyLoad();
		TipoPedido field = super.getTipoPedidoSuperior();
		// The current entity, which may be null, and the cached id are handed to the field loader,
		// and its result becomes the value this getter returns.
		field = lfl.loadLazyField(field, idTipoPedidoSuperior, TipoPedido.class);
		// Calls the superclass setter directly, not the override, so storing the resolved parent
		// does not set modificado; later calls then pass that stored entity to the loader.
		super.setTipoPedidoSuperior(field);
		return field;
	}

	/**
	 * Returns the field without calling lazyLoad, as getIdnDisponivelParaPedido,
	 * getGrupoProdutoList and getLocalList also do.
	 */
	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	@Override
	public byte getIdnDisponivelParaPedido() {
		return super.getIdnDisponivelParaPedido();
	}

	@Override
	public byte getIdnConsomeFlexIntegral() {
		lazyLoad();
		return super.getIdnConsomeFlexIntegral();
	}

	@Override
	public String getSglTipoPedido() {
		lazyLoad();
		return super.getSglTipoPedido();
	}

	@Override
	public BigDecimal getQuantidadeMinima() {
		lazyLoad();
		return super.getQuantidadeMinima();
	}

	@Override
	public BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public byte getIdnRequerVendedor() {
		lazyLoad();
		return super.getIdnRequerVendedor();
	}

	@Override
	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	@Override
	public byte getIdnAssinaturaObrigatoria() {
		lazyLoad();
		return super.getIdnAssinaturaObrigatoria();
	}

	@Override
	public byte getIdnValidaEstoque() {
		lazyLoad();
		return super.getIdnValidaEstoque();
	}

	@Override
	public byte getIdnMovimentaFlex() {
		lazyLoad();
		return super.getIdnMovimentaFlex();
	}

	@Override
	public String getSglTipoTes() {
		lazyLoad();
		return super.getSglTipoTes();
	}

	@Override
	public List getCFOPList() {
		lazyLoad();
		return super.getCFOPList();
	}

	@Override
	public List getLinhaList() {
		lazyLoad();
		return super.getLinhaList();
	}

	@Override
	public List getLocalTabelaPrecoList() {
		lazyLoad();
		return super.getLocalTabelaPrecoList();
	}

	@Override
	public List getTabelaPrecoList() {
		lazyLoad();
		return super.getTabelaPrecoList();
	}

	@Override
	public List getUsuarioList() {
		lazyLoad();
		return super.getUsuarioList();
	}

	@Override
	public List getOperacaoTipoPedidoList() {
		lazyLoad();
		return super.getOperacaoTipoPedidoList();
	}

	@Override
	public List getPedidoProdutoList() {
		lazyLoad();
		return super.getPedidoProdutoList();
	}
	
	@Override
	public List getGrupoProdutoList() {
		return super.getGrupoProdutoList();
	}
	
	@Override
	public List getLocalList() {
		return super.getLocalList();
	}
	
	@Override
	public List getTipoPedidoTipologiaList() {
		lazyLoad();
		return super.getTipoPedidoTipologiaList();
	}	
	
	@Override
	public List getComissaoList() {
		lazyLoad();
		return super.getComissaoList();
	}

	@Override
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}

	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();
	}

}
