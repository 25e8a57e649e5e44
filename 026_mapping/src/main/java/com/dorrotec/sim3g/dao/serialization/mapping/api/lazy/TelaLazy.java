/*
 * Extends Tela so that its state can be populated on first access through a one-shot ILazyLoader.
 * Only setIdTela, setFuncionalidade, setWsVersao and the two Funcionalidade getters call lazyLoad.
 * The flag, code, title and description accessors go straight to the superclass and never trigger
 * the load. The Funcionalidade link can be held by key and is turned into an object by the
 * ILazyFieldLoader. Setters raise modificado only when the value actually changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Tela;

@SuppressWarnings("unused")
public class TelaLazy extends Tela implements
		ILazy
{
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;

	/**
	 * Pending Funcionalidade key, used while the entity object is absent; the object setter resets
	 * it to 0 on null.
	 */
	private long idFuncionalidade;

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
	 * The loader reference is dropped after a normal return, so it runs at most once per
	 * setLazyLoader call.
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

	/**
	 * Loads first, then compares, so modificado is raised only if the id really differs from the
	 * populated one.
	 */
	public void setIdTela(long val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdTela(), val))
		{
			super.setIdTela(val);
			this.modificado = true;
		}
	}

	/**
	 * This setter and the other flag, code, title and description setters below compare against
	 * the superclass value as it stands, without calling lazyLoad first.
	 */
	public void setIdnAtivo(byte val)
	{
		if (!TypeComparator.iguais(super.getIdnAtivo(), val))
		{
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setIdnExcluido(byte val)
	{
		if (!TypeComparator.iguais(super.getIdnExcluido(), val))
		{
			super.setIdnExcluido(val);
			this.modificado = true;
		}
	}

	public void setCodigo(String val)
	{
		if (!TypeComparator.iguais(super.getCodigo(), val))
		{
			super.setCodigo(val);
			this.modificado = true;
		}
	}

	public void setTitulo1(String val)
	{
		if (!TypeComparator.iguais(super.getTitulo1(), val))
		{
			super.setTitulo1(val);
			this.modificado = true;
		}
	}

	public void setTitulo2(String val)
	{
		if (!TypeComparator.iguais(super.getTitulo2(), val))
		{
			super.setTitulo2(val);
			this.modificado = true;
		}
	}

	public void setTitulo3(String val)
	{
		if (!TypeComparator.iguais(super.getTitulo3(), val))
		{
			super.setTitulo3(val);
			this.modificado = true;
		}
	}

	public void setDescricao1(String val)
	{
		if (!TypeComparator.iguais(super.getDescricao1(), val))
		{
			super.setDescricao1(val);
			this.modificado = true;
		}
	}

	public void setDescricao2(String val)
	{
		if (!TypeComparator.iguais(super.getDescricao2(), val))
		{
			super.setDescricao2(val);
			this.modificado = true;
		}
	}

	public void setDescricao3(String val)
	{
		if (!TypeComparator.iguais(super.getDescricao3(), val))
		{
			super.setDescricao3(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the key only; no load, no comparison, no dirty flag.
	 */
	public void setFuncionalidade(long idFuncionalidade)
	{
		this.idFuncionalidade = idFuncionalidade;
	}

	/**
	 * The held entity and the pending key are both passed into the comparison before anything is
	 * written.
	 */
	public void setFuncionalidade(Funcionalidade val)
	{
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getFuncionalidade(),
				val, this.idFuncionalidade))
		{
			super.setFuncionalidade(val);
			// Removing the entity also zeroes its key, so getIdFuncionalidade returns 0 instead of
			// the previous id.
			if (val == null)
			{
				this.idFuncionalidade = 0;
			}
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
	 * Uses the held entity's PK when present, otherwise the stored key. For example, key 12 and no
	 * entity give 12.
	 */
	public long getIdFuncionalidade()
	{
		this.lazyLoad();
		Funcionalidade entity = super.getFuncionalidade();
		return entity == null ? this.idFuncionalidade : entity.getPK();
	}

	public Funcionalidade getFuncionalidade()
	{
		this.lazyLoad();
		Funcionalidade field = super.getFuncionalidade();
		// Requires setLazyFieldLoader to have been called first. The result is written via super,
		// so resolving the link leaves modificado unchanged.
		field = (Funcionalidade) this.lfl.loadLazyField(field, this.idFuncionalidade, Funcionalidade.class);
		super.setFuncionalidade(field);
		return field;
	}

	/**
	 * This getter and the remaining getters below return superclass values directly, without
	 * calling lazyLoad.
	 */
	public byte getIdnAtivo()
	{
		return super.getIdnAtivo();
	}

	public byte getIdnExcluido()
	{
		return super.getIdnExcluido();
	}

	public String getCodigo()
	{
		return super.getCodigo();
	}

	public String getTitulo1()
	{
		return super.getTitulo1();
	}

	public String getTitulo2()
	{
		return super.getTitulo2();
	}

	public String getTitulo3()
	{
		return super.getTitulo3();
	}

	public String getDescricao1()
	{
		return super.getDescricao1();
	}

	public String getDescricao2()
	{
		return super.getDescricao2();
	}

	public String getDescricao3()
	{
		return super.getDescricao3();
	}
}
