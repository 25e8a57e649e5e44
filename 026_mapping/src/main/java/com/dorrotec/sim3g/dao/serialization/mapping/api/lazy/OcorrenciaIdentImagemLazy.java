/*
 * Extends OcorrenciaIdentImagem with load-on-first-access and change tracking. The injected
 * ILazyLoader runs once through lazyLoad, which the value setters and plain getters call first.
 * The OcorrenciaIdentificada accessors and their id-only setter do not call it. Two references,
 * OcorrenciaIdentificada and the Imagem returned by getIdImagem, can be set either as an entity or
 * as a bare key. The ILazyFieldLoader resolves the key into an entity when the getter runs. Each
 * value setter calls TypeComparator.iguais and marks the entity modified only when it reports a
 * difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;

/**
 * OcorrenciaIdentImagemLazy
 */
public class OcorrenciaIdentImagemLazy extends OcorrenciaIdentImagem implements ILazy
{
    private static final long serialVersionUID=1L;
    /**
     * Key of the Imagem reference, read while no Imagem entity is loaded.
     */
    private long idIdImagem;
    /**
     * Key of the OcorrenciaIdentificada reference; 0 after a null entity is set.
     */
    private long idOcorrenciaIdentificada;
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
     * Runs the pending load once; later calls find the loader null and return at once.
     */
    public void lazyLoad()
    {
        if (lazyLoader!=null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }
    /**
     * Lets callers reset the dirty flag, for example after the changes have been stored.
     */
    public void setModificado(boolean status)
    {
        this.modificado = status;
    }
    public boolean modificado()
    {
        return modificado;
    }
    public void setIdOcorrenciaIdentImagem(long val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdOcorrenciaIdentImagem(),val))
        {
            super.setIdOcorrenciaIdentImagem(val);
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
    public void setOcorrenciaIdentificada(long idOcorrenciaIdentificada)
    {
        this.idOcorrenciaIdentificada = idOcorrenciaIdentificada;
    }
    public void setOcorrenciaIdentificada(OcorrenciaIdentificada val) 
    {
        // The current entity, the new one and the stored key all go to the comparison; on a
        // difference the entity is replaced and the flag raised.
        if (!TypeComparator.iguais(super.getOcorrenciaIdentificada(),val,this.idOcorrenciaIdentificada))
        {
            super.setOcorrenciaIdentificada(val);
            // Without this reset getIdOcorrenciaIdentificada would keep returning the previous key
            // after the reference is removed.
            if (val==null){this.idOcorrenciaIdentificada=0L;}
            modificado = true;
        }
    }
    public void setLatitude(java.math.BigDecimal val) 
    {
        lazyLoad();
        // Equality of the coordinates is decided by TypeComparator.iguais, not by this class.
        if (!TypeComparator.iguais(super.getLatitude(),val))
        {
            super.setLatitude(val);
            modificado = true;
        }
    }
    public void setLongitude(java.math.BigDecimal val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLongitude(),val))
        {
            super.setLongitude(val);
            modificado = true;
        }
    }
    public void setAltitude(java.math.BigDecimal val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAltitude(),val))
        {
            super.setAltitude(val);
            modificado = true;
        }
    }
    public void setOrdem(long val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(),val))
        {
            super.setOrdem(val);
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
    /**
     * Sets the raw image content, which is separate from the Imagem reference handled by
     * setIdImagem below.
     */
    public void setImagem(byte[] val) 
    {
        lazyLoad();
        // The array comparison is also left to TypeComparator.iguais; only a reported difference
        // marks the entity modified.
        if (!TypeComparator.iguais(super.getImagem(),val))
        {
            super.setImagem(val);
            modificado = true;
        }
    }
    /**
     * Stores only the Imagem key for getIdImagem to resolve; no load and no dirty flag.
     */
    public void setIdImagem(long idIdImagem)
    {
        this.idIdImagem = idIdImagem;
    }
    public void setIdImagem(Imagem val) 
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdImagem(),val,this.idIdImagem))
        {
            super.setIdImagem(val);
            // Resetting the key makes getIdIdImagem return 0 after the Imagem is cleared.
            if (val==null){this.idIdImagem=0L;}
            modificado = true;
        }
    }
    public long getIdOcorrenciaIdentificada()
    {
        OcorrenciaIdentificada entity = super.getOcorrenciaIdentificada();
        // Example: no entity and key 3 return 3; a loaded entity returns its getPK().
        return (entity==null?idOcorrenciaIdentificada:entity.getPK());
    }
    public long getIdIdImagem()
    {
        lazyLoad();
        Imagem entity = super.getIdImagem();
        // Loads first, then prefers the loaded Imagem's getPK() over the stored key.
        return (entity==null?idIdImagem:entity.getPK());
    }
    public OcorrenciaIdentificada getOcorrenciaIdentificada()
    {
        OcorrenciaIdentificada field = super.getOcorrenciaIdentificada();
        // lfl must already be set through setLazyFieldLoader; the loader gets the current entity,
        // the key and the class to build.
        field = (OcorrenciaIdentificada)lfl.loadLazyField(field,idOcorrenciaIdentificada,OcorrenciaIdentificada.class);
        super.setOcorrenciaIdentificada(field);
        return field;
    }
    public Imagem getIdImagem()
    {
        lazyLoad();
        Imagem field = super.getIdImagem();
        field = (Imagem)lfl.loadLazyField(field,idIdImagem,Imagem.class);
        // Caching through super keeps the resolution from going through the tracking setter.
        super.setIdImagem(field);
        return field;
    }
    public String getDescricao()
    {
        // The getters load first so the values they return come from the loaded state.
        lazyLoad();
        return super.getDescricao();
    }
    public java.math.BigDecimal getLatitude()
    {
        lazyLoad();
        return super.getLatitude();
    }
    public java.math.BigDecimal getLongitude()
    {
        lazyLoad();
        return super.getLongitude();
    }
    public java.math.BigDecimal getAltitude()
    {
        lazyLoad();
        return super.getAltitude();
    }
    public long getOrdem()
    {
        lazyLoad();
        return super.getOrdem();
    }
    public byte[] getImagem()
    {
        // Returns the array the parent holds.
        lazyLoad();
        return super.getImagem();
    }
}
