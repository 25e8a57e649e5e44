/*
 * Subclass of Solicitante that fills its own fields on first use and records whether any setter
 * changed a value. Each overridden setter, each relation getter, the id getters and getIdnAtivo
 * call lazyLoad first. lazyLoad runs the injected ILazyLoader once and then drops it. Local,
 * Parceiro and Usuario are held only as ids until their getters resolve them through the
 * ILazyFieldLoader. The resolved entity is then cached in the superclass. Setters compare with
 * TypeComparator.iguais and write, raising modificado, only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

public class SolicitanteLazy extends Solicitante implements ILazy {

    private static final long serialVersionUID = 1L;
    /**
     * Key of the Local used while no entity is held. setLocal(long) sets it, setLocal(Local) with
     * null zeroes it, and getIdLocal and getLocal read it.
     */
    private long idLocal;

    private long idParceiro;

    private long idUsuario;

    private ILazyLoader lazyLoader;

    /**
     * Resolves the related entities from their stored ids. The relation getters call it without a
     * null check, so it must be set before they run.
     */
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag that starts false and is raised only by the overridden setters when a value
     * actually changes. setModificado is the only way to lower it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is nulled only after load returns. A load that throws leaves it in place, so the
     * next access retries. An object never given a loader counts as already filled.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            this.lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
    public void setIdSolicitante(long val) {
        lazyLoad();
        // The value is compared only after loading, so assigning the value already held, e.g. 7
        // over a loaded 7, leaves modificado false.
        if (!TypeComparator.iguais(super.getIdSolicitante(), val)) {
            super.setIdSolicitante(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }

    /**
     * Stores only the key, without loading or marking the object modified, so ids can be filled
     * from storage without dirtying it.
     */
    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            // Zeroing the id stops getIdLocal from falling back to the old key once the entity is
            // cleared.
            if (val == null) {
                idLocal = 0L;
            }
            modificado = true;
        }
    }

    public void setParceiro(long idParceiro) {
        this.idParceiro = idParceiro;
    }

    @Override
    public void setParceiro(Parceiro val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
            super.setParceiro(val);
            if (val == null) {
                idParceiro = 0L;
            }
            modificado = true;
        }
    }

    public void setUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
            super.setUsuario(val);
            if (val == null) {
                idUsuario = 0L;
            }
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    /**
     * Prefers the held entity's PK and falls back to the stored id. For example, after
     * setLocal(42L) with no Local held, this returns 42.
     */
    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        return entity == null ? idLocal : entity.getPK();
    }

    public long getIdParceiro() {
        lazyLoad();
        Parceiro entity = super.getParceiro();
        return entity == null ? idParceiro : entity.getPK();
    }

    public long getIdUsuario() {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? idUsuario : entity.getPK();
    }

    @Override
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        // The loader gets the held entity, idLocal and the class. Its result goes back through
        // super.setLocal, which caches it without the dirty check, so resolving never sets
        // modificado.
        field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field);
        return field;
    }

    @Override
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field);
        return field;
    }

    @Override
    public Usuario getUsuario() {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }
}
