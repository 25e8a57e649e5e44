/*
 * Wraps WsConfigCampoOpcaoFixo with the same lazy load, dirty flag and key-or-object handling that
 * WsConfigCampoLazy uses, here for a single WsConfigCampo link. Unlike that class, every field
 * setter and getter here except the key-only setWsConfigCampo(long) calls lazyLoad first.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;

public class WsConfigCampoOpcaoFixoLazy extends WsConfigCampoOpcaoFixo implements ILazy {

	private static final long serialVersionUID = 1L;

	// Chave do WsConfigCampo enquanto ele ainda não foi carregado
	private long idWsConfigCampo;
	/**
	 * Set to null after the first successful load, so later accessors skip loading.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getWsConfigCampo, which calls it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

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
		return modificado;
	}

	public void setIdWsConfigCampoOpcaoFixo(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigCampoOpcaoFixo(), val)) {
			super.setIdWsConfigCampoOpcaoFixo(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key and leaves the flag unchanged.
	 */
	public void setWsConfigCampo(long idWsConfigCampo) {
		this.idWsConfigCampo = idWsConfigCampo;
	}

	public void setWsConfigCampo(WsConfigCampo val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsConfigCampo(), val, idWsConfigCampo)) {
			super.setWsConfigCampo(val);
			// Zeroing the key keeps getIdWsConfigCampo from returning a stale id after the link is
			// cleared.
			if (val == null)
				idWsConfigCampo = 0;

			modificado = true;
		}
	}

	public void setValor(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Returns the loaded object's PK if one is held; otherwise it returns the stored key, which is
	 * 0 after the link is cleared.
	 */
	public long getIdWsConfigCampo() {
		lazyLoad();

		WsConfigCampo entity = super.getWsConfigCampo();

		return entity == null ? idWsConfigCampo : entity.getPK();
	}


	/**
	 * The resolved object is written back through super.setWsConfigCampo, so resolving never sets
	 * modificado.
	 */
	public WsConfigCampo getWsConfigCampo() {
		lazyLoad();
		WsConfigCampo field = super.getWsConfigCampo();

		field = (WsConfigCampo) lfl.loadLazyField(field, idWsConfigCampo, WsConfigCampo.class);
		super.setWsConfigCampo(field);
		return field;
	}

	public String getValor() {
		lazyLoad();
		return super.getValor();
	}

	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

}
