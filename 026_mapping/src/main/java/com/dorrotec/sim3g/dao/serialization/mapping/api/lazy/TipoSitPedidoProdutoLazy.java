/*
 * Gives TipoSitPedidoProduto deferred loading and a modified flag. All overridden accessors,
 * including the pedido list getter, call lazyLoad before they delegate to the superclass, so
 * whichever one is touched first triggers the single run of the installed loader. Overridden
 * setters change a field, and set modificado, only when TypeComparator.iguais finds the stored and
 * new values unequal. Setters never lower the flag; only setModificado can clear it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;

import java.util.List;

public class TipoSitPedidoProdutoLazy extends TipoSitPedidoProduto implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the loader until its first use. After that it is null, and the data already in the
     * fields is treated as complete.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public TipoSitPedidoProdutoLazy() {
        super();
    }

    public void setLazyLoader(final ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    public void lazyLoad() {
        if (this.lazyLoader != null) {
            // Hands this same instance to the loader. No value is taken back, so anything loaded
            // has to reach the fields through this object.
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    /**
     * Direct control over the dirty flag, for example to clear it once the caller has dealt with
     * the changes.
     */
    public void setModificado(final boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdTipoSitPedidoProduto(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoSitPedidoProduto(), val)) {
            super.setIdTipoSitPedidoProduto(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(final byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setSglTipoSitPedidoProduto(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoSitPedidoProduto(), val)) {
            super.setSglTipoSitPedidoProduto(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnPermiteEditar(final byte val) {
        this.lazyLoad();
        // Example: with idnPermiteEditar stored as 1, passing (byte) 1 leaves the flag untouched,
        // while (byte) 0 stores 0 and marks the object modified.
        if (!TypeComparator.iguais(super.getIdnPermiteEditar(), val)) {
            super.setIdnPermiteEditar(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(final long val) {
        this.lazyLoad();
        // Writing the same version again is not a change. Going from 10 to 10 keeps the flag,
        // while 10 to 11 raises it.
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public byte getIdnAtivo() {
        this.lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
    public String getDescricao() {
        this.lazyLoad();
        return super.getDescricao();
    }

    @Override
    public String getSglTipoSitPedidoProduto() {
        this.lazyLoad();
        return super.getSglTipoSitPedidoProduto();
    }

    @Override
    public byte getIdnPermiteEditar() {
        this.lazyLoad();
        return super.getIdnPermiteEditar();
    }

    @Override
    public List getPedidoProdutoList() {
        // Loads first so that the list reflects the loaded state. The list object comes from the
        // superclass unchanged.
        this.lazyLoad();
        return super.getPedidoProdutoList();
    }

}
