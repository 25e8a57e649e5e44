/*
 * Lazily filled, change-tracked form of ClassificacaoParceiro. Every overridden getter and setter
 * forces the one-shot ILazyLoader through lazyLoad before reading or writing inherited state.
 * Setters mark modificado only when TypeComparator.iguais finds the new value different, so
 * writing back an unchanged value keeps the object clean. All fields handled here, including the
 * partner list and the ordering value, are plain values or collections with no id-only reference
 * form.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;

public class ClassificacaoParceiroLazy extends ClassificacaoParceiro implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised by setters on a real change and reset by the owner through setModificado(false); it
     * is independent of whether lazyLoad has run.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The null check makes repeated calls cheap once loaded; the loader reference is cleared only
     * after load completes.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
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

    /**
     * Changing the primary key follows the same load, compare and flag rule as any other field.
     */
    @Override
    public void setIdClassificacaoParceiro(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdClassificacaoParceiro(), val)) {
            super.setIdClassificacaoParceiro(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(final byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    /**
     * The BigDecimal comparison is left to TypeComparator.iguais rather than equals, so whether
     * 1.0 and 1.00 count as the same discount depends on that helper.
     */
    @Override
    public void setPercentualDesconto(final java.math.BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPercentualDesconto(), val)) {
            super.setPercentualDesconto(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglClassificacao(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglClassificacao(), val)) {
            super.setSglClassificacao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setScoreClassificacao(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getScoreClassificacao(), val)) {
            super.setScoreClassificacao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setOrdem(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public java.math.BigDecimal getPercentualDesconto() {
        lazyLoad();
        return super.getPercentualDesconto();
    }

    @Override
    public java.lang.String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public java.lang.String getSglClassificacao() {
        lazyLoad();
        return super.getSglClassificacao();
    }

    @Override
    public java.lang.String getScoreClassificacao() {
        lazyLoad();
        return super.getScoreClassificacao();
    }

    /**
     * Returns the list the superclass holds once loading has run; this class tracks no changes
     * made inside the list.
     */
    @Override
    public java.util.List getParceiroList() {
        lazyLoad();
        return super.getParceiroList();
    }

    @Override
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

}
