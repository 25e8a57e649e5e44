/*
 * Extends RelatorioDado with on-demand loading and change tracking. The ILazyLoader runs once, on
 * the first call to lazyLoad, and is then dropped. The setters and getters for description, order,
 * the three byte flags, codigoERP and wsVersao call lazyLoad. The Relatorio, DadoNomenclatura,
 * parent RelatorioDado and Cor references and their id getters do not call it; they resolve
 * through the ILazyFieldLoader from the ids kept here. Setters write to the parent class and set
 * modificado only when TypeComparator reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;
import com.dorrotec.sim3g.entity.api.model.Relatorio;
import com.dorrotec.sim3g.entity.api.model.RelatorioDado;

public class RelatorioDadoLazy extends RelatorioDado implements ILazy
{

    	private static final long serialVersionUID = 1L;

	/**
	 * Ids of the four references, used while no entity object is attached; idRelatorioDadoSuperior
	 * points at another RelatorioDado.
	 */
	private long idCor;
    private long idDadoNomenclatura;
    private long idRelatorio;
    private long idRelatorioDadoSuperior;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Raised by the setters on a real change and lowered only through setModificado in this class.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }
    
    public void lazyLoad()
    {
        // Clearing the loader after load keeps it from running twice; if load throws, the loader
        // stays and the next access retries.
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }
    
    public void setModificado(boolean status)
    {
        modificado = status;
    }
    
    public boolean modificado()
    {
        return modificado;
    }

    public void setIdRelatorioDado(long val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdRelatorioDado(), val) == false)
        {
            super.setIdRelatorioDado(val);
            modificado = true;
        }
    }

    /**
     * Stores only the id, with no load and no dirty mark; the entity is fetched later by
     * getRelatorio.
     */
    public void setRelatorio(long idRelatorio)
    {
        this.idRelatorio = idRelatorio;
    }

    public void setRelatorio(Relatorio val)
    {
        // Unlike setDescricao and the other value setters, the four reference setters compare and
        // assign without calling lazyLoad first.
        if (TypeComparator.iguais(super.getRelatorio(), val, idRelatorio) == false)
        {
            super.setRelatorio(val);
            // Clearing the reference also sets the id to 0, so getIdRelatorio returns 0 rather
            // than the previous key.
            if (val == null)
                idRelatorio = 0L;
            modificado = true;
        }
    }

    public void setDadoNomenclatura(long idDadoNomenclatura)
    {
        this.idDadoNomenclatura = idDadoNomenclatura;
    }

    public void setDadoNomenclatura(DadoNomenclatura val)
    {
        if (TypeComparator.iguais(super.getDadoNomenclatura(), val, idDadoNomenclatura) == false)
        {
            super.setDadoNomenclatura(val);
            if (val == null)
                idDadoNomenclatura = 0L;
            modificado = true;
        }
    }

    public void setRelatorioDadoSuperior(long idRelatorioDadoSuperior)
    {
        this.idRelatorioDadoSuperior = idRelatorioDadoSuperior;
    }

    public void setRelatorioDadoSuperior(RelatorioDado val)
    {
        if (TypeComparator.iguais(super.getRelatorioDadoSuperior(), val, idRelatorioDadoSuperior) == false)
        {
            super.setRelatorioDadoSuperior(val);
            if (val == null)
                idRelatorioDadoSuperior = 0L;
            modificado = true;
        }
    }

    public void setDescricao(String val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getDescricao(), val) == false)
        {
            super.setDescricao(val);
            modificado = true;
        }
    }

    /**
     * Only the Cor id is kept; the entity is resolved on the next getCor.
     */
    public void setCor(long idCor)
    {
        this.idCor = idCor;
    }

    public void setCor(Cor val)
    {
        if (TypeComparator.iguais(super.getCor(), val, idCor) == false)
        {
            super.setCor(val);
            if (val == null)
                idCor = 0L;
            modificado = true;
        }
    }

    public void setOrdem(long val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getOrdem(), val) == false)
        {
            super.setOrdem(val);
            modificado = true;
        }
    }

    /**
     * The byte setters follow the same pattern: load, compare, then write and flag only on a
     * difference.
     */
    public void setIdnNegrito(byte val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnNegrito(), val) == false)
        {
            super.setIdnNegrito(val);
            modificado = true;
        }
    }

    public void setIdnItalico(byte val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnItalico(), val) == false)
        {
            super.setIdnItalico(val);
            modificado = true;
        }
    }

    public void setIdnSublinhado(byte val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdnSublinhado(), val) == false)
        {
            super.setIdnSublinhado(val);
            modificado = true;
        }
    }

    public void setCodigoERP(String val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val) == false)
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao(long val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val) == false)
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdRelatorio()
    {
        // The attached entity's key wins; for example, with idRelatorio 3 and no Relatorio
        // attached this returns 3.
        Relatorio entity = super.getRelatorio();
        return entity != null ? entity.getPK() : idRelatorio;
    }

    public long getIdDadoNomenclatura()
    {
        DadoNomenclatura entity = super.getDadoNomenclatura();
        return entity != null ? entity.getPK() : idDadoNomenclatura;
    }

    public long getIdRelatorioDadoSuperior()
    {
        // The parent row is itself a RelatorioDado, so its key comes from the same getPK as the
        // others.
        RelatorioDado entity = super.getRelatorioDadoSuperior();
        return entity != null ? entity.getPK() : idRelatorioDadoSuperior;
    }

    public long getIdCor()
    {
        Cor entity = super.getCor();
        return entity != null ? entity.getPK() : idCor;
    }

    public Relatorio getRelatorio()
    {
        Relatorio field = super.getRelatorio();
        // Each call asks lfl for the entity with the held object and id, then stores it through
        // super so resolving does not set modificado.
        field = (Relatorio)lfl.loadLazyField(field, idRelatorio, Relatorio.class);
        super.setRelatorio(field);
        return field;
    }

    public DadoNomenclatura getDadoNomenclatura()
    {
        DadoNomenclatura field = super.getDadoNomenclatura();
        field = (DadoNomenclatura)lfl.loadLazyField(field, idDadoNomenclatura, DadoNomenclatura.class);
        super.setDadoNomenclatura(field);
        return field;
    }

    public RelatorioDado getRelatorioDadoSuperior()
    {
        RelatorioDado field = super.getRelatorioDadoSuperior();
        // Resolves the parent row by idRelatorioDadoSuperior as a RelatorioDado, the same type as
        // this object.
        field = (RelatorioDado)lfl.loadLazyField(field, idRelatorioDadoSuperior, RelatorioDado.class);
        super.setRelatorioDadoSuperior(field);
        return field;
    }

    public Cor getCor()
    {
        // Same resolve-and-cache step as the other references, keyed by idCor.
        Cor field = super.getCor();
        field = (Cor)lfl.loadLazyField(field, idCor, Cor.class);
        super.setCor(field);
        return field;
    }

    public String getDescricao()
    {
        // The plain getters load first, so values supplied by the loader are the ones returned.
        lazyLoad();
        return super.getDescricao();
    }

    public long getOrdem()
    {
        lazyLoad();
        return super.getOrdem();
    }

    public byte getIdnNegrito()
    {
        lazyLoad();
        return super.getIdnNegrito();
    }

    public byte getIdnItalico()
    {
        lazyLoad();
        return super.getIdnItalico();
    }

    public byte getIdnSublinhado()
    {
        // Like the other two byte getters, this returns the parent's value once loading has run.
        lazyLoad();
        return super.getIdnSublinhado();
    }

   
}
