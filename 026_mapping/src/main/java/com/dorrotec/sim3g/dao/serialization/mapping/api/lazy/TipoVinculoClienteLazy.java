/*
 * Extends TipoVinculoCliente so that its values are loaded on first access and any write that
 * changes a value is recorded. Each overridden setter and getter starts with lazyLoad, which hands
 * the object to the assigned ILazyLoader once and then forgets it. A setter writes to the parent
 * only when TypeComparator.iguais does not report the stored and new values as equal. When it
 * writes, it also sets modificado, which callers read through modificado() and reset through
 * setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;

public class TipoVinculoClienteLazy extends TipoVinculoCliente implements ILazy {



	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader. While it is non-null, the values have not been loaded yet.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Starts false and becomes true on the first setter call that changes a value. Only
	 * setModificado clears it again.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;

	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is cleared only after load returns, so it runs once per assignment. If load
	 * throws, the loader stays set and the next access tries again.
	 */
	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}


	/**
	 * Loading before the comparison makes the check run against loaded values. Setting the value
	 * the object already holds leaves modificado as it was.
	 */
	@Override
	public void setIdTipoVinculoCliente(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoVinculoCliente(),val)){

			super.setIdTipoVinculoCliente(val);
			modificado = true;
		}
	}



	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(),val)){

			super.setDescricao(val);
			modificado = true;
		}
	}



	@Override
	public void setSglTipoVinculoCliente(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoVinculoCliente(),val)){

			super.setSglTipoVinculoCliente(val);
			modificado = true;
		}
	}



	@Override
	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(),val)){

			super.setIdnAtivo(val);
			modificado = true;
		}
	}



	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){

			super.setCodigoERP(val);
			modificado = true;
		}
	}



	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)){

			super.setWsVersao(val);
			modificado = true;
		}
	}



	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();



	}



	@Override
	public String getSglTipoVinculoCliente() {
		lazyLoad();
		return super.getSglTipoVinculoCliente();



	}



	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();



	}
}
