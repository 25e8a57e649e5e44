/*
 * Wraps an NFVinculoNF entity with one-time lazy loading, change tracking and on-demand resolution
 * of its two NotaFiscal links, entry and exit. Each link can be held as a bare id set through the
 * long overload. The matching getter passes that id, together with the cached entity, to the lazy
 * field loader and stores whatever it returns. Setters load the object first and raise modificado
 * only when iguais returns false.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.NFVinculoNF;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;

/**
 * @see com.dorrotec.sim3g.entity.api.model.NFVinculoNF
 */
public class NFVinculoNFLazy extends NFVinculoNF implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	private boolean modificado = false;

	/**
	 * Raw ids of the linked notes, read when no entity reference is held.
	 */
	private long idNotaFiscalEntrada;
	private long idNotaFiscalSaida;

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
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdNFVinculoNF(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdNFVinculoNF(), val)) {
			super.setIdNFVinculoNF(val);
			modificado = true;
		}
	}

	/**
	 * Records only the id, with no load and no change flag, so that getNotaFiscalSaida can resolve
	 * the note later.
	 */
	public void setNotaFiscalSaida(long idNotaFiscalSaida) {
		this.idNotaFiscalSaida = idNotaFiscalSaida;
	}

	@Override
	public void setNotaFiscalSaida(NotaFiscal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscalSaida(), val, idNotaFiscalSaida)) {
			super.setNotaFiscalSaida(val);
			// Clearing the link also zeroes the stored id, so getIdNotaFiscalSaida then returns 0
			// instead of an earlier id.
			if (val == null)
				idNotaFiscalSaida = 0;
			modificado = true;
		}
	}

	public void setNotaFiscalEntrada(long idNotaFiscalEntrada) {
		this.idNotaFiscalEntrada = idNotaFiscalEntrada;
	}

	@Override
	public void setNotaFiscalEntrada(NotaFiscal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscalEntrada(), val, idNotaFiscalEntrada)) {
			super.setNotaFiscalEntrada(val);
			if (val == null)
				idNotaFiscalEntrada = 0;
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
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

	/**
	 * Returns the primary key of a present entity and otherwise falls back to the stored id. For
	 * example, after only setNotaFiscalSaida(42L) it returns 42.
	 */
	public long getIdNotaFiscalSaida() {
		this.lazyLoad();
		NotaFiscal entity = super.getNotaFiscalSaida();
		return entity == null ? idNotaFiscalSaida : entity.getPK();
	}

	public long getIdNotaFiscalEntrada() {
		this.lazyLoad();
		NotaFiscal entity = super.getNotaFiscalEntrada();
		return entity == null ? idNotaFiscalEntrada : entity.getPK();
	}

	@Override
	public NotaFiscal getNotaFiscalSaida() {
		this.lazyLoad();
		NotaFiscal field = super.getNotaFiscalSaida();
		// lfl must have been set through setLazyFieldLoader before this call. The result is stored
		// through the parent setter, so resolving the link does not raise modificado.
		field = (NotaFiscal) lfl.loadLazyField(field, idNotaFiscalSaida, NotaFiscal.class);
		super.setNotaFiscalSaida(field);
		return field;
	}

	@Override
	public NotaFiscal getNotaFiscalEntrada() {
		this.lazyLoad();
		NotaFiscal field = super.getNotaFiscalEntrada();
		field = (NotaFiscal) lfl.loadLazyField(field, idNotaFiscalEntrada, NotaFiscal.class);
		super.setNotaFiscalEntrada(field);
		return field;
	}

}
