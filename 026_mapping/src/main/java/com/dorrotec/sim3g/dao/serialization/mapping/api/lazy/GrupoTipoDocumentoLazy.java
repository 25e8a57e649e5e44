/*
 * Adds deferred loading and change tracking to a GrupoTipoDocumento entity. A one-shot ILazyLoader
 * fills the inherited state when lazyLoad first runs. An ILazyFieldLoader turns the stored
 * TipoDocumento and GrupoDocumento ids into entities when their getters are called, and each
 * getter writes the result back to the superclass. The overriding setters write through only when
 * TypeComparator reports a difference and then set modificado, which callers read through
 * modificado() and reset through setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.TipoDocumento;

import java.util.List;

public class GrupoTipoDocumentoLazy extends GrupoTipoDocumento implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    /**
     * Must be set before getTipoDocumento or getGrupoDocumento is called, because both call it
     * without checking for null.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public GrupoTipoDocumentoLazy() {
        super();
    }

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }


    /**
     * Once load returns the loader is discarded, so repeated calls cost nothing. An exception from
     * load keeps the loader for another attempt.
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

    public void setIdGrupoTipoDocumento( long idGrupoTipoDocumento ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getIdGrupoTipoDocumento(), idGrupoTipoDocumento ) ) {

            super.setIdGrupoTipoDocumento( ( idGrupoTipoDocumento ) );
            modificado = true;
        }
    }

    /**
     * Does not run lazyLoad, unlike the id and reference setters.
     */
    public void setIdnAtivo( byte idnAtivo ) {
        if ( !TypeComparator.iguais( super.getIdnAtivo(),
                idnAtivo ) ) {

            super.setIdnAtivo( ( idnAtivo ) );
            modificado = true;
        }
    }

    /**
     * Holds the TipoDocumento key while no entity is attached; reset to 0 when a null entity is
     * set.
     */
    private long idTipoDocumento;

    /**
     * Stores only the key and does not mark the object changed, so the entity is fetched later by
     * getTipoDocumento.
     */
    public void setTipoDocumento( long idTipoDocumento ) {
        this.idTipoDocumento = idTipoDocumento;
    }

    /**
     * The comparison also receives the pending key, so the entity is weighed against the id
     * recorded earlier. A null argument resets that key to 0.
     */
    public void setTipoDocumento( TipoDocumento tipoDocumento ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getTipoDocumento(),
                tipoDocumento, idTipoDocumento ) ) {

            super.setTipoDocumento( ( tipoDocumento ) );
            if ( tipoDocumento == null )
                idTipoDocumento = 0;

            modificado = true;
        }
    }

    private long idGrupoDocumento;

    public void setGrupoDocumento( long idGrupoDocumento ) {
        this.idGrupoDocumento = idGrupoDocumento;
    }

    public void setGrupoDocumento( GrupoDocumento grupoDocumento ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getGrupoDocumento(),
                grupoDocumento, idGrupoDocumento ) ) {

            super.setGrupoDocumento( ( grupoDocumento ) );
            if ( grupoDocumento == null )
                idGrupoDocumento = 0;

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


    /**
     * Returns the attached entity's PK when there is one, otherwise the pending key: if only
     * setTipoDocumento(5L) has been called, it returns 5.
     */
    public long getIdTipoDocumento() {

        lazyLoad();

        TipoDocumento entity = super.getTipoDocumento();

        return entity == null ? idTipoDocumento : entity.getPK();
    }

    public long getIdGrupoDocumento() {

        lazyLoad();

        GrupoDocumento entity = super.getGrupoDocumento();

        return entity == null ? idGrupoDocumento : entity.getPK();
    }


    /**
     * Passes the reference (possibly null), its key and the target class to the field loader, then
     * caches the result in the superclass for later calls.
     */
    public TipoDocumento getTipoDocumento() {
        lazyLoad();

        TipoDocumento field = super.getTipoDocumento();

        // REGRA: se o atributo do sub objeto Lazy for chamado, entao
        // podemos
        // carregar todo o sub objeto

        field = (TipoDocumento)lfl.loadLazyField( field, idTipoDocumento, TipoDocumento.class );

        // atribui o objeto carregado pro objeto mae
        super.setTipoDocumento( field );

        return field;
    }

    /**
     * Same resolve-and-cache sequence as getTipoDocumento, driven by idGrupoDocumento.
     */
    public GrupoDocumento getGrupoDocumento() {
        lazyLoad();

        GrupoDocumento field = super.getGrupoDocumento();

        // REGRA: se o atributo do sub objeto Lazy for chamado, entao
        // podemos
        // carregar todo o sub objeto

        field = (GrupoDocumento)lfl.loadLazyField( field, idGrupoDocumento, GrupoDocumento.class );

        // atribui o objeto carregado pro objeto mae
        super.setGrupoDocumento( field );

        return field;
    }


    /**
     * Returns the inherited value directly, without triggering the deferred load.
     */
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    /**
     * Forces the deferred load before exposing the list.
     */
    public List getControleDocumentoList() {
        lazyLoad();
        return super.getControleDocumentoList();
    }


}
