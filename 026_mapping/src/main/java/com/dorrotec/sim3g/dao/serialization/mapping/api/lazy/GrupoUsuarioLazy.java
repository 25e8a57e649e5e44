/*
 * Adds deferred loading and change tracking to a GrupoUsuario entity that has no single-entity
 * references, only lists. lazyLoad runs the ILazyLoader once. The id, ERP code and version setters
 * and four of the list getters call lazyLoad first, while the active-flag and description
 * accessors and two list getters read or write the inherited state directly. Setters change state
 * and raise modificado only when TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;

import java.util.List;

public class GrupoUsuarioLazy extends GrupoUsuario implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Raised by any setter whose value differs from the current one.
     */
    private boolean modificado = false;

    public GrupoUsuarioLazy() {
        super();
    }

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }


    /**
     * Discards the loader only after load returns, so a load that throws is attempted again on the
     * next call.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    /**
     * The only way to lower the flag once a setter has raised it.
     */
    public void setModificado( boolean status ) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * Loads first so the comparison uses the stored id; an unchanged id leaves modificado false.
     */
    public void setIdGrupoUsuario( long idGrupoUsuario ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getIdGrupoUsuario(), idGrupoUsuario ) ) {

            super.setIdGrupoUsuario( ( idGrupoUsuario ) );
            modificado = true;
        }
    }

    /**
     * Compares and writes without running lazyLoad, as does setDescricao.
     */
    public void setIdnAtivo( byte idnAtivo ) {
        if ( !TypeComparator.iguais( super.getIdnAtivo(),
                idnAtivo ) ) {

            super.setIdnAtivo( ( idnAtivo ) );
            modificado = true;
        }
    }

    public void setDescricao( String descricao ) {
        if ( !TypeComparator.iguais( super.getDescricao(),
                descricao ) ) {

            super.setDescricao( ( descricao ) );
            modificado = true;
        }
    }

    public void setCodigoERP( String codigoERP ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getCodigoERP(),
                codigoERP ) ) {

            super.setCodigoERP( ( codigoERP ) );
            modificado = true;
        }
    }

    public void setWsVersao( long wsVersao ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getWsVersao(),
                wsVersao ) ) {

            super.setWsVersao( ( wsVersao ) );
            modificado = true;
        }
    }




    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public String getDescricao() {
        return super.getDescricao();
    }

    /**
     * Returned as it stands, without the deferred load, unlike the schedule, report and user-link
     * lists below.
     */
    public List getIndicadorGrupoPermissaoList() {
        return super.getIndicadorGrupoPermissaoList();
    }

    public List getGrupoUsuHorLaboralList() {
        lazyLoad();
        return super.getGrupoUsuHorLaboralList();
    }

    public List getDashboardViewPermissaoList() {
        return super.getDashboardViewPermissaoList();
    }

    public List getRelatorioBIGrupoUsuarioList() {
        lazyLoad();
        return super.getRelatorioBIGrupoUsuarioList();
    }

    public List getRelatorioBIPastaGpUsuList() {
        lazyLoad();
        return super.getRelatorioBIPastaGpUsuList();
    }

    public List getUsuarioGrupoUsuarioList() {
        lazyLoad();
        return super.getUsuarioGrupoUsuarioList();
    }



}
