/*
 * Adds deferred loading and change tracking to a JalveRix record. Until lazyLoad runs, the record
 * holds only what the mapper stored; most getters and setters call lazyLoad first, and the
 * injected ILazyLoader then fills the record once. Each relation has two parts: a long id, set
 * through the long-overload setter, and the related object, which the getter asks the
 * ILazyFieldLoader to resolve from that id on first access. Setters that receive a value different
 * from the current one set the modificado flag, which callers read and reset through modificado
 * and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

/**
 * POJO para lazy loading.
 */
public class JalveRixLazy extends JalveRix implements ILazy {    

    private static final long serialVersionUID = 1L;

    /**
     * Non-null means the whole record is still unloaded. lazyLoad clears it only after load
     * returns, so a load that throws is attempted again on the next access.
     */
    private ILazyLoader lazyLoader;

    /**
     * Resolves single relations from their stored ids. The relation getters dereference it without
     * a null check, so it must be injected before any of them is called.
     */
    private ILazyFieldLoader lfl;

    /**
     * Set to true by every object or scalar setter that changes a value. It is never cleared here
     * except through setModificado.
     */
    private boolean modificado = false;

    /**
     * Foreign key used while the Produto object is absent. The other id fields below play the same
     * role for their own relation.
     */
    private long idProduto;

    private long idLocalFilial;

    private long idSegmento;

    private long idTamanho;

    private long idCor;

    private long idRegiao;

