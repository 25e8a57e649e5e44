/*
 * Wraps a Cultura so that its state is filled in on first use and its changes are tracked. Most
 * accessors start with lazyLoad, which hands the object once to the ILazyLoader. A setter writes
 * to the superclass and raises modificado only when TypeComparator.iguais finds the new value
 * different. Four UnidadeMedida links (general, area, spacing and sowing) are each kept as a bare
 * long key beside the superclass field. Each getter resolves its link through the ILazyFieldLoader
 * and caches the result back into the superclass, so setLazyFieldLoader must be called before any
 * of those getters.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

import java.util.List;

/**
 * 
 * <p>Title: CulturaLazy</p>
 * <p>Description: Classe lazy CulturaLazy
 */
public class CulturaLazy extends Cultura implements ILazy {
    
    private static final long serialVersionUID = 1L;

    /**
     * Dirty flag: raised by any setter that changes a value, and cleared only through
     * setModificado.
     */
    private boolean modificado = false;

    private ILazyFieldLoader lfl;

    private ILazyLoader lazyLoader;

    /**
     * Key of the general UnidadeMedida while only the key is known; the three fields below play
     * the same role for the area, spacing and sowing units.
     */
    private long idUnidadeMedida;

    private long idUnidadeMedidaArea;

    private long idUnidadeMedidaEspacamento;

    private long idUnidadeMedidaSemeadura;

    public CulturaLazy() {
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Once load returns, the loader is dropped, so later accessors do no further loading; if load
     * throws, the loader is kept and the next accessor retries.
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
        // Simply reports the flag; reading it does not trigger lazyLoad.
        if (modificado == true)
            return true;
        return false;
    }

