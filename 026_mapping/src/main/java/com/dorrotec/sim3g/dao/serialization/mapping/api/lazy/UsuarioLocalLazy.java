/*
 * Gives UsuarioLocal deferred loading and change tracking. Inherited state is filled by a one-shot
 * ILazyLoader the first time lazyLoad runs, and the overriding setters raise modificado only on an
 * actual change. Five references (TipoVinculoCliente, Local, Usuario, Segmento, Parceiro) can each
 * be held as an entity or as a pending long key. Each getIdX returns the entity's PK when present
 * and the key otherwise. Each getX passes the key to the ILazyFieldLoader and caches the result in
 * the superclass. setLazyFieldLoader must therefore come before any of those getX calls.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;

/**
 * Implementação lazy da entidade @{link UsuarioLocal}.
 * Esta classe é equivalente a @{link UsuarioLocal} e conta com
 * todas as funcionalidades lazy.
 * 
 * @see UsuarioLocal
 */

public class UsuarioLocalLazy extends UsuarioLocal implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Objetos auxiliares para leitura lazy e de controle.
     */

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;
    /**
     * Pending keys, one per reference, used while the matching entity is absent; each is zeroed
     * when its entity setter receives null and reports a change.
     */
    private long    idTipoVinculoCliente;
    private long    idLocal;
    private long    idUsuario;
    private long    idSegmento;
    private long    idParceiro;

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
            // Nulling the loader after a successful load makes repeated lazyLoad calls free; a
            // failing load leaves it set for a retry.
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
    public void setIdUsuarioLocal(long val) {
        lazyLoad();
        // Compared first so that re-setting the same id does not mark the row as modified.
        if (!TypeComparator.iguais(super.getIdUsuarioLocal(), val)) {
            super.setIdUsuarioLocal(val);
            modificado = true;
        }
    }

    /**
     * {@inheritDoc}
     */    
    public void setIdnUsuarioResponsavel(byte val) {
        // This setter does not call lazyLoad before comparing and writing.
        if (!TypeComparator.iguais(super.getIdnUsuarioResponsavel(), val)) {
            super.setIdnUsuarioResponsavel(val);
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do tipo de vínculo, para carga lazy posterior.
     */
    public void setTipoVinculoCliente(long idTipoVinculoCliente) {
        // Records only the key; the entity is resolved later by getTipoVinculoCliente, and
        // modificado is not changed here.
        this.idTipoVinculoCliente = idTipoVinculoCliente;
    }

    /**
     * {@inheritDoc} 
     */
     public void setTipoVinculoCliente(TipoVinculoCliente val) {
        lazyLoad();
        // The pending key is passed too, letting the comparison weigh a reference known only by
        // its id.
        if (!TypeComparator.iguais(super.getTipoVinculoCliente(), val, idTipoVinculoCliente)) {
            super.setTipoVinculoCliente(val);
            if (val == null) {
                // Without this reset, getIdTipoVinculoCliente would keep reporting the stale key
                // after the link was removed.
                idTipoVinculoCliente = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do local, para carga lazy posterior.
     */
    public void setLocal(long idLocal) {
        // Key-only form: skips lazyLoad and the dirty flag, unlike setLocal(Local).
        this.idLocal = idLocal;
    }

    /**
     * {@inheritDoc} 
     */
     public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                // Zeroed so the old key cannot be resolved again by getLocal after the reference
                // is cleared.
                idLocal = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do usuário, para carga lazy posterior.
     */
    public void setUsuario(long idUsuario) {
        // Sets the pending Usuario key without loading or flagging a change.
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
                // Keeps getIdUsuario consistent with a cleared reference by dropping the old key.
                idUsuario = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do segmento, para carga lazy posterior.
     */
    public void setSegmento(long idSegmento) {
        // Pending Segmento key; getSegmento resolves it on first read.
        this.idSegmento = idSegmento;
    }

    /**
     * {@inheritDoc} 
     */
     public void setSegmento(Segmento val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
            super.setSegmento(val);
            if (val == null) {
                // A null Segmento also discards the pending key, so getIdSegmento then returns 0
                // unless an entity is later set.
                idSegmento = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Define apenas o identificador do parceiro, para carga lazy posterior.
     */
    public void setParceiro(long idParceiro) {
        // Pending Parceiro key, stored without lazyLoad or a change mark.
        this.idParceiro = idParceiro;
    }

    /**
     * {@inheritDoc} 
     */
     public void setParceiro(Parceiro val) {
        lazyLoad();
        // Compared against both the held Parceiro and the pending key before anything is written.
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                idParceiro = 0L;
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

    /** Retorna o identificador do tipo de vínculo, carregado ou pendente. */
    public long getIdTipoVinculoCliente() {
        lazyLoad();
        TipoVinculoCliente entity = super.getTipoVinculoCliente();
        // Entity first, key second: with no entity held after loading and idTipoVinculoCliente set
        // to 12, the result is 12.
        return entity == null ? idTipoVinculoCliente : entity.getPK(); 
    }

    /** Retorna o identificador do local, carregado ou pendente. */
    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        // Returns the loaded Local's PK when one is held, otherwise the pending key.
        return entity == null ? idLocal : entity.getPK(); 
    }

    /** Retorna o identificador do usuário, carregado ou pendente. */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK(); 
    }

    /** Retorna o identificador do segmento, carregado ou pendente. */
    public long getIdSegmento() {
        lazyLoad();
        Segmento entity = super.getSegmento();
        return entity == null ? idSegmento : entity.getPK(); 
    }

    /** Retorna o identificador do parceiro, carregado ou pendente. */
    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return entity == null ? idParceiro : entity.getPK(); 
    }

    /** {@inheritDoc} */
    public TipoVinculoCliente getTipoVinculoCliente() {
        lazyLoad();
        TipoVinculoCliente field = super.getTipoVinculoCliente();
        // lfl must be non-null here; the loader receives the held object, possibly null, the
        // pending key and the target class.
        field = (TipoVinculoCliente)this.lfl.loadLazyField(field,this.idTipoVinculoCliente,TipoVinculoCliente.class);
        // Caches through super so resolving the link does not go through the override and does not
        // raise modificado.
        super.setTipoVinculoCliente(field);
        return field; 
    }

    /** {@inheritDoc} */
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        field = (Local)this.lfl.loadLazyField(field,this.idLocal,Local.class);
        super.setLocal(field);
        return field; 
    }

    /** {@inheritDoc} */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        // Resolves the Usuario from the held object or the pending key and stores the result for
        // later calls.
        field = (Usuario)this.lfl.loadLazyField(field,this.idUsuario,Usuario.class);
        super.setUsuario(field);
        return field; 
    }

    /** {@inheritDoc} */
    public Segmento getSegmento() {
        lazyLoad();
        Segmento field = super.getSegmento();
        field = (Segmento)this.lfl.loadLazyField(field,this.idSegmento,Segmento.class);
        super.setSegmento(field);
        return field; 
    }

    /** {@inheritDoc} */
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        // Same lookup as the other reference getters, keyed by idParceiro.
        field = (Parceiro)this.lfl.loadLazyField(field,this.idParceiro,Parceiro.class);
        super.setParceiro(field);
        return field; 
    }

    /** {@inheritDoc} */
    public byte getIdnUsuarioResponsavel() {
        // Reads the inherited value without triggering lazyLoad.
        return super.getIdnUsuarioResponsavel();
    }
}
