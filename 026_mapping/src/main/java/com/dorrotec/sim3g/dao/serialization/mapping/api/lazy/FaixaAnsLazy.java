/*
 * Wraps FaixaAns so that its state is loaded on demand and its changes are tracked. A pending
 * ILazyLoader runs on the first getter or setter that calls lazyLoad, and is then dropped. Setters
 * compare through TypeComparator and raise modificado only when the value differs. The TipoChamado
 * and Ans references are kept as a bare id or as an object. Their getters pass both to lfl and
 * keep what it returns, while getIdTipoChamado and getIdAns answer from the id or the held
 * object's PK without fetching.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.Ans;
import com.dorrotec.sim3g.entity.api.model.chamado.FaixaAns;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

public class FaixaAnsLazy extends FaixaAns implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the Ans reference while no Ans object is held; setAns(null) resets it to 0.
     */
    private long idAns;

    private long idTipoChamado;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Raised by any overridden setter whose value actually changes, and cleared only through
     * setModificado.
     */
    private boolean modificado = false;

    public void setLazyLoader(final ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * Nulling the loader after load means later calls do nothing until setLazyLoader installs a
     * new one.
     */
    public void lazyLoad() {
	if (this.lazyLoader != null) {
	    this.lazyLoader.load(this);
	    this.lazyLoader = null;
	}
    }

    public void setModificado(final boolean status) {
	this.modificado = status;
    }

    public boolean modificado() {
	return this.modificado;
    }

    @Override
    public void setIdFaixaAns(final long val) {
	// Loading first makes the comparison below run against whatever the loader put in place; an
	// equal value leaves modificado untouched.
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getIdFaixaAns(), val)) {
	    super.setIdFaixaAns(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setDescricao(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getDescricao(), val)) {
	    super.setDescricao(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setPrioridade(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getPrioridade(), val)) {
	    super.setPrioridade(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setTempo(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getTempo(), val)) {
	    super.setTempo(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setFatorQuantidadeChamado(final java.math.BigDecimal val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getFatorQuantidadeChamado(), val)) {
	    super.setFatorQuantidadeChamado(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setFatorSomaTempo(final java.math.BigDecimal val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getFatorSomaTempo(), val)) {
	    super.setFatorSomaTempo(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setObservacao(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getObservacao(), val)) {
	    super.setObservacao(val);
	    this.modificado = true;
	}
    }

    /**
     * Records only the key: no lazyLoad, no comparison and no change to modificado, unlike the
     * object overload below.
     */
    public void setTipoChamado(final long idTipoChamado) {
	this.idTipoChamado = idTipoChamado;
    }

    @Override
    public void setTipoChamado(final TipoChamado val) {
	this.lazyLoad();
	// The three-argument comparison also receives idTipoChamado, the key kept while no object is
	// held.
	if (!TypeComparator.iguais(super.getTipoChamado(), val, this.idTipoChamado)) {
	    super.setTipoChamado(val);
	    // Clearing to null also drops the stored key, so getIdTipoChamado then returns 0 instead
	    // of a stale id; a non-null value keeps the old key, which getIdTipoChamado ignores while
	    // the object is held.
	    if (val == null) {
		this.idTipoChamado = 0L;
	    }
	    this.modificado = true;
	}
    }

    public void setAns(final long idAns) {
	this.idAns = idAns;
    }

    @Override
    public void setAns(final Ans val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getAns(), val, this.idAns)) {
	    super.setAns(val);
	    if (val == null) {
		this.idAns = 0L;
	    }
	    this.modificado = true;
	}
    }

    @Override
    public void setCodigoERP(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
	    super.setCodigoERP(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setWsVersao(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getWsVersao(), val)) {
	    super.setWsVersao(val);
	    this.modificado = true;
	}
    }

    public long getIdTipoChamado() {
	this.lazyLoad();
	final TipoChamado entity = super.getTipoChamado();
	// Example: with no object held and idTipoChamado 5 this returns 5; after setTipoChamado with
	// an object whose PK is 9 it returns 9, without asking lfl for anything.
	return (entity == null) ? this.idTipoChamado : entity.getPK();
    }

    public long getIdAns() {
	this.lazyLoad();
	final Ans entity = super.getAns();
	return (entity == null) ? this.idAns : entity.getPK();
    }

    @Override
    public TipoChamado getTipoChamado() {
	this.lazyLoad();
	final TipoChamado field = super.getTipoChamado();
	// lfl gets the current object and the stored key; its result is written back through
	// super.setTipoChamado, which skips the override, so loading never sets modificado.
	final TipoChamado field1 = (TipoChamado) this.lfl.loadLazyField(field, this.idTipoChamado, TipoChamado.class);
	super.setTipoChamado(field1);
	return field1;
    }

    @Override
    public Ans getAns() {
	this.lazyLoad();
	final Ans field = super.getAns();
	final Ans field1 = (Ans) this.lfl.loadLazyField(field, this.idAns, Ans.class);
	super.setAns(field1);
	return field1;
    }

    @Override
    public String getDescricao() {
	this.lazyLoad();
	return super.getDescricao();
    }

    @Override
    public long getPrioridade() {
	this.lazyLoad();
	return super.getPrioridade();
    }

    @Override
    public String getTempo() {
	this.lazyLoad();
	return super.getTempo();
    }

    @Override
    public java.math.BigDecimal getFatorQuantidadeChamado() {
	this.lazyLoad();
	return super.getFatorQuantidadeChamado();
    }

    @Override
    public java.math.BigDecimal getFatorSomaTempo() {
	this.lazyLoad();
	return super.getFatorSomaTempo();
    }

    @Override
    public String getObservacao() {
	this.lazyLoad();
	return super.getObservacao();
    }
}
