/*
 * Extends the OperacaoProdutoGrade model so that its data is filled in on first access and its
 * changes are tracked. Each overridden getter and setter first calls lazyLoad, which runs the
 * injected ILazyLoader once against this object. A setter writes through to the superclass only
 * when TypeComparator.iguais reports a difference, and then raises modificado. The Operacao and
 * ProdutoGrade relations may be known only by a long id. Their getters hand the current object and
 * that id to the ILazyFieldLoader and cache what it returns in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

/**
 * Classe que encapsula o carregamento preguiçoso para o model
 * OperacaoProdutoGrade.
 */
public class OperacaoProdutoGradeLazy extends com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade
		implements
			ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending whole-object loader; non-null means the one-time load has not yet succeeded, and
	 * lazyLoad clears it afterwards.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used by getOperacao and getProdutoGrade without a null check, so it must be injected before
	 * either is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by any setter whose value actually changes; it is cleared only through
	 * setModificado.
	 */
	private boolean modificado = false;

	/**
	 * Key of the Operacao when only the id is known; getIdOperacao prefers the PK of a stored
	 * Operacao over it.
	 */
	private long idOperacao;

	private long idProdutoGrade;

	public OperacaoProdutoGradeLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so a load that throws leaves it in place and
	 * the next access tries again.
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
	public void setIdOperacaoProdutoGrade(long val) {
		// Loading first means the comparison runs against loaded data, and the one-time load has
		// already run, so it cannot run after the new value is stored.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOperacaoProdutoGrade(), val)) {
			super.setIdOperacaoProdutoGrade(val);
			modificado = true;
		}
	}

	/**
	 * Records the key only: no load, no dirty mark, and the superclass field is left untouched.
	 */
	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	@Override
	public void setOperacao(
			com.dorrotec.sim3g.entity.api.model.Operacao val) {
		lazyLoad();
		// The key is passed along because an Operacao given only through setOperacao(long) leaves
		// the superclass field empty.
		if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
			super.setOperacao(val);
			// Only a null clears the key, so getIdOperacao returns 0 rather than a stale id; with
			// a non-null value the object's PK wins anyway.
			if (val == null) {
				idOperacao = 0;
			}
			modificado = true;
		}
	}

	public void setProdutoGrade(long idProdutoGrade) {
		this.idProdutoGrade = idProdutoGrade;
	}

	@Override
	public void setProdutoGrade(
			com.dorrotec.sim3g.entity.api.model.ProdutoGrade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProdutoGrade(), val,
				idProdutoGrade)) {
			super.setProdutoGrade(val);
			if (val == null) {
				idProdutoGrade = 0;
			}
			modificado = true;
		}
	}

	@Override
	public void setValor(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	@Override
	public void setPercentualBaseCalculo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualBaseCalculo(), val)) {
			super.setPercentualBaseCalculo(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMinimo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
			super.setValorMinimo(val);
			modificado = true;
		}
	}

	@Override
	public void setValorMaximo(java.math.BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
			super.setValorMaximo(val);
			modificado = true;
		}
	}

	@Override
	public void setDataInicioVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
			super.setDataInicioVigencia(val);
			modificado = true;
		}
	}

	@Override
	public void setDataFimVigencia(java.util.Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
			super.setDataFimVigencia(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(java.lang.String val) {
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

	/**
	 * Example: after setOperacao(42L) alone this returns 42; once an Operacao with PK 7 is stored
	 * it returns 7, even though idOperacao still holds 42.
	 */
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return entity == null ? idOperacao : entity.getPK();
	}

	public long getIdProdutoGrade() {
		lazyLoad();
		ProdutoGrade entity = super.getProdutoGrade();
		return entity == null ? idProdutoGrade : entity.getPK();
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		Operacao newField = (Operacao) lfl
				.loadLazyField(field, idOperacao, Operacao.class);
		// Goes to the superclass setter directly, so caching the resolved object, null included,
		// never raises modificado.
		super.setOperacao(newField);
		return newField;
	}

	@Override
	public com.dorrotec.sim3g.entity.api.model.ProdutoGrade getProdutoGrade() {
		lazyLoad();
		ProdutoGrade field = super.getProdutoGrade();
		ProdutoGrade newField = (ProdutoGrade) lfl.loadLazyField(field, idProdutoGrade,
				ProdutoGrade.class);
		super.setProdutoGrade(newField);
		return newField;
	}

	/**
	 * Scalar getters need only the one-time load before reading.
	 */
	@Override
	public java.math.BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}

	@Override
	public java.math.BigDecimal getPercentualBaseCalculo() {
		lazyLoad();
		return super.getPercentualBaseCalculo();
	}

	@Override
	public java.math.BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public java.math.BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}

	@Override
	public java.util.Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
	public java.util.Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

}
