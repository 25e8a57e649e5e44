/*
 * Wraps a TipoOcorrencia, an agricultural occurrence type, so its fields are filled from a loader
 * on first access and edits are tracked. The loader set through setLazyLoader runs once inside
 * lazyLoad and is then discarded. Each overridden setter and getter calls lazyLoad first. Setters
 * hand the old and new value to TypeComparator. Only when they differ do they store the new value
 * and mark the object as modified. The list of degenerative occurrences is also read only after
 * loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

import java.util.List;

public class TipoOcorrenciaLazy extends TipoOcorrencia implements ILazy {

    private static final long serialVersionUID = 1L;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;

    /**
     * Stays false until a setter stores a differing value. setModificado can reset it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * The loader is discarded only after load returns. An exception leaves it set, so the next
     * access retries.
     */
    public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            this.lazyLoader = null;
        }
    }

    public void setModificado(boolean status) {
        this.modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    @Override
	public void setIdTipoOcorrencia(long val) {
        lazyLoad();
        // Loads before comparing, so the new id is weighed against the stored id and not against
        // an unfilled default.
        if (!TypeComparator.iguais(super.getIdTipoOcorrencia(), val)) {
            super.setIdTipoOcorrencia(val);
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

    @Override
	public void setDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
            modificado = true;
        }
    }

    @Override
	public void setCodigo(String val) {
        lazyLoad();
        // Codigo and SglTipoOcorrencia are separate fields. Each is compared and flagged on its
        // own.
        if (!TypeComparator.iguais(super.getCodigo(), val)) {
            super.setCodigo(val);
            modificado = true;
        }
    }

    @Override
	public void setSglTipoOcorrencia(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglTipoOcorrencia(), val)) {
            super.setSglTipoOcorrencia(val);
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
	public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    @Override
	public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    @Override
	public String getCodigo() {
        lazyLoad();
        return super.getCodigo();
    }

    @Override
	public String getSglTipoOcorrencia() {
        lazyLoad();
        return super.getSglTipoOcorrencia();
    }

    @Override
	public List getOcorrenciaDegenerativaList() {
        lazyLoad();
        return super.getOcorrenciaDegenerativaList();
    }
}
