/*
 * Wraps a ProdutoReceituaProduto that fills its scalar fields on demand, keeps its Produto and
 * ProdutoReceituario references as ids until read, and flags real changes in modificado. Each
 * overridden setter and each getter defined here calls lazyLoad first, so the single run of the
 * loader from setLazyLoader happens before any value is compared or returned. The reference
 * getters then hand the current entity and stored id to the field loader from setLazyFieldLoader
 * and keep what it returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituaProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;

@SuppressWarnings("all")
public class ProdutoReceituaProdutoLazy extends ProdutoReceituaProduto implements ILazy {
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
     * On success the loader runs once and is then dropped; if load throws, the field stays set and
     * the next call retries.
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
    public void setIdProdutoReceituaProduto(long val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getIdProdutoReceituaProduto(), val)) {
            super.setIdProdutoReceituaProduto(val);
            this.modificado = true;
        }
    }
    /**
     * Produto id held while no entity is attached; the long overload sets it without loading or
     * setting modificado.
     */
    private long idProduto;
    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }
    @Override
    public void setProduto(Produto val) {
        lazyLoad();
        // The stored id goes to the comparator along with the current entity, since the reference
        // may be known only by its id.
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
            super.setProduto(val);
            // A null reference also zeroes the id, so getIdProduto returns 0 instead of the id set
            // earlier.
            if (val == null) 
                this.idProduto = 0L;
            this.modificado = true;
        }
    }
    private long idProdutoReceituario;
    public void setProdutoReceituario(long idProdutoReceituario) {
        this.idProdutoReceituario = idProdutoReceituario;
    }
    @Override
    public void setProdutoReceituario(ProdutoReceituario val) {
        lazyLoad();
        if (!com.dorrotec.persistence.api.util.TypeComparator.iguais(super.getProdutoReceituario(), val, this.idProdutoReceituario)) {
            super.setProdutoReceituario(val);
            if (val == null) 
                this.idProdutoReceituario = 0L;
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
     * Reads the superclass field, so no entity is fetched: it gives the attached entity's PK if
     * there is one, else the stored id.
     */
    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }
    public long getIdProdutoReceituario() {
        lazyLoad();
        ProdutoReceituario entity = super.getProdutoReceituario();
        return entity == null ? idProdutoReceituario : entity.getPK();
    }
    @Override
    public Produto getProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        // Needs lfl to be set beforehand, or a NullPointerException is thrown.
        entity = (Produto) lfl.loadLazyField(entity, idProduto, Produto.class);
        // Using the superclass setter keeps the resolved entity out of the change check, so
        // reading never sets modificado.
        super.setProduto(entity);
        return entity;
    }
    @Override
    public ProdutoReceituario getProdutoReceituario() {
        lazyLoad();
        ProdutoReceituario entity = super.getProdutoReceituario();
        entity = (ProdutoReceituario) lfl.loadLazyField(entity, idProdutoReceituario, ProdutoReceituario.class);
        super.setProdutoReceituario(entity);
        return entity;
    }
}
