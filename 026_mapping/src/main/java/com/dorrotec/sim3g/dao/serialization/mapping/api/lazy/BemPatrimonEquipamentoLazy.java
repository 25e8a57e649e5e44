/*
 * Wraps a BemPatrimonEquipamento so its data is filled in on first use and changes are tracked.
 * Each overridden accessor first calls lazyLoad, which runs the injected ILazyLoader once. The
 * four references (BemPatrimonial, TipoEquipamento, EquipamentoMarca, EquipamentoMarcaModelo) can
 * each be held as a bare id from the long overload of its setter. The matching getter asks the
 * ILazyFieldLoader to turn that id into an entity. Setters raise modificado only when
 * TypeComparator reports a change, and setModificado lets the caller reset it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonEquipamento;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoEquipamento;

public class BemPatrimonEquipamentoLazy extends BemPatrimonEquipamento implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set by any setter that changes a value. It is cleared only through setModificado(false).
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Pending keys for the four references, used while no entity object is held. Each is zeroed
	 * when its entity setter receives null.
	 */
	private long idBemPatrimonial;

	private long idTipoEquipamento;

	private long idEquipamentoMarca;

	private long idEquipamentoMarcaModelo;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl= lfl;
	}

	/**
	 * The loader is nulled only after load returns, so loading happens once, but a failed load is
	 * retried on the next access.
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

	public void setIdBemPatrimonEquipamento(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdBemPatrimonEquipamento(), val))
		{
			super.setIdBemPatrimonEquipamento(val);

			modificado= true;
		}
	}

	/**
	 * Sets only the key, with no lazyLoad and no dirty mark. The other three long overloads behave
	 * the same.
	 */
	public void setBemPatrimonial(long idBemPatrimonial)
	{
		this.idBemPatrimonial= idBemPatrimonial;
	}

	public void setBemPatrimonial(BemPatrimonial val)
	{
		lazyLoad();

		// The held id is passed to the comparison too, so a reference known only by key is checked
		// against the new entity.
		if(!TypeComparator.iguais(super.getBemPatrimonial(), val, idBemPatrimonial))
		{
			super.setBemPatrimonial(val);

			// Without this reset, getIdBemPatrimonial would keep returning the old key after the
			// reference was cleared.
			if(val == null)
			{
				idBemPatrimonial= 0;
			}

			modificado= true;
		}
	}

	public void setTipoEquipamento(long idTipoEquipamento)
	{
		this.idTipoEquipamento= idTipoEquipamento;
	}

	public void setTipoEquipamento(TipoEquipamento val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getTipoEquipamento(), val, idTipoEquipamento))
		{
			super.setTipoEquipamento(val);

			if(val == null)
			{
				idTipoEquipamento= 0;
			}

			modificado= true;
		}
	}

	public void setEquipamentoMarca(long idEquipamentoMarca)
	{
		this.idEquipamentoMarca= idEquipamentoMarca;
	}

	public void setEquipamentoMarca(EquipamentoMarca val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getEquipamentoMarca(), val, idEquipamentoMarca))
		{
			super.setEquipamentoMarca(val);

			if(val == null)
			{
				idEquipamentoMarca= 0;
			}

			modificado= true;
		}
	}

	public void setEquipamentoMarcaModelo(long idEquipamentoMarcaModelo)
	{
		this.idEquipamentoMarcaModelo= idEquipamentoMarcaModelo;
	}

	public void setEquipamentoMarcaModelo(EquipamentoMarcaModelo val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getEquipamentoMarcaModelo(), val, idEquipamentoMarcaModelo))
		{
			super.setEquipamentoMarcaModelo(val);

			if(val == null)
			{
				idEquipamentoMarcaModelo= 0;
			}

			modificado= true;
		}
	}

	public void setAnoFabricacao(long val)
	{
		lazyLoad();

		// Same pattern for every plain field: load first, so the comparison sees the stored value
		// rather than an unloaded default.
		if(!TypeComparator.iguais(super.getAnoFabricacao(), val))
		{
			super.setAnoFabricacao(val);

			modificado= true;
		}
	}

	public void setAnoModelo(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getAnoModelo(), val))
		{
			super.setAnoModelo(val);

			modificado= true;
		}
	}

	public void setChassi(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getChassi(), val))
		{
			super.setChassi(val);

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
	 * A held entity's key wins over the stored id. With no entity and setBemPatrimonial(7L), this
	 * returns 7. After setBemPatrimonial((BemPatrimonial) null), it returns 0.
	 */
	public long getIdBemPatrimonial()
	{
		lazyLoad();

		BemPatrimonial entity = super.getBemPatrimonial();

		return (entity == null ? idBemPatrimonial : entity.getPK());
	}

	public long getIdTipoEquipamento()
	{
		lazyLoad();

		TipoEquipamento entity = super.getTipoEquipamento();

		return (entity == null ? idTipoEquipamento : entity.getPK());
	}

	public long getIdEquipamentoMarca()
	{
		lazyLoad();

		EquipamentoMarca entity = super.getEquipamentoMarca();

		return (entity == null ? idEquipamentoMarca : entity.getPK());
	}

	public long getIdEquipamentoMarcaModelo()
	{
		lazyLoad();

		EquipamentoMarcaModelo entity = super.getEquipamentoMarcaModelo();

		return (entity == null ? idEquipamentoMarcaModelo : entity.getPK());
	}

	/**
	 * Each reference getter resolves through lfl, so calling it before setLazyFieldLoader throws
	 * NullPointerException.
	 */
	public BemPatrimonial getBemPatrimonial()
	{
		lazyLoad();

		BemPatrimonial field= super.getBemPatrimonial();

		// The result is stored back through super, which skips the dirty check, so resolving a
		// reference never marks the object modified.
		field = (BemPatrimonial) lfl.loadLazyField(field, idBemPatrimonial, BemPatrimonial.class);

		super.setBemPatrimonial(field);

		return field;
	}

	public TipoEquipamento getTipoEquipamento()
	{
		lazyLoad();

		TipoEquipamento field= super.getTipoEquipamento();

		field = (TipoEquipamento) lfl.loadLazyField(field, idTipoEquipamento, TipoEquipamento.class);

		super.setTipoEquipamento(field);

		return field;
	}

	public EquipamentoMarca getEquipamentoMarca()
	{
		lazyLoad();

		EquipamentoMarca field= super.getEquipamentoMarca();

		field = (EquipamentoMarca) lfl.loadLazyField(field, idEquipamentoMarca, EquipamentoMarca.class);

		super.setEquipamentoMarca(field);

		return field;
	}

	public EquipamentoMarcaModelo getEquipamentoMarcaModelo()
	{
		lazyLoad();

		EquipamentoMarcaModelo field= super.getEquipamentoMarcaModelo();

		field = (EquipamentoMarcaModelo) lfl.loadLazyField(field, idEquipamentoMarcaModelo, EquipamentoMarcaModelo.class);

		super.setEquipamentoMarcaModelo(field);

		return field;
	}

	/**
	 * Plain getters only load and delegate. They never touch lfl.
	 */
	public long getAnoFabricacao()
	{
		lazyLoad();

		return super.getAnoFabricacao();
	}

	public long getAnoModelo()
	{
		lazyLoad();

		return super.getAnoModelo();
	}

	/**
	 * Like the other plain getters, it relies on lazyLoad having filled the superclass field
	 * first.
	 */
	public String getChassi()
	{
		lazyLoad();

		return super.getChassi();
	}
}
