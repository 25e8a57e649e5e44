/*
 * Extends Cidade so most of its state loads on first access and so it tracks changes. Most
 * accessors call lazyLoad first, which runs the injected loader once. setDescricao, getDescricao,
 * the UnidadeFederativa accessors and getLocalList instead work on the superclass state as
 * currently held, without triggering a load. The Regiao, PontoGps, PontoGpsArea and
 * UnidadeFederativa associations are each stored as an object or as a bare key and resolved
 * through the field loader when their getters run. The list getters return the superclass lists
 * after loading.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.List;

public class CidadeLazy extends Cidade implements ILazy
{
    private static final long serialVersionUID = 1L;

    //Usados para forçar o carregamento
    private long idPontoGps;
    private long idPontoGpsArea;
    private long idRegiao;
    private long idUnidadeFederativa;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised by a setter only when the comparator reports a difference. setModificado is the only
     * way to lower it.
     */
    private boolean modificado = false;

    public void setLazyLoader (ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * Runs at most once on success. The loader reference is cleared after load returns, so if load
     * throws, a later call retries.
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
    public void setIdCidade(long val)
    {
        this.lazyLoad();
        // Loading before comparing makes a write of the already-loaded value a no-op that leaves
        // modificado untouched.
        if (!TypeComparator.iguais(super.getIdCidade(),val))
        {
            super.setIdCidade(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnAtivo(byte val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(),val)) {
            super.setIdnAtivo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigo(String val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getCodigo(),val))
        {
            super.setCodigo(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(),val)) {
            super.setDescricao(val);
            this.modificado = true;
        }
    }

    @Override
    public void setDdd(String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getDdd(),val)) {
            super.setDdd(val);
            this.modificado = true;
        }
    }

    @Override
    public void setNaturalidade (String val) {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getNaturalidade(),val)) {
            super.setNaturalidade(val);
            this.modificado = true;
        }
    }

    /**
     * Stores only the key. It neither loads nor marks the entity modified, and getRegiao resolves
     * the key later.
     */
    public void setRegiao( long idRegiao ) {
        this.idRegiao = idRegiao;
    }

    @Override
    public void setRegiao(Regiao val)
    {
        this.lazyLoad();
        // The stored key is passed to the comparison because the region may be known only by key.
        // Setting null also zeroes that key.
        if (!TypeComparator.iguais(super.getRegiao(),val,this.idRegiao))
        {
            super.setRegiao(val);
            if ( val == null ) {
                this.idRegiao = 0;
            }
            this.modificado = true;
        }
    }
    
    public void setPontoGps( long idPontoGps ) {
        this.idPontoGps = idPontoGps;
    }

    @Override
    public void setPontoGps(PontoGps val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getPontoGps(),val,this.idPontoGps))
        {
            super.setPontoGps(val);
            if ( val == null ) {
                this.idPontoGps = 0;
            }
            this.modificado = true;
        }
    }
    
    public void setPontoGpsArea( long idPontoGpsArea ) {
        this.idPontoGpsArea = idPontoGpsArea;
    }

    @Override
    public void setPontoGpsArea(PontoGpsArea val)
    {
        this.lazyLoad();
        if (!TypeComparator.iguais(super.getPontoGpsArea(),val,this.idPontoGpsArea))
        {
            super.setPontoGpsArea(val);
            if ( val == null ) {
                this.idPontoGpsArea = 0;
            }
            this.modificado = true;
        }
    }

    public void setUnidadeFederativa( long idUnidadeFederativa ) {
        this.idUnidadeFederativa = idUnidadeFederativa;
    }

    @Override
    public void setUnidadeFederativa(UnidadeFederativa val)
    {
        // Works on the held state with no prior lazyLoad, unlike the other association setters.
        if (!TypeComparator.iguais(super.getUnidadeFederativa(),val,this.idUnidadeFederativa))
        {
            super.setUnidadeFederativa(val);
            if ( val == null ) {
                this.idUnidadeFederativa = 0;
            }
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

    public long getIdRegiao() {
        this.lazyLoad();
        Regiao entity = super.getRegiao();
        return (entity == null ? this.idRegiao : entity.getPK());
    }

    /**
     * Example: with idPontoGps set to 9 and no object held, this returns 9. After setPontoGps(p)
     * with p.getPK() equal to 3 it returns 3.
     */
    public long getIdPontoGps() {
        this.lazyLoad();
        PontoGps entity = super.getPontoGps();
        return (entity == null ? this.idPontoGps : entity.getPK());
    }

    public long getIdPontoGpsArea() {
        this.lazyLoad();
        PontoGpsArea entity = super.getPontoGpsArea();
        return (entity == null ? this.idPontoGpsArea : entity.getPK());
    }

    public long getIdUnidadeFederativa() {
        UnidadeFederativa entity = super.getUnidadeFederativa();
        return (entity == null ? this.idUnidadeFederativa : entity.getPK());
    }

    @Override
    public Regiao getRegiao()
    {
        this.lazyLoad();
        Regiao field = super.getRegiao();
        // The resolved object is stored through the superclass setter, so resolving does not raise
        // modificado. lfl must already be set.
        field = (Regiao)lfl.loadLazyField(field, this.idRegiao, Regiao.class);
        super.setRegiao(field);
        return field;
    }

    @Override
    public PontoGps getPontoGps()
    {
        this.lazyLoad();
        PontoGps field = super.getPontoGps();
        field = (PontoGps)lfl.loadLazyField(field, this.idPontoGps, PontoGps.class);
        super.setPontoGps(field);
        return field;
    }

    @Override
    public PontoGpsArea getPontoGpsArea()
    {
        this.lazyLoad();
        PontoGpsArea field = super.getPontoGpsArea();
        field = (PontoGpsArea)lfl.loadLazyField(field, this.idPontoGpsArea, PontoGpsArea.class);
        super.setPontoGpsArea(field);
        return field;
    }

    @Override
    public UnidadeFederativa getUnidadeFederativa()
    {
        // Resolves through lfl without calling lazyLoad first, so it uses only the key and object
        // already held.
        UnidadeFederativa field = super.getUnidadeFederativa();
        field = (UnidadeFederativa)lfl.loadLazyField(field, this.idUnidadeFederativa, UnidadeFederativa.class);
        super.setUnidadeFederativa(field);
        return field;
    }

    @Override
    public byte getIdnAtivo()
    {
        // Loads before returning, so the caller sees the loaded flag rather than the default.
        this.lazyLoad();
    	return super.getIdnAtivo();
    }

    @Override
    public String getCodigo()
    {
        this.lazyLoad();
    	return super.getCodigo();
    }

    @Override
    public String getDescricao()
    {
    	// Returns the description as held, without triggering lazyLoad.
    	return super.getDescricao();
    }

    @Override
    public String getDdd()
    {
        this.lazyLoad();
    	return super.getDdd();
    }

    @Override
    public String getNaturalidade()
    {
    	this.lazyLoad();
        return super.getNaturalidade();
    }

    @Override
    public List getUsuarioList()
    {
        // Returns the superclass list after loading. Changes made through the list call no setter
        // here, so they do not raise modificado.
        this.lazyLoad();
        return super.getUsuarioList();
    }

    @Override
    public List getFreteDestinoList()
    {
        this.lazyLoad();
        return super.getFreteDestinoList();
    }

    @Override
    public List getFreteOrigemList()
    {
        this.lazyLoad();
        return super.getFreteOrigemList();
    }

    @Override
    public List getPrazoEntregaOrigemList()
    {
    	this.lazyLoad();
        return super.getPrazoEntregaOrigemList();
    }

    @Override
    public List getPrazoEntregaDestinoList()
    {
    	this.lazyLoad();
        return super.getPrazoEntregaDestinoList();
    }

    @Override
    public List getLocalList()
    {
        // Returns the list as held, without triggering lazyLoad.
        return super.getLocalList();
    }
}
