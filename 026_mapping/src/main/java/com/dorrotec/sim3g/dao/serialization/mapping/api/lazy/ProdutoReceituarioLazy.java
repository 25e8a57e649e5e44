/*
 * Wraps a ProdutoReceituario whose fields are filled on demand by a loader set through
 * setLazyLoader. Each overridden setter and getter calls lazyLoad first, so values are read and
 * compared only after the single load. Setters write through only when TypeComparator reports a
 * difference, and then set modificado, which callers read with modificado() and reset with
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

import java.util.List;

@SuppressWarnings("all")
public class ProdutoReceituarioLazy extends ProdutoReceituario implements ILazy {
    private static final long serialVersionUID = 1L;
    private com.dorrotec.persistence.api.lazy.ILazyLoader lazyLoader;
    private com.dorrotec.persistence.api.lazy.ILazyFieldLoader lfl;
    private boolean modificado = false;
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    /**
     * The loader is cleared after load returns, so later calls do nothing; a load that throws
     * leaves it in place to be retried.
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
    public void setIdProdutoReceituario(long val) {
        // Loading before the comparison means an equal value already in the loaded data does not
        // set modificado.
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdProdutoReceituario(), val)) {
            super.setIdProdutoReceituario(val);
            this.modificado = true;
        }
    }
    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }
    @Override
    public void setNomeComercial(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getNomeComercial(), val)) {
            super.setNomeComercial(val);
            this.modificado = true;
        }
    }
    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    /**
     * The id, codigoERP and wsVersao getters are not overridden, so reading them does not trigger
     * the load; the getters here do.
     */
    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }
    @Override
    public String getNomeComercial() {
        lazyLoad();
        return super.getNomeComercial();
    }
    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }
    /**
     * Loading first makes the list from the superclass reflect the loaded data; the list itself is
     * returned as the superclass holds it.
     */
    @SuppressWarnings("unchecked") @Override
    public List getWAgrProdutoList() {
        lazyLoad();
        return super.getWAgrProdutoList();
    }
    @SuppressWarnings("unchecked") @Override
    public List getProdutoRecCultOcorList() {
        lazyLoad();
        return super.getProdutoRecCultOcorList();
    }
}