    public void setIdCultura(long val) {
        lazyLoad();
        // Loading before comparing means an unchanged value, for example the same id already held,
        // leaves modificado untouched instead of marking a clean object dirty.
        if (TypeComparator.iguais(super.getIdCultura(), val) == false) {
            super.setIdCultura(val);
            modificado = true;
        }
    }

    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnAtivo(), val) == false) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    public void setIdnPadrao(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnPadrao(), val) == false) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    public void setIdnPermiteDemanda(byte val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnPermiteDemanda(), val) == false) {
            super.setIdnPermiteDemanda(val);
            modificado = true;
        }
    }

    public void setCodigo(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getCodigo(), val) == false) {
            super.setCodigo(val);
            modificado = true;
        }
    }

    public void setDescricao(String val) {
        if (TypeComparator.iguais(super.getDescricao(), val) == false) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    public void setSglClassificacaoCultura(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getSglClassificacaoCultura(), val) == false) {
            super.setSglClassificacaoCultura(val);
            modificado = true;
        }
    }

    /**
     * Key-only overload: sets the stored key without loading, comparing or marking the object
     * modified.
     */
    public void setUnidadeMedida(long idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida val) {
        lazyLoad();
        // The stored key goes into the comparison as well, so that a link known only by its key
        // can be told apart from the object passed in.
        if (TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida) == false) {
            super.setUnidadeMedida(val);
            // Setting the link to null also zeroes its key, so getIdUnidadeMedida returns 0 and
            // the field loader is later asked for key 0.
            if (val == null)
                idUnidadeMedida = 0;
            modificado = true;
        }
    }

    public void setUnidadeMedidaArea(long idUnidadeMedidaArea) {
        this.idUnidadeMedidaArea = idUnidadeMedidaArea;
    }

    public void setUnidadeMedidaArea(UnidadeMedida val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getUnidadeMedidaArea(), val, idUnidadeMedidaArea) == false) {
            super.setUnidadeMedidaArea(val);
            // Same reset for the area unit: a null object leaves both the field and
            // idUnidadeMedidaArea cleared.
            if (val == null)
                idUnidadeMedidaArea = 0;
            modificado = true;
        }
    }

    public void setUnidadeMedidaEspacamento(long idUnidadeMedidaEspacamento) {
        this.idUnidadeMedidaEspacamento = idUnidadeMedidaEspacamento;
    }

    public void setUnidadeMedidaEspacamento(UnidadeMedida val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getUnidadeMedidaEspacamento(), val, idUnidadeMedidaEspacamento) == false) {
            super.setUnidadeMedidaEspacamento(val);
            // Same reset for the spacing unit key.
            if (val == null)
                idUnidadeMedidaEspacamento = 0;
            modificado = true;
        }
    }

    public void setUnidadeMedidaSemeadura(long idUnidadeMedidaSemeadura) {
        this.idUnidadeMedidaSemeadura = idUnidadeMedidaSemeadura;
    }

    public void setUnidadeMedidaSemeadura(UnidadeMedida val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getUnidadeMedidaSemeadura(), val, idUnidadeMedidaSemeadura) == false) {
            super.setUnidadeMedidaSemeadura(val);
            // Same reset for the sowing unit key.
            if (val == null)
                idUnidadeMedidaSemeadura = 0;
            modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdUnidadeMedida() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedida();
        // Prefers the loaded object's getPK; with no object it returns the key given to
        // setUnidadeMedida(long), or 0 if none was given.
        return (entity == null ? idUnidadeMedida : entity.getPK());
    }

    public long getIdUnidadeMedidaArea() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedidaArea();
        // Area key lookup: an object with PK 4 yields 4, and no object with stored key 11 yields
        // 11.
        return (entity == null ? idUnidadeMedidaArea : entity.getPK());
    }

    public long getIdUnidadeMedidaEspacamento() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedidaEspacamento();
        return (entity == null ? idUnidadeMedidaEspacamento : entity.getPK());
    }

    public long getIdUnidadeMedidaSemeadura() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedidaSemeadura();
        return (entity == null ? idUnidadeMedidaSemeadura : entity.getPK());
    }

    public UnidadeMedida getUnidadeMedida() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedida();
        // Throws NullPointerException when no ILazyFieldLoader was set; the current object,
        // possibly null, is passed with its key so the loader can return it or fetch one.
        field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedida, UnidadeMedida.class);
        // Caching the result in the superclass means a later call passes a non-null object to the
        // loader instead of only the key.
        super.setUnidadeMedida(field);
        return field;
    }

    public UnidadeMedida getUnidadeMedidaArea() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedidaArea();
        // Area unit resolved through the same path as getUnidadeMedida, using idUnidadeMedidaArea.
        field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedidaArea, UnidadeMedida.class);
        super.setUnidadeMedidaArea(field);
        return field;
    }

    public UnidadeMedida getUnidadeMedidaEspacamento() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedidaEspacamento();
        // Spacing unit resolved by the same path, keyed by idUnidadeMedidaEspacamento.
        field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedidaEspacamento, UnidadeMedida.class);
        super.setUnidadeMedidaEspacamento(field);
        return field;
    }

    public UnidadeMedida getUnidadeMedidaSemeadura() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedidaSemeadura();
        // Sowing unit resolved by the same path, keyed by idUnidadeMedidaSemeadura.
        field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedidaSemeadura, UnidadeMedida.class);
        super.setUnidadeMedidaSemeadura(field);
        return field;
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public byte getIdnPadrao() {
        lazyLoad();
        return super.getIdnPadrao();
    }

    public byte getIdnPermiteDemanda() {
        lazyLoad();
        return super.getIdnPermiteDemanda();
    }

    public String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }

    public String getDescricao() {
        return super.getDescricao();
    }

    public String getSglClassificacaoCultura() {
        lazyLoad();
        return super.getSglClassificacaoCultura();
    }

    public List getOcorrenciaCulturaList() {
        // The list comes from the superclass after loading; the class keeps no copy of it and
        // tracks no changes to it.
        lazyLoad();
        return super.getOcorrenciaCulturaList();
    }

    public List getProjetoAgricolaList() {
        lazyLoad();
        return super.getProjetoAgricolaList();
    }

    public List getVariedadeList() {
        lazyLoad();
        return super.getVariedadeList();
    }

    public List getTabelaPrecoProdCulturaList() {
        lazyLoad();
        return super.getTabelaPrecoProdCulturaList();
    }

    public List getProdutoRecCultOcorList() {
        lazyLoad();
        return super.getProdutoRecCultOcorList();
    }

    public List getWAgrProdutoCulturaList() {
        lazyLoad();
        return super.getWAgrProdutoCulturaList();
    }

    public List getSafraList() {
        lazyLoad();
        return super.getSafraList();
    }
}
