/*
 * Wraps a TabelaPrecoCota so that its state is filled on demand and its changes are tracked.
 * Setters and reads first call lazyLoad, which runs the pending ILazyLoader once. A setter stores
 * a value and sets modificado only when TypeComparator.iguais reports it differs from the held
 * one. The TabelaPreco and Cota references can be kept as bare ids through the long overloads. The
 * object getters then fetch them through the ILazyFieldLoader, so setLazyFieldLoader must be
 * called before getTabelaPreco or getCota.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCota;

public class TabelaPrecoCotaLazy extends TabelaPrecoCota implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Pending full loader; lazyLoad nulls it after its first successful run.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Change flag: set true by any setter that changes a value and cleared only through
     * setModificado.
     */
    private boolean modificado = false;
    /**
     * Cota id, used when no Cota object is held; zero after setCota(null).
     */
    private long idCota;
    private long idTabelaPreco;

    public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
    }

    public void lazyLoad() {
    if (this.lazyLoader != null) {
    this.lazyLoader.load(this);
    // Cleared only after load returns, so a load that throws is retried on the next call.
    this.lazyLoader = null;
    }
    }

    public void setModificado(boolean status) {
    this.modificado = status;
    }

    public boolean modificado() {
    return modificado;
    }

    public void setIdTabelaPrecoCota(long val) {
        
        // Loads first, so the comparison and the write act on loaded state and are not applied to
        // a pre-load value.
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getIdTabelaPrecoCota(), val)) {
        super.setIdTabelaPrecoCota(val);
        modificado = true;
    }
    }

    /**
     * Only records the id: it neither triggers lazyLoad nor marks the entity modified.
     */
    public void setTabelaPreco(long idTabelaPreco) {
        this.idTabelaPreco = idTabelaPreco;
    }

    public void setTabelaPreco(TabelaPreco val) {
        
        lazyLoad();
        

    // The held id is passed along with the object, so the comparison can take a reference kept
    // only as an id into account.
    if (!TypeComparator.iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
        super.setTabelaPreco(val);
        // Clearing the id keeps getIdTabelaPreco from returning a stale id after the reference is
        // removed.
        if (val == null) {
            this.idTabelaPreco = 0L;
        }
        modificado = true;
    }
    }

    public void setCota(long idCota) {
        this.idCota = idCota;
    }

    public void setCota(Cota val) {
        
        lazyLoad();
        

    if (!TypeComparator.iguais(super.getCota(), val, this.idCota)) {
        super.setCota(val);
        if (val == null) {
            this.idCota = 0L;
        }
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

    public long getIdTabelaPreco() {
        
        lazyLoad();
        

        TabelaPreco entity = super.getTabelaPreco();
        // Held object wins over the stored id; e.g. after setTabelaPreco(42L) with no object held,
        // this returns 42.
        return entity == null ? this.idTabelaPreco : entity.getPK();
    }

    public long getIdCota() {
        
        lazyLoad();
        

        Cota entity = super.getCota();
        return entity == null ? this.idCota : entity.getPK();
    }

    public TabelaPreco getTabelaPreco() {
        
        lazyLoad();
        

        TabelaPreco field = super.getTabelaPreco();
        // The field loader gets the held object and the id and returns the instance to keep.
        TabelaPreco loadedField = (TabelaPreco) this.lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);

        // Written through super, so caching the loaded object neither compares nor sets
        // modificado.
        super.setTabelaPreco(loadedField);

        return loadedField;
    }

    public Cota getCota() {
        
        lazyLoad();
        

        Cota field = super.getCota();
        Cota loadedField = (Cota) this.lfl.loadLazyField(field, this.idCota, Cota.class);

        super.setCota(loadedField);

        return loadedField;
    }

}
