/*
 * Holds a BaseConhecimento record whose scalar fields, five child lists and five single references
 * are filled lazily. The first read or change runs the ILazyLoader once. Each single reference
 * (Chamado, two Usuario slots, TipoChamado, TipoBaseConhecimento) keeps a staged long id next to
 * its superclass slot. Its getter turns that id into an entity through the ILazyFieldLoader and
 * caches the result. Setters compare through TypeComparator and set the modified flag only on a
 * real change, while the id-only setters stage a key without filling or flagging.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoBaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import java.util.Date;
import java.util.List;

/**
 * Lazy view of BaseConhecimento: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class BaseConhecimentoLazy extends BaseConhecimento implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Read through modificado(). Only value-changing setters set it, and only setModificado clears
	 * it.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	/**
	 * Used by all five entity getters, so it must be set before any of them is called.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Staged foreign keys, one per single reference. Each is read only while its entity slot in
	 * the superclass is empty, and each is reset to 0 when that entity is set to null.
	 */
	private long idChamado;

	private long idUsuarioCriador;

	private long idUsuarioUltimaAtualizacao;

	private long idTipoChamado;

	private long idTipoBaseConhecimento;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * The loader is dropped only after load returns, so a failing load leaves it in place for the
	 * next accessor.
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

	/**
	 * Stages the id only, skipping lazyLoad and the flag. A later getChamado resolves it through
	 * the field loader.
	 */
	public void setChamado(long idChamado)
	{
		this.idChamado= idChamado;
	}

	public void setChamado(Chamado val)
	{
		lazyLoad();

		// Reads the raw stored Chamado through super.getChamado, so the comparison never triggers
		// field loading. The staged id is passed to TypeComparator as well.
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

	public void setIdBaseConhecimento(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdBaseConhecimento(), val))
		{
			super.setIdBaseConhecimento(val);

			modificado= true;
		}
	}

	public void setNumeroBaseConhecimento(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getNumeroBaseConhecimento(), val))
		{
			super.setNumeroBaseConhecimento(val);

			modificado= true;
		}
	}

	public void setTitulo(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getTitulo(), val))
		{
			super.setTitulo(val);

			modificado= true;
		}
	}

	public void setPalavrasChave(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getPalavrasChave(), val))
		{
			super.setPalavrasChave(val);

			modificado= true;
		}
	}

	public void setHoraAbertura(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getHoraAbertura(), val))
		{
			super.setHoraAbertura(val);

			modificado= true;
		}
	}

	public void setHoraUltimaAtualizacao(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getHoraUltimaAtualizacao(), val))
		{
			super.setHoraUltimaAtualizacao(val);

			modificado= true;
		}
	}

	public void setDataAbertura(Date val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDataAbertura(), val))
		{
			super.setDataAbertura(val);

			modificado= true;
		}
	}

	public void setDataUltimaAtualizacao(Date val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDataUltimaAtualizacao(), val))
		{
			super.setDataUltimaAtualizacao(val);

			modificado= true;
		}
	}

	public void setUsuarioCriador(long idUsuarioCriador)
	{
		this.idUsuarioCriador= idUsuarioCriador;
	}

	public void setUsuarioCriador(Usuario val)
	{
		lazyLoad();

		// The creator and last-updater references are independent. Each has its own staged id, so
		// setting one of them to null zeroes only that id.
		if(!TypeComparator.iguais(super.getUsuarioCriador(), val, idUsuarioCriador))
		{
			super.setUsuarioCriador(val);

			if(val == null)
			{
				idUsuarioCriador= 0;
			}

			modificado= true;
		}
	}

	public void setUsuarioUltimaAtualizacao(long idUsuarioUltimaAtualizacao)
	{
		this.idUsuarioUltimaAtualizacao= idUsuarioUltimaAtualizacao;
	}

	public void setUsuarioUltimaAtualizacao(Usuario val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getUsuarioUltimaAtualizacao(), val, idUsuarioUltimaAtualizacao))
		{
			super.setUsuarioUltimaAtualizacao(val);

			if(val == null)
			{
				idUsuarioUltimaAtualizacao= 0;
			}

			modificado= true;
		}
	}

	public void setTipoChamado(long idTipoChamado)
	{
		this.idTipoChamado= idTipoChamado;
	}

	public void setTipoChamado(TipoChamado val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getTipoChamado(), val, idTipoChamado))
		{
			super.setTipoChamado(val);

			if(val == null)
			{
				idTipoChamado= 0;
			}

			modificado= true;
		}
	}

	public void setTipoBaseConhecimento(long idTipoBaseConhecimento)
	{
		this.idTipoBaseConhecimento= idTipoBaseConhecimento;
	}

	public void setTipoBaseConhecimento(TipoBaseConhecimento val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getTipoBaseConhecimento(), val, idTipoBaseConhecimento))
		{
			super.setTipoBaseConhecimento(val);

			if(val == null)
			{
				idTipoBaseConhecimento= 0;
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

	public void setWsVersao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);

			modificado= true;
		}
	}

	/**
	 * Example: with idChamado staged as 12 and no Chamado attached this returns 12; with a Chamado
	 * of key 5 attached it returns 5.
	 */
	public long getIdChamado()
	{
		lazyLoad();

		Chamado entity = super.getChamado();

		return (entity == null ? idChamado : entity.getPK());
	}

	public long getIdUsuarioCriador()
	{
		lazyLoad();

		Usuario entity = super.getUsuarioCriador();

		// Example: with an attached Usuario of key 4 this returns 4, whatever id was staged.
		return (entity == null ? idUsuarioCriador : entity.getPK());
	}

	public long getIdUsuarioUltimaAtualizacao()
	{
		lazyLoad();

		Usuario entity = super.getUsuarioUltimaAtualizacao();

		return (entity == null ? idUsuarioUltimaAtualizacao : entity.getPK());
	}

	public long getIdTipoChamado()
	{
		lazyLoad();

		TipoChamado entity = super.getTipoChamado();

		return (entity == null ? idTipoChamado : entity.getPK());
	}

	public long getIdTipoBaseConhecimento()
	{
		lazyLoad();

		TipoBaseConhecimento entity = super.getTipoBaseConhecimento();

		return (entity == null ? idTipoBaseConhecimento : entity.getPK());
	}

	public Chamado getChamado()
	{
		lazyLoad();

		Chamado field= super.getChamado();

		// Passes the current slot and the staged id, so the field loader can return the cached
		// object or load one by key.
		field = (Chamado) lfl.loadLazyField(field, idChamado, Chamado.class);

		super.setChamado(field);

		return field;
	}

	public String getNumeroBaseConhecimento()
	{
		lazyLoad();

		return super.getNumeroBaseConhecimento();
	}

	public String getTitulo()
	{
		lazyLoad();

		return super.getTitulo();
	}

	public String getPalavrasChave()
	{
		lazyLoad();

		return super.getPalavrasChave();
	}

	public String getHoraAbertura()
	{
		lazyLoad();

		return super.getHoraAbertura();
	}

	public String getHoraUltimaAtualizacao()
	{
		lazyLoad();

		return super.getHoraUltimaAtualizacao();
	}

	public Date getDataAbertura()
	{
		lazyLoad();

		return super.getDataAbertura();
	}

	public Date getDataUltimaAtualizacao()
	{
		lazyLoad();

		return super.getDataUltimaAtualizacao();
	}

	public Usuario getUsuarioCriador()
	{
		lazyLoad();

		Usuario field= super.getUsuarioCriador();

		// The loaded object is cached through the super setter, which leaves modificado unchanged.
		// Reading a reference therefore never marks the record dirty.
		field = (Usuario) lfl.loadLazyField(field, idUsuarioCriador, Usuario.class);

		super.setUsuarioCriador(field);

		return field;
	}

	public Usuario getUsuarioUltimaAtualizacao()
	{
		lazyLoad();

		Usuario field= super.getUsuarioUltimaAtualizacao();

		field = (Usuario) lfl.loadLazyField(field, idUsuarioUltimaAtualizacao, Usuario.class);

		super.setUsuarioUltimaAtualizacao(field);

		return field;
	}

	public TipoChamado getTipoChamado()
	{
		lazyLoad();

		TipoChamado field= super.getTipoChamado();

		field = (TipoChamado) lfl.loadLazyField(field, idTipoChamado, TipoChamado.class);

		super.setTipoChamado(field);

		return field;
	}

	public TipoBaseConhecimento getTipoBaseConhecimento()
	{
		lazyLoad();

		TipoBaseConhecimento field= super.getTipoBaseConhecimento();

		// Follows the same resolve-and-cache steps as the other reference getters, keyed by
		// idTipoBaseConhecimento. Like them, it throws NullPointerException if no field loader was
		// set.
		field = (TipoBaseConhecimento) lfl.loadLazyField(field, idTipoBaseConhecimento, TipoBaseConhecimento.class);

		super.setTipoBaseConhecimento(field);

		return field;
	}

	/**
	 * Unlike the reference getters, the list getters use no staged id and no field loader. They
	 * only make sure lazyLoad has run before delegating to the superclass.
	 */
	public List getBaseConheciAutorizadoList()
	{
		lazyLoad();

		return super.getBaseConheciAutorizadoList();
	}

	public List getBaseConhecimentoChamadoList()
	{
		lazyLoad();

		return super.getBaseConhecimentoChamadoList();
	}

	public List getBaseConhecimentoAnexoList()
	{
		lazyLoad();

		return super.getBaseConhecimentoAnexoList();
	}

	public List getBaseConheciAprovacaoList()
	{
		lazyLoad();

		return super.getBaseConheciAprovacaoList();
	}

	public List getBaseConheciObservacaoList()
	{
		lazyLoad();

		return super.getBaseConheciObservacaoList();
	}
}
