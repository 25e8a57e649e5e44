/*
 * Wraps the RelatorioBIPastaUsu entity so that its state is filled in on first use and its edits
 * are tracked. A one-shot ILazyLoader fills the object the first time a getter or setter calls
 * lazyLoad. An ILazyFieldLoader resolves the Usuario and RelatorioBIPasta references from the bare
 * ids held here. Value setters write through to the parent class and raise modificado only when
 * TypeComparator reports a difference, so modificado() tells whether the row needs saving.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaUsu;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class RelatorioBIPastaUsuLazy extends RelatorioBIPastaUsu implements ILazy
{

    	private static final long serialVersionUID = 1L;

	/**
	 * Foreign-key ids kept while the referenced entity is not loaded; the field loader and the id
	 * getters fall back to them.
	 */
	private long idRelatorioBIPasta;
    private long idUsuario;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Starts false; in this class only setModificado lowers it again, and the setters raise it on
     * a real change.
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
        // The loader is dropped after load returns, so later accesses skip it; if load throws, the
        // field stays set and the next access tries again.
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

    public void setIdRelatorioBIPastaUsu(long val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getIdRelatorioBIPastaUsu(), val) == false)
        {
            super.setIdRelatorioBIPastaUsu(val);
            modificado = true;
        }
    }

    /**
     * Stores just the id, with no load and no change to modificado, so a reference can be set
     * cheaply before the entity is needed.
     */
    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    public void setUsuario(Usuario val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getUsuario(), val, idUsuario) == false)
        {
            super.setUsuario(val);
            // Clearing the reference also zeroes the id, so getIdUsuario then returns 0 rather
            // than a stale id.
            if (val == null)
                idUsuario = 0L;
            modificado = true;
        }
    }

    public void setRelatorioBIPasta(long idRelatorioBIPasta)
    {
        this.idRelatorioBIPasta = idRelatorioBIPasta;
    }

    public void setRelatorioBIPasta(RelatorioBIPasta val)
    {
        lazyLoad();
        if (TypeComparator.iguais(super.getRelatorioBIPasta(), val, idRelatorioBIPasta) == false)
        {
            super.setRelatorioBIPasta(val);
            if (val == null)
                idRelatorioBIPasta = 0L;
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
        // A loaded entity's key wins over the stored id: with idUsuario 42 and no Usuario set this
        // returns 42, and once a Usuario with key 7 is set it returns 7.
        Usuario entity = super.getUsuario();
        return entity != null ? entity.getPK() : idUsuario;
    }

    public long getIdRelatorioBIPasta()
    {
        lazyLoad();
        RelatorioBIPasta entity = super.getRelatorioBIPasta();
        return entity != null ? entity.getPK() : idRelatorioBIPasta;
    }

    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        // The result is written back through super, so the next call reuses it and resolving the
        // reference does not raise modificado.
        field = (Usuario)lfl.loadLazyField(field, idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    public RelatorioBIPasta getRelatorioBIPasta()
    {
        lazyLoad();
        RelatorioBIPasta field = super.getRelatorioBIPasta();
        field = (RelatorioBIPasta)lfl.loadLazyField(field, idRelatorioBIPasta, RelatorioBIPasta.class);
        super.setRelatorioBIPasta(field);
        return field;
    }

   
}
