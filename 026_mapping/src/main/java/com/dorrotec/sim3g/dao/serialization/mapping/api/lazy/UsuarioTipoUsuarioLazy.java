/*
 * Presents a UsuarioTipoUsuario that is filled in once on first use and tracks whether it has been
 * changed. The ILazyLoader runs a single time from lazyLoad. TipoUsuario and Usuario are each held
 * either as a loaded entity or as a raw id. Their getters combine the two through the
 * ILazyFieldLoader, and their setters keep the id and the entity consistent. Accessors for the
 * related objects need setLazyFieldLoader to have been called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;

public class UsuarioTipoUsuarioLazy extends UsuarioTipoUsuario implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Id of the related TipoUsuario, used while no entity is held.
	 */
	private long idTipoUsuario;
    private long idUsuario;
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Starts false, so a freshly populated object counts as unmodified until a setter changes
     * something.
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
        if(lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        modificado = status;
    }
    
    @Override
    public boolean modificado()
    {
        return modificado;
    }

	@Override
    public void setIdUsuarioTipoUsuario(long val)
    {
        lazyLoad();
        // Runs the lazy load before comparing, so the comparison sees the loaded value rather than
        // a default.
        if(!TypeComparator.iguais(super.getIdUsuarioTipoUsuario(), val))
        {
            super.setIdUsuarioTipoUsuario(val);
            modificado = true;
        }
    }

    /**
     * Records the id alone without touching modificado, for example while reading stored data.
     */
    public void setTipoUsuario(long idTipoUsuario)
    {
        this.idTipoUsuario = idTipoUsuario;
    }
    
    public void setTipoUsuario(com.dorrotec.sim3g.entity.api.model.TipoUsuario val)
    {
        lazyLoad();
        // With the entity null and idTipoUsuario set, the comparison receives both, so passing an
        // entity for the same relation may count as no change.
        if(!TypeComparator.iguais(super.getTipoUsuario(), val, this.idTipoUsuario))
        {
            super.setTipoUsuario(val);
            if(val == null)
            {
                // Resets the id so neither getIdTipoUsuario nor the field loader falls back to a
                // stale key: both then see 0.
                this.idTipoUsuario = 0L;
            }
            modificado = true;
        }
    }

    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }
    
    public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario))
        {
            super.setUsuario(val);
            if(val == null)
            {
                this.idUsuario = 0L;
            }
            modificado = true;
        }
    }

    @Override
    public void setCodigoERP(String val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val))
        {
            super.setCodigoERP(val);
            modificado = true;
        }
    }

    @Override
    public void setIdnPadrao(byte val)
    {
        // Unlike the other value setters, this one compares and writes without running lazyLoad.
        if(!TypeComparator.iguais(super.getIdnPadrao(), val))
        {
            super.setIdnPadrao(val);
            modificado = true;
        }
    }

    @Override
    public void setWsVersao(long val)
    {
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val))
        {
            super.setWsVersao(val);
            modificado = true;
        }
    }

    public long getIdTipoUsuario()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoUsuario entity = super.getTipoUsuario();
        // Example: with idTipoUsuario 3 and no entity it returns 3; after an entity with key 5 is
        // set it returns 5, even though the raw id still holds 3.
        return (entity == null ? idTipoUsuario : entity.getPK());
    }

    public long getIdUsuario()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
        return (entity == null ? idUsuario : entity.getPK());
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.TipoUsuario getTipoUsuario()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.TipoUsuario e = super.getTipoUsuario();
        // Passes the possibly null entity and the stored id to the field loader. It then stores
        // the result via super, which avoids the overriding setter and its dirty flag.
        e = (com.dorrotec.sim3g.entity.api.model.TipoUsuario)lfl.loadLazyField(e, idTipoUsuario, com.dorrotec.sim3g.entity.api.model.TipoUsuario.class);
        super.setTipoUsuario(e);
        return e;
    }

    @Override
    public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario()
    {
        lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Usuario e = super.getUsuario();
        e = (com.dorrotec.sim3g.entity.api.model.Usuario)lfl.loadLazyField(e, idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
        super.setUsuario(e);
        return e;
    }

	@Override
	public byte getIdnPadrao() {
		return super.getIdnPadrao();
	}
}
