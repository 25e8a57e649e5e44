/*
 * Lazy-loading subclass of ProdutoGrupoProduto that keeps raw keys for its Produto and
 * GrupoProduto links and raises the modificado flag only when an overridden setter actually
 * changes a value. The id, codigoERP and wsVersao setters first run the one-shot ILazyLoader, so
 * their comparison sees loaded state. The entity getters hand the stored key to the
 * ILazyFieldLoader and cache the returned entity in the parent. The caller reads the flag through
 * modificado() and can reset it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;

public class ProdutoGrupoProdutoLazy extends ProdutoGrupoProduto implements ILazy {

    private static final long serialVersionUID = 1L;
    private long idGrupoProduto;
    private long idProduto;
    /**
     * Single-use: lazyLoad drops it after a completed load, so later calls do nothing.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * If load throws, the assignment below is skipped and the loader stays set, so the next call
     * retries the load.
     */
    public void lazyLoad() {

        if (lazyLoader == null) {
            return;
        }

        lazyLoader.load(this);
        lazyLoader = null;
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdProdutoGrupoProduto(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdProdutoGrupoProduto(), val)) {
            super.setIdProdutoGrupoProduto(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key for a later fetch by getProduto; it neither loads the object nor marks
     * it modified.
     */
    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    @Override
    public void setProduto(Produto val) {
        // The stored key is passed to the comparison along with the entity. Assigning null also
        // resets idProduto to 0, so the old key is not fetched again.
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            if (val == null) {
                this.idProduto = 0;
            }
            modificado = true;
        }
    }

    public void setGrupoProduto(long idGrupoProduto) {
        this.idGrupoProduto = idGrupoProduto;
    }

    @Override
    public void setGrupoProduto(GrupoProduto val) {
        if (!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
            super.setGrupoProduto(val);
            if (val == null) {
                this.idGrupoProduto = 0;
            }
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
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * A resolved entity's key takes precedence over the stored one; e.g. after setProduto(42L)
     * with no entity set this returns 42, and once an entity is present it returns that entity's
     * getPK().
     */
    public long getIdProduto() {
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    public long getIdGrupoProduto() {
        GrupoProduto entity = super.getGrupoProduto();
        return entity == null ? idGrupoProduto : entity.getPK();
    }

    /**
     * lfl is dereferenced without a check, so setLazyFieldLoader must be called before this
     * getter. The result is written back through super.setProduto, bypassing the override, so
     * resolving the link never marks the object modified.
     */
    @Override
    public Produto getProduto() {
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    /**
     * Same resolve-and-cache steps as getProduto, using idGrupoProduto and the same requirement
     * that lfl is set.
     */
    @Override
    public GrupoProduto getGrupoProduto() {
        GrupoProduto field = super.getGrupoProduto();
        field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
        super.setGrupoProduto(field);
        return field;
    }

}
