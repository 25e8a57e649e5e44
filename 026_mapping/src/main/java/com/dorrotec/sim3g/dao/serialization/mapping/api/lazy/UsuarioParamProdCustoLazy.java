/*
 * Adds deferred loading and change tracking to UsuarioParamProdCusto. A one-shot ILazyLoader fills
 * inherited state on the first lazyLoad call. The ParametroProdutivCusto and Usuario links can
 * each be held as an entity or as a pending long key. getIdX prefers the entity's PK over that
 * key, while getX resolves the key through the ILazyFieldLoader and caches the result. Setters
 * mark modificado only when TypeComparator.iguais reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;

/**
 * Implementação lazy da entidade @{link UsuarioParamProdCusto}.
 * Esta classe é equivalente a @{link UsuarioParamProdCusto} e conta com
 * todas as funcionalidades lazy.
 * 
 * @see UsuarioParamProdCusto
 */

public class UsuarioParamProdCustoLazy extends UsuarioParamProdCusto implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Objetos auxiliares para leitura lazy e de controle.
     */

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Pending keys for the two links, read while no entity is held and zeroed when the entity
     * setter receives null and reports a change.
     */
    private long    idParametroProdutivCusto;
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
            // Cleared only after load returns, so an exception leaves the loader in place for the
            // next attempt.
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
    public void setIdUsuarioParamProdCusto(long val) {
        lazyLoad();
        // An unchanged id leaves modificado as it was.
        if (!TypeComparator.iguais(super.getIdUsuarioParamProdCusto(), val)) {
            super.setIdUsuarioParamProdCusto(val);
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do parâmetro, para carga lazy posterior.
     */
    public void setParametroProdutivCusto(long idParametroProdutivCusto) {
        // Stores the key alone; no load, no comparison, no dirty flag.
        this.idParametroProdutivCusto = idParametroProdutivCusto;
    }

    /**
     * {@inheritDoc} 
     */
     public void setParametroProdutivCusto(ParametroProdutivCusto val) {
        lazyLoad();
        // Includes the pending key in the comparison, so a link known only by id takes part in
        // change detection.
        if (!TypeComparator.iguais(super.getParametroProdutivCusto(), val, idParametroProdutivCusto)) {
            super.setParametroProdutivCusto(val);
            if (val == null) {
                // Discards the key so getIdParametroProdutivCusto reports 0 instead of the
                // previous link.
                idParametroProdutivCusto = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do usuário, para carga lazy posterior.
     */
    public void setUsuario(long idUsuario) {
        // Pending Usuario key, resolved later by getUsuario.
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
                // Keeps the key in step with a cleared Usuario reference.
                idUsuario = 0L;
            }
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

    /** Retorna o identificador do parâmetro, carregado ou pendente. */
    public long getIdParametroProdutivCusto() {
        lazyLoad();
        ParametroProdutivCusto entity = super.getParametroProdutivCusto();
        // A held entity's PK takes precedence; e.g. with key 5 and no entity after loading, 5 is
        // returned.
        return entity == null ? idParametroProdutivCusto : entity.getPK(); 
    }

    /** Retorna o identificador do usuário, carregado ou pendente. */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK(); 
    }

    /** {@inheritDoc} */
    public ParametroProdutivCusto getParametroProdutivCusto() {
        lazyLoad();
        ParametroProdutivCusto field = super.getParametroProdutivCusto();
        // Needs setLazyFieldLoader beforehand, since lfl is used without a null check.
        field = (ParametroProdutivCusto)this.lfl.loadLazyField(field,this.idParametroProdutivCusto,ParametroProdutivCusto.class);
        // Written through super, so caching the resolved entity leaves modificado unchanged.
        super.setParametroProdutivCusto(field);
        return field; 
    }

    /** {@inheritDoc} */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario)this.lfl.loadLazyField(field,this.idUsuario,Usuario.class);
        super.setUsuario(field);
        return field; 
    }
}
