/*
 * Extends Tamanho so that its fields are populated on first access by a one-shot ILazyLoader. The
 * GrupoTamanho link can be held by key until getGrupoTamanho resolves it through the
 * ILazyFieldLoader and stores it back. Setters compare old and new values and raise modificado
 * only when they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoTamanho;
import com.dorrotec.sim3g.entity.api.model.Tamanho;

import java.util.List;

@SuppressWarnings("unused")
public class TamanhoLazy extends Tamanho implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	/**
	 * Pending GrupoTamanho key, used while the entity object is absent and reset to 0 when the
	 * entity is set to null.
	 */
	private long idGrupoTamanho;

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

	/**
	 * Runs the loader at most once; if load throws, the reference remains and a later accessor
	 * retries.
	 */
	public void lazyLoad()
	{
		if (this.lazyLoader != null)
		{
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status)
	{
		this.modificado = status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdTamanho(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTamanho(), val))
		{
			super.setIdTamanho(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	/**
	 * Byte flag compared like the other scalar fields, so writing the same value leaves modificado
	 * as it was.
	 */
	public void setIdnAtivo(byte val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setOrdem(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val)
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

	/**
	 * Records only the key, skipping the load and the dirty flag.
	 */
	public void setGrupoTamanho(long idGrupoTamanho)
	{
		this.idGrupoTamanho = idGrupoTamanho;
	}

	public void setGrupoTamanho(GrupoTamanho val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoTamanho(),
				val, this.idGrupoTamanho))
		{
			super.setGrupoTamanho(val);
			// Clearing the key stops getIdGrupoTamanho from reporting a group that was just
			// removed.
			if (val == null)
			{
				this.idGrupoTamanho = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Returns the held entity's PK, else the stored key. After setGrupoTamanho(5L) with no entity
	 * it returns 5.
	 */
	public long getIdGrupoTamanho()
	{
		this.lazyLoad();
		GrupoTamanho entity = super.getGrupoTamanho();
		return entity == null ? this.idGrupoTamanho : entity.getPK();
	}

	public GrupoTamanho getGrupoTamanho()
	{
		this.lazyLoad();
		GrupoTamanho field = super.getGrupoTamanho();
		// Needs setLazyFieldLoader to have been called first. The result is stored via super, so
		// resolving the group never raises modificado.
		field = (GrupoTamanho) this.lfl.loadLazyField(field, this.idGrupoTamanho, GrupoTamanho.class);
		super.setGrupoTamanho(field);
		return field;
	}

	public String getDescricao()
	{
		this.lazyLoad();
		return super.getDescricao();
	}

	public byte getIdnAtivo()
	{
		this.lazyLoad();
		return super.getIdnAtivo();
	}

	public long getOrdem()
	{
		this.lazyLoad();
		return super.getOrdem();
	}

	/**
	 * Only loads before delegating; the list itself is returned as the superclass holds it, with
	 * no per-element loading here.
	 */
	public List getProdutoGradeList()
	{
		this.lazyLoad();
		return super.getProdutoGradeList();
	}
}
