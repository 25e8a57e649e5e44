/*
 * Wraps a ParametroUsuario entity with change tracking and on-demand resolution of its Parametro
 * and Usuario references. Only setIdParametroUsuario and setWsVersao call lazyLoad, so the full
 * loader runs only on first use of one of those two. The relation and valor accessors work on
 * whatever state is already held. Each relation keeps an entity and a stored id, and its getter
 * resolves the entity through the field loader from that id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ParametroUsuarioLazy extends ParametroUsuario implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyFieldLoader lfl;

	private ILazyLoader lazyLoader;
	private boolean modificado = false;

	private long idParametro;

	private long idUsuario;

	public ParametroUsuarioLazy() {
		super();
	}

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdParametroUsuario(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParametroUsuario(), val)) {
			super.setIdParametroUsuario(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key, without loading or raising the modified flag; getIdParametro returns it
	 * while no entity is held.
	 */
	public void setParametro(long val) {
		this.idParametro = val;
	}

	public void setParametro(Parametro val) {
		// A change of Parametro raises the modified flag; clearing it with null also resets
		// idParametro to 0, so getIdParametro stops reporting the old key.
		if (!TypeComparator.iguais(super.getParametro(), val, idParametro)) {
			super.setParametro(val);
			if (val == null) {
				idParametro = 0l;
			}
			modificado = true;
		}
	}

	public void setUsuario(long val) {
		this.idUsuario = val;
	}

	public void setUsuario(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0l;
			}
			modificado = true;
		}
	}

	public void setValor(String val) {
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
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

	public long getIdParametro() {
		Parametro entity = super.getParametro();
		return entity == null ? idParametro : entity.getPK();
	}

	public long getIdUsuario() {
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public Parametro getParametro() {
		Parametro field = super.getParametro();
		// The field loader gets the current entity and idParametro, and its result is kept through
		// super.setParametro, which raises no modified flag; lfl must have been set first.
		field = (Parametro) lfl.loadLazyField(field, idParametro, Parametro.class);
		super.setParametro(field);
		return field;
	}

	public Usuario getUsuario() {
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	public String getValor() {
		return super.getValor();
	}

}
