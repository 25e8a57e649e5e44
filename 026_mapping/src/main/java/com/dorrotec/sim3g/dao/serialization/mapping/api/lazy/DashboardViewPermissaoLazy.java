/*
 * Wraps a DashboardViewPermissao so its data is filled in on first use and its changes are
 * tracked. A loader given through setLazyLoader runs once, from the first overridden accessor that
 * calls lazyLoad. The four related entities are resolved by an ILazyFieldLoader from the object
 * held in the superclass plus a bare id kept here. Overridden setters load first, compare with
 * TypeComparator, and write through and set the modified flag only on a difference. The long
 * overloads only record an id, which the matching getter later uses to resolve the object.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class DashboardViewPermissaoLazy extends DashboardViewPermissao implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Pending whole-object loader; lazyLoad clears it after it runs, and a non-null value means
     * loading has not yet happened.
     */
    private ILazyLoader lazyLoader;
    /**
     * Resolves one related entity from its held object and stored id; the four object getters
     * dereference it, so it must be set before any of them is called.
     */
    private ILazyFieldLoader lfl;
    /**
     * Becomes true when an overridden setter sees a changed value; only setModificado sets it back
     * to false.
     */
    private boolean modificado = false;
    /**
     * Ids recorded through the long setter overloads, used when the superclass holds no object for
     * that relation; 0 after the object setter is given null.
     */
    private long idDashboardView;
    private long idGrupoUsuario;
    private long idUsuario;
    private long idPerfilAcesso;

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * Clearing the loader only after load returns means a load that throws leaves it in place, so
     * the next accessor tries again.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    /**
     * Lets a caller set the change flag directly, for example clearing it once the current values
     * count as unchanged.
     */
    public void setModificado( boolean status ) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    /**
     * Loading first makes the comparison run against the loaded id instead of the default held
     * before loading.
     */
    @Override
    public void setIdDashboardViewPermissao(long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdDashboardViewPermissao(), val)) {
            super.setIdDashboardViewPermissao(val);
            this.modificado = true;
        }
        
    }
    
    /**
     * Records only the key: it neither loads, compares nor marks the entity modified, so it suits
     * filling in a reference before the object is needed.
     */
    public void setDashboardView(long idDashboardView) {
        this.idDashboardView = idDashboardView;
    }
    
    @Override
    public void setDashboardView(DashboardView val) {
        this.lazyLoad();
        // The stored id goes into the comparison as well, so the held object and the key recorded
        // through the long overload are both weighed against the new value.
        if (!TypeComparator.iguais(super.getDashboardView(), val, this.idDashboardView)) {
            super.setDashboardView(val);
            // Dropping the id keeps getIdDashboardView from reporting the old key after the
            // relation is cleared.
            if (val == null) {
                this.idDashboardView = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    public void setGrupoUsuario(long idGrupoUsuario) {
        this.idGrupoUsuario = idGrupoUsuario;
    }
    
    @Override
    public void setGrupoUsuario(GrupoUsuario val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoUsuario(), val, this.idGrupoUsuario)) {
            super.setGrupoUsuario(val);
            if (val == null) {
                this.idGrupoUsuario = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }
    
    @Override
    public void setUsuario(Usuario val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0L;
            }
            
            this.modificado = true;
        }
        
    }
    
    public void setPerfilAcesso(long idPerfilAcesso) {
        this.idPerfilAcesso = idPerfilAcesso;
    }
    
    @Override
    public void setPerfilAcesso(PerfilAcesso val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getPerfilAcesso(), val, this.idPerfilAcesso)) {
            super.setPerfilAcesso(val);
            if (val == null) {
                this.idPerfilAcesso = 0L;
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
    
    /**
     * The held object's key wins over the stored id; after setDashboardView(42L) with no object
     * held this returns 42, and after setDashboardView(null) it returns 0.
     */
    public long getIdDashboardView() {
        this.lazyLoad();
        DashboardView entity = super.getDashboardView();
        return entity == null ? this.idDashboardView : entity.getPK();
    }
    
    public long getIdGrupoUsuario() {
        this.lazyLoad();
        GrupoUsuario entity = super.getGrupoUsuario();
        return entity == null ? this.idGrupoUsuario : entity.getPK();
    }
    
    public long getIdUsuario() {
        this.lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario : entity.getPK();
    }
    
    public long getIdPerfilAcesso() {
        this.lazyLoad();
        PerfilAcesso entity = super.getPerfilAcesso();
        return entity == null ? this.idPerfilAcesso : entity.getPK();
    }
    
    /**
     * The held object and the stored id go to the field loader, and its result replaces the held
     * object.
     */
    @Override
    public DashboardView getDashboardView() {
        this.lazyLoad();
        DashboardView field = super.getDashboardView();
        field = (DashboardView)this.lfl.loadLazyField(field, this.idDashboardView, DashboardView.class);
        // Writes through super rather than this setter, so filling in the relation neither runs
        // the comparison nor sets the modified flag.
        super.setDashboardView(field);
        return field;
    }
    
    @Override
    public GrupoUsuario getGrupoUsuario() {
        this.lazyLoad();
        GrupoUsuario field = super.getGrupoUsuario();
        field = (GrupoUsuario)this.lfl.loadLazyField(field, this.idGrupoUsuario, GrupoUsuario.class);
        super.setGrupoUsuario(field);
        return field;
    }
    
    @Override
    public Usuario getUsuario() {
        this.lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario)this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }
    
    /**
     * Same resolve-and-store path as getDashboardView, keyed by idPerfilAcesso.
     */
    @Override
    public PerfilAcesso getPerfilAcesso() {
        this.lazyLoad();
        PerfilAcesso field = super.getPerfilAcesso();
        field = (PerfilAcesso)this.lfl.loadLazyField(field, this.idPerfilAcesso, PerfilAcesso.class);
        super.setPerfilAcesso(field);
        return field;
    }

}
