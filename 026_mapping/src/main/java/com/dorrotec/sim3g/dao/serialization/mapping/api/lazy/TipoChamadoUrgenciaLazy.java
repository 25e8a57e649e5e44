/*
 * Subclass of TipoChamadoUrgencia that defers loading its state and tracks changes. It holds its
 * two references, TipoUrgencia and TipoChamado, either as a loaded object or as a bare id. The
 * long overloads of setTipoUrgencia and setTipoChamado store only the id, and the id getters
 * prefer the PK of a held object, falling back to that id. The object getters ask the field loader
 * to resolve each reference from the held object and id, then cache the result in the parent. The
 * object setters mark the entity dirty on change and reset the id to 0 when the reference is
 * cleared.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamadoUrgencia;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;

public class TipoChamadoUrgenciaLazy extends TipoChamadoUrgencia implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Id of the TipoUrgencia reference when only its key is known; it becomes 0 after the
	 * reference is cleared through the object setter.
	 */
	private long idTipoUrgencia;
	private long idTipoChamado;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdTipoChamadoUrgencia(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTipoChamadoUrgencia(), val)) {
			super.setIdTipoChamadoUrgencia(val);
			modificado = true;
		}
	}

	/**
	 * Stores the key only: no load is forced and modificado is not raised.
	 */
	public void setTipoUrgencia(long idTipoUrgencia) {
		this.idTipoUrgencia = idTipoUrgencia;
	}

	/**
	 * The change test receives the pending id together with the current and new objects.
	 */
	public void setTipoUrgencia(TipoUrgencia val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoUrgencia(), val, idTipoUrgencia)) {

			super.setTipoUrgencia(val);

			// Clearing the reference also zeroes the id, so getIdTipoUrgencia then returns 0
			// instead of a stale key.
			if (val == null) {
				idTipoUrgencia = 0;
			}

			modificado = true;
		}
	}

	public void setTipoChamado(long idTipoChamado) {
		this.idTipoChamado = idTipoChamado;
	}

	public void setTipoChamado(TipoChamado val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoChamado(), val, idTipoChamado)) {

			super.setTipoChamado(val);

			if (val == null) {
				idTipoChamado = 0;
			}

			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Example: after setTipoUrgencia(7L) with no object held, this returns 7; once an object is
	 * held, its getPK() takes precedence over the stored id.
	 */
	public long getIdTipoUrgencia() {
		lazyLoad();

		TipoUrgencia entity = super.getTipoUrgencia();
		return entity == null ? idTipoUrgencia : entity.getPK();
	}

	public long getIdTipoChamado() {
		lazyLoad();

		TipoChamado entity = super.getTipoChamado();
		return entity == null ? idTipoChamado : entity.getPK();
	}

	public TipoUrgencia getTipoUrgencia() {
		lazyLoad();

		TipoUrgencia field = super.getTipoUrgencia();
		// Requires setLazyFieldLoader to have been called, because lfl is used without a null
		// check. The result is written back through the parent setter, which bypasses the dirty
		// flag, so resolving a reference never counts as a modification.
		field = (TipoUrgencia) lfl.loadLazyField(field, idTipoUrgencia, TipoUrgencia.class);
		super.setTipoUrgencia(field);

		return field;
	}

	public TipoChamado getTipoChamado() {
		lazyLoad();

		TipoChamado field = super.getTipoChamado();
		field = (TipoChamado) lfl.loadLazyField(field, idTipoChamado, TipoChamado.class);
		super.setTipoChamado(field);

		return field;
	}

}
