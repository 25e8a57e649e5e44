/*
 * Extends WAgrPedidoOperacao with on-demand loading and change tracking for its Cultura and
 * PedidoOperacao references. Each reference is held either as an entity or as a long key. Its
 * getter asks the ILazyFieldLoader to resolve the reference and caches the result without marking
 * a change. Setters run lazyLoad first, compare with TypeComparator, and raise modificado only on
 * a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PedidoOperacao;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoOperacao;

/** 
 * <p>Classe para implementar comportamento lazy.</p>  
 */
public class WAgrPedidoOperacaoLazy extends WAgrPedidoOperacao implements ILazy
{	
	private static final long serialVersionUID = 1L;

	private ILazyLoader        lazyLoader;
	private ILazyFieldLoader   lfl;
	private boolean 					 modificado = false;

	/**
	 * These keys stand for references not yet loaded; the long setters store them without marking
	 * a change, and a null entity resets them to 0.
	 */
	private long               idCultura;
	private long               idPedidoOperacao;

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
		if (lazyLoader != null)
		{
			// The loader is cleared only after a successful load, so a thrown error leaves it
			// pending for the next accessor.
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
		return this.modificado;
	}
	
    public void setIdWAgrPedidoOperacao( long val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getIdWAgrPedidoOperacao(), val) == false)
        {
            super.setIdWAgrPedidoOperacao( val);
            modificado = true;
        }
    }
    
    public void setCultura( long idCultura)
    {
        this.idCultura = idCultura;
    }

    public void setCultura( Cultura val)
    {
    	lazyLoad();
        // The comparison also receives the stored key; if the values match, nothing is written and
        // modificado is left as it was.
        if (TypeComparator.iguais(super.getCultura(), val, idCultura) == false)
        {
            super.setCultura( val);
            if (val == null)
            {
                // Resetting the key means getIdCultura then reports 0 instead of the previous id.
                idCultura = 0L;
            }
            modificado = true;
        }
    }

    public void setPedidoOperacao( long idPedidoOperacao)
    {
        this.idPedidoOperacao = idPedidoOperacao;
    }

    public void setPedidoOperacao( PedidoOperacao val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getPedidoOperacao(), val, idPedidoOperacao) == false)
        {
            super.setPedidoOperacao( val);
            if (val == null)
            {
                idPedidoOperacao = 0L;
            }
            modificado = true;
        }
    }

    public void setCodigoERP( String val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val) == false)
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    public void setWsVersao( long val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val) == false)
        {
            super.setWsVersao( val);
            modificado = true;
        }
    }

	public long getIdCultura()
	{
    	lazyLoad();
		Cultura entity = super.getCultura();
		// A held entity's PK takes precedence: with idCultura 5 and no entity the result is 5;
		// with a Cultura of PK 8 it is 8.
		return (entity == null) ? idCultura : entity.getPK();
	}

	public long getIdPedidoOperacao()
	{
    	lazyLoad();
		PedidoOperacao entity = super.getPedidoOperacao();
		return (entity == null) ? idPedidoOperacao : entity.getPK();
	}

    public Cultura getCultura()
    {
    	lazyLoad();
        Cultura field = super.getCultura();
        // The result is stored back through super.setCultura, so resolving the reference does not
        // raise modificado; lfl must already be set.
        field = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
        super.setCultura(field);
        return field;
    }

    public PedidoOperacao getPedidoOperacao()
    {
    	lazyLoad();
        PedidoOperacao field = super.getPedidoOperacao();
        field = (PedidoOperacao) lfl.loadLazyField(field, idPedidoOperacao, PedidoOperacao.class);
        super.setPedidoOperacao(field);
        return field;
    }
    
}
