/*
 * Wraps a DemTipConfig so its data is filled in on first use and its changes are tracked. A loader
 * set through setLazyLoader runs once, from the first overridden accessor that calls lazyLoad.
 * DemandaTipo and Cultura are resolved on demand by an ILazyFieldLoader from the held object or a
 * key stored here. Setters compare old and new values and set the modified flag only on a
 * difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DemTipConfig;
import com.dorrotec.sim3g.entity.api.model.DemandaTipo;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class DemTipConfigLazy extends DemTipConfig implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending whole-object loader, cleared by lazyLoad once it has run.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Keys for the two relations, used when no object is held and reset to 0 when the object
     * setter is given null.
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
     * A load that throws leaves the loader set, so the next accessor tries again.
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
    public void setIdDemTipConfig(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDemTipConfig(), val)) {
            super.setIdDemTipConfig(val);
            this.modificado = true;
        }
        
    }
    
    /**
     * Records only the key, without loading or flagging a change; getDemandaTipo later resolves
     * the object from it.
     */
    public void setDemandaTipo(long idDemandaTipo) {
        this.idDemandaTipo = idDemandaTipo;
    }
    
    @Override
    public void setDemandaTipo(DemandaTipo val) {
        this.lazyLoad();
        // The stored id joins the comparison, so clearing a relation that is known only by its key
        // still counts as a change.
        if (!TypeComparator.iguais(super.getDemandaTipo(), val, this.idDemandaTipo)) {
            super.setDemandaTipo(val);
            // Without this reset, getIdDemandaTipo would keep returning the old key after the
            // relation is removed.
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
    public void setIdnAtivo(byte val) {
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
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
    
    /**
     * After setDemandaTipo(5L) with no object held this returns 5; once an object is held, its key
     * is returned instead.
     */
    public long getIdDemandaTipo() {
        this.lazyLoad();
        DemandaTipo entity = super.getDemandaTipo();
        return entity == null ? this.idDemandaTipo : entity.getPK();
    }
    
    public long getIdCultura() {
        this.lazyLoad();
        Cultura entity = super.getCultura();
        return entity == null ? this.idCultura : entity.getPK();
    }
    
    /**
     * The loader's result is kept through super, so resolving the relation does not mark the
     * entity modified.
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
    
    @Override
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

}
