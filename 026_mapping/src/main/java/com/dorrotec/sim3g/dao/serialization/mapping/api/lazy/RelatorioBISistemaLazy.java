/*
 * Gives RelatorioBISistema on-demand loading and change tracking. lazyLoad runs the injected
 * ILazyLoader once on first access and then drops it. The RelatorioBI reference may be held only
 * as idRelatorioBI and is resolved through the ILazyFieldLoader when read. Setters write to the
 * parent class and set modificado only when TypeComparator finds the value changed.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;

public class RelatorioBISistemaLazy extends RelatorioBISistema implements ILazy
{

    	private static final long serialVersionUID = 1L;

	/**
	 * Id of the referenced RelatorioBI, used while no entity object is attached.
	 */
	private long idRelatorioBI;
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
        // Nulling the loader after load makes later calls no-ops; an exception from load keeps it
        // for another attempt.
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

    /**
     * The load must come first, or a later load could overwrite the value set here.
     */
    public void setIdRelatorioBISistema(long val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdRelatorioBISistema(), val) == false)
        {
            super.setIdRelatorioBISistema(val);
            modificado = true;
        }
    }

    public void setChavePosicao(String val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getChavePosicao(), val) == false)
        {
            super.setChavePosicao(val);
            modificado = true;
        }
    }

    /**
     * Sets the id alone, without loading or marking the object changed.
     */
    public void setRelatorioBI(long idRelatorioBI)
    {
        this.idRelatorioBI = idRelatorioBI;
    }

    public void setRelatorioBI(RelatorioBI val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getRelatorioBI(), val, idRelatorioBI) == false)
        {
            super.setRelatorioBI(val);
            // Zeroing the id keeps getIdRelatorioBI consistent with the cleared reference.
            if (val == null)
                idRelatorioBI = 0L;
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

    public long getIdRelatorioBI()
    {
        lazyLoad();
        // Returns the attached entity's key if there is one, otherwise the stored id, e.g. 15
        // after setRelatorioBI(15L) with nothing attached.
        RelatorioBI entity = super.getRelatorioBI();
        return entity != null ? entity.getPK() : idRelatorioBI;
    }

    public RelatorioBI getRelatorioBI()
    {
        lazyLoad();
        RelatorioBI field = super.getRelatorioBI();
        // The resolved entity is cached through super, so resolving it does not set modificado.
        field = (RelatorioBI)lfl.loadLazyField(field, idRelatorioBI, RelatorioBI.class);
        super.setRelatorioBI(field);
        return field;
    }

    /**
     * Loading first ensures a value supplied by the loader is the one returned.
     */
    public String getChavePosicao()
    {
        lazyLoad();
        return super.getChavePosicao();
    }

   
}
