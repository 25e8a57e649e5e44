/*
 * Wraps an ItemConfiguracao so that its fields load on first access and edits are tracked by a
 * dirty flag. Overridden accessors run the one-shot ILazyLoader, and setters write through the
 * superclass, setting modificado only when TypeComparator reports a difference. The
 * TipoItemConfiguracao, Parceiro and Usuario references each keep a key that can be set without
 * loading. The getId methods return the held entity's PK or that key, while the entity getters
 * have the ILazyFieldLoader resolve the key and cache the result, so setLazyFieldLoader must be
 * called before them.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;
import java.util.Date;
import java.util.List;

/**
 * Lazy view of ItemConfiguracao: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class ItemConfiguracaoLazy extends ItemConfiguracao implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Only setModificado clears it; the setters never do.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Keys for the three references, read when the corresponding entity is not held.
	 */
	private long idTipoItemConfiguracao;

	private long idParceiro;

	private long idUsuario;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * Clears the loader after a successful load so that it runs once; if load throws, the loader
	 * stays and the next access retries.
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

	public void setDescricao(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDescricao(), val))
		{
			super.setDescricao(val);

			modificado= true;
		}
	}

	public void setIdItemConfiguracao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdItemConfiguracao(), val))
		{
			super.setIdItemConfiguracao(val);

			modificado= true;
		}
	}

	/**
	 * Sets just the key, bypassing loading and the dirty flag.
	 */
	public void setTipoItemConfiguracao(long idTipoItemConfiguracao)
	{
		this.idTipoItemConfiguracao= idTipoItemConfiguracao;
	}

	public void setTipoItemConfiguracao(TipoItemConfiguracao val)
	{
		lazyLoad();

		// The key is also passed to the comparison, so a reference known only by its id takes part
		// in the check.
		if(!TypeComparator.iguais(super.getTipoItemConfiguracao(), val, idTipoItemConfiguracao))
		{
			super.setTipoItemConfiguracao(val);

			// Dropping the key along with the entity keeps getIdTipoItemConfiguracao from
			// returning a stale id; a non-null entity leaves the key as is, but its PK then takes
			// precedence.
			if(val == null)
			{
				idTipoItemConfiguracao= 0;
			}

			modificado= true;
		}
	}

	public void setDataHoraCadastro(Date val)
	{
		lazyLoad();

		// The Date is compared through TypeComparator like the other fields; it is stored and
		// modificado is set only when a difference is reported.
		if(!TypeComparator.iguais(super.getDataHoraCadastro(), val))
		{
			super.setDataHoraCadastro(val);

			modificado= true;
		}
	}

	public void setIdnAtivo(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);

			modificado= true;
		}
	}

	public void setParceiro(long idParceiro)
	{
		this.idParceiro= idParceiro;
	}

	public void setParceiro(Parceiro val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getParceiro(), val, idParceiro))
		{
			super.setParceiro(val);

			if(val == null)
			{
				idParceiro= 0;
			}

			modificado= true;
		}
	}

	public void setUsuario(long idUsuario)
	{
		this.idUsuario= idUsuario;
	}

	public void setUsuario(Usuario val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario))
		{
			super.setUsuario(val);

			if(val == null)
			{
				idUsuario= 0;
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

	public long getIdTipoItemConfiguracao()
	{
		lazyLoad();

		TipoItemConfiguracao entity = super.getTipoItemConfiguracao();

		// With key 8 and no entity this gives 8; once an entity with PK 11 is held it gives 11. No
		// fetch happens here.
		return (entity == null ? idTipoItemConfiguracao : entity.getPK());
	}

	public long getIdParceiro()
	{
		lazyLoad();

		Parceiro entity = super.getParceiro();

		return (entity == null ? idParceiro : entity.getPK());
	}

	public long getIdUsuario()
	{
		lazyLoad();

		Usuario entity = super.getUsuario();

		return (entity == null ? idUsuario : entity.getPK());
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public TipoItemConfiguracao getTipoItemConfiguracao()
	{
		lazyLoad();

		TipoItemConfiguracao field= super.getTipoItemConfiguracao();

		field = (TipoItemConfiguracao) lfl.loadLazyField(field, idTipoItemConfiguracao, TipoItemConfiguracao.class);

		super.setTipoItemConfiguracao(field);

		return field;
	}

	public Date getDataHoraCadastro()
	{
		lazyLoad();

		return super.getDataHoraCadastro();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}

	public Parceiro getParceiro()
	{
		lazyLoad();

		Parceiro field= super.getParceiro();

		field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);

		// Cached via super, so loading the Parceiro does not set modificado.
		super.setParceiro(field);

		return field;
	}

	public Usuario getUsuario()
	{
		lazyLoad();

		Usuario field= super.getUsuario();

		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);

		super.setUsuario(field);

		return field;
	}

	/**
	 * Loads pending state, then returns the superclass list as it is.
	 */
	public List getItemConfiguracaoVinculadoList()
	{
		lazyLoad();

		return super.getItemConfiguracaoVinculadoList();
	}

	public List getItemConfiguracaoList()
	{
		lazyLoad();

		return super.getItemConfiguracaoList();
	}
}
