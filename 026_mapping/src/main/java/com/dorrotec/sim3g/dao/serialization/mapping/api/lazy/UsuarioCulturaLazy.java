/*
 * Lazily loaded UsuarioCultura with change tracking and on-demand resolution of its Usuario and
 * Cultura links. A single ILazyLoader run, triggered by lazyLoad from every overridden member,
 * fills the entity. After that, setters compare against the stored value and set modificado only
 * when something changed. Links can be given as bare ids, and the ILazyFieldLoader turns them into
 * entities when the matching getter is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;

public class UsuarioCulturaLazy extends UsuarioCultura implements ILazy {
	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado;
	/**
	 * Ids kept for links whose entity is not held yet. Each one is reset to 0 when the matching
	 * entity setter receives null.
	 */
	private long idCultura;
	private long idUsuario;

	public UsuarioCulturaLazy() {
		modificado = false;
	}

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
	public void setIdUsuarioCultura(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdUsuarioCultura(), val)) {
			super.setIdUsuarioCultura(val);
			modificado = true;
		}
	}	
	
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null)
				idUsuario = 0;
			modificado = true;
		}
	}

	/**
	 * Sets only the fallback id, so a later getCultura resolves it through the field loader. This
	 * call neither loads the object nor marks it modified.
	 */
	public void setCultura(long idCultura) {
		this.idCultura = idCultura;
	}

	@Override
	public void setCultura(Cultura val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
			super.setCultura(val);
			if (val == null)
				idCultura = 0;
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
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}


	public long getIdCultura() {
		lazyLoad();
		Cultura entity = super.getCultura();
		// For example, after setCultura(7) with no Cultura held, this returns 7. Once getCultura
		// has cached an entity, that entity's getPK() is returned instead.
		return (entity == null) ? idCultura : entity.getPK();
	}


	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field2 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field2);
		return field2;
	}


	@Override
	public Cultura getCultura() {
		lazyLoad();
		Cultura field = super.getCultura();
		// Hands both the held entity and the fallback id to the field loader. The result is cached
		// through super.setCultura so that this read does not raise the dirty flag. lfl must be
		// set before this call.
		Cultura field2 = (Cultura) lfl.loadLazyField(field, idCultura, Cultura.class);
		super.setCultura(field2);
		return field2;
	}
	
	@Override
	public String getCodigoERP() {
		// This getter and getWsVersao both pass through lazyLoad, so they report loaded values
		// rather than defaults.
		lazyLoad();
		return super.getCodigoERP();
	}

	@Override
	public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();
	}

}
