/*
 * Extends PesquisaEmail with deferred loading, change tracking and a lazily resolved link to a
 * PesqDestinatarios. setLazyLoader supplies a loader that runs on first access. Setters mark the
 * object modified only when TypeComparator.iguais reports a change. The linked entity comes either
 * from the superclass or from the key in idPesqDestinatarios, which getPesqDestinatarios resolves
 * through the field loader and caches.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesqDestinatarios;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;

import java.util.List;

public class PesquisaEmailLazy extends PesquisaEmail implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign key of the linked PesqDestinatarios, used while no entity is held. It is reset to 0
	 * when the entity is set to null.
	 */
	private long idPesqDestinatarios;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public PesquisaEmailLazy()
	{
		super();
	}

	/**
	 * @param lazyLoader the lazyLoader to set
	 */
	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	/**
	 * @param lfl the lfl to set
	 */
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

	/**
	 * @param status
	 *            the modificado to set
	 */
	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdPesquisaEmail(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPesquisaEmail(), val))
		{
			super.setIdPesquisaEmail(val);
			modificado = true;
		}
	}

	public void setDestinatarios(byte[] val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDestinatarios(), val))
		{
			super.setDestinatarios(val);
			modificado = true;
		}
	}

	public void setPesqDestinatarios(PesqDestinatarios val)
	{
		lazyLoad();
		// The key is compared along with both entities. A null entity also zeroes the key so the
		// old link is not resolved again.
		if (!TypeComparator.iguais(super.getPesqDestinatarios(), val, idPesqDestinatarios))
		{
			super.setPesqDestinatarios(val);
			if (val == null)
				idPesqDestinatarios = 0;
			modificado = true;
		}
	}

	// Only keeps the foreign key; the related entity is loaded on first access.
	public void setPesqDestinatarios(long idPesqDestinatarios)
	{
		// This neither runs lazyLoad nor sets modificado.
		this.idPesqDestinatarios = idPesqDestinatarios;
	}

	public void setAssunto(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getAssunto(), val))
		{
			super.setAssunto(val);
			modificado = true;
		}
	}

	public void setTexto(byte[] val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getTexto(), val))
		{
			super.setTexto(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			modificado = true;
		}
	}

	public long getIdPesqDestinatarios()
	{
		lazyLoad();
		PesqDestinatarios entity = super.getPesqDestinatarios();
		// Example: with key 15 stored and no entity, this returns 15. Once an entity with PK 3 is
		// set, it returns 3.
		return (entity == null) ? idPesqDestinatarios : entity.getPK();
	}

	public PesqDestinatarios getPesqDestinatarios()
	{
		lazyLoad();
		PesqDestinatarios field = super.getPesqDestinatarios();
		// setLazyFieldLoader must have been called first, or this throws NullPointerException.
		field = (PesqDestinatarios) lfl.loadLazyField(field, idPesqDestinatarios, PesqDestinatarios.class);
		// Caching goes through the superclass setter, so resolving the link never sets modificado.
		super.setPesqDestinatarios(field);
		return field;
	}

	public byte[] getDestinatarios()
	{
		lazyLoad();
		return super.getDestinatarios();
	}

	public String getAssunto()
	{
		lazyLoad();
		return super.getAssunto();
	}

	public byte[] getTexto()
	{
		lazyLoad();
		return super.getTexto();
	}

	/**
	 * Returns the superclass list after loading. No setter here covers it, so edits to the list
	 * leave modificado untouched.
	 */
	public List getPesquisaList()
	{
		lazyLoad();
		return super.getPesquisaList();
	}

	public List getPesquisaUsuarioEmailList()
	{
		lazyLoad();
		return super.getPesquisaUsuarioEmailList();
	}

}
