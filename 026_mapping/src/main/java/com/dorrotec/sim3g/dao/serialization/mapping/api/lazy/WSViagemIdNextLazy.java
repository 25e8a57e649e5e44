/*
 * Holds a WSViagemIdNext whose stored values come from an ILazyLoader only when the object is
 * first touched, and tracks whether a caller changed any of them afterward. A loader is installed
 * with setLazyLoader, and the first setter, or getter overridden here, runs lazyLoad. That call
 * hands this object to the loader and then drops the loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WSViagemIdNext;

/**
 * Lazy view of WSViagemIdNext: every accessor first runs the pending loader, and setters set the
 * modified flag only when the value actually changes.
 */
public class WSViagemIdNextLazy extends WSViagemIdNext implements ILazy
{
	private static final long serialVersionUID = 1L;

	/**
	 * Starts false. Setters only ever set it to true, so it stays true until setModificado(false)
	 * is called.
	 */
	private boolean modificado= false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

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
			// Dropping the loader makes the load happen once; otherwise each later access would
			// reload and overwrite values set since then. If load throws, this line is skipped and
			// the next access tries again.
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

	public void setIdWSViagemIdNext(long val)
	{
		// Loading before the compare makes the change test run against stored data, and keeps a
		// later load from overwriting the value set here.
		lazyLoad();

		if(!TypeComparator.iguais(super.getIdWSViagemIdNext(), val))
		{
			super.setIdWSViagemIdNext(val);

			modificado= true;
		}
	}

	public void setNextViagemId(long val)
	{
		lazyLoad();

		// With 100 stored, setNextViagemId(100) leaves modificado false, while
		// setNextViagemId(101) stores 101 and sets it true.
		if(!TypeComparator.iguais(super.getNextViagemId(), val))
		{
			super.setNextViagemId(val);

			modificado= true;
		}
	}

	public void setNextSequenceId(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getNextSequenceId(), val))
		{
			super.setNextSequenceId(val);

			modificado= true;
		}
	}

	public void setNextSequenceIdRange(long val)
	{
		lazyLoad();

		if(!TypeComparator.iguais(super.getNextSequenceIdRange(), val))
		{
			super.setNextSequenceIdRange(val);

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

	public long getNextViagemId()
	{
		lazyLoad();

		return super.getNextViagemId();
	}

	public long getNextSequenceId()
	{
		lazyLoad();

		return super.getNextSequenceId();
	}

	public long getNextSequenceIdRange()
	{
		lazyLoad();

		return super.getNextSequenceIdRange();
	}
}
