/*
 * Wraps a CampDescCombo so that its state is filled in on first access and its changes are
 * tracked. Every overridden getter and setter first calls lazyLoad, which hands this object to the
 * injected ILazyLoader once. The setters write through to the superclass only when
 * TypeComparator.iguais reports a difference, and only then raise the modificado flag. The
 * CampanhaDesconto and Produto references can start as bare keys set through the long overloads;
 * on read, the ILazyFieldLoader resolves them and the result is stored back in the superclass
 * field.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampDescCombo;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.Produto;

import java.math.BigDecimal;

public class CampDescComboLazy
    extends CampDescCombo
    implements ILazy
{

    private static final long serialVersionUID = 1L;

    /**
     * Pending loader; it stays non-null only until lazyLoad has passed this object to it.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag read through modificado(). The setters only ever set it to true, so clearing it
     * is left to setModificado(false).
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
            // The loader is cleared only after load returns, so later accessors go straight to the
            // superclass fields.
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

    public void setIdCampDescCombo(long val)
    {
        lazyLoad();
        // lazyLoad runs before the comparison, so the old value compared is the one left after
        // load(this). An equal value leaves both the field and modificado untouched.
        if (!TypeComparator.iguais(super.getIdCampDescCombo(), val))
        {
            super.setIdCampDescCombo(val); modificado = true;
        }
    }

	public void setPercentual(BigDecimal val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPercentual(), val))
        {
            super.setPercentual(val); modificado = true;
        }
    }

	/**
	 * Key of the CampanhaDesconto used while no entity reference is held. The long overload sets
	 * it without calling lazyLoad and without marking the object modified.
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
            // Clearing the reference also zeroes the key, so getIdCampanhaDesconto then returns 0
            // rather than an earlier id.
            if(val==null) idCampanhaDesconto = 0;
        }
    }

	private long idProduto;

	public void setProduto(long id)
	{
		idProduto = id;
	}

	public void setProduto(Produto val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getProduto(), val, idProduto))
        {
            super.setProduto(val); modificado = true;
            if(val==null) idProduto = 0;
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
        // A held entity's key wins over the stored one. For example, after
        // setCampanhaDesconto(42L) with no entity set this returns 42; once an entity is present,
        // its getPK() is returned instead.
        return entity == null ? this.idCampanhaDesconto : entity.getPK();
    }

    public long getIdProduto()
    {
        lazyLoad();

        Produto entity = super.getProduto();
        return entity == null ? this.idProduto : entity.getPK();
    }


	public CampanhaDesconto getCampanhaDesconto()
    {
        lazyLoad();

		// lfl is dereferenced unconditionally, so setLazyFieldLoader must have been called first.
		// The current reference and the stored key both go to loadLazyField. Its result is written
		// back through the superclass setter, which skips the comparison and leaves modificado
		// unchanged.
		CampanhaDesconto field = super.getCampanhaDesconto();

		// descer para o loader fazer a verificacao se ja tem o objeto
		CampanhaDesconto field2 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaDesconto, CampanhaDesconto.class);

		super.setCampanhaDesconto(field2);

		return field2;
    }



	public Produto getProduto()
    {
        lazyLoad();

		// Same resolution as getCampanhaDesconto, keyed by idProduto; writing back through super
		// keeps a read from counting as a modification.
		Produto field = super.getProduto();

		// descer para o loader fazer a verificacao se ja tem o objeto
		Produto field2 = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);

		super.setProduto(field2);

		return field2;
    }


    public BigDecimal getPercentual()
    {
        lazyLoad();

        return super.getPercentual();
    }




}
