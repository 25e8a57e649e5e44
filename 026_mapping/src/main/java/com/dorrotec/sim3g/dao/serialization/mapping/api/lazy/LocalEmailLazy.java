/*
 * Extends the LocalEmail entity with deferred loading and change tracking for its Local, Parceiro
 * and TipoEmail references. Those references start as bare ids set through the long setters, and
 * the entity getters resolve them through the ILazyFieldLoader on first read. The ILazyLoader
 * passed to setLazyLoader is run once by lazyLoad, which most overridden accessors call before
 * they touch the parent's state. Setters that see a difference through TypeComparator.iguais
 * update the parent and raise modificado, which callers inspect and reset with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;

public class LocalEmailLazy extends LocalEmail implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Ids kept for references whose entity is not yet loaded; they are set by the long setters and
     * zeroed when an entity setter receives null.
     */
    private long idLocal;
    private long idParceiro;
    private long idTipoEmail;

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
     * The loader is dropped only after load succeeds, so a later call retries after a failure and
     * does nothing after a success.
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

    @Override
    public void setIdLocalEmail(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLocalEmail(), val)) {
            super.setIdLocalEmail(val);
            modificado = true;
        }
    }

    @Override
    public void setEmail(String val) {
        // Loading first means the comparison sees the loaded email, so writing back the same value
        // leaves modificado false.
        lazyLoad();
        if (!TypeComparator.iguais(super.getEmail(), val)) {
            super.setEmail(val);
            modificado = true;
        }
    }

    @Override
    public void setObservacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(), val)) {
            super.setObservacao(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnPadrao(byte val) {
        if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    /**
     * A raw id assignment that neither triggers loading nor marks the object dirty, so a loader
     * can use it to seed references.
     */
    public void setLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    @Override
    public void setLocal(Local val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
            super.setLocal(val);
            if (val == null) {
                idLocal = 0;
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
                idParceiro = 0;
            }
            modificado = true;
        }
    }

    public void setTipoEmail(long idTipoEmail) {
        this.idTipoEmail = idTipoEmail;
    }

    @Override
    public void setTipoEmail(TipoEmail val) {
        lazyLoad();
        // iguais also receives the stored idTipoEmail, so a reference that is known only by its id
        // takes part in the comparison.
        if (!TypeComparator.iguais(super.getTipoEmail(), val, idTipoEmail)) {
            super.setTipoEmail(val);
            // Clearing the id keeps getIdTipoEmail at 0 and stops getTipoEmail from reloading the
            // removed reference.
            if (val == null) {
                idTipoEmail = 0;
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

    @Override
    public void setIdnExportadoErp(byte val) {
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
            modificado = true;
        }
    }

    @Override
    public void setObservacaoIntegracao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
            super.setObservacaoIntegracao(val);
            modificado = true;
        }
    }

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

    /**
     * Returns the PK of the loaded TipoEmail, or the stored id when none is loaded, without asking
     * the field loader to fetch it.
     */
    public long getIdTipoEmail() {
        lazyLoad();
        TipoEmail entity = super.getTipoEmail();
        return entity == null ? idTipoEmail : entity.getPK();
    }

    @Override
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field1);
        return field1;
    }

    @Override
    public Parceiro getParceiro() {
        lazyLoad();
        Parceiro field = super.getParceiro();
        Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field1);
        return field1;
    }

    @Override
    public TipoEmail getTipoEmail() {
        lazyLoad();
        TipoEmail field = super.getTipoEmail();
        // The resolved object is written back through super, which bypasses the comparison in
        // setTipoEmail, so a lookup never marks the object modified.
        TipoEmail field1 = (TipoEmail) lfl.loadLazyField(field, idTipoEmail, TipoEmail.class);
        super.setTipoEmail(field1);
        return field1;
    }

    /**
     * Read-only getters call lazyLoad so that callers see loaded values rather than the parent's
     * defaults.
     */
    @Override
    public String getEmail() {
        lazyLoad();
        return super.getEmail();
    }

    @Override
    public String getObservacao() {
        lazyLoad();
        return super.getObservacao();
    }

    @Override
    public byte getIdnPadrao() {
        return super.getIdnPadrao();
    }

    @Override
    public String getCodigoERP() {
        lazyLoad();
        return super.getCodigoERP();
    }

    @Override
    public byte getIdnExportadoErp() {
        return super.getIdnExportadoErp();
    }

    @Override
    public String getObservacaoIntegracao() {
        lazyLoad();
        return super.getObservacaoIntegracao();
    }

}
