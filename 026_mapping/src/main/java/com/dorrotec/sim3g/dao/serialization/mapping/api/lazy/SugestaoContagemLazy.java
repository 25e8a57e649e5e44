/*
 * Subclass of SugestaoContagem whose settings are filled by an injected ILazyLoader the first time
 * one of the accessors overridden here runs. These settings are byte flags, long and BigDecimal
 * quantities, an update date and an hour string, the ERP code and the version. Each overridden
 * setter runs lazyLoad, compares the new value with the loaded one via TypeComparator.iguais, and
 * only on a difference writes it and raises modificado. The overridden getters just trigger the
 * load and then read the superclass. Callers reset the dirty flag through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;

import java.math.BigDecimal;
import java.util.Date;

public class SugestaoContagemLazy extends SugestaoContagem implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Starts false and is raised only by the overridden setters below when a value actually
     * changes. setModificado is the only way to lower it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared after load returns, so later accessors go straight to the superclass.
     * If load throws, the reference stays and the next accessor retries.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Sets the flag directly, replacing whatever the setters recorded; nothing else in this class
     * lowers it.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdSugestaoContagem(long val) {
        lazyLoad();
        // Loading first means the comparison sees the stored value: setting 5 over a loaded 5 is a
        // no-op. Without the load, the field would still hold its unloaded content.
        if (!TypeComparator.iguais(super.getIdSugestaoContagem(), val)) {
            super.setIdSugestaoContagem(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnCalcularMinimo(byte val) {
        lazyLoad();
        // Byte flags are compared as values. Writing 1 over a loaded 1 leaves modificado as it
        // was, while writing 0 over it raises the flag.
        if (!TypeComparator.iguais(super.getIdnCalcularMinimo(), val)) {
            super.setIdnCalcularMinimo(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnCalcularMedia(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCalcularMedia(), val)) {
            super.setIdnCalcularMedia(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnCalcularReposicao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCalcularReposicao(), val)) {
            super.setIdnCalcularReposicao(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnCalcularReposicaoFreqVisita(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCalcularReposicaoFreqVisita(), val)) {
            super.setIdnCalcularReposicaoFreqVisita(val);
            modificado = true;
        }
    }

    @Override
    public void setQuantidadeFrequenciaVisita(long val) {
        lazyLoad();
        // A long quantity follows the same rule: a value equal to the loaded one changes nothing,
        // and any other value is written and dirties the object.
        if (!TypeComparator.iguais(super.getQuantidadeFrequenciaVisita(), val)) {
            super.setQuantidadeFrequenciaVisita(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnOpcaoSim(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnOpcaoSim(), val)) {
            super.setIdnOpcaoSim(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnOpcaoNao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnOpcaoNao(), val)) {
            super.setIdnOpcaoNao(val);
            modificado = true;
        }
    }

    @Override
    public void setQuantidadeProdutos(BigDecimal val) {
        lazyLoad();
        // For BigDecimal, equality is whatever TypeComparator.iguais implements, including scale
        // and null handling. The setter writes only when it reports a difference.
        if (!TypeComparator.iguais(super.getQuantidadeProdutos(), val)) {
            super.setQuantidadeProdutos(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnMaisVendidos(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnMaisVendidos(), val)) {
            super.setIdnMaisVendidos(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnMaisVezesPedidos(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnMaisVezesPedidos(), val)) {
            super.setIdnMaisVezesPedidos(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnAtualizarHistorico(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtualizarHistorico(), val)) {
            super.setIdnAtualizarHistorico(val);
            modificado = true;
        }
    }

    @Override
    public void setDiasUltimasContagens(BigDecimal val) {
        lazyLoad();
        // Same load, compare and write sequence as the other BigDecimal setters; a differing value
        // both replaces the field and raises modificado.
        if (!TypeComparator.iguais(super.getDiasUltimasContagens(), val)) {
            super.setDiasUltimasContagens(val);
            modificado = true;
        }
    }

    @Override
    public void setQuantidadeUltimasContagens(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidadeUltimasContagens(), val)) {
            super.setQuantidadeUltimasContagens(val);
            modificado = true;
        }
    }

    @Override
    public void setDataAtualizacao(Date val) {
        lazyLoad();
        // Dates go through the same comparison, so storing a Date that TypeComparator.iguais
        // treats as equal to the loaded one leaves the object clean.
        if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
            super.setDataAtualizacao(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnOpcaoMinimo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnOpcaoMinimo(), val)) {
            super.setIdnOpcaoMinimo(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnOpcaoNaoMontar(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnOpcaoNaoMontar(), val)) {
            super.setIdnOpcaoNaoMontar(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnOpcaoReposicao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnOpcaoReposicao(), val)) {
            super.setIdnOpcaoReposicao(val);
            modificado = true;
        }
    }

    @Override
    public void setHoraAtualizacao(String val) {
        lazyLoad();
        // The hour is kept as text, so a change is judged on the String value as
        // TypeComparator.iguais compares it, not as a time.
        if (!TypeComparator.iguais(super.getHoraAtualizacao(), val)) {
            super.setHoraAtualizacao(val);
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
            // A version change also raises modificado, so changing wsVersao alone makes the object
            // count as changed.
            super.setWsVersao(val);
            modificado = true;
        }
    }

    @Override
    public byte getIdnCalcularMinimo() {
        // Getters only trigger the load and then read the superclass field; they never change
        // modificado.
        lazyLoad();
        return super.getIdnCalcularMinimo();
    }

    @Override
    public byte getIdnCalcularMedia() {
        lazyLoad();
        return super.getIdnCalcularMedia();
    }

    @Override
    public byte getIdnCalcularReposicao() {
        lazyLoad();
        return super.getIdnCalcularReposicao();
    }

    @Override
    public byte getIdnCalcularReposicaoFreqVisita() {
        lazyLoad();
        return super.getIdnCalcularReposicaoFreqVisita();
    }

    @Override
    public long getQuantidadeFrequenciaVisita() {
        lazyLoad();
        return super.getQuantidadeFrequenciaVisita();
    }

    @Override
    public byte getIdnOpcaoSim() {
        lazyLoad();
        return super.getIdnOpcaoSim();
    }

    @Override
    public byte getIdnOpcaoNao() {
        lazyLoad();
        return super.getIdnOpcaoNao();
    }

    @Override
    public BigDecimal getQuantidadeProdutos() {
        lazyLoad();
        // Whichever accessor runs first performs the single load. This getter then returns the
        // value the load or a later setter left in the superclass.
        return super.getQuantidadeProdutos();
    }

    @Override
    public byte getIdnMaisVendidos() {
        lazyLoad();
        return super.getIdnMaisVendidos();
    }

    @Override
    public byte getIdnMaisVezesPedidos() {
        lazyLoad();
        return super.getIdnMaisVezesPedidos();
    }

    @Override
    public byte getIdnAtualizarHistorico() {
        lazyLoad();
        return super.getIdnAtualizarHistorico();
    }

    @Override
    public BigDecimal getDiasUltimasContagens() {
        lazyLoad();
        return super.getDiasUltimasContagens();
    }

    @Override
    public BigDecimal getQuantidadeUltimasContagens() {
        lazyLoad();
        return super.getQuantidadeUltimasContagens();
    }

    @Override
    public Date getDataAtualizacao() {
        lazyLoad();
        // Reads after the load, so the date seen here is the stored one unless setDataAtualizacao
        // replaced it.
        return super.getDataAtualizacao();
    }

    @Override
    public byte getIdnOpcaoMinimo() {
        lazyLoad();
        return super.getIdnOpcaoMinimo();
    }

    @Override
    public byte getIdnOpcaoNaoMontar() {
        lazyLoad();
        return super.getIdnOpcaoNaoMontar();
    }

    @Override
    public byte getIdnOpcaoReposicao() {
        lazyLoad();
        return super.getIdnOpcaoReposicao();
    }

    @Override
    public String getHoraAtualizacao() {
        lazyLoad();
        // As with the other read accessors, the load happens here only if no earlier accessor has
        // already consumed the loader.
        return super.getHoraAtualizacao();
    }
}
