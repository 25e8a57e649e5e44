/*
 * Wraps a CampDescParceiro so its fields are loaded on first use and writes are tracked. Every
 * overridden getter and setter calls lazyLoad, which runs the injected ILazyLoader against this
 * object once. A setter updates the superclass and sets modificado only when TypeComparator.iguais
 * reports a difference. The CampanhaDesconto and Parceiro references may be given first as keys
 * through the long overloads; the ILazyFieldLoader then resolves them when the getters are called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampDescParceiro;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class CampDescParceiroLazy
    extends CampDescParceiro
    implements ILazy
{

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag exposed by modificado(); the setters can only raise it, and setModificado is the
     * way to lower it.
     */
    private boolean modificado = false;

    public void setLazyLoader(ILazyLoader ll)
    {
        lazyLoader = ll;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl)
    {
        this.lfl = lfl;
    }

    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            // The null assignment follows load, so it takes effect once load has returned, and
            // from then on lazyLoad does nothing.
            lazyLoader.load(this);
            lazyLoader = null; //whatever happens , this lazy proxy should not try it again.
        }
    }

    public void setModificado(boolean st)
    {
        modificado = st;
    }

    public boolean modificado()
    {
        return modificado;
    }

    public void setIdCampDescParceiro(long val)
    {
        lazyLoad();
        // The comparison runs after lazyLoad so it sees the loaded id. Passing the same id again
        // leaves modificado false.
        if (!TypeComparator.iguais(super.getIdCampDescParceiro(), val))
        {
            super.setIdCampDescParceiro(val); modificado = true;
        }
    }

	/**
	 * Key used for campanhaDesconto while no entity is referenced; setCampanhaDesconto(long)
	 * writes it directly, with no load and no dirty flag.
	 */
	private long idCampanhaDesconto;

	public void setCampanhaDesconto(long id)
	{
		idCampanhaDesconto = id;
	}

	public void setCampanhaDesconto(CampanhaDesconto val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCampanhaDesconto(), val, idCampanhaDesconto))
        {
            super.setCampanhaDesconto(val); modificado = true;
            // A null reference also resets the key to 0, so the id getter cannot report the
            // previous campaign.
            if(val==null) idCampanhaDesconto = 0;
        }
    }

	/**
	 * Key for parceiro, following the same rules as idCampanhaDesconto.
	 */
	private long idParceiro;

	public void setParceiro(long id)
	{
		idParceiro = id;
	}

	public void setParceiro(Parceiro val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
        {
            super.setParceiro(val); modificado = true;
            if(val==null) idParceiro = 0;
        }
    }

    public void setCodigoERP(String val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val))
        {

            super.setCodigoERP(val); modificado = true;
        }
    }

    public void setWsVersao(long val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val); modificado = true;
        }
    }

    public long getIdCampanhaDesconto()
    {
        lazyLoad();

        CampanhaDesconto entity = super.getCampanhaDesconto();
        return entity == null ? this.idCampanhaDesconto : entity.getPK();
    }

    public long getIdParceiro()
    {
        lazyLoad();

        Parceiro entity = super.getParceiro();
        // Prefers the held Parceiro's getPK(). Only with no reference does it fall back to
        // idParceiro; after setParceiro(15L) alone that is 15.
        return entity == null ? this.idParceiro : entity.getPK();
    }


	public CampanhaDesconto getCampanhaDesconto()
    {
        lazyLoad();

		// lfl must be set before this getter is used. The reference and its key go to
		// loadLazyField, and the result is stored through super, bypassing the dirty check.
		CampanhaDesconto field = super.getCampanhaDesconto();

		// descer para o loader fazer a verificacao se ja tem o objeto
		CampanhaDesconto field2 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaDesconto, CampanhaDesconto.class);

		super.setCampanhaDesconto(field2);

		return field2;
    }



	public Parceiro getParceiro()
    {
        lazyLoad();

		// Same lookup keyed by idParceiro; the write-back through super keeps reads from marking
		// the object modified.
		Parceiro field = super.getParceiro();

		// descer para o loader fazer a verificacao se ja tem o objeto
		Parceiro field2 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);

		super.setParceiro(field2);

		return field2;
    }




}
