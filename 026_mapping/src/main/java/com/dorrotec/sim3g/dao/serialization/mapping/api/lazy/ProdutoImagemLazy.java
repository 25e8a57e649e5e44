/*
 * Lazy-loading subclass of ProdutoImagem that links an image record to a ProdutoImagemFile, a
 * Produto and a ProdutoGrade, each held as a raw key until first accessed. Every overridden setter
 * and getter starts with lazyLoad, so the one-shot ILazyLoader has populated descricao, ordem and
 * the links before they are read or compared. Setters set modificado only when TypeComparator
 * reports a difference. The entity getters hand each stored key to the ILazyFieldLoader and store
 * the result back in the parent, so later reads reuse it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;

public class ProdutoImagemLazy extends ProdutoImagem implements ILazy {

    private static final long serialVersionUID = 1L;
    private long idImagem;
    private long idProduto;
    private long idProdutoGrade;
    /**
     * Cleared by lazyLoad once the load completes; a non-null value means the object is still
     * unloaded.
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
     * A load that throws leaves lazyLoader set, so the next access retries it.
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
    public void setIdProdutoImagem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdProdutoImagem(), val)) {
            super.setIdProdutoImagem(val);
            modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    @Override
    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    /**
     * Sets only the key of the ProdutoImagemFile; this overload does not load or mark the object
     * modified.
     */
    public void setImagem(long idImagem) {
        this.idImagem = idImagem;
    }

    @Override
    public void setImagem(ProdutoImagemFile val) {
        lazyLoad();
        // The stored key is passed into the comparison. Assigning null zeroes idImagem so
        // getIdImagem returns 0 and no stale file is fetched.
        if (!TypeComparator.iguais(super.getImagem(), val, idImagem)) {
            super.setImagem(val);
            if (val == null) {
                this.idImagem = 0;
            }
            modificado = true;
        }
    }

    /**
     * Key-only overload, resolved later by getProduto.
     */
    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    @Override
    public void setProduto(Produto val) {
        lazyLoad();
        // Same rule as setImagem: a change marks modificado and null resets idProduto to 0.
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            if (val == null) {
                this.idProduto = 0;
            }
            modificado = true;
        }
    }

    /**
     * Key-only overload, resolved later by getProdutoGrade.
     */
    public void setProdutoGrade(long idProdutoGrade) {
        this.idProdutoGrade = idProdutoGrade;
    }

    @Override
    public void setProdutoGrade(ProdutoGrade val) {
        lazyLoad();
        // A change marks modificado; null resets idProdutoGrade to 0.
        if (!TypeComparator.iguais(super.getProdutoGrade(), val, idProdutoGrade)) {
            super.setProdutoGrade(val);
            if (val == null) {
                this.idProdutoGrade = 0;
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
     * Returns the linked entity's getPK() when one is set, otherwise the stored key; e.g.
     * setImagem(15L) with no entity gives 15.
     */
    public long getIdImagem() {
        lazyLoad();
        ProdutoImagemFile entity = super.getImagem();
        return entity == null ? idImagem : entity.getPK();
    }

    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    public long getIdProdutoGrade() {
        lazyLoad();
        ProdutoGrade entity = super.getProdutoGrade();
        return entity == null ? idProdutoGrade : entity.getPK();
    }

    /**
     * lfl is used without a null check, so setLazyFieldLoader must come first. The loaded entity
     * is cached through super.setImagem, which skips the override, so resolving the link does not
     * set modificado.
     */
    @Override
    public ProdutoImagemFile getImagem() {
        lazyLoad();
        ProdutoImagemFile field = super.getImagem();
        field = (ProdutoImagemFile) lfl.loadLazyField(field, idImagem, ProdutoImagemFile.class);
        super.setImagem(field);
        return field;
    }

    /**
     * Resolves idProduto the same way as getImagem and has the same requirement that lfl is set.
     */
    @Override
    public Produto getProduto() {
        lazyLoad();
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    /**
     * Resolves idProdutoGrade the same way and caches it without marking the object modified.
     */
    @Override
    public ProdutoGrade getProdutoGrade() {
        lazyLoad();
        ProdutoGrade field = super.getProdutoGrade();
        field = (ProdutoGrade) lfl.loadLazyField(field, idProdutoGrade, ProdutoGrade.class);
        super.setProdutoGrade(field);
        return field;
    }

    /**
     * Triggers the pending load so the value comes from storage, not the unset default.
     */
    @Override
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

}
