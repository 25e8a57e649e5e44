/*
 * Wraps a DemTipCultura so its data is filled in on first use and its changes are tracked. A
 * loader set through setLazyLoader runs once, from the first overridden accessor that calls
 * lazyLoad. DemandaTipo and Cultura are resolved on demand by an ILazyFieldLoader from the held
 * object or a key stored here. Setters compare old and new values with TypeComparator and set the
 * modified flag only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DemTipCultura;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class DemTipCulturaLazy extends DemTipCultura implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Non-null until the entity has been loaded; lazyLoad clears it afterwards.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Keys kept for when no related object is held; zeroed when the matching object setter
     * receives null.
     */
    private long idDemandaTipo;
    private long idCultura;

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared only after load returns, so a failure is retried on the next access.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    public void setModificado( boolean status ) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdDemTipCultura(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDemTipCultura(), val)) {
            super.setIdDemTipCultura(val);
            this.modificado = true;
        }
        
    }
    
    /**
     * Stores the key only; nothing is loaded or flagged until a getter or the object setter runs.
     */
    public void setDemandaTipo(long idDemandaTipo) {
        this.idDemandaTipo = idDemandaTipo;
    }
    
    @Override
    public void setDemandaTipo(DemandaTipo val) {
        this.lazyLoad();
        // Compares the held object, the new value and the stored id, so a change to the key alone
        // is also detected.
        if (!TypeComparator.iguais(super.getDemandaTipo(), val, this.idDemandaTipo)) {
            super.setDemandaTipo(val);
            // Clearing the id keeps getIdDemandaTipo from falling back to the old key.
            if (val == null) {
                this.idDemandaTipo = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    public void setCultura(long idCultura) {
        this.idCultura = idCultura;
    }
    
    @Override
    public void setCultura(Cultura val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCultura(), val, this.idCultura)) {
            super.setCultura(val);
            if (val == null) {
                this.idCultura = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setCodigoERP(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
        
    }
    
    @Override
    public void setWsVersao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
        
    }
    
    public long getIdDemandaTipo() {
        this.lazyLoad();
        DemandaTipo entity = super.getDemandaTipo();
        return entity == null ? this.idDemandaTipo : entity.getPK();
    }
    
    /**
     * Returns the held Cultura's key when present, otherwise the stored id, for example 0 after
     * setCultura(null).
     */
    public long getIdCultura() {
        this.lazyLoad();
        Cultura entity = super.getCultura();
        return entity == null ? this.idCultura : entity.getPK();
    }
    
    /**
     * Writing the resolved object through super skips the comparison, so resolving never sets the
     * modified flag.
     */
    @Override
    public DemandaTipo getDemandaTipo() {
        this.lazyLoad();
        DemandaTipo field = super.getDemandaTipo();
        field = (DemandaTipo)this.lfl.loadLazyField(field, this.idDemandaTipo, DemandaTipo.class);
        super.setDemandaTipo(field);
        return field;
    }
    
    /**
     * Same resolve-and-store path as getDemandaTipo, keyed by idCultura.
     */
    @Override
    public Cultura getCultura() {
        this.lazyLoad();
        Cultura field = super.getCultura();
        field = (Cultura)this.lfl.loadLazyField(field, this.idCultura, Cultura.class);
        super.setCultura(field);
        return field;
    }

}
