/*
 * Extends the LocalCadastroResultado entity so that its state is filled in on first use and its
 * references are fetched only when read. Every overridden accessor first calls lazyLoad, which
 * hands the object to the ILazyLoader once. The CadastroResultado and Local references are kept as
 * bare ids until their getters ask the ILazyFieldLoader for the objects. Setters change the parent
 * only when TypeComparator.iguais reports a difference, and then they raise the modificado flag,
 * which callers read and reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CadastroResultado;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalCadastroResultado;

public class LocalCadastroResultadoLazy extends LocalCadastroResultado implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * Foreign keys held while the referenced entity is not loaded; the getId methods fall back to
     * these when the parent field is null.
     */
    private long idCadastroResultado;
    private long idLocal;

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
     * Runs the loader at most once, because it is cleared only after load returns; a load that
     * throws leaves it set, so the next access tries again.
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
    public void setIdLocalCadastroResultado(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdLocalCadastroResultado(), val)) {
            super.setIdLocalCadastroResultado(val);
            modificado = true;
        }
    }

    /**
     * Stores only the raw id, without lazyLoad or the modificado flag, so a loader can fill it in
     * without the object looking edited.
     */
    public void setCadastroResultado(long idCadastroResultado) {
        this.idCadastroResultado = idCadastroResultado;
    }

    @Override
    public void setCadastroResultado(CadastroResultado val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCadastroResultado(), val, idCadastroResultado)) {
            super.setCadastroResultado(val);
            // Zeroing the id on null keeps getIdCadastroResultado and the field loader from
            // bringing the old reference back.
            if (val == null) {
                idCadastroResultado = 0;
            }
            modificado = true;
        }
    }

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
     * Prefers the loaded entity's PK; with no entity it returns the stored id, for example 42
     * after setCadastroResultado(42L), and it never calls the field loader.
     */
    public long getIdCadastroResultado() {
        lazyLoad();
        CadastroResultado entity = super.getCadastroResultado();
        return entity == null ? idCadastroResultado : entity.getPK();
    }

    public long getIdLocal() {
        lazyLoad();
        Local entity = super.getLocal();
        return entity == null ? idLocal : entity.getPK();
    }

    @Override
    public CadastroResultado getCadastroResultado() {
        lazyLoad();
        CadastroResultado field = super.getCadastroResultado();
        // The result is written back through super, which skips this class's comparison and so
        // leaves modificado unchanged.
        CadastroResultado field1 = (CadastroResultado) lfl.loadLazyField(field, idCadastroResultado, CadastroResultado.class);
        super.setCadastroResultado(field1);
        return field1;
    }

    @Override
    public Local getLocal() {
        lazyLoad();
        Local field = super.getLocal();
        Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
        super.setLocal(field1);
        return field1;
    }

}
