/*
 * Gives FaixaDesempenhoVenda deferred loading and change tracking, with one reference,
 * DesempenhoVenda, that may be held as an id or an object. Scalar getters and most setters first
 * call lazyLoad, which runs the ILazyLoader given to setLazyLoader once and then discards it. A
 * setter changes the value and raises modificado only when TypeComparator.iguais reports that the
 * old and new values differ. getDesempenhoVenda resolves the reference through lfl using the
 * stored idDesempenhoVenda and caches the result in the superclass field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;

public class FaixaDesempenhoVendaLazy extends FaixaDesempenhoVenda implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the DesempenhoVenda reference as given through setDesempenhoVenda(long); it is zeroed
     * when the object setter receives null.
     */
    private long idDesempenhoVenda;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Stays false until a setter stores a differing value or setModificado is called; getters
     * leave it alone.
     */
    private boolean modificado = false;

    public void setLazyLoader(final ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * The loader is cleared after it returns, so repeated getter and setter calls trigger at most
     * one load per installed loader.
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
    public void setIdFaixaDesempenhoVenda(final long val) {
	this.lazyLoad();
	// Example: with the id already 10, setIdFaixaDesempenhoVenda(10) changes nothing and leaves
	// modificado false; passing 11 stores it and sets the flag.
	if (!TypeComparator.iguais(super.getIdFaixaDesempenhoVenda(), val)) {
	    super.setIdFaixaDesempenhoVenda(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setCor(final String val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getCor(), val)) {
	    super.setCor(val);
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
    public void setPercentualInicial(final java.math.BigDecimal val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getPercentualInicial(), val)) {
	    super.setPercentualInicial(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setPercentualFinal(final java.math.BigDecimal val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getPercentualFinal(), val)) {
	    super.setPercentualFinal(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setIdnRequerAprovacao(final byte val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getIdnRequerAprovacao(), val)) {
	    super.setIdnRequerAprovacao(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setIdnPermiteFinalizarPedido(final byte val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getIdnPermiteFinalizarPedido(), val)) {
	    super.setIdnPermiteFinalizarPedido(val);
	    this.modificado = true;
	}
    }

    @Override
    public void setOrdem(final long val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getOrdem(), val)) {
	    super.setOrdem(val);
	    this.modificado = true;
	}
    }

    /**
     * Stores the bare key without loading and without marking the instance modified;
     * getDesempenhoVenda later uses it to resolve the object.
     */
    public void setDesempenhoVenda(final long idDesempenhoVenda) {
	this.idDesempenhoVenda = idDesempenhoVenda;
    }

    @Override
    public void setDesempenhoVenda(final DesempenhoVenda val) {
	if (!TypeComparator.iguais(super.getDesempenhoVenda(), val, this.idDesempenhoVenda)) {
	    super.setDesempenhoVenda(val);
	    // A null object also zeroes the key, so both the object and getIdDesempenhoVenda then
	    // report no reference.
	    if (val == null) {
		this.idDesempenhoVenda = 0L;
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

    @Override
    public void setIdnProdutoRequerAprovacao(final byte val) {
	this.lazyLoad();
	if (!TypeComparator.iguais(super.getIdnProdutoRequerAprovacao(), val)) {
	    super.setIdnProdutoRequerAprovacao(val);
	    this.modificado = true;
	}
    }

    public long getIdDesempenhoVenda() {
	final DesempenhoVenda entity = super.getDesempenhoVenda();
	// Answers from the held object's PK when there is one and from the stored key otherwise, so
	// reading the id does not go through lfl.
	return (entity == null) ? this.idDesempenhoVenda : entity.getPK();
    }

    @Override
    public DesempenhoVenda getDesempenhoVenda() {
	final DesempenhoVenda field = super.getDesempenhoVenda();
	// lfl receives both the held object and idDesempenhoVenda; whatever it returns is cached
	// through the superclass setter, bypassing the comparison and modificado logic of the
	// override.
	final DesempenhoVenda field1 = (DesempenhoVenda) this.lfl.loadLazyField(field, this.idDesempenhoVenda, DesempenhoVenda.class);
	super.setDesempenhoVenda(field1);
	return field1;
    }

    @Override
    public String getCor() {
	this.lazyLoad();
	return super.getCor();
    }

    @Override
    public String getDescricao() {
	this.lazyLoad();
	return super.getDescricao();
    }

    @Override
    public java.math.BigDecimal getPercentualInicial() {
	this.lazyLoad();
	return super.getPercentualInicial();
    }

    @Override
    public java.math.BigDecimal getPercentualFinal() {
	this.lazyLoad();
	return super.getPercentualFinal();
    }

    @Override
    public byte getIdnRequerAprovacao() {
	this.lazyLoad();
	return super.getIdnRequerAprovacao();
    }

    @Override
    public byte getIdnPermiteFinalizarPedido() {
	this.lazyLoad();
	return super.getIdnPermiteFinalizarPedido();
    }

    @Override
    public long getOrdem() {
	this.lazyLoad();
	return super.getOrdem();
    }

    @Override
    public byte getIdnProdutoRequerAprovacao() {
	this.lazyLoad();
	return super.getIdnProdutoRequerAprovacao();
    }
}
