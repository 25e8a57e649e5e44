/*
 * Wraps a LicencaMovimento so that its fields load on first access and edits are tracked. Each
 * overridden getter and setter first runs the one-shot ILazyLoader, and setters store through the
 * superclass, setting modificado only when TypeComparator says the value changed. The Licenca and
 * Usuario references each have a bare key that can be set without loading. getIdLicenca and
 * getIdUsuario read the held entity's PK or that key, and getLicenca and getUsuario fetch through
 * the ILazyFieldLoader and cache the result.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaMovimento;
import java.util.Date;

/**
 * Lazy view of LicencaMovimento: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class LicencaMovimentoLazy extends LicencaMovimento implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Dirty flag: raised by setters on a change and lowered only by setModificado.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Keys used while the Licenca or Usuario object is not held, and passed to the field loader to
	 * fetch it.
	 */
	private long idLicenca;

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
	 * The loader reference is dropped only once load returns, so loading happens once and a failed
	 * load is retried.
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

	public void setIdLicencaMovimento(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdLicencaMovimento(), val))
		{
			super.setIdLicencaMovimento(val);

			modificado= true;
		}
	}

	public void setData(Date val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getData(), val))
		{
			super.setData(val);

			modificado= true;
		}
	}

	public void setLicencasTeste(long val)
	{
		// With 10 stored, a val of 10 leaves modificado as it was; a val of 12 stores 12 and sets
		// modificado.
		lazyLoad();

		if(!TypeComparator.iguais(super.getLicencasTeste(), val))
		{
			super.setLicencasTeste(val);

			modificado= true;
		}
	}

	public void setLicencasPadrao(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getLicencasPadrao(), val))
		{
			super.setLicencasPadrao(val);

			modificado= true;
		}
	}

	public void setLicencasExtras(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getLicencasExtras(), val))
		{
			super.setLicencasExtras(val);

			modificado= true;
		}
	}

	public void setLicencasTesteExtras(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getLicencasTesteExtras(), val))
		{
			super.setLicencasTesteExtras(val);

			modificado= true;
		}
	}

	public void setLicencasWeb(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getLicencasWeb(), val))
		{
			super.setLicencasWeb(val);

			modificado= true;
		}
	}

	/**
	 * Records the key alone: no load and no change to modificado.
	 */
	public void setLicenca(long idLicenca)
	{
		this.idLicenca= idLicenca;
	}

	public void setLicenca(Licenca val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getLicenca(), val, idLicenca))
		{
			super.setLicenca(val);

			if(val == null)
			{
				// Zeroing the key means getIdLicenca returns 0 once the reference is cleared,
				// rather than the earlier key.
				idLicenca= 0;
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

		// The key is also passed to the comparison, so a Usuario known only by its id takes part
		// in the check.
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

	public long getIdLicenca()
	{
		lazyLoad();

		Licenca entity = super.getLicenca();

		return (entity == null ? idLicenca : entity.getPK());
	}

	public long getIdUsuario()
	{
		lazyLoad();

		Usuario entity = super.getUsuario();

		return (entity == null ? idUsuario : entity.getPK());
	}

	public Date getData()
	{
		lazyLoad();

		return super.getData();
	}

	public long getLicencasTeste()
	{
		lazyLoad();

		return super.getLicencasTeste();
	}

	public long getLicencasPadrao()
	{
		lazyLoad();

		return super.getLicencasPadrao();
	}

	public long getLicencasExtras()
	{
		lazyLoad();

		return super.getLicencasExtras();
	}

	public long getLicencasTesteExtras()
	{
		lazyLoad();

		return super.getLicencasTesteExtras();
	}

	public long getLicencasWeb()
	{
		lazyLoad();

		return super.getLicencasWeb();
	}

	public Licenca getLicenca()
	{
		lazyLoad();

		Licenca field= super.getLicenca();

		// Needs setLazyFieldLoader to have been called; the returned entity is cached via super so
		// the object is not marked modified.
		field = (Licenca) lfl.loadLazyField(field, idLicenca, Licenca.class);

		super.setLicenca(field);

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
}
