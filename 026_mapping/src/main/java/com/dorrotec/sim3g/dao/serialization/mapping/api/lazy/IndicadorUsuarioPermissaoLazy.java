/*
 * Wraps the IndicadorUsuarioPermissao entity with load-on-first-use and change tracking for its
 * two references, Indicador and Usuario. Each accessor first calls lazyLoad, which runs the
 * ILazyLoader once and then clears it. Each reference can be held as an entity or as a bare key.
 * The key getters prefer the entity's key, and the entity getters resolve through the
 * ILazyFieldLoader. Setters raise modificado only on a change reported by TypeComparator.iguais.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class IndicadorUsuarioPermissaoLazy
    extends IndicadorUsuarioPermissao implements ILazy {
    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }


    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }


    /**
     * A failed load leaves lazyLoader set, so the load is tried again on the next accessor call.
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
        return modificado;
    }

    public void setIdIndicadorUsuarioPermissao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdIndicadorUsuarioPermissao(),
                                   val)) {
            super.setIdIndicadorUsuarioPermissao(val);
            modificado = true;
        }
    }

    /**
     * Key of the referenced Indicador, used while no entity is held. The long setter stores it
     * with no load and no dirty flag.
     */
    private long idIndicador;
    public void setIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    /**
     * When a change is detected and val is null, the key is reset to 0 so the cleared reference
     * reads as 0.
     */
    public void setIndicador(Indicador val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIndicador(), val, idIndicador)) {
            super.setIndicador(val);
            if (val == null) {
                this.idIndicador = 0L;
            }
            modificado = true;
        }
    }

    /**
     * Key of the referenced Usuario. It follows the same entity-or-key rule as idIndicador.
     */
    private long idUsuario;
    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                this.idUsuario = 0L;
            }
            modificado = true;
        }
    }

    public long getIdIndicador() {
        lazyLoad();
        Indicador entity = super.getIndicador();
        return entity == null ? idIndicador : entity.getPK();
    }

    /**
     * With key 3 stored and no entity, this returns 3. After a Usuario with key 9 is set, it
     * returns 9.
     */
    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    public Indicador getIndicador() {
        lazyLoad();
        Indicador field = super.getIndicador();
        field =
                (Indicador)lfl.loadLazyField(field, idIndicador, Indicador.class);
        super.setIndicador(field);
        return field;
    }

    /**
     * Caches the loaded entity through super.setUsuario, so reading it never raises modificado.
     * lfl must be injected first.
     */
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field =
                (Usuario)lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

}
