/*
 * Wraps a ParceiroSeg, the link between a Parceiro and a Segmentacao, so its fields load on first
 * use and changes are flagged. lazyLoad runs the ILazyLoader once, before the overridden getters
 * and value setters read or compare anything. Each link is stored either as an entity in the
 * superclass or as an id kept here. The entity getters ask the ILazyFieldLoader to resolve the
 * link and keep the result, while getIdParceiro and getIdSegmentacao only read keys.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroSeg;
import com.dorrotec.sim3g.entity.api.model.Segmentacao;

public class ParceiroSegLazy extends ParceiroSeg implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	private long idParceiro;
	private long idSegmentacao;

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

	public void setIdParceiroSeg(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiroSeg(), val)) {
			super.setIdParceiroSeg(val);
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0L;
			}
			modificado = true;
		}
	}

	/**
	 * Records the id without loading or flagging, so getSegmentacao can fetch the entity later.
	 */
	public void setSegmentacao(long idSegmentacao) {
		this.idSegmentacao = idSegmentacao;
	}

	public void setSegmentacao(Segmentacao val) {
		lazyLoad();
		// The held id is included in the comparison. A null value also zeroes idSegmentacao, so
		// the old key does not remain.
		if (!TypeComparator.iguais(super.getSegmentacao(), val, idSegmentacao)) {
			super.setSegmentacao(val);
			if (val == null) {
				idSegmentacao = 0L;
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

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}
	
	/**
	 * Uses the entity's key when present. For example, after setSegmentacao(3L) alone, this
	 * returns 3.
	 */
	public long getIdSegmentacao() {
		lazyLoad();
		Segmentacao entity = super.getSegmentacao();
		return entity == null ? idSegmentacao : entity.getPK();
	}
	
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro val;

		val = super.getParceiro();
		val = (Parceiro)lfl.loadLazyField(val, idParceiro, Parceiro.class);
		super.setParceiro(val);
		
		return val;
	}
	
	public Segmentacao getSegmentacao() {
		lazyLoad();
		Segmentacao val;

		// lfl must already be set. The result goes back through super.setSegmentacao, so resolving
		// the link does not raise modificado.
		val = super.getSegmentacao();
		val = (Segmentacao)lfl.loadLazyField(val, idSegmentacao, Segmentacao.class);
		super.setSegmentacao(val);
		
		return val;
	}
}