    private long idTipoProduto;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Uses the loader once and then drops it, so later accessors skip the load step entirely.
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
     * Same pattern as the other scalar setters: load first, so the comparison runs against the
     * stored value rather than an unloaded default, then write and mark the record only on a real
     * change.
     */
    public void setIdJalveRix(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdJalveRix(), val)) {
            super.setIdJalveRix(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key, with no load and no modificado change. This is how a mapper seeds the
     * relation without marking the record dirty.
     */
    public void setProduto(long m) {
        this.idProduto = m;
    }

    /**
     * The stored id is passed into the comparison along with the current object, so iguais can
     * judge a change even when only the id is held.
     */
    public void setProduto(Produto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
            super.setProduto(val);
            // Clearing the id matters here: without it, getIdProduto would fall back to the old
            // key, and getProduto would reload the relation that was just removed. A non-null
            // value leaves the id alone, because getIdProduto then reads the key from the object.
            if (val == null) {
                idProduto = 0;
            }
            modificado = true;
        }
    }

    public void setLocalFilial(long m) {
        this.idLocalFilial = m;
    }

    public void setLocalFilial(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                idLocalFilial = 0;
            }
            modificado = true;
        }
    }

    public void setSegmento(long m) {
        this.idSegmento = m;
    }

    public void setSegmento(Segmento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
            super.setSegmento(val);
            if (val == null) {
                idSegmento = 0;
            }
            modificado = true;
        }
    }

    public void setTamanho(long m) {
        this.idTamanho = m;
    }

    /**
     * Unlike most setters, this one and setCor do not call lazyLoad. The comparison uses whatever
     * Tamanho the record already holds.
     */
    public void setTamanho(Tamanho val) {
        if (!TypeComparator.iguais(super.getTamanho(), val, idTamanho)) {
            super.setTamanho(val);
            if (val == null) {
                idTamanho = 0;
            }
            modificado = true;
        }
    }

    public void setCor(long m) {
        this.idCor = m;
    }

    public void setCor(Cor val) {
        if (!TypeComparator.iguais(super.getCor(), val, idCor)) {
            super.setCor(val);
            if (val == null) {
                idCor = 0;
            }
            modificado = true;
        }
    }

    public void setRegiao(long m) {
        this.idRegiao = m;
    }

    public void setRegiao(Regiao val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRegiao(), val, idRegiao)) {
            super.setRegiao(val);
            if (val == null) {
                idRegiao = 0;
            }
            modificado = true;
        }
    }

    public void setTipoProduto(long m) {
        this.idTipoProduto = m;
    }

    public void setTipoProduto(TipoProduto val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoProduto(), val, idTipoProduto)) {
            super.setTipoProduto(val);
            if (val == null) {
                idTipoProduto = 0;
            }
            modificado = true;
        }
    }

    /**
     * No lazyLoad here either, so before the first load the comparison sees the superclass value
     * as it stands.
     */
    public void setQuantidade(java.math.BigDecimal val) {
        if (!TypeComparator.iguais(super.getQuantidade(), val)) {
            super.setQuantidade(val);
            modificado = true;
        }
    }

    public void setIdnPadrao(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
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
     * Prefers the loaded object's key over the stored id and never asks lfl to fetch anything. For
     * example, after setProduto(42L) with no Produto set, this returns 42.
     */
    public long getIdProduto() {
        lazyLoad();
        Produto entity = super.getProduto();
        return entity == null ? this.idProduto : entity.getPK();
    }

    public long getIdLocalFilial() {
        lazyLoad();
        Local entity = super.getLocalFilial();
        return entity == null ? this.idLocalFilial : entity.getPK();
    }

    public long getIdSegmento() {
        lazyLoad();
        Segmento entity = super.getSegmento();
        return entity == null ? this.idSegmento : entity.getPK();
    }

    /**
     * Reads without lazyLoad, as getIdCor does, so before a full load it reflects only what was
     * already set.
     */
    public long getIdTamanho() {
        Tamanho entity = super.getTamanho();
        return entity == null ? this.idTamanho : entity.getPK();
    }

    public long getIdCor() {
        Cor entity = super.getCor();
        return entity == null ? this.idCor : entity.getPK();
    }

    public long getIdRegiao() {
        lazyLoad();
        Regiao entity = super.getRegiao();
        return entity == null ? this.idRegiao : entity.getPK();
    }

    public long getIdTipoProduto() {
        lazyLoad();
        TipoProduto entity = super.getTipoProduto();
        return entity == null ? this.idTipoProduto : entity.getPK();
    }

    /**
     * lfl receives both the current object and the stored id. Whatever it returns is written back,
     * so the next call hands it the cached object.
     */
    public Produto getProduto() {
        lazyLoad();
        Produto field = super.getProduto();
        field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
        // Uses the superclass setter so that caching the fetched object neither calls lazyLoad
        // again nor marks the record modified.
        super.setProduto(field);
        return field;
    }

    public Local getLocalFilial() {
        lazyLoad();
        Local field = super.getLocalFilial();
        field = (Local) lfl.loadLazyField(field, idLocalFilial, Local.class);
        super.setLocalFilial(field);
        return field;
    }

    public Segmento getSegmento() {
        lazyLoad();
        Segmento field = super.getSegmento();
        field = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
        super.setSegmento(field);
        return field;
    }

    /**
     * Resolves the relation through lfl without a full-record load. Only idTamanho and any Tamanho
     * already set are available to it.
     */
    public Tamanho getTamanho() {
        Tamanho field = super.getTamanho();
        field = (Tamanho) lfl.loadLazyField(field, idTamanho, Tamanho.class);
        super.setTamanho(field);
        return field;
    }

    public Cor getCor() {
        Cor field = super.getCor();
        field = (Cor) lfl.loadLazyField(field, idCor, Cor.class);
        super.setCor(field);
        return field;
    }

    public Regiao getRegiao() {
        lazyLoad();
        Regiao field = super.getRegiao();
        field = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);
        super.setRegiao(field);
        return field;
    }

    public TipoProduto getTipoProduto() {
        lazyLoad();
        TipoProduto field = super.getTipoProduto();
        field = (TipoProduto) lfl.loadLazyField(field, idTipoProduto, TipoProduto.class);
        super.setTipoProduto(field);
        return field;
    }

    /**
     * Returns the superclass value directly, without lazyLoad, so before any accessor triggers the
     * load it may still hold the unloaded value.
     */
    public java.math.BigDecimal getQuantidade() {
        return super.getQuantidade();
    }

    /**
     * Loads first, so the flag reflects the persisted record rather than its default of zero.
     */
    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }    
}
