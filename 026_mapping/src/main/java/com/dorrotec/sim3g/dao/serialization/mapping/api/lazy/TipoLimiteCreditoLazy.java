/*
 * Wraps a TipoLimiteCredito so its data arrives on demand and edits are tracked. The first getter
 * or setter that calls lazyLoad hands the object to the injected ILazyLoader once. Each tracked
 * setter writes through to the base class only when TypeComparator.iguais reports a different
 * value, and then raises modificado. With no loader injected, lazyLoad does nothing and accessors
 * simply read and write the base fields.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;

import java.util.List;

public class TipoLimiteCreditoLazy extends TipoLimiteCredito implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader; a non-null value means the load has not run yet.
	 */
	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag: setters raise it only on a real change, and modificado() reads it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the loader at most once. The field is cleared only after load returns, so if load
	 * throws, the next access tries again.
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

	/**
	 * lazyLoad runs before the comparison so the old value checked is the loaded one. Setting 5
	 * over a loaded 5 leaves modificado untouched; setting 6 stores it and raises the flag.
	 */
	public void setIdTipoLimiteCredito(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoLimiteCredito(), val)) {
			super.setIdTipoLimiteCredito(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setSglTipoLimiteCredito(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoLimiteCredito(), val)) {
			super.setSglTipoLimiteCredito(val);
			modificado = true;
		}
	}

	public void setSglLogicaExceder(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglLogicaExceder(), val)) {
			super.setSglLogicaExceder(val);
			modificado = true;
		}
	}

	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}

	public void setCodigo(String val) {
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getSglTipoLimiteCredito() {
		lazyLoad();
		return super.getSglTipoLimiteCredito();
	}

	public String getSglLogicaExceder() {
		lazyLoad();
		return super.getSglLogicaExceder();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	public String getCodigo() {
		return super.getCodigo();
	}


	/**
	 * Forces the load, then returns the base list; this method makes no copy of it.
	 */
	public List getLimiteCreditoList() {
		lazyLoad();
		return super.getLimiteCreditoList();
	}

	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}

}
