/*
 * Wraps UsuarioImagem so its data is filled by a one-shot ILazyLoader the first time lazyLoad
 * runs, and edits are tracked in modificado. Most getters and setters call lazyLoad before
 * touching inherited state. The Usuario link can be held as an object or as a pending key from
 * setUsuario(long). getUsuario hands that key to the ILazyFieldLoader to obtain the object.
 * Setters raise the flag only when TypeComparator.iguais reports a difference, and setModificado
 * lets the persistence side reset it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;

/**
 * Implementação lazy da entidade @{link UsuarioImagem}.
 * Esta classe é equivalente a @{link UsuarioImagem} e conta com
 * todas as funcionalidades lazy.
 * 
 * @see UsuarioImagem
 */

public class UsuarioImagemLazy extends UsuarioImagem implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Objetos auxiliares para leitura lazy e de controle.
     */

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Key of the related Usuario while no object is held; reset to 0 when setUsuario(null) takes
     * effect.
     */
    private long    idUsuario;

    /**
     * {@inheritDoc}
     */
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    /**
     * {@inheritDoc}
     */
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * {@inheritDoc}
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            // Dropping the loader after load returns makes later calls no-ops; if load throws, the
            // field stays set and the next call retries.
            lazyLoader = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    /**
     * {@inheritDoc}
     */
    public boolean modificado() {
        return (modificado);
    }

    /**
     * {@inheritDoc}
     */    
    public void setIdUsuarioImagem(long val) {
        lazyLoad();
        // Writing an equal value leaves both the field and modificado untouched, so only real
        // changes mark the object dirty.
        if (!TypeComparator.iguais(super.getIdUsuarioImagem(), val)) {
            super.setIdUsuarioImagem(val);
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do usuário, para carga lazy posterior.
     */
    public void setUsuario(long idUsuario) {
        // Stores the key only: no lazyLoad, no comparison and no change to modificado.
        this.idUsuario = idUsuario;
    }

    /**
     * {@inheritDoc} 
     */
     public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                // Clearing the pending key keeps getIdUsuario and getUsuario from falling back to
                // the old key once the reference is removed.
                idUsuario = 0L;
            }
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setImagem(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getImagem(), val)) {
            super.setImagem(val);
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setMiniatura(byte[] val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getMiniatura(), val)) {
            super.setMiniatura(val);
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    //---- MÉTODOS GETTER COM FUNCIONALIDADES LAZY ----//

    /** Retorna o identificador do usuário, carregado ou pendente. */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        // A held Usuario wins over the key; e.g. after setUsuario(7L), if lazyLoad left no Usuario
        // object, this returns 7.
        return entity == null ? idUsuario : entity.getPK(); 
    }

    /** {@inheritDoc} */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        // lfl is dereferenced unchecked, so setLazyFieldLoader must have been called first; the
        // loader receives the current object, possibly null, and the pending key.
        field = (Usuario)this.lfl.loadLazyField(field,this.idUsuario,Usuario.class);
        // Cached through super, bypassing the override above, so resolving the reference does not
        // set modificado.
        super.setUsuario(field);
        return field; 
    }

    /** {@inheritDoc} */
    public String getDescricao() {
        return super.getDescricao();
    }

    /** {@inheritDoc} */
    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    /** {@inheritDoc} */
    public byte[] getImagem() {
        lazyLoad();
        return super.getImagem();
    }

    /** {@inheritDoc} */
    public byte[] getMiniatura() {
        lazyLoad();
        return super.getMiniatura();
    }
}
