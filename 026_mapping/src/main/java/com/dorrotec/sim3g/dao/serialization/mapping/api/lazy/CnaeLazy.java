/*
 * Makes the Cnae entity fill itself from an ILazyLoader on first access and remember whether it
 * was edited. Getters and setters call lazyLoad before using inherited state. Setters write and
 * raise modificado only when TypeComparator.iguais reports a difference. The owner reads the flag
 * through modificado() and clears it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cnae;

public class CnaeLazy extends Cnae implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Change flag for the whole entity; no field setter lowers it, only setModificado does.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is cleared only after load returns, so it runs once on success and again on the
     * next call if it threw.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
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

    /**
     * The key follows the same rule as the other fields: load first, then write and flag only when
     * the id differs, so setting the current id again keeps the entity clean.
     */
    @Override
    public void setIdCnae(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdCnae(), val)) {
            super.setIdCnae(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigo(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    /**
     * The byte indicator is compared as a value, so setting it to the value already loaded leaves
     * modificado unchanged.
     */
    @Override
    public void setIdnRamoAlimenticio(final byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnRamoAlimenticio(), val)) {
            super.setIdnRamoAlimenticio(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(final byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP(final java.lang.String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(final long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    @Override
    public java.lang.String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
    public java.lang.String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }

    @Override
    public byte getIdnRamoAlimenticio() {
        lazyLoad();
        return super.getIdnRamoAlimenticio();
    }

    @Override
    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

}
