/*
 * Wraps the TipoDespesaParceiro entity with one-shot loading, change tracking and deferred
 * resolution of its Parceiro and TipoDespesa references. Each reference can be held as an entity
 * in the superclass or as a bare long id in this class, set through the long overload of its
 * setter. The id getters return the entity's PK when an entity is held and the stored id
 * otherwise. The entity getters resolve the reference through the ILazyFieldLoader and store the
 * result. Scalar setters write and set modificado only on a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoDespesaParceiro;

import java.math.BigDecimal;

public class TipoDespesaParceiroLazy extends TipoDespesaParceiro implements ILazy
{
	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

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
		if (lazyLoader != null)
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
		return this.modificado;
	}


    @Override
    public void setIdTipoDespesaParceiro(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdTipoDespesaParceiro(), val))
        {
		    super.setIdTipoDespesaParceiro(val);
            this.modificado = true;
        }
    }

    private long idParceiro;

	/**
	 * Records only the id, without loading, comparing or setting modificado. getParceiro resolves
	 * the entity from it later.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

    @Override
    public void setParceiro(Parceiro val)
    {
        lazyLoad();
        // The stored id is also passed to the comparison, so a reference known only by its id is
        // weighed against the incoming entity. Clearing the id when val is null makes
        // getIdParceiro return 0 rather than the old id.
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
        {
		    super.setParceiro(val);
			if (val==null)
        		idParceiro = 0L;
            this.modificado = true;
        }
    }

    private long idTipoDespesa;

	public void setTipoDespesa(long idTipoDespesa) {
		this.idTipoDespesa = idTipoDespesa;
	}

    @Override
    public void setTipoDespesa(TipoDespesa val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoDespesa(), val, idTipoDespesa))
        {
		    super.setTipoDespesa(val);
			if (val==null)
        		idTipoDespesa = 0L;
            this.modificado = true;
        }
    }

    @Override
    public void setValorLimite(BigDecimal val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValorLimite(), val))
        {
		    super.setValorLimite(val);
            this.modificado = true;
        }
    }

    @Override
    public void setIdnExportadoErp(byte val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val))
        {
		    super.setIdnExportadoErp(val);
            this.modificado = true;
        }
    }

    @Override
    public void setCodigoErp(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoErp(), val))
        {
		    super.setCodigoErp(val);
            this.modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
		    super.setWsVersao(val);
            this.modificado = true;
        }
    }

	/**
	 * For example, with no entity held and idParceiro 5, this returns 5. Once an entity with PK 7
	 * is held, it returns 7 whatever the stored id is.
	 */
	public long getIdParceiro()
	{ 
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ?	idParceiro : entity.getPK();
	}
	public long getIdTipoDespesa()
	{ 
		lazyLoad();
		TipoDespesa entity = super.getTipoDespesa();
		return entity == null ?	idTipoDespesa : entity.getPK();
	}

	public Parceiro getParceiro()
	{
		lazyLoad();
		Parceiro $entity = super.getParceiro();
		// lfl must have been set with setLazyFieldLoader before this runs, or this line throws a
		// NullPointerException. The result is stored through super.setParceiro, bypassing this
		// class's override, so resolving the reference neither compares values nor sets
		// modificado.
		$entity = (Parceiro)this.lfl.loadLazyField($entity, idParceiro, Parceiro.class);
		super.setParceiro($entity);

		return $entity;
	}

	public TipoDespesa getTipoDespesa()
	{
		lazyLoad();
		TipoDespesa $entity = super.getTipoDespesa();
		// Same as getParceiro: needs lfl set, and the resolved entity is written back without
		// touching modificado.
		$entity = (TipoDespesa)this.lfl.loadLazyField($entity, idTipoDespesa, TipoDespesa.class);
		super.setTipoDespesa($entity);

		return $entity;
	}

	public BigDecimal getValorLimite()
	{
		lazyLoad();
		return super.getValorLimite();
	}

}
