/*
 * Lazy subclass of Lote with scalar fields plus one related Estoque, which is kept as a bare key
 * until it is requested. A one-shot ILazyLoader fills the object the first time most accessors
 * call lazyLoad. The ILazyFieldLoader then turns idEstoque into an Estoque object inside
 * getEstoque, so setLazyFieldLoader must be called before that getter. Setters raise modificado
 * only when TypeComparator.iguais reports that the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Lote;

import java.math.BigDecimal;
import java.util.Date;

public class LoteLazy extends Lote implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Key given through setEstoque(long). It is consulted only while no Estoque object is attached
     * and is reset to 0 when the relation is cleared with null.
     */
    private long idEstoque;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader loader) {
        lazyLoader = loader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader loader) {
        lfl = loader;
    }

    /**
     * Drops the loader only after load succeeds, so each later call returns at once and a failed
     * load is retried.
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

    public void setIdLote(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLote(), val)) {
            super.setIdLote(val);
            modificado = true;
        }
    }

    public void setCodigo(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setQuantidade(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getQuantidade(), val)) {
            super.setQuantidade(val);
            modificado = true;
        }
    }

    public void setEstoque(long val) {
        this.idEstoque = val;
    }

    /**
     * Loads before comparing and passes idEstoque so the comparison can take the pending key into
     * account. A null argument zeroes the key: after setEstoque(5L) and then setEstoque((Estoque)
     * null), getIdEstoque returns 0 if the comparison reported a change.
     */
    public void setEstoque(Estoque val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEstoque(), val, idEstoque)) {
            super.setEstoque(val);
            if (val == null) {
                idEstoque = 0L;
            }
            modificado = true;
        }
    }

    /**
     * The percentage setters and getters skip lazyLoad and act on whatever value is in memory at
     * the time of the call.
     */
    public void setPercentualMinimo(BigDecimal val) {
        if (!TypeComparator.iguais(super.getPercentualMinimo(), val)) {
            super.setPercentualMinimo(val);
            modificado = true;
        }
    }

    public void setPercentualMaximo(BigDecimal val) {
        if (!TypeComparator.iguais(super.getPercentualMaximo(), val)) {
            super.setPercentualMaximo(val);
            modificado = true;
        }
    }

    public void setDataInicio(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataInicio(), val)) {
            super.setDataInicio(val);
            modificado = true;
        }
    }

    public void setDataFim(Date val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDataFim(), val)) {
            super.setDataFim(val);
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
     * The attached entity's PK wins over the stored key: with idEstoque 5 and an attached Estoque
     * whose PK is 8, this returns 8.
     */
    public long getIdEstoque() {
        lazyLoad();
        Estoque entity = super.getEstoque();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idEstoque;
        }
    }

    /**
     * Writes the resolved Estoque back through the superclass setter, so the next call passes the
     * cached object to the field loader, and the caching does not raise modificado.
     */
    public Estoque getEstoque() {
        lazyLoad();
        Estoque field = super.getEstoque();
        field = (Estoque) lfl.loadLazyField(field, idEstoque, Estoque.class);
        super.setEstoque(field);
        return field;
    }

    public String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }

    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public BigDecimal getQuantidade() {
        lazyLoad();
        return super.getQuantidade();
    }

    public BigDecimal getPercentualMinimo() {
        return super.getPercentualMinimo();
    }

    public BigDecimal getPercentualMaximo() {
        return super.getPercentualMaximo();
    }

    public Date getDataInicio() {
        lazyLoad();
        return super.getDataInicio();
    }

    public Date getDataFim() {
        lazyLoad();
        return super.getDataFim();
    }
}
