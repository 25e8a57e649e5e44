/*
 * Extends ChamadoReabertura so its state loads on first use and so it records whether any property
 * changed. Each overridden accessor first calls lazyLoad, which runs the injected ILazyLoader once
 * against this object and then drops it. The Chamado, Usuario and Departamento associations are
 * held either as an object in the superclass or as a bare key here. Their getters pass both forms
 * to the ILazyFieldLoader, which resolves the object on demand. Overridden setters write through
 * to the superclass and raise modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Departamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoReabertura;

import java.util.Date;

public class ChamadoReaberturaLazy extends ChamadoReabertura implements ILazy
{
    private static final long serialVersionUID = 1L;

    //Usados para forçar o carregamento
    private long  idChamado;
    private long  idDeptUsuReabertura;
    private long  idUsuarioReabertura;
    /**
     * Non-null until lazyLoad has run it to completion once.
     */
    private ILazyLoader lazyLoader;
    /**
     * Must be set before any association getter runs, because those dereference it without a null
     * check and would throw NullPointerException.
     */
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag: setters raise it on a real change, and only setModificado lowers it.
     */
    private boolean modificado = false;

    public void setLazyLoader (ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * Runs the full load at most once. The loader is nulled only after load returns, so if load
     * throws, the next accessor call tries again.
     */
    public void lazyLoad () {
        if ( lazyLoader != null ) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado( boolean status ) {
        this.modificado = status;
    }

    public boolean modificado() {
        return this.modificado;
    }

    @Override
    public void setIdChamadoReabertura(long val)
    {
        this.lazyLoad();
        // Loading first means the comparison is made against the loaded value rather than the
        // superclass default, so writing an unchanged value leaves modificado as it was.
        if (!TypeComparator.iguais(super.getIdChamadoReabertura(),val))
        {
            super.setIdChamadoReabertura(val);
            this.modificado = true;
        }
    }

    @Override
    public void setObsChamadoReabertura(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getObsChamadoReabertura(),val))
        {
            super.setObsChamadoReabertura(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the key, without loading or raising modificado; getChamado resolves it later.
     */
    public void setChamado( long idChamado ) {
        this.idChamado = idChamado;
    }

    @Override
    public void setChamado(Chamado val)
    {
        this.lazyLoad();
        // The stored key goes to the comparison along with the current object, because the
        // association may be known only by that key. Clearing with null also zeroes the key, so
        // neither form of the old reference survives.
        if (!TypeComparator.iguais(super.getChamado(),val,this.idChamado))
        {
            super.setChamado(val);
            if ( val == null ) {
                this.idChamado = 0;
            }
            this.modificado = true;
        }
    }

    public void setUsuarioReabertura( long idUsuarioReabertura ) {
        this.idUsuarioReabertura = idUsuarioReabertura;
    }

    @Override
    public void setUsuarioReabertura(Usuario val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getUsuarioReabertura(),val,this.idUsuarioReabertura))
        {
            super.setUsuarioReabertura(val);
            if ( val == null ) {
                this.idUsuarioReabertura = 0;
            }
            this.modificado = true;
        }
    }

    public void setDeptUsuReabertura( long idDeptUsuReabertura ) {
        this.idDeptUsuReabertura = idDeptUsuReabertura;
    }

    @Override
    public void setDeptUsuReabertura(Departamento val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDeptUsuReabertura(),val,this.idDeptUsuReabertura))
        {
            super.setDeptUsuReabertura(val);
            if ( val == null ) {
                this.idDeptUsuReabertura = 0;
            }
            this.modificado = true;
        }
    }

    @Override
    public void setDataReabertura(Date val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataReabertura(),val))
        {
            super.setDataReabertura(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDataReaberturaFechada(Date val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDataReaberturaFechada(),val))
        {
            super.setDataReaberturaFechada(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoERP( String val ) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao( long val ) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Prefers the object's key over the stored one. Example: after setChamado(42L) this returns
     * 42. After setChamado(c) with c.getPK() equal to 7 it returns 7, even though idChamado still
     * holds 42.
     */
    public long getIdChamado() {
        this.lazyLoad();
        Chamado entity = super.getChamado();
        return (entity == null ? this.idChamado : entity.getPK());
    }

    public long getIdUsuarioReabertura() {
        this.lazyLoad();
        Usuario entity = super.getUsuarioReabertura();
        return (entity == null ? this.idUsuarioReabertura : entity.getPK());
    }

    public long getIdDeptUsuReabertura() {
        this.lazyLoad();
        Departamento entity = super.getDeptUsuReabertura();
        return (entity == null ? this.idDeptUsuReabertura : entity.getPK());
    }

    @Override
    public Chamado getChamado()
    {
        this.lazyLoad();
        Chamado field = super.getChamado();
        // The result is written back through the superclass setter, which skips the override, so
        // resolving an association never raises modificado.
        field = (Chamado)lfl.loadLazyField(field, this.idChamado, Chamado.class);
        super.setChamado(field);
        return field;
    }

    @Override
    public Usuario getUsuarioReabertura()
    {
        this.lazyLoad();
        Usuario field = super.getUsuarioReabertura();
        field = (Usuario)lfl.loadLazyField(field, this.idUsuarioReabertura, Usuario.class);
        super.setUsuarioReabertura(field);
        return field;
    }

    @Override
    public Departamento getDeptUsuReabertura()
    {
        this.lazyLoad();
        Departamento field = super.getDeptUsuReabertura();
        field = (Departamento)lfl.loadLazyField(field, this.idDeptUsuReabertura, Departamento.class);
        super.setDeptUsuReabertura(field);
        return field;
    }

    @Override
    public String getObsChamadoReabertura()
    {
    	this.lazyLoad();
        return super.getObsChamadoReabertura();
    }
}
