/*
 * Adds deferred loading and change tracking to a ProdutoFornecedor record. Accessors call
 * lazyLoad, which runs the injected ILazyLoader once and then discards it. The Produto and
 * Parceiro relations start as bare ids set by the long overloads, and their getters turn those ids
 * into objects through the ILazyFieldLoader. Setters that change a value raise the modificado
 * flag, which callers read and reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;

/**
 * POJO para lazy loading.
 */
public class ProdutoFornecedorLazy extends ProdutoFornecedor implements ILazy {
    
    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Raised only by setters that see a different value. Seeding ids through the long overloads
     * leaves it untouched.
     */
    private boolean modificado = false;

    private long idProduto;

    private long idParceiroFornecedor;    

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader at most once per successful load, because the reference is dropped only
     * after load returns.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * Loads before comparing, so an unchanged id is not mistaken for a change against an unloaded
     * default.
     */
    public void setIdProdutoFornecedor(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdProdutoFornecedor(), val)) {
            super.setIdProdutoFornecedor(val);
            modificado = true;
        }
    }

    /**
     * Stores the key only. The object is fetched later by getProduto.
     */
    public void setProduto(long m) {
        this.idProduto = m;
    }

    /**
     * On a real change the object is replaced and, when it is null, the id is zeroed too, so
     * neither getIdProduto nor getProduto revives the old relation.
     */
    public void setProduto(Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            if (val == null) {
                idProduto = 0;
            }
            modificado = true;
        }
    }

    public void setParceiroFornecedor(long m) {
        this.idParceiroFornecedor = m;
    }

    public void setParceiroFornecedor(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiroFornecedor(), val, idParceiroFornecedor)) {
            super.setParceiroFornecedor(val);
            if (val == null) {
                idParceiroFornecedor = 0;
            }
            modificado = true;
        }
    }
 
    public void setCodigoErp(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
            super.setCodigoErp(val);
            modificado = true;
        }
    }   
    
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }    

    /**
     * Takes the key from the object when one is present and otherwise from the stored id. It never
     * triggers a fetch through lfl.
     */
    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? this.idProduto : entity.getPK();
    }

    public long getIdParceiroFornecedor() {
        lazyLoad();
        Parceiro entity = super.getParceiroFornecedor();
        return entity == null ? this.idParceiroFornecedor : entity.getPK();
    }  

    /**
     * Hands lfl the current object and idProduto and caches the result through the superclass
     * setter. This avoids marking the record modified, and the same steps apply to
     * getParceiroFornecedor.
     */
    public Produto getProduto() {
        lazyLoad();
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    public Parceiro getParceiroFornecedor() {
        lazyLoad();
        Parceiro field = super.getParceiroFornecedor();
        field = (Parceiro) lfl.loadLazyField(field, idParceiroFornecedor, Parceiro.class);
        super.setParceiroFornecedor(field);
        return field;
    }  
}
