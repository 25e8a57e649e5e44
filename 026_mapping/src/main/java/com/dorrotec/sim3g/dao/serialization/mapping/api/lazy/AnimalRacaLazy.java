/*
 * Lazily fills an AnimalRaca whose TipoAnimal reference can be held as a bare key. The mapper can
 * call setTipoAnimal(long) with just the id, and getTipoAnimal later asks the field loader to turn
 * that key into an entity. All other overridden accessors run the one-time lazyLoad first, and
 * setters raise modificado only on an actual change. setLazyFieldLoader must be called before
 * getTipoAnimal, since that getter dereferences lfl.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.AnimalRaca;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;

public class AnimalRacaLazy extends AnimalRaca implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Key of the related TipoAnimal, used while no entity is held; it is reset to 0 when the
     * entity is set to null.
     */
    private long idTipoAnimal;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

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
        return this.modificado;
    }
    
    public void setIdAnimalRaca(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdAnimalRaca(), val)) {
            super.setIdAnimalRaca(val);
            this.modificado = true;
        }
    }
    
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }
    
    public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }
    
    // Stores only the key; the entity is loaded on first access.
    public void setTipoAnimal(long idTipoAnimal) {
        // Neither runs lazyLoad nor marks the object modified.
        this.idTipoAnimal = idTipoAnimal;
    }

    public void setTipoAnimal(TipoAnimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoAnimal(), val, idTipoAnimal)) {
            super.setTipoAnimal(val);
            // Clearing the key keeps getIdTipoAnimal from returning a stale id: with key 7,
            // setTipoAnimal(null) makes the id 0 instead of 7.
            if (val == null) {
                idTipoAnimal = 0;
            }
            this.modificado = true;
        }
    }
    
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }
    
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }
    
    public long getIdTipoAnimal() {
        lazyLoad();
        TipoAnimal entity = super.getTipoAnimal();
        // Example: after setTipoAnimal(7L) with no entity loaded this returns 7; once an entity
        // with PK 9 is held it returns 9, whatever key is stored.
        return entity == null ? idTipoAnimal : entity.getPK();
    }

    public TipoAnimal getTipoAnimal() {
        lazyLoad();
        TipoAnimal field = super.getTipoAnimal();
        field = (TipoAnimal) lfl.loadLazyField(field, idTipoAnimal, TipoAnimal.class);
        // Stores the loaded entity through the superclass setter, which skips the override, so
        // caching it neither raises modificado nor changes the stored key.
        super.setTipoAnimal(field);
        return field;
    }
    
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }
    
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }
}
