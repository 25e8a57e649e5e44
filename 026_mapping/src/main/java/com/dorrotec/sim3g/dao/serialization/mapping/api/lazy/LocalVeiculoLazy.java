/*
 * Subclass of LocalVeiculo that fills its data on demand and records whether any value changed. An
 * ILazyLoader, if set, runs once through lazyLoad to populate the object. An ILazyFieldLoader
 * turns the bare key held in each long id field into the related entity when that entity's getter
 * is called. The long overloads of the relation setters only store that key; the entity overloads
 * replace the related object and raise modificado when TypeComparator.iguais reports a difference.
 * setLazyFieldLoader must be called before any entity getter, because lfl is used without a null
 * check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.entity.api.model.LocalVeiculo;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

public class LocalVeiculoLazy extends LocalVeiculo implements ILazy {
    private static final long serialVersionUID = 1L;
    /**
     * Pending full loader; it is cleared after its one successful run in lazyLoad, so null here
     * means the data was loaded or never deferred.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag, set to true by any setter that changes a value and cleared only through
     * setModificado; the superclass writes made inside the entity getters leave it untouched.
     */
    private boolean modificado = false;
    /**
     * Each id field holds a related row's key supplied by the long setter overload. It is read
     * only while the matching entity slot in the superclass is null, and it is reset to 0 when
     * that entity is set to null.
     */
    private long idLocalFilial;
    private long idParceiro;
    private long idLocal;
    private long idFilial;
    private long idVeiculos;

    public void setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader loader) {
        lazyLoader = loader;
    }

    public void setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader loader) {
        lfl = loader;
    }

    /**
     * Runs the loader at most once, because the reference is dropped after load returns; if load
     * throws, the reference stays and the next call tries again.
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

    public void setIdLocalVeiculo(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLocalVeiculo(), val)) {
            super.setIdLocalVeiculo(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key for deferred resolution, without touching the superclass entity or the
     * dirty flag.
     */
    public void setVeiculos(long val) {
        this.idVeiculos = val;
    }

    /**
     * The pending key is passed to the comparison along with both objects. A null argument clears
     * idVeiculos, so getIdVeiculos then returns 0; a non-null argument keeps the old key, which is
     * shadowed because the id getters prefer the entity's own PK.
     */
    public void setVeiculos(Veiculo val) {
        if (!TypeComparator.iguais(super.getVeiculos(), val, idVeiculos)) {
            super.setVeiculos(val);
            if (val == null) {
                idVeiculos = 0L;
            }
            modificado = true;
        }
    }

    public void setParceiro(long val) {
        this.idParceiro = val;
    }

    public void setParceiro(Parceiro val) {
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                idParceiro = 0L;
            }
            modificado = true;
        }
    }

    public void setLocal(long val) {
        this.idLocal = val;
    }

    public void setLocal(Local val) {
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                idLocal = 0L;
            }
            modificado = true;
        }
    }

    public void setLocalFilial(long val) {
        this.idLocalFilial = val;
    }

    public void setLocalFilial(LocalFilial val) {
        if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
            super.setLocalFilial(val);
            if (val == null) {
                idLocalFilial = 0L;
            }
            modificado = true;
        }
    }

    public void setFilial(long val) {
        this.idFilial = val;
    }

    public void setFilial(Local val) {
        if (!TypeComparator.iguais(super.getFilial(), val, idFilial)) {
            super.setFilial(val);
            if (val == null) {
                idFilial = 0L;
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
     * Prefers the attached entity's PK over the stored key: after setVeiculos(7L) with no entity
     * present this returns 7, and once an entity with PK 9 is attached it returns 9. The read does
     * not call lazyLoad first.
     */
    public long getIdVeiculos() {
        Veiculo entity = super.getVeiculos();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idVeiculos;
        }
    }

    public long getIdParceiro() {
        Parceiro entity = super.getParceiro();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idParceiro;
        }
    }

    public long getIdLocal() {
        Local entity = super.getLocal();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idLocal;
        }
    }

    public long getIdLocalFilial() {
        LocalFilial entity = super.getLocalFilial();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idLocalFilial;
        }
    }

    public long getIdFilial() {
        Local entity = super.getFilial();
        if (entity != null) {
            return entity.getPK();
        } else {
            return idFilial;
        }
    }

    /**
     * Hands the current object and the pending key to the field loader, then stores the result
     * through the superclass setter, so the resolved entity is kept for later calls without
     * raising modificado.
     */
    public Veiculo getVeiculos() {
        Veiculo field = super.getVeiculos();
        field = (Veiculo) lfl.loadLazyField(field, idVeiculos, Veiculo.class);
        super.setVeiculos(field);
        return field;
    }

    public Parceiro getParceiro() {
        Parceiro field = super.getParceiro();
        field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field);
        return field;
    }

    public Local getLocal() {
        Local field = super.getLocal();
        field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field);
        return field;
    }

    public LocalFilial getLocalFilial() {
        LocalFilial field = super.getLocalFilial();
        field = (LocalFilial) lfl.loadLazyField(field, idLocalFilial, LocalFilial.class);
        super.setLocalFilial(field);
        return field;
    }

    public Local getFilial() {
        Local field = super.getFilial();
        field = (Local) lfl.loadLazyField(field, idFilial, Local.class);
        super.setFilial(field);
        return field;
    }

    public String getCodigoERP() {
        lazyLoad();
        return super.getCodigoERP();
    }
}
