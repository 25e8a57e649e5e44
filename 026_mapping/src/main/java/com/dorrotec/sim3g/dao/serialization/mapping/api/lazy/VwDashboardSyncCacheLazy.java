/*
 * Wraps a VwDashboardSyncCache with load-on-first-access. Getters and setters call lazyLoad, which
 * runs the attached ILazyLoader once. The single DashboardViewIndicador reference is held either
 * as an object in the superclass or as a bare id here; the entity getter resolves it through the
 * ILazyFieldLoader. Value-changing setters raise modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;

public class VwDashboardSyncCacheLazy extends VwDashboardSyncCache implements ILazy {

    private static final long 				serialVersionUID 		= 1L;
    /**
     * Key used when no DashboardViewIndicador object is loaded; it is zeroed when the object is
     * set to null.
     */
    private long idDashboardViewIndicador;
    

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;		
    }
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;		
    }

    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdVwDashboardSyncCache(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdVwDashboardSyncCache(), val)) {
            super.setIdVwDashboardSyncCache(val);
            modificado = true;
        }
    }


    

    public void setDashboardViewIndicador(long idDashboardViewIndicador) {
        this.idDashboardViewIndicador = idDashboardViewIndicador;
    }
    
    /**
     * Loads, then compares the old object, the new one and the held id; on a change it stores the
     * object, and on null it also resets the id to 0, then marks the entity modified.
     */
    public void setDashboardViewIndicador(DashboardViewIndicador val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDashboardViewIndicador(), val, this.idDashboardViewIndicador)) {
            super.setDashboardViewIndicador(val);
            if(val == null) this.idDashboardViewIndicador = 0;
            modificado = true;
        }
    }
    


    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    public void setDadosIndicador(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDadosIndicador(), val)) {
            super.setDadosIndicador(val);
            modificado = true;
        }
    }

    /**
     * Prefers the loaded object's PK and falls back to the stored key, so an id set through the
     * long overload is visible before any object is fetched.
     */
    public  long getIdDashboardViewIndicador() {
    	lazyLoad();
    	DashboardViewIndicador entity = super.getDashboardViewIndicador();
    	return entity == null ? this.idDashboardViewIndicador : entity.getPK();
    }
    


    /**
     * lfl receives the object (or null) plus the key and returns the object to use; it is cached
     * back without raising modificado. This requires setLazyFieldLoader to have been called.
     */
    public DashboardViewIndicador getDashboardViewIndicador() {
        lazyLoad();
    	DashboardViewIndicador entity = super.getDashboardViewIndicador(); 
        entity = (DashboardViewIndicador) lfl.loadLazyField(entity, this.idDashboardViewIndicador , DashboardViewIndicador.class);
        super.setDashboardViewIndicador(entity);
        return entity;
    }
    


    /**
     * Forces the pending load so the returned order reflects stored data.
     */
    public long getOrdem() {
    	lazyLoad();
    	return super.getOrdem();
    }
    
    public String getDadosIndicador() {
    	lazyLoad();
    	return super.getDadosIndicador();
    }
    
    


}
