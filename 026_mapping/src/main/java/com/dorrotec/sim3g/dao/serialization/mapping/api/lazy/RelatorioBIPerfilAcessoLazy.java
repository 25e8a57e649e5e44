/*
 * Makes RelatorioBIPerfilAcesso load on demand and track its own edits. Any getter or setter first
 * calls lazyLoad, which runs the injected ILazyLoader once and then discards it. The PerfilAcesso
 * and RelatorioBI references can be held as plain ids until read; their getters then ask the
 * ILazyFieldLoader for the entity by that id and cache it in the parent. Setters compare old and
 * new values with TypeComparator and set modificado only on a difference, which callers read
 * through modificado().
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;

public class RelatorioBIPerfilAcessoLazy extends RelatorioBIPerfilAcesso implements ILazy
{

    	private static final long serialVersionUID = 1L;

	/**
	 * Fallback keys for the two references when no entity object is held.
	 */
	private long idPerfilAcesso;
    private long idRelatorioBI;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag raised by the value setters; setModificado is the way to reset it here.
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
        // load may run once per loader; clearing it afterwards stops repeat loads, while a failed
        // load leaves it in place for a retry.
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

    public void setIdRelatorioBIPerfilAcesso(long val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdRelatorioBIPerfilAcesso(), val) == false)
        {
            super.setIdRelatorioBIPerfilAcesso(val);
            modificado = true;
        }
    }

    /**
     * Only the id is kept here: no lazyLoad call and no dirty mark, unlike the entity overload
     * below.
     */
    public void setPerfilAcesso(long idPerfilAcesso)
    {
        this.idPerfilAcesso = idPerfilAcesso;
    }

    public void setPerfilAcesso(PerfilAcesso val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso) == false)
        {
            super.setPerfilAcesso(val);
            // A null entity also resets the id to 0, so neither getter can bring back the old
            // reference.
            if (val == null)
                idPerfilAcesso = 0L;
            modificado = true;
        }
    }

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

    public long getIdPerfilAcesso()
    {
        lazyLoad();
        // The entity's key takes priority; the stored id is used only when no PerfilAcesso object
        // is held.
        PerfilAcesso entity = super.getPerfilAcesso();
        return entity != null ? entity.getPK() : idPerfilAcesso;
    }

    public long getIdRelatorioBI()
    {
        lazyLoad();
        RelatorioBI entity = super.getRelatorioBI();
        return entity != null ? entity.getPK() : idRelatorioBI;
    }

    public PerfilAcesso getPerfilAcesso()
    {
        lazyLoad();
        PerfilAcesso field = super.getPerfilAcesso();
        // Calls lfl on every read, passing the current entity and the stored id, and stores the
        // result via super so it is not counted as an edit.
        field = (PerfilAcesso)lfl.loadLazyField(field, idPerfilAcesso, PerfilAcesso.class);
        super.setPerfilAcesso(field);
        return field;
    }

    public RelatorioBI getRelatorioBI()
    {
        lazyLoad();
        RelatorioBI field = super.getRelatorioBI();
        field = (RelatorioBI)lfl.loadLazyField(field, idRelatorioBI, RelatorioBI.class);
        super.setRelatorioBI(field);
        return field;
    }

   
}
