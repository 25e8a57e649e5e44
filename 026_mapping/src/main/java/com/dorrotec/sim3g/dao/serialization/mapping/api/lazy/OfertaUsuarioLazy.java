/*
 * Wraps an OfertaUsuario so that its body is filled on first use and changes are tracked. Almost
 * every getter and setter first calls lazyLoad, which runs the injected ILazyLoader once and then
 * drops it. The Oferta and Usuario links can be held either as a loaded entity in the parent or
 * only as a stored key; the entity getters pass both to the ILazyFieldLoader. Any setter that
 * actually changes a value raises the modificado flag, which callers read and reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.OfertaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Classe de entidade lazy body
 * 
 * @serial
 */

public class OfertaUsuarioLazy extends OfertaUsuario implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Loader for the entity body; lazyLoad clears it after the first successful load, so a
     * non-null value means the body has not been filled yet.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Keys of the related entities, kept for when the entity itself is not loaded; they feed
     * loadLazyField and the id getters, and are reset to 0 when the entity is set to null.
     */
    private long idOferta;
    private long idUsuario;

    /**
     * Dirty flag, raised only by setters whose new value differs from the current one; it is never
     * cleared here, only through setModificado.
     */
    private boolean modificado = false;
    
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared only after load returns, so a load that throws leaves it in place and
     * the next access retries.
     */
    public void lazyLoad ( ) {
        if ( lazyLoader != null ) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }


    public void setModificado(boolean status) {
        this.modificado = status;
    }
    
    public boolean modificado() {
        return modificado;
    }
    
    public void setIdOfertaUsuario(long idOfertaUsuario) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOfertaUsuario(), idOfertaUsuario)) {
            super.setIdOfertaUsuario(idOfertaUsuario);
            modificado = true;
        }
    }

    public void setOferta(long idOferta) {
        this.idOferta = idOferta;
    }

    /**
     * The comparison also receives the stored idOferta, so a plain key is taken into account when
     * deciding whether the value changed; clearing with null also zeroes that key.
     */
    public void setOferta(Oferta aOferta) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOferta(), aOferta, idOferta)) {
            super.setOferta(aOferta);
            if (aOferta == null) idOferta = 0;
            modificado = true;
        }
    }


    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario aUsuario) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), aUsuario, idUsuario)) {
            super.setUsuario(aUsuario);
            if (aUsuario == null) idUsuario = 0;
            modificado = true;
        }
    }

    public void setCodigoERP(String codigoERP) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP)) {
            super.setCodigoERP(codigoERP);
            modificado = true;
        }
    }

    public void setWsVersao(long wsVersao) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
            super.setWsVersao(wsVersao);
            modificado = true;
        }
    }

    /**
     * Prefers the loaded entity's PK over the stored key: after setOferta(42L) with no Oferta
     * loaded this returns 42, and after setOferta((Oferta) null) it returns 0.
     */
    public long getIdOferta() {
        lazyLoad();
        Oferta value = super.getOferta();
        return value == null ? idOferta : value.getPK();
    }

    public long getIdUsuario() {
        lazyLoad();
        Usuario value = super.getUsuario();
        return value == null ? idUsuario : value.getPK();
    }

    /**
     * Requires setLazyFieldLoader to have been called, or lfl is null and this throws. The result
     * is written back through super.setOferta, which skips this class's override, so caching the
     * loaded entity does not mark the object as modified.
     */
    public Oferta getOferta() {
        lazyLoad();
        Oferta value = super.getOferta();
        value = (Oferta) lfl.loadLazyField(value, idOferta, Oferta.class);
        super.setOferta(value);
        return value;
    }

    public Usuario getUsuario() {
        lazyLoad();
        Usuario value = super.getUsuario();
        value = (Usuario) lfl.loadLazyField(value, idUsuario, Usuario.class);
        super.setUsuario(value);
        return value;
    }

}
