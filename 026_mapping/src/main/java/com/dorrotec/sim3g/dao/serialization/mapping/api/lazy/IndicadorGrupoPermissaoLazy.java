/*
 * Wraps an IndicadorGrupoPermissao so its data is loaded on first access and changes are tracked.
 * lazyLoad runs the ILazyLoader once before any overridden access. Setters raise modificado only
 * on a value TypeComparator.iguais reports as different. The Indicador and GrupoUsuario references
 * are held as an object or a bare id, and their object getters resolve them through the
 * ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;

public class IndicadorGrupoPermissaoLazy extends IndicadorGrupoPermissao implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Bare id of the user group, filled by setGrupoUsuario(long). It is zeroed only when
     * setGrupoUsuario(null) counts as a change.
     */
    private long idGrupoUsuario;

    private long idIndicador;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public IndicadorGrupoPermissaoLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Runs the loader once. The reference is dropped only after load returns normally.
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
        return this.modificado;
    }

    public void setIdIndicadorGrupoPermissao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdIndicadorGrupoPermissao(), val)) {
            super.setIdIndicadorGrupoPermissao(val);
            this.modificado = true;
        }
    }

    public void setIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    public void setIndicador(Indicador val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIndicador(), val, this.idIndicador)) {
            super.setIndicador(val);
            if(val == null) {
                this.idIndicador = 0;
            }
            this.modificado = true;
        }
    }

    public void setGrupoUsuario(long idGrupoUsuario) {
        this.idGrupoUsuario = idGrupoUsuario;
    }

    /**
     * Example: after setGrupoUsuario(5L), a setGrupoUsuario(null) that counts as a change sets
     * idGrupoUsuario to 0, and getIdGrupoUsuario then returns 0.
     */
    public void setGrupoUsuario(GrupoUsuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoUsuario(), val, this.idGrupoUsuario)) {
            super.setGrupoUsuario(val);
            if(val == null) {
                this.idGrupoUsuario = 0;
            }
            this.modificado = true;
        }
    }

    public long getIdIndicador() {
        lazyLoad();
        Indicador entity = super.getIndicador();
        return (entity == null ? idIndicador : entity.getPK());
    }

    /**
     * Returns the held object's PK when there is one, otherwise the bare id.
     */
    public long getIdGrupoUsuario() {
        lazyLoad();
        GrupoUsuario entity = super.getGrupoUsuario();
        return (entity == null ? idGrupoUsuario : entity.getPK());
    }

    public Indicador getIndicador() {
        lazyLoad();
        Indicador field = super.getIndicador();
        field = (com.dorrotec.sim3g.entity.api.model.Indicador)lfl.loadLazyField(field, this.idIndicador, Indicador.class);
        
        super.setIndicador(field);
        return field;
    }

    /**
     * Needs setLazyFieldLoader to have been called first. The resolved value is written back
     * through the superclass setter, so modificado stays as it was.
     */
    public GrupoUsuario getGrupoUsuario() {
        lazyLoad();
        GrupoUsuario field = super.getGrupoUsuario();
        field = (com.dorrotec.sim3g.entity.api.model.GrupoUsuario)lfl.loadLazyField(field, this.idGrupoUsuario, GrupoUsuario.class);
        
        super.setGrupoUsuario(field);
        return field;
    }
}
