/*
 * Wraps a ProdutoReOIdentificada so edits are tracked and its two relations can be held as bare
 * ids until resolved. Overridden setters write through only when TypeComparator reports a change,
 * and then raise modificado. The relation getters resolve through the ILazyFieldLoader, which must
 * be set first, and cache the result through the superclass setters. The one-shot ILazyLoader runs
 * only from setIdProdutoReOIdentificada, setCodigoERP, setWsVersao or a direct lazyLoad call; none
 * of the relation methods trigger it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

public class ProdutoReOIdentificadaLazy extends ProdutoReOIdentificada implements ILazy {

	private static final long serialVersionUID = 1L;

	private long idOcorrenciaIdentificada;

	private long idProdutoRecomendado;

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
	 * The loader is dropped only after load returns, so it runs once unless it throws.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdProdutoReOIdentificada(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdProdutoReOIdentificada(), val)) {
			super.setIdProdutoReOIdentificada(val);
			this.modificado = true;
		}
	}

	/**
	 * Records the raw id only: no comparison and no modificado change.
	 */
	public void setProdutoRecomendado(long idProdutoRecomendado) {
		this.idProdutoRecomendado = idProdutoRecomendado;
	}

	@Override
	public void setProdutoRecomendado(ProdutoRecomendado val) {
		// The stored id is passed with the current entity because the relation may so far exist
		// only as that id.
		if (!TypeComparator.iguais(super.getProdutoRecomendado(), val, this.idProdutoRecomendado)) {
			super.setProdutoRecomendado(val);
			// A null relation zeroes the id, so getIdProdutoRecomendado then returns 0.
			if (val == null) {
				this.idProdutoRecomendado = 0;
			}
			this.modificado = true;
		}
	}

	public void setOcorrenciaIdentificada(long idOcorrenciaIdentificada) {
		this.idOcorrenciaIdentificada = idOcorrenciaIdentificada;
	}

	@Override
	public void setOcorrenciaIdentificada(OcorrenciaIdentificada val) {
		if (!TypeComparator.iguais(super.getOcorrenciaIdentificada(), val, this.idOcorrenciaIdentificada)) {
			super.setOcorrenciaIdentificada(val);
			if (val == null) {
				this.idOcorrenciaIdentificada = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * The PK of a set ProdutoRecomendado wins over the stored id; neither loader is consulted.
	 */
	public long getIdProdutoRecomendado() {
		ProdutoRecomendado entity = super.getProdutoRecomendado();
		return entity == null ? this.idProdutoRecomendado : entity.getPK();
	}

	public long getIdOcorrenciaIdentificada() {
		OcorrenciaIdentificada entity = super.getOcorrenciaIdentificada();
		return entity == null ? this.idOcorrenciaIdentificada : entity.getPK();
	}

	@Override
	@SuppressWarnings("unchecked")
	public ProdutoRecomendado getProdutoRecomendado() {
		ProdutoRecomendado field = super.getProdutoRecomendado();
		ProdutoRecomendado field1 = (ProdutoRecomendado) lfl.loadLazyField(field, this.idProdutoRecomendado, ProdutoRecomendado.class);
		// Stored through the superclass so caching the resolved entity does not raise modificado.
		super.setProdutoRecomendado(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public OcorrenciaIdentificada getOcorrenciaIdentificada() {
		OcorrenciaIdentificada field = super.getOcorrenciaIdentificada();
		OcorrenciaIdentificada field1 = (OcorrenciaIdentificada) lfl.loadLazyField(field, this.idOcorrenciaIdentificada, OcorrenciaIdentificada.class);
		super.setOcorrenciaIdentificada(field1);
		return field1;
	}

}
