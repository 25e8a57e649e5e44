/*
 * Subclass of TabelaComissao that defers loading its state to an ILazyLoader run once by lazyLoad,
 * and records in modificado whether a setter changed a value. Setters compare with
 * TypeComparator.iguais and write and flag only on a difference. The accessors for descricao,
 * codigo and idnAtivo skip lazyLoad and act on the inherited fields as they stand, while the
 * others load first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

/**
 * Classe utilizada para carregar lazy sob demanda
 */
public class TabelaComissaoLazy extends com.dorrotec.sim3g.entity.api.model.TabelaComissao implements com.dorrotec.persistence.api.lazy.ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Non-null until lazyLoad has run it; setLazyLoader can install a new one, which makes the
     * next lazyLoad call load again.
     */
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * load(this) runs before the loader is cleared; after that the method returns at once until
     * another loader is set.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Overwrites the dirty flag in either direction, whereas setters only ever raise it.
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /**
     * Loads before comparing so a pending load is applied first; an unchanged id leaves modificado
     * as it was.
     */
    public void setIdTabelaComissao(long val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getIdTabelaComissao(), val)) {
            super.setIdTabelaComissao(val);
            this.modificado = true;
        }
    }

    /**
     * Does not call lazyLoad, so the comparison is against the current inherited value even if a
     * load is still pending.
     */
    public void setDescricao(String val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    public void setSglTipoTabela(String val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getSglTipoTabela(), val)) {
            super.setSglTipoTabela(val);
            this.modificado = true;
        }
    }

    public void setCodigo(String val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getCodigo(), val)) {
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    public void setDataInicioVigencia(java.util.Date val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getDataInicioVigencia(), val)) {
            super.setDataInicioVigencia(val);
            this.modificado = true;
        }
    }

    public void setDataFimVigencia(java.util.Date val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getDataFimVigencia(), val)) {
            super.setDataFimVigencia(val);
            this.modificado = true;
        }
    }

    /**
     * Also skips lazyLoad, like the setters and getters for descricao and codigo.
     */
    public void setIdnAtivo(byte val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais( super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    public String getDescricao() {
        return super.getDescricao();
    }

    public String getSglTipoTabela() {
        this.lazyLoad();
        return super.getSglTipoTabela();
    }

    public String getCodigo() {
        return super.getCodigo();
    }

    public java.util.Date getDataInicioVigencia() {
        this.lazyLoad();
        return super.getDataInicioVigencia();
    }

    public java.util.Date getDataFimVigencia() {
        this.lazyLoad();
        return super.getDataFimVigencia();
    }

    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    /**
     * Loads before handing out the inherited list, so the caller sees the list as it stands after
     * any pending load.
     */
    public java.util.List getLocalTabelaComissaoList() {
        this.lazyLoad();
        return super.getLocalTabelaComissaoList();
    }
}
