/*
 * Adds load-on-first-access and change tracking to OcorrenciaDegenerativa. lazyLoad runs the
 * injected ILazyLoader once, before every value setter and getter. The TipoOcorrencia reference is
 * kept either as a loaded entity or as a bare key, and the ILazyFieldLoader resolves it. Setters
 * compare with TypeComparator.iguais and flag the entity as modified only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

import java.util.List;

/**
 * OcorrenciaDegenerativaLazy
 */
public class OcorrenciaDegenerativaLazy extends OcorrenciaDegenerativa implements ILazy
{
    private static final long serialVersionUID=1L;
    /**
     * Key of the TipoOcorrencia used while no entity is loaded; 0 after setTipoOcorrencia(null).
     */
    private long idTipoOcorrencia;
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
     * A null loader means the state is already complete, so the call is a no-op.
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
    public void setIdOcorrenciaDegenerativa(long val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOcorrenciaDegenerativa(),val))
        {
            super.setIdOcorrenciaDegenerativa(val);
            modificado = true;
        }
    }
    public void setIdnAtivo(byte val) 
    {
        lazyLoad();
        // An unchanged value leaves modificado untouched, so rewriting the same data does not mark
        // the entity dirty.
        if (!TypeComparator.iguais(super.getIdnAtivo(),val))
        {
            super.setIdnAtivo(val);
            modificado = true;
        }
    }
    public void setDescricao(String val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(),val))
        {
            super.setDescricao(val);
            modificado = true;
        }
    }
    /**
     * Plain key assignment with no load and no dirty flag, for filling the reference before it is
     * resolved.
     */
    public void setTipoOcorrencia(long idTipoOcorrencia)
    {
        this.idTipoOcorrencia = idTipoOcorrencia;
    }
    public void setTipoOcorrencia(TipoOcorrencia val) 
    {
        lazyLoad();
        // The stored key goes along to the comparison, so it has something to compare against when
        // the parent holds no loaded entity.
        if (!TypeComparator.iguais(super.getTipoOcorrencia(),val,this.idTipoOcorrencia))
        {
            super.setTipoOcorrencia(val);
            if (val==null){this.idTipoOcorrencia=0L;}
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
    public void setObservacao(String val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getObservacao(),val))
        {
            super.setObservacao(val);
            modificado = true;
        }
    }
    public long getIdTipoOcorrencia()
    {
        lazyLoad();
        TipoOcorrencia entity = super.getTipoOcorrencia();
        // Example: no entity and key 7 give 7; once an entity is loaded, its getPK() is returned
        // instead.
        return (entity==null?idTipoOcorrencia:entity.getPK());
    }
    public TipoOcorrencia getTipoOcorrencia()
    {
        lazyLoad();
        TipoOcorrencia field = super.getTipoOcorrencia();
        // lfl must have been set through setLazyFieldLoader before this call, since it is
        // dereferenced unconditionally.
        field = (TipoOcorrencia)lfl.loadLazyField(field,idTipoOcorrencia,TipoOcorrencia.class);
        // Writing through super caches the resolved entity without going through the tracking
        // setter.
        super.setTipoOcorrencia(field);
        return field;
    }
    public byte getIdnAtivo()
    {
        // The getters load first so callers never see the parent's unloaded defaults.
        lazyLoad();
        return super.getIdnAtivo();
    }
    public String getDescricao()
    {
        lazyLoad();
        return super.getDescricao();
    }
    public List getOcorrenciaCulturaList()
    {
        // The list itself is returned as the parent provides it; only the load is added.
        lazyLoad();
        return super.getOcorrenciaCulturaList();
    }
    public List getProdutoRecCultOcorList()
    {
        lazyLoad();
        return super.getProdutoRecCultOcorList();
    }
    public String getObservacao()
    {
        lazyLoad();
        return super.getObservacao();
    }
}
