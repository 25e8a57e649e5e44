/*
 * Wraps an EmailAnexo so that its fields are loaded on first access and edits are tracked.
 * Accessors run the one-shot ILazyLoader, and setters set modificado only on a real change. The
 * owning Email is held either as an object or as a bare id, which the ILazyFieldLoader resolves
 * when getEmail is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Email;
import com.dorrotec.sim3g.entity.api.model.EmailAnexo;

/**
 * Lazy view of EmailAnexo: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class EmailAnexoLazy extends EmailAnexo implements ILazy
{
	private static final long serialVersionUID = 1L;

	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Key of the Email, used while the object is not held.
	 */
	private long idEmail;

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

	public void setIdEmailAnexo(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdEmailAnexo(), val))
		{
			super.setIdEmailAnexo(val);

			modificado= true;
		}
	}

	/**
	 * Sets only the key; nothing is loaded or flagged.
	 */
	public void setEmail(long idEmail)
	{
		this.idEmail= idEmail;
	}

	public void setEmail(Email val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getEmail(), val, idEmail))
		{
			super.setEmail(val);

			// Zeroing the key makes getIdEmail report 0 after the reference is removed.
			if(val == null)
			{
				idEmail= 0;
			}

			modificado= true;
		}
	}

	public void setAnexo(byte[] val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getAnexo(), val))
		{
			super.setAnexo(val);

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

	/**
	 * Answers from the held Email's PK or else from the stored key, without fetching.
	 */
	public long getIdEmail()
	{
		lazyLoad();

		Email entity = super.getEmail();

		return (entity == null ? idEmail : entity.getPK());
	}

	public Email getEmail()
	{
		lazyLoad();

		Email field= super.getEmail();

		// Requires setLazyFieldLoader to have been called; the result is cached via super without
		// setting modificado.
		field = (Email) lfl.loadLazyField(field, idEmail, Email.class);

		super.setEmail(field);

		return field;
	}

	public byte[] getAnexo()
	{
		lazyLoad();

		return super.getAnexo();
	}

	public String getDescricao()
	{
		lazyLoad();

		return super.getDescricao();
	}
}
