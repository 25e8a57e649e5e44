/*
 * Wraps the FinanceiroTitMovimento entity so its fields are filled on first access and edits are
 * tracked. Every overridden getter and setter first calls lazyLoad, which runs the injected
 * ILazyLoader at most once per loader set. Setters write to the superclass only when
 * TypeComparator.iguais reports a difference, and then raise the modificado flag, which callers
 * can read or reset. The linked FinanceiroTitulo can be held as a bare id until
 * getFinanceiroTitulo asks the ILazyFieldLoader to resolve it, so setLazyFieldLoader must be
 * called before that getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitMovimento;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;

import java.math.BigDecimal;
import java.util.Date;

public class FinanceiroTitMovimentoLazy extends FinanceiroTitMovimento implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Id of the linked title, kept while the entity itself is not loaded; it is the fallback in
	 * getIdFinanceiroTitulo and the key handed to the field loader.
	 */
	private long idFinanceiroTitulo;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lazyFieldLoader;
	/**
	 * Raised by any setter that actually changes a value; nothing in this class lowers it except
	 * setModificado(false).
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lazyFieldLoader) {
		this.lazyFieldLoader = lazyFieldLoader;
	}

	/* Loads the entity once, then drops the loader */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			// Nulling the loader makes every later call a no-op; a new loader must be set before
			// another load can happen.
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
	public void setIdFinanceiroTitMovimento(long val) {
		// Loading before the comparison means the new value is checked against the loaded value,
		// not an unloaded default.
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdFinanceiroTitMovimento() , val)) {
            super.setIdFinanceiroTitMovimento(val);
            this.modificado = true;
        }
	}

	@Override
	public void setSglTipoMovimento(String val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoMovimento() , val)) {
            super.setSglTipoMovimento(val);
            this.modificado = true;
        }
	}

	@Override
	public void setDataMovimento(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataMovimento() , val)) {
            super.setDataMovimento(val);
            this.modificado = true;
        }
	}

	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValor() , val)) {
            super.setValor(val);
            this.modificado = true;
        }
	}

	@Override
	public void setValorAntecipado(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValorAntecipado() , val)) {
            super.setValorAntecipado(val);
            this.modificado = true;
        }
	}

	@Override
	public void setValorDesconto(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValorDesconto() , val)) {
            super.setValorDesconto(val);
            this.modificado = true;
        }
	}

	@Override
	public void setValorLiquido(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValorLiquido() , val)) {
            super.setValorLiquido(val);
            this.modificado = true;
        }
	}

	@Override
	public void setValorMulta(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValorMulta() , val)) {
            super.setValorMulta(val);
            this.modificado = true;
        }
	}

	@Override
	public void setValorJuros(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValorJuros() , val)) {
            super.setValorJuros(val);
            this.modificado = true;
        }
	}

	@Override
	public void setDataPagamento(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataPagamento() , val)) {
            super.setDataPagamento(val);
            this.modificado = true;
        }
	}

	@Override
	public void setDataCreditoMovimento(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataCreditoMovimento() , val)) {
            super.setDataCreditoMovimento(val);
            this.modificado = true;
        }
	}

	@Override
	public void setDataVencimento(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataVencimento() , val)) {
            super.setDataVencimento(val);
            this.modificado = true;
        }
	}

	@Override
	public void setPortador(String val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getPortador() , val)) {
            super.setPortador(val);
            this.modificado = true;
        }
	}

	/**
	 * Stores only the id: it does not call lazyLoad, touch the entity or raise modificado.
	 */
	public void setFinanceiroTitulo(long idFinanceiroTitulo) {
		this.idFinanceiroTitulo = idFinanceiroTitulo;
	}
	
	@Override
	public void setFinanceiroTitulo(FinanceiroTitulo val) {
		lazyLoad();
        // The stored id goes into the comparison alongside the current and new entity.
        if (!TypeComparator.iguais(super.getFinanceiroTitulo(), val, idFinanceiroTitulo)) {
            super.setFinanceiroTitulo(val);
            if (val == null) {
            	// Clearing the id keeps getIdFinanceiroTitulo from reporting a stale value: with
            	// id 42 stored and the entity set to null, it would otherwise still return 42.
            	this.idFinanceiroTitulo = 0;
            }
            this.modificado = true;
        }
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP() , val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		// Same change-detection pattern as the other setters, applied to the long version field.
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdFinanceiroTitulo() {
		lazyLoad();
		FinanceiroTitulo entity = super.getFinanceiroTitulo();
		// A set entity wins over the stored id; with no entity and id 42 stored, this returns 42
		// without resolving anything.
		return (entity == null ? idFinanceiroTitulo : entity.getPK());
	}
	
	@Override
	public FinanceiroTitulo getFinanceiroTitulo() {
		lazyLoad();
		FinanceiroTitulo current = super.getFinanceiroTitulo();
		// This fails with a NullPointerException if setLazyFieldLoader was never called; the
		// loader is asked on every call, with the current entity and the stored id.
		FinanceiroTitulo loaded = (FinanceiroTitulo) lazyFieldLoader.loadLazyField(current, idFinanceiroTitulo, FinanceiroTitulo.class);
		// Writing through super rather than this.setFinanceiroTitulo stores the resolved entity
		// without running the change check or raising modificado.
		super.setFinanceiroTitulo(loaded);
		return loaded;
	}

	@Override
	public String getSglTipoMovimento() {
		lazyLoad();
		return super.getSglTipoMovimento();
	}

	@Override
	public Date getDataMovimento() {
		lazyLoad();
		return super.getDataMovimento();
	}

	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public BigDecimal getValorAntecipado() {
		lazyLoad();
		return super.getValorAntecipado();
	}

	@Override
	public BigDecimal getValorDesconto() {
		lazyLoad();
		return super.getValorDesconto();
	}

	@Override
	public BigDecimal getValorLiquido() {
		lazyLoad();
		return super.getValorLiquido();
	}

	@Override
	public BigDecimal getValorMulta() {
		lazyLoad();
		return super.getValorMulta();
	}

	@Override
	public BigDecimal getValorJuros() {
		lazyLoad();
		return super.getValorJuros();
	}

	@Override
	public Date getDataPagamento() {
		lazyLoad();
		return super.getDataPagamento();
	}

	@Override
	public Date getDataCreditoMovimento() {
		lazyLoad();
		return super.getDataCreditoMovimento();
	}

	@Override
	public Date getDataVencimento() {
		lazyLoad();
		return super.getDataVencimento();
	}

	@Override
	public String getPortador() {
		lazyLoad();
		return super.getPortador();
	}
}
