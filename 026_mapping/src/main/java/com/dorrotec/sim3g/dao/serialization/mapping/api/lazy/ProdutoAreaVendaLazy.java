/*
 * Wraps a ProdutoAreaVenda so that its state is filled on first use and changes are tracked. Every
 * setter and getter shown calls lazyLoad, which runs the ILazyLoader once and then drops it. The
 * references to Local, Produto and Parceiro are each held either as an object in the superclass or
 * as a long key here; key-only setters store the key, and the entity getters resolve it through
 * the ILazyFieldLoader. Setters that change a value set modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoAreaVenda;

public class ProdutoAreaVendaLazy extends ProdutoAreaVenda implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Keys used while the matching superclass reference is null; each is reset to 0 when its
     * entity setter receives null.
     */
    private long idEmpresa;
    private long idLocalFilial;
    private long idProduto;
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
     * Nulls the loader only after load returns, so a failed load is retried on the next access.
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

    public void setIdProdutoAreaVenda(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdProdutoAreaVenda(), val)) {
            super.setIdProdutoAreaVenda(val);
            modificado = true;
        }
    }

    public void setLocalFilial(long idLocalFilial) {
        this.idLocalFilial = idLocalFilial;
    }

    /**
     * Loads, then compares the old reference, the new one and idLocalFilial through
     * TypeComparator. Only on a difference does it replace the reference and set modificado, and
     * it clears the key when given null.
     */
    public void setLocalFilial(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                idLocalFilial = 0L;
            }
            modificado = true;
        }
    }

    public void setProduto(long idProduto) {
        this.idProduto = idProduto;
    }

    public void setProduto(Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            if (val == null) {
                idProduto = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Stores the key without loading or flagging, so getEmpresa can later resolve it through lfl.
     */
    public void setEmpresa(long idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public void setEmpresa(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEmpresa(), val, idEmpresa)) {
            super.setEmpresa(val);
            if (val == null) {
                idEmpresa = 0L;
            }
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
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
     * Example: with no Local attached and idLocalFilial 5 this returns 5; once a Local with PK 9
     * is attached it returns 9.
     */
    public long getIdLocalFilial() {
        lazyLoad();
        Local entity = super.getLocalFilial();
        return entity == null ? idLocalFilial : entity.getPK();
    }

    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? idProduto : entity.getPK();
    }

    public long getIdEmpresa() {
        lazyLoad();
        Parceiro entity = super.getEmpresa();
        return entity == null ? idEmpresa : entity.getPK();
    }

    public Local getLocalFilial() {
        lazyLoad();
        Local field = super.getLocalFilial();
        field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field);
        return field;
    }

    public Produto getProduto() {
        lazyLoad();
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        super.setProduto(field);
        return field;
    }

    /**
     * Requires lfl to be set. The resolved Parceiro is cached through the superclass setter, so
     * this read never sets modificado.
     */
    public Parceiro getEmpresa() {
        lazyLoad();
        Parceiro field = super.getEmpresa();
        field = (Parceiro) lfl.loadLazyField(field, idEmpresa, Parceiro.class);
        super.setEmpresa(field);
        return field;
    }

}
