/*
 * Subclass of LicencaUsuarUtilizacao that fills its fields only on first use and records whether
 * any field really changed. A pending ILazyLoader is run at most once by lazyLoad, and each
 * overridden getter and setter calls it before it touches the parent's state. Setters compare the
 * old and new values with TypeComparator and raise the modified flag only when the value changes,
 * and callers read or reset that flag through modificado and setModificado. The two related
 * entities can be held either as a loaded object or as a bare id. The id getters prefer the
 * object's PK, and the entity getters ask the ILazyFieldLoader to resolve the object from the id
 * when it is requested.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuarUtilizacao;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaUsuario;
import java.util.Date;

/**
 * Lazy view of LicencaUsuarUtilizacao: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class LicencaUsuarUtilizacaoLazy extends LicencaUsuarUtilizacao implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Raised by any setter whose value really changes; it is cleared only through setModificado.
	 */
	private boolean modificado= false;

	/**
	 * Pending whole-object loader; it is null after it has run or if none was given.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Resolves LicencaUsuario and Licenca from their stored ids. The entity getters dereference it
	 * without a null check, so it must be set before they are called.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Foreign key used while no LicencaUsuario object is attached; it is reset to 0 when the
	 * object is cleared.
	 */
	private long idLicencaUsuario;

	private long idLicenca;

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
			// Cleared only after load returns, so later accessors skip it; if load throws, the
			// loader stays set and the next accessor tries again.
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

	public void setIdLicencaUsuarUtilizacao(long val)
	{
		lazyLoad();

		// When the value is equal, neither the field nor the modified flag is touched.
		if(!TypeComparator.iguais(super.getIdLicencaUsuarUtilizacao(), val))
		{
			super.setIdLicencaUsuarUtilizacao(val);

			modificado= true;
		}
	}

	public void setDataCadastro(Date val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDataCadastro(), val))
		{
			super.setDataCadastro(val);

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

	public void setSerial(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getSerial(), val))
		{
			super.setSerial(val);

			modificado= true;
		}
	}

	public void setDispositivo(String val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getDispositivo(), val))
		{
			super.setDispositivo(val);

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
	 * Records only the foreign key, without running the pending loader or raising the modified
	 * flag; getLicencaUsuario later uses it to resolve the object.
	 */
	public void setLicencaUsuario(long idLicencaUsuario)
	{
		this.idLicencaUsuario= idLicencaUsuario;
	}

	public void setLicencaUsuario(LicencaUsuario val)
	{
		lazyLoad();

		// The three-argument comparison also receives the stored id, so an id set without an
		// object takes part in the check.
		if(!TypeComparator.iguais(super.getLicencaUsuario(), val, idLicencaUsuario))
		{
			super.setLicencaUsuario(val);

			// Clearing the object also drops the stored id, so getIdLicencaUsuario then returns 0
			// instead of the old key.
			if(val == null)
			{
				idLicencaUsuario= 0;
			}

			modificado= true;
		}
	}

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
				idLicenca= 0;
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

	/**
	 * The attached object's PK wins over the stored id; for example, after setLicencaUsuario(7L)
	 * with no object attached, this returns 7.
	 */
	public long getIdLicencaUsuario()
	{
		lazyLoad();

		LicencaUsuario entity = super.getLicencaUsuario();

		return (entity == null ? idLicencaUsuario : entity.getPK());
	}

	public long getIdLicenca()
	{
		lazyLoad();

		Licenca entity = super.getLicenca();

		return (entity == null ? idLicenca : entity.getPK());
	}

	public Date getDataCadastro()
	{
		lazyLoad();

		return super.getDataCadastro();
	}

	public Date getDataUltimaAtualizacao()
	{
		lazyLoad();

		return super.getDataUltimaAtualizacao();
	}

	public String getSerial()
	{
		lazyLoad();

		return super.getSerial();
	}

	public String getDispositivo()
	{
		lazyLoad();

		return super.getDispositivo();
	}

	public byte getIdnAtivo()
	{
		lazyLoad();

		return super.getIdnAtivo();
	}

	public LicencaUsuario getLicencaUsuario()
	{
		lazyLoad();

		LicencaUsuario field= super.getLicencaUsuario();

		// loadLazyField receives the current object, the stored id and the target class, and its
		// result replaces the held object.
		field = (LicencaUsuario) lfl.loadLazyField(field, idLicencaUsuario, LicencaUsuario.class);

		// Written through super, so resolving the object neither runs the comparison nor raises
		// the modified flag.
		super.setLicencaUsuario(field);

		return field;
	}

	public Licenca getLicenca()
	{
		lazyLoad();

		Licenca field= super.getLicenca();

		field = (Licenca) lfl.loadLazyField(field, idLicenca, Licenca.class);

		// The same write-back through super applies here, so fetching the Licenca leaves
		// modificado() unchanged.
		super.setLicenca(field);

		return field;
	}
}
