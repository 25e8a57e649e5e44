/*
 * Holds an attachment of a Chamado with lazy filling and change tracking. The ILazyLoader fills
 * the object once, before the first read or write. The parent Chamado is kept as a staged id until
 * getChamado resolves it through the ILazyFieldLoader and caches the result. Setters record a
 * change in the modified flag only when TypeComparator sees a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAnexo;

/**
 * Lazy view of ChamadoAnexo: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class ChamadoAnexoLazy extends ChamadoAnexo implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Staged key of the parent Chamado. getIdChamado returns it only while no Chamado object is
	 * attached.
	 */
	private long idChamado;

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

	public void setIdChamadoAnexo(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdChamadoAnexo(), val))
		{
			super.setIdChamadoAnexo(val);

			modificado= true;
		}
	}

	public void setDescricao(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);

			modificado= true;
		}
	}

	public void setNomeArquivo(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getNomeArquivo(), val))
		{
			super.setNomeArquivo(val);

			modificado= true;
		}
	}

	public void setSglExtensaoAnexo(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getSglExtensaoAnexo(), val))
		{
			super.setSglExtensaoAnexo(val);

			modificado= true;
		}
	}

	public void setAnexo(byte[] val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getAnexo(), val))
		{
			super.setAnexo(val);

			modificado= true;
		}
	}

	/**
	 * Stores the key without running lazyLoad or touching the flag.
	 */
	public void setChamado(long idChamado)
	{
		this.idChamado= idChamado;
	}

	public void setChamado(Chamado val)
	{
		lazyLoad();

		// Compares with the raw stored Chamado and also hands the staged id to TypeComparator. A
		// null value zeroes idChamado, so getIdChamado afterwards reports 0.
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

	public long getIdChamado()
	{
		lazyLoad();

		Chamado entity = super.getChamado();

		return (entity == null ? idChamado : entity.getPK());
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public String getNomeArquivo()
	{
		lazyLoad();

		return super.getNomeArquivo();
	}

	public String getSglExtensaoAnexo()
	{
		lazyLoad();

		return super.getSglExtensaoAnexo();
	}

	public byte[] getAnexo()
	{
		lazyLoad();

		return super.getAnexo();
	}

	public Chamado getChamado()
	{
		lazyLoad();

		Chamado field= super.getChamado();

		// Needs setLazyFieldLoader first. The loaded entity is cached with super.setChamado, so
		// the flag stays as it was, and the next call passes the cached object back to
		// loadLazyField.
		field = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);

		super.setChamado(field);

		return field;
	}
}
