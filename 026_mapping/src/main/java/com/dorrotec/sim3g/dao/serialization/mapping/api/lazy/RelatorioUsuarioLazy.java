/*
 * A lazily loaded RelatorioUsuario whose two associations, Relatorio and Usuario, can be held
 * either as entities or as bare ids. Id-only setters just record the key, and getRelatorio and
 * getUsuario pass the current entity and that key to the ILazyFieldLoader, then store what it
 * returns. Scalar setters load first through ILazyLoader and raise modificado only on a real
 * change, so both loaders must be attached before use.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.RelatorioUsuario;

public class RelatorioUsuarioLazy extends RelatorioUsuario implements ILazy
{

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the associated Relatorio, used while no entity is held and reported by getIdRelatorio
	 * in that case.
	 */
	private long idRelatorio;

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
		if (this.lazyLoader != null)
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

	/* Getters e Setters */
	public void setIdRelatorioUsuario(long val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdRelatorioUsuario(), val))
		{
			super.setIdRelatorioUsuario(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the key; it neither touches the entity nor marks the object modified.
	 */
	public void setRelatorio(long idRelatorio) 
	{
		this.idRelatorio = idRelatorio;
	}

	public void setRelatorio(com.dorrotec.sim3g.entity.api.model.Relatorio val) 
	{
		// The stored id is passed to the comparison as well, so a key-only association can be
		// matched against the entity being set.
		if (!TypeComparator.iguais(super.getRelatorio(), val, this.idRelatorio))
		{
			super.setRelatorio(val);
			if (val == null)
			{
				// Clearing the entity also zeroes the key, so getIdRelatorio then returns 0
				// instead of a stale id.
				this.idRelatorio = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long idUsuario) 
	{
		this.idUsuario = idUsuario;
	}

	public void setUsuario(com.dorrotec.sim3g.entity.api.model.Usuario val) 
	{
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario))
		{
			super.setUsuario(val);
			if (val == null)
			{
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(java.lang.String val) 
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	public void setWsVersao(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdRelatorio()
	{
		com.dorrotec.sim3g.entity.api.model.Relatorio entity = super.getRelatorio();
		// The entity's key wins over the stored id; after setRelatorio(5L) with no entity held,
		// this returns 5.
		return entity == null ? idRelatorio : entity.getPK();
	}

	public long getIdUsuario()
	{
		com.dorrotec.sim3g.entity.api.model.Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public com.dorrotec.sim3g.entity.api.model.Relatorio getRelatorio()
	{
		com.dorrotec.sim3g.entity.api.model.Relatorio field = super.getRelatorio();
		// lfl must already be set, or this dereference throws a NullPointerException; the result
		// replaces the held entity, so the next call passes the loaded one back in.
		com.dorrotec.sim3g.entity.api.model.Relatorio field2 = (com.dorrotec.sim3g.entity.api.model.Relatorio)lfl.loadLazyField(field, idRelatorio, com.dorrotec.sim3g.entity.api.model.Relatorio.class);
		super.setRelatorio(field2);
		return field2;
	}

	public com.dorrotec.sim3g.entity.api.model.Usuario getUsuario()
	{
		com.dorrotec.sim3g.entity.api.model.Usuario field = super.getUsuario();
		// Same resolution as getRelatorio, keyed by idUsuario and typed as Usuario.
		com.dorrotec.sim3g.entity.api.model.Usuario field2 = (com.dorrotec.sim3g.entity.api.model.Usuario)lfl.loadLazyField(field, idUsuario, com.dorrotec.sim3g.entity.api.model.Usuario.class);
		super.setUsuario(field2);
		return field2;
	}

}
