/*
 * Holds an attachment belonging to a ChamadoAtualizacao, with its data filled lazily and its edits
 * tracked. The first read or change runs the ILazyLoader exactly once after a successful load. The
 * parent ChamadoAtualizacao is either an attached entity or a staged long id.
 * getChamadoAtualizacao resolves the id through the ILazyFieldLoader and caches the entity, while
 * getIdChamadoAtualizacao reports the entity key when present. Setters raise the modified flag
 * only when TypeComparator reports a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacao;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAtualizacaoAnexo;

/**
 * Lazy view of ChamadoAtualizacaoAnexo: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class ChamadoAtualizacaoAnexoLazy extends ChamadoAtualizacaoAnexo implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Staged key of the parent, used while the entity slot is empty. It is reset to 0 when a null
	 * parent is set.
	 */
	private long idChamadoAtualizacao;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * Clearing the loader after load is what makes it run once. Because clearing comes after the
	 * call, an exception from load leaves it pending.
	 */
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

	public void setIdChamadoAtualizacaoAnexo(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdChamadoAtualizacaoAnexo(), val))
		{
			super.setIdChamadoAtualizacaoAnexo(val);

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
	 * Stages the id alone, with no lazyLoad and no modified flag.
	 */
	public void setChamadoAtualizacao(long idChamadoAtualizacao)
	{
		this.idChamadoAtualizacao= idChamadoAtualizacao;
	}

	public void setChamadoAtualizacao(ChamadoAtualizacao val)
	{
		lazyLoad();

		// Uses super.getChamadoAtualizacao so the comparison reads the raw slot without field
		// loading. The staged id is passed along to TypeComparator.
		if(!TypeComparator.iguais(super.getChamadoAtualizacao(), val, idChamadoAtualizacao))
		{
			super.setChamadoAtualizacao(val);

			if(val == null)
			{
				idChamadoAtualizacao= 0;
			}

			modificado= true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);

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

	public void setWsVersao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);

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

	public long getIdChamadoAtualizacao()
	{
		lazyLoad();

		ChamadoAtualizacao entity = super.getChamadoAtualizacao();

		// Example: with idChamadoAtualizacao staged as 30 and no entity attached this returns 30;
		// after a parent with key 8 is attached it returns 8.
		return (entity == null ? idChamadoAtualizacao : entity.getPK());
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public byte[] getAnexo()
	{
		lazyLoad();

		return super.getAnexo();
	}

	public ChamadoAtualizacao getChamadoAtualizacao()
	{
		lazyLoad();

		ChamadoAtualizacao field= super.getChamadoAtualizacao();

		// Throws NullPointerException if setLazyFieldLoader was not called. The result is cached
		// through the super setter, which does not set modificado, so reading the parent leaves
		// the record clean.
		field = (ChamadoAtualizacao) lfl.loadLazyField(field, idChamadoAtualizacao, ChamadoAtualizacao.class);

		super.setChamadoAtualizacao(field);

		return field;
	}

	public String getSglExtensaoAnexo()
	{
		lazyLoad();

		return super.getSglExtensaoAnexo();
	}

	public String getNomeArquivo()
	{
		lazyLoad();

		return super.getNomeArquivo();
	}
}
