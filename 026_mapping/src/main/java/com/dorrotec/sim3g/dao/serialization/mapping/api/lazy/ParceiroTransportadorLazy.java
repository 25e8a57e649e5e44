/*
 * Extends ParceiroTransportador so that five references (parceiro, transportador, local filial,
 * segmento and usuario) can start as bare foreign keys and be turned into entities only when asked
 * for. Each entity getter first calls lazyLoad, which runs the ILazyLoader at most once per
 * assigned loader. It then asks the ILazyFieldLoader for the entity matching the stored key and
 * caches the result in the superclass. Setters that change a stored value set the modificado flag.
 * Setters taking a long only record a key and never touch that flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTransportador;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ParceiroTransportadorLazy extends ParceiroTransportador implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * True once any setter has changed a value; only setModificado resets it.
	 */
	private boolean modificado = false;

	// controle do lazy loading
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Key of the parceiro reference, used while no Parceiro entity is held.
	 */
	private long idParceiro;
	/**
	 * Key of the transportador. It is kept apart from idParceiro although both references are of
	 * type Parceiro, so each getter fetches its own entity.
	 */
	private long idTransportador;
	/**
	 * Key of the local filial, used by getIdLocalFilial and getLocalFilial when no Local entity is
	 * held.
	 */
	private long idLocalFilial;
	/**
	 * Key of the segmento, read by getIdSegmento and getSegmento until a Segmento entity is
	 * cached.
	 */
	private long idSegmento;
	/**
	 * Key of the usuario, read by getIdUsuario and getUsuario until a Usuario entity is cached.
	 */
	private long idUsuario;

	public void setLazyLoader(ILazyLoader lazyLoader)
	{
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl)
	{
		this.lfl = lfl;
	}

	/**
	 * Loads the object's data once: the loader is dropped after a successful load. If load throws,
	 * the loader is kept and a later accessor retries.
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
		return this.modificado;
	}

	public void setIdParceiroTransportador(long val)
	{
		this.lazyLoad();

		// The comparison keeps modificado false when the same id is assigned again.
		if (!TypeComparator.iguais(super.getIdParceiroTransportador(), val))
		{
			super.setIdParceiroTransportador(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key. There is no lazy load and no dirty mark, so filling in keys does not
	 * count as a change.
	 */
	public void setParceiro(long val)
	{
		this.idParceiro = val;
	}

	public void setParceiro(Parceiro val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro))
		{
			super.setParceiro(val);
			
			// Clearing the entity also zeroes the key. Otherwise getIdParceiro would keep
			// reporting the previous key, for example 15, instead of 0.
			if (val == null)
			{
				this.idParceiro = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setTransportador(long val)
	{
		this.idTransportador = val;
	}

	public void setTransportador(Parceiro val)
	{
		this.lazyLoad();

		// The transportador is compared using its own key, idTransportador, not the parceiro key.
		if (!TypeComparator.iguais(super.getTransportador(), val, this.idTransportador))
		{
			super.setTransportador(val);
			
			if (val == null)
			{
				this.idTransportador = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setLocalFilial(long val)
	{
		this.idLocalFilial = val;
	}

	public void setLocalFilial(Local val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getLocalFilial(), val, this.idLocalFilial))
		{
			super.setLocalFilial(val);
			
			if (val == null)
			{
				this.idLocalFilial = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setSegmento(long val)
	{
		this.idSegmento = val;
	}

	public void setSegmento(Segmento val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento))
		{
			super.setSegmento(val);
			
			if (val == null)
			{
				this.idSegmento = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setUsuario(long val)
	{
		this.idUsuario = val;
	}

	public void setUsuario(Usuario val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario))
		{
			super.setUsuario(val);
			
			if (val == null)
			{
				this.idUsuario = 0;
			}
			
			this.modificado = true;
		}
	}

	public void setIdnPadrao(byte val)
	{
		this.lazyLoad();

		// Guarded like the other setters so an unchanged byte does not raise modificado.
		if (!TypeComparator.iguais(super.getIdnPadrao(), val))
		{
			super.setIdnPadrao(val);
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		this.lazyLoad();

		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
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
	 * Returns the cached entity's PK if one is held, otherwise the stored key. After
	 * setParceiro(15L) alone it returns 15 without calling the field loader.
	 */
	public long getIdParceiro()
	{
		this.lazyLoad();

		Parceiro entity = super.getParceiro();

		if (entity == null)
		{
			return this.idParceiro;
		}

		return entity.getPK();
	}

	public long getIdTransportador()
	{
		this.lazyLoad();

		Parceiro entity = super.getTransportador();

		if (entity == null)
		{
			return this.idTransportador;
		}

		return entity.getPK();
	}

	public long getIdLocalFilial()
	{
		this.lazyLoad();

		Local entity = super.getLocalFilial();

		if (entity == null)
		{
			return this.idLocalFilial;
		}

		return entity.getPK();
	}

	public long getIdSegmento()
	{
		this.lazyLoad();

		Segmento entity = super.getSegmento();

		if (entity == null)
		{
			return this.idSegmento;
		}

		return entity.getPK();
	}

	public long getIdUsuario()
	{
		this.lazyLoad();

		Usuario entity = super.getUsuario();

		if (entity == null)
		{
			return this.idUsuario;
		}

		return entity.getPK();
	}

	public Parceiro getParceiro()
	{
		this.lazyLoad();

		Parceiro transientEntity = super.getParceiro();
		// The field loader receives the possibly null cached entity and the stored key and returns
		// the entity to expose.
		Parceiro persistentEntity = (Parceiro) this.lfl.loadLazyField(transientEntity, this.idParceiro, Parceiro.class);

		// Cached through super so fetching does not mark the object as modified. The next call
		// hands this entity back to the loader.
		super.setParceiro(persistentEntity);

		return persistentEntity;
	}

	public Parceiro getTransportador()
	{
		this.lazyLoad();

		Parceiro transientEntity = super.getTransportador();
		// Uses idTransportador, so a transportador and a parceiro that are both Parceiro values
		// are resolved separately.
		Parceiro persistentEntity = (Parceiro) this.lfl.loadLazyField(transientEntity, this.idTransportador, Parceiro.class);

		super.setTransportador(persistentEntity);

		return persistentEntity;
	}

	public Local getLocalFilial()
	{
		this.lazyLoad();

		Local transientEntity = super.getLocalFilial();
		Local persistentEntity = (Local) this.lfl.loadLazyField(transientEntity, this.idLocalFilial, Local.class);

		super.setLocalFilial(persistentEntity);

		return persistentEntity;
	}

	public Segmento getSegmento()
	{
		this.lazyLoad();

		Segmento transientEntity = super.getSegmento();
		Segmento persistentEntity = (Segmento) this.lfl.loadLazyField(transientEntity, this.idSegmento, Segmento.class);

		super.setSegmento(persistentEntity);

		return persistentEntity;
	}

	public Usuario getUsuario()
	{
		this.lazyLoad();

		Usuario transientEntity = super.getUsuario();
		Usuario persistentEntity = (Usuario) this.lfl.loadLazyField(transientEntity, this.idUsuario, Usuario.class);

		super.setUsuario(persistentEntity);

		return persistentEntity;
	}

	public byte getIdnPadrao()
	{
		// Loads first so the returned byte comes from the loaded data.
		this.lazyLoad();
		return super.getIdnPadrao();
	}

}
