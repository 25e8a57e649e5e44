/*
 * Gives a MixUsuario, which ties a Mix to a Usuario, lazily loaded state and a dirty flag.
 * setLazyLoader arms a one-time loader that lazyLoad consumes; every overriding setter and most
 * getters call lazyLoad before touching superclass fields. Setters write through and set
 * modificado only when the value differs. Associations are kept as an entity or as an id until
 * they are resolved through the ILazyFieldLoader.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class MixUsuarioLazy extends MixUsuario implements ILazy {
	
	private static final long serialVersionUID = 1L;
	
	private boolean modificado = false;
	
	private long idMix;
	
	private long idUsuario;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The null check plus the reset make repeated calls cheap: only the first call after
	 * setLazyLoader does any loading.
	 */
	public void lazyLoad() {
		if(lazyLoader != null) {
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
	public void setIdMixUsuario(long val) {
		lazyLoad();
		// Setting the same id again leaves modificado unchanged, because the write happens only
		// when the values differ.
		if(!TypeComparator.iguais(super.getIdMixUsuario(), val)) {
			super.setIdMixUsuario(val);
			this.modificado = true;
		}
	}
	
	public void setMix(long idMix) {
		this.idMix = idMix;
	}
	
	@Override
	public void setMix(Mix val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getMix(), val, this.idMix)) {
			super.setMix(val);
			if(val == null) {
				this.idMix = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		// A null Usuario also resets idUsuario to 0, so neither the entity nor the id keeps the
		// old link.
		if(!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if(val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	public long getIdMix() {
		this.lazyLoad();
		Mix entity = super.getMix();
		return entity == null ? this.idMix : entity.getPK();
	}
	
	public long getIdUsuario() {
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	public Mix getMix() {
		this.lazyLoad();
		Mix field = super.getMix();
		Mix field1 = (Mix) lfl.loadLazyField(field, this.idMix, Mix.class);
		super.setMix(field1);
		return field1;
	}
	
	/**
	 * Hands the current entity and the stored id to the field loader. It caches the result through
	 * the superclass setter, leaving modificado untouched.
	 */
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}
	
	public String getCodigoERP() {
		this.lazyLoad();
		return super.getCodigoERP();
	}
	
}
