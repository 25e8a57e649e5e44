/*
 * Lazy-loading subclass of ProdutoImagemFile that holds image bytes plus a key-based link to its
 * ProdutoImagem and tracks whether a setter changed anything. Each overridden setter and getter
 * calls lazyLoad first, so the one-shot ILazyLoader fills the object before any read or
 * comparison. The ProdutoImagem link stays a bare key until getProdutoImagem asks the
 * ILazyFieldLoader to resolve it and caches the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;

public class ProdutoImagemFileLazy extends ProdutoImagemFile implements ILazy {

    private static final long serialVersionUID = 1L;
    private long idProdutoImagem;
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
     * Runs the loader once, then clears it; a throwing load leaves the loader set for a retry.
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
    public void setIdProdutoImagemFile(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdProdutoImagemFile(), val)) {
            super.setIdProdutoImagemFile(val);
            modificado = true;
        }
    }

    /**
     * Records only the key; no load happens and modificado is untouched.
     */
    public void setProdutoImagem(long idProdutoImagem) {
        this.idProdutoImagem = idProdutoImagem;
    }

    @Override
    public void setProdutoImagem(ProdutoImagem val) {
        lazyLoad();
        // The stored key takes part in the comparison. A null value also zeroes idProdutoImagem so
        // the stale key is neither returned nor fetched.
        if (!TypeComparator.iguais(super.getProdutoImagem(), val, idProdutoImagem)) {
            super.setProdutoImagem(val);
            if (val == null) {
                this.idProdutoImagem = 0;
            }
            modificado = true;
        }
    }

    @Override
    public void setImagem(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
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
     * Prefers the linked entity's getPK(); with no entity it falls back to the stored key, e.g. 7
     * after setProdutoImagem(7L).
     */
    public long getIdProdutoImagem() {
        lazyLoad();
        ProdutoImagem entity = super.getProdutoImagem();
        return entity == null ? idProdutoImagem : entity.getPK();
    }

    /**
     * Needs setLazyFieldLoader beforehand because lfl is used unchecked. Caching goes through
     * super.setProdutoImagem so the dirty flag stays as it was.
     */
    @Override
    public ProdutoImagem getProdutoImagem() {
        lazyLoad();
        ProdutoImagem field = super.getProdutoImagem();
        field = (ProdutoImagem) lfl.loadLazyField(field, idProdutoImagem, ProdutoImagem.class);
        super.setProdutoImagem(field);
        return field;
    }

    /**
     * Loading first makes sure the bytes from the loader are present rather than an empty initial
     * value.
     */
    @Override
    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

}
