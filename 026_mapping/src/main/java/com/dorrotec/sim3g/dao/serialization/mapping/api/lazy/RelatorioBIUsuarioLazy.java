/*
 * Adds on-demand loading and dirty tracking to RelatorioBIUsuario. On the first getter or setter
 * call, lazyLoad hands the object to the injected ILazyLoader and then drops it. The Usuario and
 * RelatorioBI references can sit as ids until read, when the ILazyFieldLoader turns them into
 * entities that are cached in the parent. Setters change the parent and raise modificado only when
 * TypeComparator reports the new value as different.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RelatorioBIUsuarioLazy extends RelatorioBIUsuario implements ILazy
{

    	private static final long serialVersionUID = 1L;

	/**
	 * Ids used for the two references until an entity object is attached.
	 */
	private long idRelatorioBI;
    private long idUsuario;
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
        // Runs at most once per successful load, because the loader is cleared afterwards; if load
        // throws, the loader is kept.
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

    public void setIdRelatorioBIUsuario(long val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdRelatorioBIUsuario(), val) == false)
        {
            super.setIdRelatorioBIUsuario(val);
            modificado = true;
        }
    }

    /**
     * Keeps the id only; the object is neither loaded nor flagged as modified.
     */
    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val)
    {
        lazyLoad();
        // The stored id is passed to the comparison as well, so the check does not rely on the
        // held entity alone.
        if (TypeComparator.iguais(super.getUsuario(), val, idUsuario) == false)
        {
            super.setUsuario(val);
            if (val == null)
                idUsuario = 0L;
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
            // A null reference also clears its id to 0, so the id getter and the field loader see
            // no stale key.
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

    public long getIdUsuario()
    {
        lazyLoad();
        // The key of the held Usuario wins; with none held the stored id is returned, 0 after a
        // null was set.
        Usuario entity = super.getUsuario();
        return entity != null ? entity.getPK() : idUsuario;
    }

    public long getIdRelatorioBI()
    {
        lazyLoad();
        RelatorioBI entity = super.getRelatorioBI();
        return entity != null ? entity.getPK() : idRelatorioBI;
    }

    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        // Resolves on each call from the held entity and id, then stores the result through super
        // so no edit is recorded.
        field = (Usuario)lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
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
