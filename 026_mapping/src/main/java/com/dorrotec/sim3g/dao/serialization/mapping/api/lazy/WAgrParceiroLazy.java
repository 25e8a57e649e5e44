/*
 * Extends WAgrParceiro so that its state is loaded on demand and changes are tracked. Most getters
 * and setters first call lazyLoad, which runs the ILazyLoader once and then drops it. The Parceiro
 * and Usuario references can be held as bare ids until their getters ask the ILazyFieldLoader to
 * resolve them. Each value setter writes to the superclass only when TypeComparator reports a
 * difference, and then raises the modificado flag, which setModificado can reset.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;

import java.math.BigDecimal;
import java.util.Date;

/** 
 * <p>Classe para implementar comportamento lazy.</p>  
 */
public class WAgrParceiroLazy extends WAgrParceiro implements ILazy
{	
	private static final long serialVersionUID = 1L;

	/**
	 * A non-null value means the whole-object load is still pending; lazyLoad clears it after the
	 * first load that completes.
	 */
	private ILazyLoader        lazyLoader;
	/**
	 * getParceiro and getUsuarioUltimaAtualizacao call this without a null check, so it must be
	 * set before either is used.
	 */
	private ILazyFieldLoader   lfl;
	/**
	 * Starts false and is raised by any setter whose value differs from the current one; only
	 * setModificado lowers it again.
	 */
	private boolean 					 modificado = false;
    
	/**
	 * These foreign keys stand in for references that are not loaded yet; the entity setters zero
	 * them when given null.
	 */
	private long               idParceiro;
	private long               idUsuarioUltimaAtualizacao;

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
			// The loader is cleared only after load returns, so if load throws, the next call
			// tries again; once it succeeds, later calls do nothing.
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
	
    public void setIdWAgrParceiro( long val)
    {
    	lazyLoad();
        // Comparing before writing means that setting the value already held leaves modificado
        // false.
        if (TypeComparator.iguais(super.getIdWAgrParceiro(), val) == false)
        {
            super.setIdWAgrParceiro( val);
            modificado = true;
        }
    }

    public void setParceiro(long idParceiro)
    {
        // Stores the key alone: it neither triggers lazyLoad nor marks the object modified, so
        // recording a key does not count as a change.
        this.idParceiro = idParceiro;
    }

    public void setParceiro( Parceiro val)
    {
    	lazyLoad();
        // The pending load runs first so the old value compared is the loaded one; the comparison
        // also receives the stored id.
        if (TypeComparator.iguais(super.getParceiro(), val, idParceiro) == false)
        {
            super.setParceiro(val);
            if (val == null)
            {
                // Clearing the key stops getIdParceiro from returning a stale id: after
                // setParceiro(42L) and then a null Parceiro, it returns 0.
                idParceiro = 0L;
            }
            modificado = true;
        }
    }

    public void setUsuarioUltimaAtualizacao(long idUsuarioUltimaAtualizacao)
    {
        this.idUsuarioUltimaAtualizacao = idUsuarioUltimaAtualizacao;
    }

    public void setUsuarioUltimaAtualizacao( Usuario val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getUsuarioUltimaAtualizacao(), val, idUsuarioUltimaAtualizacao) == false)
        {
            super.setUsuarioUltimaAtualizacao(val);
            if (val == null)
            {
                idUsuarioUltimaAtualizacao = 0L;
            }
            modificado = true;
        }
    }

    public void setDataUltimaAtualizacao( Date val)
    {
        if (TypeComparator.iguais(super.getDataUltimaAtualizacao(), val) == false)
        {
            super.setDataUltimaAtualizacao( val);
            modificado = true;
        }
    }

    public void setSojaVerao( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getSojaVerao(), val) == false)
        {
            super.setSojaVerao( val);
            modificado = true;
        }
    }

    public void setSojaInverno( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getSojaInverno(), val) == false)
        {
            super.setSojaInverno( val);
            modificado = true;
        }
    }

    public void setMilhoVerao( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getMilhoVerao(), val) == false)
        {
            super.setMilhoVerao( val);
            modificado = true;
        }
    }

    public void setMilhoInverno( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getMilhoInverno(), val) == false)
        {
            super.setMilhoInverno( val);
            modificado = true;
        }
    }

    public void setSorgoVerao( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getSorgoVerao(), val) == false)
        {
            super.setSorgoVerao( val);
            modificado = true;
        }
    }

    public void setSorgoInverno( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getSorgoInverno(), val) == false)
        {
            super.setSorgoInverno( val);
            modificado = true;
        }
    }

    public void setAlgodaoVerao( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getAlgodaoVerao(), val) == false)
        {
            super.setAlgodaoVerao( val);
            modificado = true;
        }
    }

    public void setAlgodaoInverno( BigDecimal val)
    {
    	lazyLoad();
        if (TypeComparator.iguais(super.getAlgodaoInverno(), val) == false)
        {
            super.setAlgodaoInverno( val);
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

	public long getIdParceiro()
	{
    	lazyLoad();
		Parceiro entity = super.getParceiro();
		// A held entity wins over the stored key: with idParceiro 42 and no entity it returns 42;
		// once a Parceiro with PK 7 is held it returns 7.
		return (entity == null) ? idParceiro : entity.getPK();
	}

	public long getIdUsuarioUltimaAtualizacao()
	{
    	lazyLoad();
		Usuario entity = super.getUsuarioUltimaAtualizacao();
		return (entity == null) ? idUsuarioUltimaAtualizacao : entity.getPK();
	}

    public Parceiro getParceiro()
    {
    	lazyLoad();
        Parceiro field = super.getParceiro();
        // The loader receives the current reference and the stored key, and its result is cached
        // through super.setParceiro, which leaves modificado untouched.
        field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
        super.setParceiro(field);
        return field;
    }

    public Usuario getUsuarioUltimaAtualizacao()
    {
    	lazyLoad();
        Usuario field = super.getUsuarioUltimaAtualizacao();
        // Same resolution as getParceiro, using idUsuarioUltimaAtualizacao as the key.
        field = (Usuario) lfl.loadLazyField(field, idUsuarioUltimaAtualizacao, Usuario.class);
        super.setUsuarioUltimaAtualizacao(field);
        return field;
    }

    public Date getDataUltimaAtualizacao()
    {
        return super.getDataUltimaAtualizacao();
    }

    public BigDecimal getSojaVerao()
    {
    	// Plain value getters only ensure the pending load has run before returning the superclass
    	// value.
    	lazyLoad();
        return super.getSojaVerao();
    }

    public BigDecimal getSojaInverno()
    {
    	lazyLoad();
        return super.getSojaInverno();
    }

    public BigDecimal getMilhoVerao()
    {
    	lazyLoad();
        return super.getMilhoVerao();
    }

    public BigDecimal getMilhoInverno()
    {
    	lazyLoad();
        return super.getMilhoInverno();
    }

    public BigDecimal getSorgoVerao()
    {
    	lazyLoad();
        return super.getSorgoVerao();
    }

    public BigDecimal getSorgoInverno()
    {
    	lazyLoad();
        return super.getSorgoInverno();
    }
    
    public BigDecimal getAlgodaoVerao()
    {
    	lazyLoad();
        return super.getAlgodaoVerao();
    }
    
    public BigDecimal getAlgodaoInverno()
    {
    	lazyLoad();
        return super.getAlgodaoInverno();
    }
    
}
