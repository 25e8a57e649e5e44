/*
 * Subclass of UsuarioLocalAprovacao that is populated by a one-shot ILazyLoader when an overridden
 * accessor first runs, and that records real changes in a modified flag. It links to a
 * TipoVinculoCliente, a Local and a Usuario, each kept as an optional object plus a stored id. The
 * long overloads of the setters fill only the id. The object overloads compare against both the
 * object and the id, and zero the id when the object is cleared. The id getters return the
 * object's PK when one is attached, and the object getters resolve the object through the
 * ILazyFieldLoader and cache the result in the parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocalAprovacao;

/**
 * Lazy view of UsuarioLocalAprovacao: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class UsuarioLocalAprovacaoLazy extends UsuarioLocalAprovacao implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Raised by setters only when the stored value changes; callers reset it through
	 * setModificado.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	/**
	 * Resolves the three related entities from their keys; their getters use it unchecked.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Key of the TipoVinculoCliente, used while no object is attached.
	 */
	private long idTipoVinculoCliente;

	/**
	 * Key of the Local, used in the same way.
	 */
	private long idLocal;

	/**
	 * Key of the Usuario, used in the same way.
	 */
	private long idUsuario;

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
			// Cleared after a successful load, so later accessors do not load again.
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

	public void setIdUsuarioLocalAprovacao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdUsuarioLocalAprovacao(), val))
		{
			super.setIdUsuarioLocalAprovacao(val);

			modificado= true;
		}
	}

	/**
	 * Stores the key only: no lazy load and no modified flag.
	 */
	public void setTipoVinculoCliente(long idTipoVinculoCliente)
	{
		this.idTipoVinculoCliente= idTipoVinculoCliente;
	}

	public void setTipoVinculoCliente(TipoVinculoCliente val)
	{
		lazyLoad();

		// The stored key is compared together with the old and new objects.
		if(!TypeComparator.iguais(super.getTipoVinculoCliente(), val, idTipoVinculoCliente))
		{
			super.setTipoVinculoCliente(val);

			if(val == null)
			{
				// A cleared link also clears the key, so getIdTipoVinculoCliente reports 0.
				idTipoVinculoCliente= 0;
			}

			modificado= true;
		}
	}

	public void setIdnAprovado(byte val)
	{
		lazyLoad();

		// For example, an approval byte that is already equal leaves the flag untouched.
		if(!TypeComparator.iguais(super.getIdnAprovado(), val))
		{
			super.setIdnAprovado(val);

			modificado= true;
		}
	}

	public void setLocal(long idLocal)
	{
		this.idLocal= idLocal;
	}

	public void setLocal(Local val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getLocal(), val, idLocal))
		{
			super.setLocal(val);

			if(val == null)
			{
				// The same rule applies to Local: a null object resets idLocal.
				idLocal= 0;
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
				// The same rule applies to Usuario: a null object resets idUsuario.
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

	public long getIdTipoVinculoCliente()
	{
		lazyLoad();

		TipoVinculoCliente entity = super.getTipoVinculoCliente();

		return (entity == null ? idTipoVinculoCliente : entity.getPK());
	}

	public long getIdLocal()
	{
		lazyLoad();

		Local entity = super.getLocal();

		// For example, setLocal(11L) with no Local attached makes this return 11.
		return (entity == null ? idLocal : entity.getPK());
	}

	public long getIdUsuario()
	{
		lazyLoad();

		Usuario entity = super.getUsuario();

		return (entity == null ? idUsuario : entity.getPK());
	}

	public byte getIdnAprovado()
	{
		lazyLoad();

		return super.getIdnAprovado();
	}

	public TipoVinculoCliente getTipoVinculoCliente()
	{
		lazyLoad();

		TipoVinculoCliente field= super.getTipoVinculoCliente();

		// The field loader gets the held object, the key and the class, and returns the object to
		// keep.
		field = (TipoVinculoCliente) lfl.loadLazyField(field, idTipoVinculoCliente, TipoVinculoCliente.class);

		// Cached through super, so resolving it leaves modificado() unchanged.
		super.setTipoVinculoCliente(field);

		return field;
	}

	public Local getLocal()
	{
		lazyLoad();

		Local field= super.getLocal();

		field = (Local) lfl.loadLazyField(field, idLocal, Local.class);

		super.setLocal(field);

		return field;
	}

	public Usuario getUsuario()
	{
		lazyLoad();

		Usuario field= super.getUsuario();

		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);

		// The Usuario is resolved and cached the same way as the other two relations.
		super.setUsuario(field);

		return field;
	}
}
