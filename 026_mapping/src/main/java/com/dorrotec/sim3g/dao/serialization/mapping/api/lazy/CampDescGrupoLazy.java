/*
 * Wraps a CampDescGrupo with load-once behaviour and change tracking. Each overridden accessor
 * calls lazyLoad, which passes this object to the injected ILazyLoader a single time. Setters
 * store a value and set modificado only when TypeComparator.iguais reports a difference. Two
 * references, campanhaDesconto and campanhaGrupo, are both of type CampanhaDesconto. Each one
 * pairs with its own stored key and is resolved on read by the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampDescGrupo;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;

public class CampDescGrupoLazy
    extends CampDescGrupo
    implements ILazy
{

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Set to true by any setter that changes a value; only setModificado can reset it.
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
            // Dropping the loader only after load returns means every later accessor skips the
            // load step.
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

    public void setIdCampDescGrupo(long val)
    {
        lazyLoad();
        // Loading first makes the comparison run against the loaded id; an unchanged id leaves
        // modificado as it was.
        if (!TypeComparator.iguais(super.getIdCampDescGrupo(), val))
        {
            super.setIdCampDescGrupo(val); modificado = true;
        }
    }

	/**
	 * Fallback key for campanhaDesconto while the reference is null. The long overload neither
	 * loads nor marks the object modified.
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
            // Zeroing the key on a null reference makes getIdCampanhaDesconto report 0 afterwards.
            if(val==null) idCampanhaDesconto = 0;
        }
    }

	/**
	 * Separate key for campanhaGrupo, kept apart from idCampanhaDesconto although both refer to
	 * CampanhaDesconto.
	 */
	private long idCampanhaGrupo;

	public void setCampanhaGrupo(long id)
	{
		idCampanhaGrupo = id;
	}

	public void setCampanhaGrupo(CampanhaDesconto val)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCampanhaGrupo(), val, idCampanhaGrupo))
        {
            super.setCampanhaGrupo(val); modificado = true;
            if(val==null) idCampanhaGrupo = 0;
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

    public long getIdCampanhaGrupo()
    {
        lazyLoad();

        CampanhaDesconto entity = super.getCampanhaGrupo();
        // Returns the entity's getPK() when a reference is held, otherwise the stored key. For
        // example, after setCampanhaGrupo(7L) alone this returns 7.
        return entity == null ? this.idCampanhaGrupo : entity.getPK();
    }


	public CampanhaDesconto getCampanhaDesconto()
    {
        lazyLoad();

		// lfl must already be set. loadLazyField receives the current reference together with
		// idCampanhaDesconto. Its result replaces the superclass field through super, so the
		// lookup does not set modificado.
		CampanhaDesconto field = super.getCampanhaDesconto();

		// descer para o loader fazer a verificacao se ja tem o objeto
		CampanhaDesconto field2 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaDesconto, CampanhaDesconto.class);

		super.setCampanhaDesconto(field2);

		return field2;
    }



	public CampanhaDesconto getCampanhaGrupo()
    {
        lazyLoad();

		// Resolves campanhaGrupo the same way but with idCampanhaGrupo, so the two references
		// never share a key.
		CampanhaDesconto field = super.getCampanhaGrupo();

		// descer para o loader fazer a verificacao se ja tem o objeto
		CampanhaDesconto field2 = (CampanhaDesconto) lfl.loadLazyField(field, idCampanhaGrupo, CampanhaDesconto.class);

		super.setCampanhaGrupo(field2);

		return field2;
    }




}
