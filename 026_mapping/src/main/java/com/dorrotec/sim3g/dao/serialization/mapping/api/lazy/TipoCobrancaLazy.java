/*
 * Wraps a TipoCobranca record so its fields are filled on first access by a one-shot ILazyLoader
 * held on the instance. Each overridden setter compares the current value with the new one through
 * TypeComparator and writes and raises modificado only on a difference, so the flag reflects real
 * edits. Most setters and getters call lazyLoad first, so comparisons and returned values see
 * loaded data. The four child lists come straight from the superclass once the load has run, with
 * no separate fetch.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;

import java.math.BigDecimal;
import java.util.List;

public class TipoCobrancaLazy extends TipoCobranca implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Raised only by a setter whose value changed; cleared only through setModificado(false) from
     * outside.
     */
    private boolean modificado = false;
    /**
     * Consumed by the first lazyLoad call and then set to null.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    public void setLazyLoader(ILazyLoader lazyLoader) {
	this.lazyLoader = lazyLoader;
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
	this.lfl = lfl;
    }

    /**
     * Hands this instance to the loader, then drops it so the load happens at most once. A load
     * that throws leaves the loader in place for a retry.
     */
    public void lazyLoad() {
	if (lazyLoader != null) {
	    lazyLoader.load(this);
	    lazyLoader = null;
	}
    }

    public void setModificado(boolean status) {
	this.modificado = status;
    }

    public boolean modificado() {
	return this.modificado;
    }

    @Override
    public void setIdTipoCobranca(long val) {
	lazyLoad();
	// A value equal to the current one is ignored: setting 3 over 3 neither writes nor flags.
	if (!TypeComparator.iguais(super.getIdTipoCobranca(), val)) {
	    super.setIdTipoCobranca(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnAtivo(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
	    super.setIdnAtivo(val);
	    setModificado(true);
	}
    }

    @Override
    public void setDescricao(String val) {
	// Compares against the current description without running the deferred load first.
	if (!TypeComparator.iguais(super.getDescricao(), val)) {
	    super.setDescricao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnRequerBanco(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnRequerBanco(), val)) {
	    super.setIdnRequerBanco(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnDispPrimeiroPedido(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnDispPrimeiroPedido(), val)) {
	    super.setIdnDispPrimeiroPedido(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnReembolsavel(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnReembolsavel(), val)) {
	    super.setIdnReembolsavel(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnValidaValorLimite(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnValidaValorLimite(), val)) {
	    super.setIdnValidaValorLimite(val);
	    setModificado(true);
	}
    }

    @Override
    public void setSglTipoCobranca(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getSglTipoCobranca(), val)) {
	    super.setSglTipoCobranca(val);
	    setModificado(true);
	}
    }

    @Override
    public void setValorMinimo(BigDecimal val) {
	lazyLoad();
	// The comparison is delegated to TypeComparator, so what counts as an equal amount is decided
	// there.
	if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
	    super.setValorMinimo(val);
	    setModificado(true);
	}
    }

    @Override
    public void setCodigo(String val) {
	// Like setDescricao, this compares without triggering the load.
	if (!TypeComparator.iguais(super.getCodigo(), val)) {
	    super.setCodigo(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnPermiteAlterarReembolso(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnPermiteAlterarReembolso(), val)) {
	    super.setIdnPermiteAlterarReembolso(val);
	    setModificado(true);
	}
    }

    @Override
    public void setNivelVenda(long val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getNivelVenda(), val)) {
	    super.setNivelVenda(val);
	    setModificado(true);
	}
    }

    @Override
    public void setCodigoERP(String val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
	    super.setCodigoERP(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnPadrao(byte val) {
	// Compares without running the deferred load.
	if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
	    super.setIdnPadrao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setWsVersao(long val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getWsVersao(), val)) {
	    super.setWsVersao(val);
	    setModificado(true);
	}
    }

    @Override
    public void setIdnRequerAprovacao(byte val) {
	lazyLoad();
	if (!TypeComparator.iguais(super.getIdnRequerAprovacao(), val)) {
	    super.setIdnRequerAprovacao(val);
	    setModificado(true);
	}
    }

    @Override
    public byte getIdnAtivo() {
	lazyLoad();
	return super.getIdnAtivo();
    }

    @Override
    public String getDescricao() {
	// Returns the field as it stands; no load is triggered.
	return super.getDescricao();
    }

    @Override
    public byte getIdnRequerBanco() {
	lazyLoad();
	return super.getIdnRequerBanco();
    }

    @Override
    public byte getIdnDispPrimeiroPedido() {
	lazyLoad();
	return super.getIdnDispPrimeiroPedido();
    }

    @Override
    public byte getIdnReembolsavel() {
	lazyLoad();
	return super.getIdnReembolsavel();
    }

    @Override
    public byte getIdnValidaValorLimite() {
	lazyLoad();
	return super.getIdnValidaValorLimite();
    }

    @Override
    public String getSglTipoCobranca() {
	lazyLoad();
	return super.getSglTipoCobranca();
    }

    @Override
    public BigDecimal getValorMinimo() {
	lazyLoad();
	return super.getValorMinimo();
    }

    @Override
    public String getCodigo() {
	// Returns the field as it stands; no load is triggered.
	return super.getCodigo();
    }

    @Override
    public byte getIdnPermiteAlterarReembolso() {
	lazyLoad();
	return super.getIdnPermiteAlterarReembolso();
    }

    @Override
    public long getNivelVenda() {
	lazyLoad();
	return super.getNivelVenda();
    }

    @Override
    public List getOperacaoTipoCobrancaList() {
	lazyLoad();
	return super.getOperacaoTipoCobrancaList();
    }

    @Override
    public List getLocalTipoCobrancaList() {
	lazyLoad();
	return super.getLocalTipoCobrancaList();
    }

    @Override
    public List getTipoPedidoTipoCobrancaList() {
	lazyLoad();
	return super.getTipoPedidoTipoCobrancaList();
    }

    @Override
    public byte getIdnPadrao() {
	// Returns the field as it stands; no load is triggered.
	return super.getIdnPadrao();
    }

    @Override
    public List getTipoCobraCondPagamentoList() {
	// Loads first so the list reflects the filled record.
	lazyLoad();
	return super.getTipoCobraCondPagamentoList();
    }

    @Override
    public byte getIdnRequerAprovacao() {
	lazyLoad();
	return super.getIdnRequerAprovacao();
    }
}
