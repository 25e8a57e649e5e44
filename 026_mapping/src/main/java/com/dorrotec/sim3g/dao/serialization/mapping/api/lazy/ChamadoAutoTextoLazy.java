/*
 * Holds a ChamadoAutoTexto record tied to one Usuario, with lazy filling and change tracking.
 * Every getter and value setter first runs the one-shot ILazyLoader. The Usuario is kept either as
 * an entity or as a staged long id. getUsuario turns the id into an entity through the
 * ILazyFieldLoader and caches it, while getIdUsuario prefers the attached entity's key. Setters,
 * including those for the three byte-valued fields, flag a modification only when TypeComparator
 * sees a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoAutoTexto;

/**
 * Lazy view of ChamadoAutoTexto: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class ChamadoAutoTextoLazy extends ChamadoAutoTexto implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Staged key of the Usuario, read while no Usuario object is attached and zeroed when a null
	 * Usuario is set.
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

	/**
	 * Runs the loader once; it is cleared only after load returns, so a throwing load is retried
	 * on the next access.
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

	public void setIdChamadoAutoTexto(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdChamadoAutoTexto(), val))
		{
			super.setIdChamadoAutoTexto(val);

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

	public void setIdnPublico(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnPublico(), val))
		{
			super.setIdnPublico(val);

			modificado= true;
		}
	}

	public void setIdnAssinatura(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnAssinatura(), val))
		{
			super.setIdnAssinatura(val);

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

	public void setCodigoERP(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);

			modificado= true;
		}
	}

	/**
	 * Stages the id without lazyLoad or a modified flag.
	 */
	public void setUsuario(long idUsuario)
	{
		this.idUsuario= idUsuario;
	}

	public void setUsuario(Usuario val)
	{
		lazyLoad();

		// Compares the raw stored Usuario, skipping field loading, and passes the staged id to
		// TypeComparator. A null value zeroes idUsuario.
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

	public void setWsVersao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);

			modificado= true;
		}
	}

	public long getIdUsuario()
	{
		lazyLoad();

		Usuario entity = super.getUsuario();

		// Example: staged id 6 and no Usuario gives 6; an attached Usuario with key 2 gives 2.
		return (entity == null ? idUsuario : entity.getPK());
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}

	public byte getIdnPublico()
	{
		lazyLoad();

		return super.getIdnPublico();
	}

	public byte getIdnAssinatura()
	{
		lazyLoad();

		return super.getIdnAssinatura();
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}

	public Usuario getUsuario()
	{
		lazyLoad();

		Usuario field= super.getUsuario();

		// Requires the field loader to be set. The returned entity is cached through
		// super.setUsuario, which leaves modificado untouched.
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);

		super.setUsuario(field);

		return field;
	}
}
