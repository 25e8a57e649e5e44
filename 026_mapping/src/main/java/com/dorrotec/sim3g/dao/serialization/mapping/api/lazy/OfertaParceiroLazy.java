/*
 * Adds deferred loading and change tracking to an OfertaParceiro, which ties an Oferta to a
 * Parceiro. lazyLoad runs the loader once, before the inherited state is read or compared. Setters
 * store a value and set modificado only when TypeComparator finds it differs. The Oferta and
 * Parceiro links are each kept both as an id and as an entity, and the entity getters resolve the
 * id through the field loader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

public class OfertaParceiroLazy extends com.dorrotec.sim3g.entity.api.model.OfertaParceiro implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Ids kept for the links while no entity is set; the id getters and the field loader both read
	 * them.
	 */
	private long idOferta;
	private long idParceiro;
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
	 * Runs the loader at most once per assignment; the field becomes null only after load
	 * completes.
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
		return this.modificado;
	}

	public void setIdOfertaParceiro(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdOfertaParceiro(), val)) {
			super.setIdOfertaParceiro(val);
			this.modificado = true;
		}
	}

	public void setOferta(long val) {
		this.idOferta = val;
	}
	
	public void setOferta(com.dorrotec.sim3g.entity.api.model.Oferta val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOferta(), val, idOferta)) {
			super.setOferta(val);
			if (val == null) {
				idOferta = 0;
			}
			this.modificado = true;
		}
	}
	
	/**
	 * Stores the Parceiro id only; nothing is loaded and modificado is not raised.
	 */
	public void setParceiro(long val) {
		this.idParceiro = val;
	}

	public void setParceiro(com.dorrotec.sim3g.entity.api.model.Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			// Setting null clears idParceiro as well, so getIdParceiro falls back to 0, not to a
			// previous id.
			if (val == null) {
				idParceiro = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdOferta() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Oferta entity = super.getOferta();
		return entity == null ? this.idOferta : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiro();
		// An entity present wins: idParceiro 4 with a Parceiro of PK 11 held returns 11, and
		// returns 4 only while the entity is null.
		return entity == null ? this.idParceiro : entity.getPK();
	}

	public com.dorrotec.sim3g.entity.api.model.Oferta getOferta() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Oferta field = super.getOferta();
		com.dorrotec.sim3g.entity.api.model.Oferta field2 = (com.dorrotec.sim3g.entity.api.model.Oferta) lfl
				.loadLazyField(field, this.idOferta, Oferta.class);
		super.setOferta(field2);
		return field2;
	}

	public com.dorrotec.sim3g.entity.api.model.Parceiro getParceiro() {
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro field = super.getParceiro();
		// Calls the field loader, which must already be set, with the held entity or null and
		// idParceiro. The result is stored through super.setParceiro so the flag is not raised.
		com.dorrotec.sim3g.entity.api.model.Parceiro field2 = (com.dorrotec.sim3g.entity.api.model.Parceiro) lfl
				.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field2);
		return field2;
	}

}
