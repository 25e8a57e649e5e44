/*
 * Holds a record linking a Chamado to an ItemConfiguracao, plus a creation date, with lazy filling
 * and change tracking. The ILazyLoader runs once, before the first read or change. Each of the two
 * references is kept as an entity or as a staged long id. The entity getters resolve the id
 * through the ILazyFieldLoader and cache the result, and the id getters prefer the attached
 * entity's key. Setters flag a modification only when TypeComparator reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoItConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import java.util.Date;

/**
 * Lazy view of ChamadoItConfiguracao: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class ChamadoItConfiguracaoLazy extends ChamadoItConfiguracao implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Staged keys of the two references. Each is used only while its entity slot is empty and
	 * reset to 0 when that entity is set to null.
	 */
	private long idChamado;

	private long idItemConfiguracao;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	public void lazyLoad()
	{
		if(lazyLoader != null)
		{
			lazyLoader.load(this);
			lazyLoader= null;
		}
	}

	public void setModificado(boolean status)
	{
		modificado= status;
	}

	public boolean modificado()
	{
		return modificado;
	}

	public void setIdChamadoItConfiguracao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdChamadoItConfiguracao(), val))
		{
			super.setIdChamadoItConfiguracao(val);

			modificado= true;
		}
	}

	/**
	 * Stages the key only. It neither runs lazyLoad nor marks the record modified.
	 */
	public void setChamado(long idChamado)
	{
		this.idChamado= idChamado;
	}

	public void setChamado(Chamado val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getChamado(), val, idChamado))
		{
			super.setChamado(val);

			if(val == null)
			{
				idChamado= 0;
			}

			modificado= true;
		}
	}

	public void setItemConfiguracao(long idItemConfiguracao)
	{
		this.idItemConfiguracao= idItemConfiguracao;
	}

	public void setItemConfiguracao(ItemConfiguracao val)
	{
		lazyLoad();

		// Reads the raw stored ItemConfiguracao, so no field loading happens during the
		// comparison, and passes the staged id to TypeComparator.
		if(!TypeComparator.iguais(super.getItemConfiguracao(), val, idItemConfiguracao))
		{
			super.setItemConfiguracao(val);

			if(val == null)
			{
				idItemConfiguracao= 0;
			}

			modificado= true;
		}
	}

	public void setDataCriacao(Date val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDataCriacao(), val))
		{
			super.setDataCriacao(val);

			modificado= true;
		}
	}

	public long getIdChamado()
	{
		lazyLoad();

		Chamado entity = super.getChamado();

		return (entity == null ? idChamado : entity.getPK());
	}

	public long getIdItemConfiguracao()
	{
		lazyLoad();

		ItemConfiguracao entity = super.getItemConfiguracao();

		// Example: staged 21 with no entity gives 21; once an ItemConfiguracao with key 4 is
		// attached it gives 4.
		return (entity == null ? idItemConfiguracao : entity.getPK());
	}

	public Chamado getChamado()
	{
		lazyLoad();

		Chamado field= super.getChamado();

		field = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);

		super.setChamado(field);

		return field;
	}

	public ItemConfiguracao getItemConfiguracao()
	{
		lazyLoad();

		ItemConfiguracao field= super.getItemConfiguracao();

		// Needs setLazyFieldLoader first, or this throws NullPointerException. Caching the result
		// with the super setter keeps the modified flag unchanged.
		field = (ItemConfiguracao) lfl.loadLazyField(field, idItemConfiguracao, ItemConfiguracao.class);

		super.setItemConfiguracao(field);

		return field;
	}

	public Date getDataCriacao()
	{
		lazyLoad();

		return super.getDataCriacao();
	}
}
