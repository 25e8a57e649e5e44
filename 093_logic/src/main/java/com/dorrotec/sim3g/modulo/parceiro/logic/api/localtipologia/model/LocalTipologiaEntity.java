/*
 * Domain entity that links a local, a segmento and a tipologia through Identity references and is
 * keyed by a private primary key. The key has no setter, and getId builds a fresh Identity from it
 * on each call. The three links can be replaced through setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtipologia.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;

public class LocalTipologiaEntity implements IEntity<LocalTipologiaEntity> {
	
	/**
	 * Only pk is private; the three link fields are package-visible, so the key leaves this class
	 * only through getId.
	 */
	private long pk;
	Identity<LocalAggregate> local;
	Identity<SegmentoEntity> segmento;
	Identity<TipologiaEntity> tipologia;
	
	public LocalTipologiaEntity(long pk, Identity<LocalAggregate> local, Identity<SegmentoEntity> segmento, Identity<TipologiaEntity> tipologia) {
		super();
		this.pk = pk;
		this.local = local;
		this.segmento = segmento;
		this.tipologia = tipologia;
	}
	@Override
	public Identity<LocalTipologiaEntity> getId() {
		return new Identity<LocalTipologiaEntity>(pk);
	}
	public Identity<LocalAggregate> getLocal() {
		return local;
	}
	public void setLocal(Identity<LocalAggregate> local) {
		this.local = local;
	}
	public Identity<SegmentoEntity> getSegmento() {
		return segmento;
	}
	public void setSegmento(Identity<SegmentoEntity> segmento) {
		this.segmento = segmento;
	}
	public Identity<TipologiaEntity> getTipologia() {
		return tipologia;
	}
	public void setTipologia(Identity<TipologiaEntity> tipologia) {
		this.tipologia = tipologia;
	}

}
