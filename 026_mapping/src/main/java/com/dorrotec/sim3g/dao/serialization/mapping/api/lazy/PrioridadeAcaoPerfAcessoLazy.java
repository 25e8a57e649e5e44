/*
 * Wraps PrioridadeAcaoPerfAcesso, which links a PrioridadeAcao to a PerfilAcesso. A one-shot
 * ILazyLoader fills its own fields, and an ILazyFieldLoader resolves each of the two links from a
 * stored raw id. Scalar setters load first, then write and set modificado only when TypeComparator
 * reports a change. The link methods work on the superclass reference and the raw id: the long
 * overloads fill the id, the getId methods prefer the referenced object's key, and the object
 * getters replace the reference with whatever the field loader returns.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcaoPerfAcesso;

public class PrioridadeAcaoPerfAcessoLazy extends PrioridadeAcaoPerfAcesso implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Raw ids used while the matching reference is null; reset to 0 when a null object is set.
	 */
	private long idPrioridadeAcao;
	private long idPerfilAcesso;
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
	 * Cleared after one run, so the load never repeats.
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
	public void setIdPrioridadeAcaoPerfAcesso(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPrioridadeAcaoPerfAcesso(), val)) {
			super.setIdPrioridadeAcaoPerfAcesso(val);
			modificado = true;
		}
	}

	/**
	 * Records only the raw id and raises no flag. If a PrioridadeAcao object is already held, its
	 * key still wins in getIdPrioridadeAcao.
	 */
	public void setPrioridadeAcao(long idPrioridadeAcao) {
		this.idPrioridadeAcao = idPrioridadeAcao;
	}

	/**
	 * Compares the reference together with the stored raw id, and writes and flags only on a
	 * difference. A null argument also clears the raw id to 0.
	 */
	@Override
	public void setPrioridadeAcao(PrioridadeAcao val) {
		if (!TypeComparator.iguais(super.getPrioridadeAcao(), val, idPrioridadeAcao)) {
			super.setPrioridadeAcao(val);
			if (val == null) {
				idPrioridadeAcao = 0;
			}
			modificado = true;
		}
	}

	public void setPerfilAcesso(long idPerfilAcesso) {
		this.idPerfilAcesso = idPerfilAcesso;
	}

	@Override
	public void setPerfilAcesso(PerfilAcesso val) {
		if (!TypeComparator.iguais(super.getPerfilAcesso(), val, idPerfilAcesso)) {
			super.setPerfilAcesso(val);
			if (val == null) {
				idPerfilAcesso = 0;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * With no object set, returns the raw id, for example 5 after setPrioridadeAcao(5L); otherwise
	 * returns the object's key.
	 */
	public long getIdPrioridadeAcao() {
		PrioridadeAcao entity = super.getPrioridadeAcao();
		return (entity == null) ? idPrioridadeAcao : entity.getPK();
	}

	public long getIdPerfilAcesso() {
		PerfilAcesso entity = super.getPerfilAcesso();
		return (entity == null) ? idPerfilAcesso : entity.getPK();
	}

	/**
	 * The result is stored through the superclass setter, so resolving the link neither flags a
	 * modification nor clears the raw id.
	 */
	@Override
	public PrioridadeAcao getPrioridadeAcao() {
		PrioridadeAcao field = super.getPrioridadeAcao();
		field = (PrioridadeAcao) lfl.loadLazyField(field, idPrioridadeAcao, PrioridadeAcao.class);
		super.setPrioridadeAcao(field);
		return field;
	}

	@Override
	public PerfilAcesso getPerfilAcesso() {
		PerfilAcesso field = super.getPerfilAcesso();
		field = (PerfilAcesso) lfl.loadLazyField(field, idPerfilAcesso, PerfilAcesso.class);
		super.setPerfilAcesso(field);
		return field;
	}
}
