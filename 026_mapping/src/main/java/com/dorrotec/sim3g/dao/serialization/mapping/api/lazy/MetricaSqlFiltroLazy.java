/*
 * Subclass of MetricaSqlFiltro whose fields are filled by a one-shot loader the first time any
 * overridden accessor runs. The scalar setters change the parent only when TypeComparator reports
 * a difference, and in that case they raise a modified flag that callers can read or reset. The
 * PlanejamentoEntModelo and MetricaSql relations are each kept as an optional object plus a long
 * id. The id overloads of the setters fill the id, the id getters read the object's PK first, and
 * the entity getters turn the id into an object through the ILazyFieldLoader and cache it in the
 * parent.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.MetricaSql;
import com.dorrotec.sim3g.entity.api.model.MetricaSqlFiltro;
import com.dorrotec.sim3g.entity.api.model.PlanejamentoEntModelo;

/**
 * Lazy view of MetricaSqlFiltro: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class MetricaSqlFiltroLazy extends MetricaSqlFiltro implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * True once a setter has stored a different value; setModificado is the only way to clear it.
	 */
	private boolean modificado= false;

	/**
	 * Loader waiting to populate this object; set to null after its single run.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Field loader used by the two entity getters; it is never null-checked there, so it must be
	 * set before they are called.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Stored key of the related PlanejamentoEntModelo, read whenever no object is attached.
	 */
	private long idPlanejamentoEntModelo;

	/**
	 * Stored key of the related MetricaSql, used the same way as idPlanejamentoEntModelo.
	 */
	private long idMetricaSql;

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
			// The loader gets this object itself and fills it; nulling the field afterwards makes
			// later calls cheap no-ops.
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

	public void setIdMetricaSqlFiltro(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdMetricaSqlFiltro(), val))
		{
			super.setIdMetricaSqlFiltro(val);

			modificado= true;
		}
	}

	public void setNomeParametro(String val)
	{
		lazyLoad();

		// For example, setting the same parameter name twice leaves the flag false after the first
		// call if it was false before.
		if(!TypeComparator.iguais(super.getNomeParametro(), val))
		{
			super.setNomeParametro(val);

			modificado= true;
		}
	}

	public void setInstrucaoWhere(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getInstrucaoWhere(), val))
		{
			super.setInstrucaoWhere(val);

			modificado= true;
		}
	}

	public void setIdnObrigatorio(byte val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdnObrigatorio(), val))
		{
			super.setIdnObrigatorio(val);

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

	/**
	 * Key-only overload: it skips lazyLoad and leaves the modified flag alone.
	 */
	public void setPlanejamentoEntModelo(long idPlanejamentoEntModelo)
	{
		this.idPlanejamentoEntModelo= idPlanejamentoEntModelo;
	}

	public void setPlanejamentoEntModelo(PlanejamentoEntModelo val)
	{
		lazyLoad();

		// The stored id is passed to the comparison along with both objects.
		if(!TypeComparator.iguais(super.getPlanejamentoEntModelo(), val, idPlanejamentoEntModelo))
		{
			super.setPlanejamentoEntModelo(val);

			if(val == null)
			{
				// A null object also zeroes the key, so getIdPlanejamentoEntModelo reports 0
				// rather than a stale id.
				idPlanejamentoEntModelo= 0;
			}

			modificado= true;
		}
	}

	public void setMetricaSql(long idMetricaSql)
	{
		this.idMetricaSql= idMetricaSql;
	}

	public void setMetricaSql(MetricaSql val)
	{
		lazyLoad();

		// The check follows the same rule as setPlanejamentoEntModelo, with idMetricaSql as the
		// stored key.
		if(!TypeComparator.iguais(super.getMetricaSql(), val, idMetricaSql))
		{
			super.setMetricaSql(val);

			if(val == null)
			{
				idMetricaSql= 0;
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

	public long getIdPlanejamentoEntModelo()
	{
		lazyLoad();

		PlanejamentoEntModelo entity = super.getPlanejamentoEntModelo();

		// The attached object decides the result when present; for example, setMetricaSql(15L)
		// alone makes getIdMetricaSql return 15.
		return (entity == null ? idPlanejamentoEntModelo : entity.getPK());
	}

	public long getIdMetricaSql()
	{
		lazyLoad();

		MetricaSql entity = super.getMetricaSql();

		return (entity == null ? idMetricaSql : entity.getPK());
	}

	public String getNomeParametro()
	{
		lazyLoad();

		return super.getNomeParametro();
	}

	public String getInstrucaoWhere()
	{
		lazyLoad();

		return super.getInstrucaoWhere();
	}

	public byte getIdnObrigatorio()
	{
		lazyLoad();

		return super.getIdnObrigatorio();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}

	public PlanejamentoEntModelo getPlanejamentoEntModelo()
	{
		lazyLoad();

		PlanejamentoEntModelo field= super.getPlanejamentoEntModelo();

		// The current object, the key and the class go to the field loader, whose result becomes
		// the held value.
		field = (PlanejamentoEntModelo) lfl.loadLazyField(field, idPlanejamentoEntModelo, PlanejamentoEntModelo.class);

		// Stored through super, so caching the resolved object does not mark this entity as
		// modified.
		super.setPlanejamentoEntModelo(field);

		return field;
	}

	public MetricaSql getMetricaSql()
	{
		lazyLoad();

		MetricaSql field= super.getMetricaSql();

		field = (MetricaSql) lfl.loadLazyField(field, idMetricaSql, MetricaSql.class);

		// The resolved MetricaSql is cached the same way, and the next call passes it back to
		// loadLazyField as the current value.
		super.setMetricaSql(field);

		return field;
	}
}
