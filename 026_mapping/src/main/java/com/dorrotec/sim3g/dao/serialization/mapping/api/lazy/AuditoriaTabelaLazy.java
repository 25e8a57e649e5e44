/*
 * Wraps an AuditoriaTabela so its state is loaded on first write and changes are recorded. Each
 * overridden setter calls lazyLoad, which runs the ILazyLoader once and then clears it. The setter
 * then writes through to the superclass and raises modificado only when TypeComparator.iguais
 * reports the new value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AuditoriaTabela;

import java.math.BigDecimal;

public class AuditoriaTabelaLazy extends AuditoriaTabela implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Nulling the loader after a successful load means later calls do nothing until setLazyLoader
	 * assigns a new one.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	
	@Override
	public void setIdAuditoriaTabela(long val) {
		// Loading first makes the comparison use loaded state, and no later load can overwrite
		// this write.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdAuditoriaTabela(), val)) {
			super.setIdAuditoriaTabela(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setEntidade(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEntidade(), val)) {
			super.setEntidade(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setIdnAuditar(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAuditar(), val)) {
			super.setIdnAuditar(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setManterHistorico(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getManterHistorico(), val)) {
			super.setManterHistorico(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
}
