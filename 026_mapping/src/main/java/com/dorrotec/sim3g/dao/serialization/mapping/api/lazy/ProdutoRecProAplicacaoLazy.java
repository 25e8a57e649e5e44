/*
 * Wraps a ProdutoRecProAplicacao so that scalar fields are filled on demand, the two references
 * are held as ids until read, and a modificado flag records real changes. A loader given to
 * setLazyLoader runs once through lazyLoad, and the field loader given to setLazyFieldLoader turns
 * a stored id into an entity inside the reference getters. Setters write to the superclass only
 * when TypeComparator reports a difference, and only then set modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

@SuppressWarnings("all")
public class ProdutoRecProAplicacaoLazy extends ProdutoRecProAplicacao implements ILazy {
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
     * The loader is cleared only after load returns, so a successful load runs once, and a load
     * that throws is tried again on the next call.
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
    public void setIdProdutoRecProAplicacao(long val) {
        // Loading first makes the comparison run against loaded data rather than the superclass
        // default.
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdProdutoRecProAplicacao(), val)) {
            super.setIdProdutoRecProAplicacao(val);
            this.modificado = true;
        }
    }
    /**
     * Id of the referenced ProdutoRecomendado while no entity object is attached; the long
     * overload stores it without setting modificado.
     */
    private long idProdutoRecomendado;
    public void setProdutoRecomendado(long idProdutoRecomendado) {
        this.idProdutoRecomendado = idProdutoRecomendado;
    }
    @Override
    public void setProdutoRecomendado(ProdutoRecomendado val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProdutoRecomendado(), val, this.idProdutoRecomendado)) {
            super.setProdutoRecomendado(val);
            // Zeroing the id stops getIdProdutoRecomendado and the lazy getter from falling back
            // to the old one: with 42 stored, setting null leaves 0.
            if (val == null) 
                this.idProdutoRecomendado = 0L;
            this.modificado = true;
        }
    }
    private long idProdutoAplicacao;
    public void setProdutoAplicacao(long idProdutoAplicacao) {
        this.idProdutoAplicacao = idProdutoAplicacao;
    }
    @Override
    public void setProdutoAplicacao(ProdutoAplicacao val) {
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProdutoAplicacao(), val, this.idProdutoAplicacao)) {
            super.setProdutoAplicacao(val);
            if (val == null) 
                this.idProdutoAplicacao = 0L;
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
     * With no entity attached and id 42 stored this returns 42; once an entity with PK 7 is
     * attached it returns 7.
     */
    public long getIdProdutoRecomendado() {
        ProdutoRecomendado entity = super.getProdutoRecomendado();
        return entity == null ? idProdutoRecomendado : entity.getPK();
    }
    public long getIdProdutoAplicacao() {
        ProdutoAplicacao entity = super.getProdutoAplicacao();
        return entity == null ? idProdutoAplicacao : entity.getPK();
    }
    @Override
    public ProdutoRecomendado getProdutoRecomendado() {
        ProdutoRecomendado entity = super.getProdutoRecomendado();
        // lfl must be set through setLazyFieldLoader before this getter runs, or a
        // NullPointerException is thrown.
        entity = (ProdutoRecomendado) lfl.loadLazyField(entity, idProdutoRecomendado, ProdutoRecomendado.class);
        // The superclass setter stores the resolved entity without passing through the override,
        // so resolving a reference never sets modificado.
        super.setProdutoRecomendado(entity);
        return entity;
    }
    @Override
    public ProdutoAplicacao getProdutoAplicacao() {
        ProdutoAplicacao entity = super.getProdutoAplicacao();
        entity = (ProdutoAplicacao) lfl.loadLazyField(entity, idProdutoAplicacao, ProdutoAplicacao.class);
        super.setProdutoAplicacao(entity);
        return entity;
    }
}
