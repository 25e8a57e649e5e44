/*
 * Extends Tipologia so that its values come from an ILazyLoader on first use and changed values
 * are tracked. Setters and most getters call lazyLoad first. The loader runs at most once, because
 * lazyLoad drops it afterwards. Each overridden setter writes through to the parent only when
 * TypeComparator.iguais finds the old and new values different, and in that case sets modificado.
 * Collection getters hand back the parent's lists once the object has been loaded.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Tipologia;

public class TipologiaLazy extends Tipologia implements ILazy {



	private static final long serialVersionUID = 1L;
	/**
	 * Set by setLazyLoader. Null means either no loader was given or loading has already happened.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Remains true from the first effective change until setModificado(false) resets it.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;

	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The load runs before the loader is nulled. A failing load therefore leaves the loader in
	 * place, and the next getter or setter tries again.
	 */
	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}


	/**
	 * The comparison happens after loading, so an assignment of the already loaded value is not
	 * counted as a change.
	 */
	@Override
	public void setIdTipologia(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipologia(),val)){

			super.setIdTipologia(val);
			modificado = true;
		}
	}



	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(),val)){

			super.setIdnAtivo(val);
			modificado = true;
		}
	}



	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(),val)){

			super.setDescricao(val);
			modificado = true;
		}
	}



	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(),val)){

			super.setCodigo(val);
			modificado = true;
		}
	}



	@Override
	public void setSglTipologia(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipologia(),val)){

			super.setSglTipologia(val);
			modificado = true;
		}
	}



	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){

			super.setCodigoERP(val);
			modificado = true;
		}
	}



	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)){

			super.setWsVersao(val);
			modificado = true;
		}
	}



	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();



	}



	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();



	}



	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();



	}



	@Override
	public String getSglTipologia() {
		lazyLoad();
		return super.getSglTipologia();



	}



	/**
	 * Loads the object, then returns whatever list the parent holds.
	 */
	@Override
	public java.util.List getLocalTipologiaList() {
		lazyLoad();
		return super.getLocalTipologiaList();



	}



	@Override
	public java.util.List getTipoPedidoList() {
		return super.getTipoPedidoList();



	}



	/**
	 * Same pattern as getLocalTipologiaList: load first, then the parent's list.
	 */
	@Override
	public java.util.List getTabelaPrecoList() {
		lazyLoad();
		return super.getTabelaPrecoList();



	}



	@Override
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();



	}
}
