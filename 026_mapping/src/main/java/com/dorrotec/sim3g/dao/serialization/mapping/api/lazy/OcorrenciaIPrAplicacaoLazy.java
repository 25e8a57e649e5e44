/*
 * Wraps OcorrenciaIPrAplicacao with change tracking and on-demand resolution of its
 * OcorrenciaIdentificada and ProdutoAplicacao references. Each reference is held as a loaded
 * entity in the parent or as a key here, and the ILazyFieldLoader turns the key into an entity
 * when the getter runs. lazyLoad, which runs the ILazyLoader once, is called only by the id,
 * codigoERP and wsVersao setters. The reference accessors work on whatever the parent currently
 * holds.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;

/**
 * OcorrenciaIPrAplicacaoLazy
 */
public class OcorrenciaIPrAplicacaoLazy extends OcorrenciaIPrAplicacao implements ILazy
{
    private static final long serialVersionUID=1L;
    /**
     * Fallback key for OcorrenciaIdentificada; reset to 0 when a null entity is set.
     */
    private long idOcorrenciaIdentificada;
    private long idProdutoAplicacao;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    private boolean modificado=false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }
    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }
    /**
     * Clearing the loader after load guarantees a single load per instance.
     */
    public void lazyLoad()
    {
        if (lazyLoader!=null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }
    public void setModificado(boolean status)
    {
        this.modificado = status;
    }
    public boolean modificado()
    {
        return modificado;
    }
    public void setIdOcorrenciaIPrAplicacao(long val) 
    {
        // Loads before comparing so the check runs against the loaded id rather than an unloaded
        // default.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOcorrenciaIPrAplicacao(),val))
        {
            super.setIdOcorrenciaIPrAplicacao(val);
            modificado = true;
        }
    }
    public void setOcorrenciaIdentificada(long idOcorrenciaIdentificada)
    {
        this.idOcorrenciaIdentificada = idOcorrenciaIdentificada;
    }
    public void setOcorrenciaIdentificada(OcorrenciaIdentificada val) 
    {
        // The key stored here is handed to the comparison alongside the current and new entity.
        if (!TypeComparator.iguais(super.getOcorrenciaIdentificada(),val,this.idOcorrenciaIdentificada))
        {
            super.setOcorrenciaIdentificada(val);
            // Dropping the key means getIdOcorrenciaIdentificada returns 0 rather than the
            // previous key once the reference is removed.
            if (val==null){this.idOcorrenciaIdentificada=0L;}
            modificado = true;
        }
    }
    /**
     * Records the key only; modificado stays as it was.
     */
    public void setProdutoAplicacao(long idProdutoAplicacao)
    {
        this.idProdutoAplicacao = idProdutoAplicacao;
    }
    public void setProdutoAplicacao(ProdutoAplicacao val) 
    {
        if (!TypeComparator.iguais(super.getProdutoAplicacao(),val,this.idProdutoAplicacao))
        {
            super.setProdutoAplicacao(val);
            if (val==null){this.idProdutoAplicacao=0L;}
            modificado = true;
        }
    }
    public void setCodigoERP(String val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(),val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }
    public void setWsVersao(long val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(),val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }
    public long getIdOcorrenciaIdentificada()
    {
        OcorrenciaIdentificada entity = super.getOcorrenciaIdentificada();
        // Example: with no loaded entity and key 15 stored, 15 is returned; a loaded entity's
        // getPK() takes precedence.
        return (entity==null?idOcorrenciaIdentificada:entity.getPK());
    }
    public long getIdProdutoAplicacao()
    {
        ProdutoAplicacao entity = super.getProdutoAplicacao();
        return (entity==null?idProdutoAplicacao:entity.getPK());
    }
    public OcorrenciaIdentificada getOcorrenciaIdentificada()
    {
        OcorrenciaIdentificada field = super.getOcorrenciaIdentificada();
        // Depends on setLazyFieldLoader having been called; the loader receives the current
        // entity, the key and the target class.
        field = (OcorrenciaIdentificada)lfl.loadLazyField(field,idOcorrenciaIdentificada,OcorrenciaIdentificada.class);
        // The super call caches the result without raising the modificado flag.
        super.setOcorrenciaIdentificada(field);
        return field;
    }
    public ProdutoAplicacao getProdutoAplicacao()
    {
        ProdutoAplicacao field = super.getProdutoAplicacao();
        // Same resolution as above, keyed by idProdutoAplicacao.
        field = (ProdutoAplicacao)lfl.loadLazyField(field,idProdutoAplicacao,ProdutoAplicacao.class);
        super.setProdutoAplicacao(field);
        return field;
    }
}
