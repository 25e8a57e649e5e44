/*
 * Adds load-on-first-use and change tracking to a ContatoPessoaTelefone. A loader given through
 * setLazyLoader fills in the object's own values the first time most getters or setters call
 * lazyLoad, and then it is dropped. The related ContatoPessoa and TipoTelefone can be held as bare
 * ids until their getters ask the field loader to resolve them, and the resolved entity is then
 * cached in the superclass. Setters raise the modificado flag only when the value actually
 * differs, so modificado() reports real changes since the flag was last reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaTelefone;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;

public class ContatoPessoaTelefoneLazy extends ContatoPessoaTelefone implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Raised only by the tracking setters, and only when a value changes. The entity getters store
     * resolved entities through super, so they leave this flag alone. Only setModificado clears
     * it.
     */
    private boolean modificado = false;

    /**
     * Runs once: lazyLoad clears this reference after its first call. A null here therefore means
     * the object was already loaded or was never given a loader.
     */
    private ILazyLoader lazyLoader;

    /**
     * getContatoPessoa and getTipoTelefone use this without a null check, so it must be set before
     * either of them is called.
     */
    private ILazyFieldLoader lfl;

    /**
     * Foreign key used while no ContatoPessoa object is held. getIdContatoPessoa prefers a held
     * entity's PK over this value.
     */
    private long idContatoPessoa;

    private long idTipoTelefone;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The reference is cleared after load returns, so every later call does nothing.
     */
    public void lazyLoad() {
        if (this.lazyLoader != null) {
            this.lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    public void setIdContatoPessoaTelefone(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdContatoPessoaTelefone(), val)) {
            super.setIdContatoPessoaTelefone(val);
            this.modificado = true;
        }
    }

    public void setTelefone(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getTelefone(), val)) {
            super.setTelefone(val);
            this.modificado = true;
        }
    }

    public void setObservacao(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            this.modificado = true;
        }
    }

    /**
     * Unlike the other setters, this one skips lazyLoad, so it compares against whatever value is
     * held at the moment of the call.
     */
    public void setIdnPadrao(final byte val) {
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            this.modificado = true;
        }
    }

    public void setOperadora(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getOperadora(), val)) {
            super.setOperadora(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the key. It does no loading, no comparison and does not mark the object changed,
     * so an id can be set without fetching the entity.
     */
    public void setContatoPessoa(final long idContatoPessoa) {
        this.idContatoPessoa = idContatoPessoa;
    }

    @Override
    public void setContatoPessoa(final ContatoPessoa val) {
        this.lazyLoad();
        // The stored id is passed along with both objects so the comparison has the key when no
        // entity is held yet. Clearing the entity also zeroes the id, so getIdContatoPessoa then
        // returns 0 rather than an old key.
        if (!TypeComparator.iguais(super.getContatoPessoa(), val, this.idContatoPessoa)) {
            super.setContatoPessoa(val);
            if (val == null) {
                this.idContatoPessoa = 0L;
            }
            this.modificado = true;
        }
    }

    public void setTipoTelefone(final long idTipoTelefone) {
        this.idTipoTelefone = idTipoTelefone;
    }

    @Override
    public void setTipoTelefone(final TipoTelefone val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getTipoTelefone(), val, this.idTipoTelefone)) {
            super.setTipoTelefone(val);
            if (val == null) {
                this.idTipoTelefone = 0L;
            }
            this.modificado = true;
        }
    }

    public void setCodigoERP(final String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(final long val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    // ============== GETTERS ==============
    public long getIdContatoPessoa() {
        // Example: after setContatoPessoa(42L) with no entity held, this returns 42. Once an
        // entity is present, its getPK() is returned instead. The field loader is never called
        // here.
        this.lazyLoad();
        final ContatoPessoa entity = super.getContatoPessoa();
        return (entity == null) ? this.idContatoPessoa : entity.getPK();
    }

    public long getIdTipoTelefone() {
        this.lazyLoad();
        final TipoTelefone entity = super.getTipoTelefone();
        return (entity == null) ? this.idTipoTelefone : entity.getPK();
    }

    @Override
    public ContatoPessoa getContatoPessoa() {
        this.lazyLoad();
        final ContatoPessoa field = super.getContatoPessoa();
        // Hands the current entity (possibly null) and the stored id to the field loader. The
        // result is written through super, so it is cached without marking the object modified.
        final ContatoPessoa field1 = (ContatoPessoa) this.lfl.loadLazyField(field, this.idContatoPessoa, ContatoPessoa.class);
        super.setContatoPessoa(field1);
        return field1;
    }

    @Override
    public TipoTelefone getTipoTelefone() {
        this.lazyLoad();
        final TipoTelefone field = super.getTipoTelefone();
        final TipoTelefone field1 = (TipoTelefone) this.lfl.loadLazyField(field, this.idTipoTelefone, TipoTelefone.class);
        super.setTipoTelefone(field1);
        return field1;
    }

    @Override
    public String getTelefone() {
        this.lazyLoad();
        return super.getTelefone();
    }

    @Override
    public String getObservacao() {
        this.lazyLoad();
        return super.getObservacao();
    }

    @Override
    public byte getIdnPadrao() {
        // Returns the field directly without lazyLoad, the same as setIdnPadrao.
        return super.getIdnPadrao();
    }

    @Override
    public String getOperadora() {
        this.lazyLoad();
        return super.getOperadora();
    }
}
