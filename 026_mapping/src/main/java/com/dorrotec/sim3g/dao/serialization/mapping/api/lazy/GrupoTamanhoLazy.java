/*
 * Adds deferred loading and change tracking to a GrupoTamanho entity. The ILazyLoader passed to
 * setLazyLoader is run once by lazyLoad, which every setter and getter overridden here calls
 * before touching inherited state. Setters then write, and raise modificado, only when
 * TypeComparator finds that the value changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;

import java.util.List;

public class GrupoTamanhoLazy extends GrupoTamanho implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    private ILazyFieldLoader lfl;

    /**
     * Raised by any setter that changes a value; cleared only through setModificado.
     */
    private boolean modificado = false;

    public GrupoTamanhoLazy() {
        super();
    }

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }


    /**
     * The loader is dropped only after load returns, so a failed load leaves it in place and the
     * next call retries.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    public void setModificado( boolean status ) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    /**
     * Loading first means the comparison sees the stored id, not the pre-load default. Writing the
     * same value leaves modificado false.
     */
    public void setIdGrupoTamanho( long idGrupoTamanho ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getIdGrupoTamanho(), idGrupoTamanho ) ) {

            super.setIdGrupoTamanho( ( idGrupoTamanho ) );
            modificado = true;
        }
    }

    public void setDescricao( String descricao ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getDescricao(),
                descricao ) ) {

            super.setDescricao( ( descricao ) );
            modificado = true;
        }
    }

    public void setIdnAtivo( byte idnAtivo ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getIdnAtivo(),
                idnAtivo ) ) {

            super.setIdnAtivo( ( idnAtivo ) );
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




    public String getDescricao() {

        lazyLoad();

         return super.getDescricao();
    }

    /**
     * The tamanho list is filled by the deferred load, so that load runs before the list is
     * returned.
     */
    public List getTamanhoList() {
        lazyLoad();
        return super.getTamanhoList();
    }



    public byte getIdnAtivo() {

        lazyLoad();

        return super.getIdnAtivo();
    }


}
