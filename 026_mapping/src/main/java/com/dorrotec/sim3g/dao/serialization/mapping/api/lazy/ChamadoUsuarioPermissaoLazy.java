/*
 * Extends ChamadoUsuarioPermissao so its state loads on first access and so it records whether a
 * setter changed anything. lazyLoad runs the injected loader once and then discards it. Overridden
 * setters load first, compare the new value with the current one, and write it and raise
 * modificado only on a difference. The permitted user and the user group are each held as an
 * object or as a bare key, and their getters resolve them on demand through the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoUsuarioPermissao;

public class ChamadoUsuarioPermissaoLazy extends ChamadoUsuarioPermissao implements ILazy
{
    private static final long serialVersionUID = 1L;

    //Usados para forçar o carregamento
    private long idGrupoUsuario;
    private long idUsuarioPermitido;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;

    public void setLazyLoader (ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * At most one successful run: the loader is dropped only after load returns, so a failed load
     * is retried on the next access.
     */
    public void lazyLoad () {
        if ( lazyLoader != null ) {
            lazyLoader.load(this);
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
    public void setIdChamadoUsuarioPermissao( long val )
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdChamadoUsuarioPermissao(),val))
        {
            super.setIdChamadoUsuarioPermissao(val);
            this.modificado = true;
        }
    }

    /**
     * Stores the key alone, with no load and no dirty mark, so getUsuarioPermitido can resolve the
     * user later.
     */
    public void setUsuarioPermitido( long idUsuarioPermitido ) {
        this.idUsuarioPermitido = idUsuarioPermitido;
    }

    @Override
    public void setUsuarioPermitido( Usuario val )
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioPermitido(),val,this.idUsuarioPermitido))
        {
            super.setUsuarioPermitido(val);
            // Clearing the object also clears the key, so getIdUsuarioPermitido then returns 0.
            if ( val == null ) {
                this.idUsuarioPermitido = 0;
            }
            this.modificado = true;
        }
    }

    public void setGrupoUsuario( long idGrupoUsuario ) {
        this.idGrupoUsuario = idGrupoUsuario;
    }

    @Override
    public void setGrupoUsuario (GrupoUsuario val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getGrupoUsuario(),val,this.idGrupoUsuario))
        {
            super.setGrupoUsuario(val);
            if ( val == null ) {
                this.idGrupoUsuario = 0;
            }
            this.modificado = true;
        }
    }

    public long getIdUsuarioPermitido() {
        this.lazyLoad();
        Usuario entity = super.getUsuarioPermitido();
        return (entity == null ? this.idUsuarioPermitido : entity.getPK());
    }

    /**
     * Example: after setGrupoUsuario(5L), with no object held, this returns 5. Once an object is
     * held, its getPK() wins.
     */
    public long getIdGrupoUsuario() {
        this.lazyLoad();
        GrupoUsuario entity = super.getGrupoUsuario();
        return (entity == null ? this.idGrupoUsuario : entity.getPK());
    }

    @Override
    public Usuario getUsuarioPermitido()
    {
        this.lazyLoad();
        Usuario field = super.getUsuarioPermitido();
        // Needs setLazyFieldLoader to have been called. The superclass setter stores the resolved
        // object without marking the entity modified.
        field = (Usuario)lfl.loadLazyField(field, this.idUsuarioPermitido, Usuario.class);
        super.setUsuarioPermitido(field);
        return field;
    }

    @Override
    public GrupoUsuario getGrupoUsuario()
    {
        this.lazyLoad();
        GrupoUsuario field = super.getGrupoUsuario();
        field = (GrupoUsuario)lfl.loadLazyField(field, this.idGrupoUsuario, GrupoUsuario.class);
        super.setGrupoUsuario(field);
        return field;
    }
}
