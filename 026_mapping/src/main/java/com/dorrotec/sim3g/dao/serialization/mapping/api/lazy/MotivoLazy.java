/*
 * Wraps a Motivo entity so that its state can be filled in on first use and so that changes made
 * through its setters are tracked. A loader injected with setLazyLoader fills the object during
 * the first lazyLoad call. Setters that call lazyLoad do so before comparing the current value
 * with the new one. A setter that sees a different value stores it and raises the modificado flag,
 * which stays raised until setModificado clears it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Motivo;

/**
 * @see com.dorrotec.sim3g.entity.api.model.Motivo
 */
public class MotivoLazy extends Motivo implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the injected loader at most once, because the reference is cleared after load returns
	 * and later calls then do nothing. If load throws, the reference stays set and the next call
	 * tries again.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdMotivo(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdMotivo(), val)) {
			super.setIdMotivo(val);
			modificado = true;
		}
	}

	/**
	 * Unlike setIdMotivo, this setter and setIdnAtivo compare against the field as it stands,
	 * without calling lazyLoad first.
	 */
	@Override
	public void setDescricao(String val) {
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	@Override
	public void setIdnExportadoErp(byte val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
			super.setIdnExportadoErp(val);
			modificado = true;
		}
	}

	@Override
	public void setCodigoErp(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoErp(), val)) {
			super.setCodigoErp(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	@Override
	public String getDescricao() {
		return super.getDescricao();
	}

	@Override
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}

}
