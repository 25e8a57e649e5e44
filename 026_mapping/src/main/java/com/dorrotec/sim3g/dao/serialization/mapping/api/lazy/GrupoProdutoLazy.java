/*
 * Wraps a GrupoProduto entity so that its data is filled in on first access and its writes are
 * tracked. A one-shot ILazyLoader, run by lazyLoad at the start of most getters and setters,
 * populates the inherited state. An ILazyFieldLoader resolves the TipoPedido and parent-group
 * references from ids stored by the long-argument setters. Each overriding setter writes to the
 * superclass and raises modificado only when TypeComparator reports that the new value differs, so
 * callers can tell whether the object changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

import java.util.List;

public class GrupoProdutoLazy extends GrupoProduto implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Deferred loader for this object's own fields, set through setLazyLoader and discarded by
     * lazyLoad after it first runs without throwing.
     */
    private ILazyLoader lazyLoader;

    /**
     * Resolves referenced entities from their pending ids. getTipoPedido and
     * getGrupoProdutoSuperior call it without a null check, so it must be set before either is
     * used.
     */
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag, raised by any overriding setter that changes a value; only setModificado lowers
     * it again.
     */
    private boolean modificado = false;

    public GrupoProdutoLazy() {
        super();
    }

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }


    /**
     * Runs the loader at most once. The field is nulled only after load returns, so if load
     * throws, the loader stays set and the next call tries again.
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
     * Pulls in the deferred data first, so the comparison is made against the loaded id rather
     * than the pre-load default. Writing an equal value leaves modificado untouched.
     */
    public void setIdGrupoProduto( long idGrupoProduto ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getIdGrupoProduto(), idGrupoProduto ) ) {

            super.setIdGrupoProduto( ( idGrupoProduto ) );
            modificado = true;
        }
    }

    /**
     * Unlike setIdGrupoProduto, this compares and writes without running lazyLoad first.
     */
    public void setIdnAtivo( byte idnAtivo ) {
        if ( !TypeComparator.iguais( super.getIdnAtivo(),
                idnAtivo ) ) {

            super.setIdnAtivo( ( idnAtivo ) );
            modificado = true;
        }
    }

    public void setCodigo( String codigo ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getCodigo(),
                codigo ) ) {

            super.setCodigo( ( codigo ) );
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

    /**
     * Id of the referenced TipoPedido, kept while the entity itself is not attached.
     * getIdTipoPedido reads it and the field loader receives it.
     */
    private long idTipoPedido;

    /**
     * Records only the id: no load, no comparison and no change flag, so the entity is resolved
     * later by getTipoPedido.
     */
    public void setTipoPedido( long idTipoPedido ) {
        this.idTipoPedido = idTipoPedido;
    }

    /**
     * The three-argument comparison also receives the pending id. Passing null resets that id to
     * 0, so getIdTipoPedido then reports 0 instead of a stale key.
     */
    public void setTipoPedido( TipoPedido tipoPedido ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getTipoPedido(),
                tipoPedido, idTipoPedido ) ) {

            super.setTipoPedido( ( tipoPedido ) );
            if ( tipoPedido == null )
                idTipoPedido = 0;

            modificado = true;
        }
    }

    public void setSglGrupoProduto( String sglGrupoProduto ) {
        if ( !TypeComparator.iguais( super.getSglGrupoProduto(),
                sglGrupoProduto ) ) {

            super.setSglGrupoProduto( ( sglGrupoProduto ) );
            modificado = true;
        }
    }

    /**
     * Pending id of the parent group, used the same way as idTipoPedido.
     */
    private long idGrupoProdutoSuperior;

    public void setGrupoProdutoSuperior( long idGrupoProdutoSuperior ) {
        this.idGrupoProdutoSuperior = idGrupoProdutoSuperior;
    }

    public void setGrupoProdutoSuperior( GrupoProduto grupoProdutoSuperior ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getGrupoProdutoSuperior(),
                grupoProdutoSuperior, idGrupoProdutoSuperior ) ) {

            super.setGrupoProdutoSuperior( ( grupoProdutoSuperior ) );
            if ( grupoProdutoSuperior == null )
                idGrupoProdutoSuperior = 0;

            modificado = true;
        }
    }

    public void setNivel( long nivel ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getNivel(),
                nivel ) ) {

            super.setNivel( ( nivel ) );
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
     * Prefers the PK of an attached entity over the stored id. After setTipoPedido(42L) with no
     * entity attached this returns 42; once an entity with PK 7 is set, it returns 7.
     */
    public long getIdTipoPedido() {

        lazyLoad();

        TipoPedido entity = super.getTipoPedido();

        return entity == null ? idTipoPedido : entity.getPK();
    }

    public long getIdGrupoProdutoSuperior() {

        lazyLoad();

        GrupoProduto entity = super.getGrupoProdutoSuperior();

        return entity == null ? idGrupoProdutoSuperior : entity.getPK();
    }


    /**
     * Hands the current reference, the pending id and the target class to the field loader, then
     * stores the result back in the superclass, so later calls pass the resolved object instead of
     * null.
     */
    public TipoPedido getTipoPedido() {
        lazyLoad();

        TipoPedido field = super.getTipoPedido();

        // REGRA: se o atributo do sub objeto Lazy for chamado, entao
        // podemos
        // carregar todo o sub objeto

        field = (TipoPedido)lfl.loadLazyField( field, idTipoPedido, TipoPedido.class );

        // atribui o objeto carregado pro objeto mae
        super.setTipoPedido( field );

        return field;
    }

    public GrupoProduto getGrupoProdutoSuperior() {
        lazyLoad();

        GrupoProduto field = super.getGrupoProdutoSuperior();

        // REGRA: se o atributo do sub objeto Lazy for chamado, entao
        // podemos
        // carregar todo o sub objeto

        field = (GrupoProduto)lfl.loadLazyField( field, idGrupoProdutoSuperior, GrupoProduto.class );

        // atribui o objeto carregado pro objeto mae
        super.setGrupoProdutoSuperior( field );

        return field;
    }


    /**
     * Reads the inherited value without triggering the deferred load, so it returns whatever the
     * superclass holds at that moment.
     */
    public byte getIdnAtivo() {
        return super.getIdnAtivo();
    }

    public String getCodigo() {

        lazyLoad();

         return super.getCodigo();
    }

    public String getDescricao() {
        return super.getDescricao();
    }

    public String getSglGrupoProduto() {
        return super.getSglGrupoProduto();
    }

    /**
     * Only the linha list forces the deferred load; getProdutoList and getSegmentoGrupoProdutoList
     * return the superclass lists as they stand.
     */
    public List getLinhaList() {
        lazyLoad();
        return super.getLinhaList();
    }

    public List getProdutoList() {
        return super.getProdutoList();
    }

    public List getSegmentoGrupoProdutoList() {
        return super.getSegmentoGrupoProdutoList();
    }

    public long getNivel() {
        lazyLoad();
        return super.getNivel();
    }



}
