/*
 * Wraps a TipoOportunidadeEtapa, which links a TipoOportunidade to an Etapa, so its fields come
 * from a loader on first access and edits are tracked. lazyLoad runs the loader set by
 * setLazyLoader once and then drops it. Setters compare through TypeComparator and mark the object
 * modified only on a real change. Each linked entity may be known only by its key, kept in
 * idTipoOportunidade or idEtapa. The matching getter fetches the entity through the field loader
 * and caches it without marking a change. Key setters must run before the entity getters, since
 * those getters pass the stored key to the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidadeEtapa;

public class TipoOportunidadeEtapaLazy extends TipoOportunidadeEtapa implements ILazy{

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    /**
     * Key of the linked Etapa, kept while only the key is known. It is reset to 0 when the Etapa
     * entity is cleared.
     */
    private long idEtapa;
    /**
     * Key of the linked TipoOportunidade, following the same rules as idEtapa.
     */
    private long idTipoOportunidade;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader reference is nulled only after load returns. A failed load is attempted again on
     * the next access.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
	public void setIdTipoOportunidadeEtapa(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoOportunidadeEtapa(), val)) {
            super.setIdTipoOportunidadeEtapa(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key. It neither loads, compares nor flags a change.
     */
    public void setTipoOportunidade(long idTipoOportunidade) {
        this.idTipoOportunidade = idTipoOportunidade;
    }

    @Override
	public void setTipoOportunidade(TipoOportunidade val) {
        lazyLoad();
        // The stored key is passed to the comparison along with both entities.
        if (!TypeComparator.iguais(super.getTipoOportunidade(), val, idTipoOportunidade)) {
            super.setTipoOportunidade(val);
            // Clearing the entity also zeroes the key, so getIdTipoOportunidade returns 0
            // afterwards instead of a stale key.
            if (val == null) this.idTipoOportunidade = 0L;
            modificado = true;
        }
    }

    public void setEtapa(long idEtapa) {
        this.idEtapa = idEtapa;
    }

    @Override
	public void setEtapa(Etapa val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getEtapa(), val, idEtapa)) {
            super.setEtapa(val);
            // Same rule for Etapa: after setEtapa(null), getIdEtapa returns 0.
            if (val == null) this.idEtapa = 0L;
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

    @Override
	public void setCor(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCor(), val)) {
            super.setCor(val);
            modificado = true;
        }
    }

    @Override
	public void setIdnExportadoERP(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
            super.setIdnExportadoERP(val);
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
        if (!TypeComparator.iguais (super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Returns the held entity's key when there is one, else the stored key. With no entity and
     * setTipoOportunidade(12L), this gives 12.
     */
    public long getIdTipoOportunidade() {
        lazyLoad();
        TipoOportunidade entity = super.getTipoOportunidade();
        return (entity == null)? this.idTipoOportunidade : entity.getPK();
    }

    public long getIdEtapa() {
        lazyLoad();
        Etapa entity = super.getEtapa();
        return (entity == null)? this.idEtapa : entity.getPK();
    }

    @Override
	public TipoOportunidade getTipoOportunidade() {
        lazyLoad();
        TipoOportunidade field = super.getTipoOportunidade();
        // The field loader receives the held entity, the stored key and the class. Its result
        // becomes the held entity.
        TipoOportunidade field1 = (TipoOportunidade) lfl.loadLazyField(field, idTipoOportunidade, TipoOportunidade.class);
        // Uses the superclass setter directly, so caching the fetched entity leaves the modified
        // flag as it was.
        super.setTipoOportunidade(field1);
        return field1;
    }

    @Override
	public Etapa getEtapa() {
        lazyLoad();
        Etapa field = super.getEtapa();
        // Same path as getTipoOportunidade, driven by idEtapa.
        Etapa field1 = (Etapa) lfl.loadLazyField(field, idEtapa, Etapa.class);
        super.setEtapa(field1);
        return field1;
    }

    @Override
	public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    @Override
	public String getCor() {
        // Loads first so the returned colour is the stored value.
        lazyLoad();
        return super.getCor();
    }

}
