/*
 * Wraps a UsuarioTipoItemConfig with one-time loading of its own data and tracking of changes.
 * Every overridden setter and getter, and both getId methods, call lazyLoad first, so the
 * lazyLoader runs on first use and is then dropped. The Usuario and TipoItemConfiguracao
 * associations can be known by id alone until their getter asks the ILazyFieldLoader to resolve
 * them, and the resulting entity is cached. Setters flag modificado only when a value changes.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;
import com.dorrotec.sim3g.entity.api.model.chamado.UsuarioTipoItemConfig;

public class UsuarioTipoItemConfigLazy extends UsuarioTipoItemConfig implements ILazy  {
	/**
	 * Default serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending association ids, used while no entity is attached and reset to 0 when the entity
	 * setter receives null.
	 */
	private long idTipoItemConfiguracao;
	
	private long idUsuario;

	
	private ILazyLoader lazyLoader;

	/**
	 * Must be set before either association getter is called.
	 */
	private ILazyFieldLoader lfl;

	private boolean modificado = false;
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyLoader(com.dorrotec.persistence.api.lazy.ILazyLoader)
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setLazyFieldLoader(com.dorrotec.persistence.api.lazy.ILazyFieldLoader)
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#lazyLoad()
	 */
	public void lazyLoad() {
		// Runs at most one successful load; later calls find the loader null and return
		// immediately.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#setModificado(boolean)
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}
	
	/**
	 * @see com.dorrotec.persistence.api.lazy.ILazy#modificado()
	 */
	public boolean modificado() {
		return modificado;
	}
	
	
	
	@Override
	public void setIdUsuarioTipoItemConfig(long val) {
		this.lazyLoad();
		// Marks the object modified only when the id actually changes.
		if (!TypeComparator.iguais(super.getIdUsuarioTipoItemConfig(), val)) {
			super.setIdUsuarioTipoItemConfig(val);
			modificado = true;
		}
	}

	/**
	 * Id-only overload: it neither loads nor sets modificado.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			// Zeroing the id on null means getIdUsuario returns 0 instead of the previous id.
			if (val == null) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}

	public void setTipoItemConfiguracao(long idTipoItemConfiguracao) {
		this.idTipoItemConfiguracao = idTipoItemConfiguracao;
	}

	@Override
	public void setTipoItemConfiguracao(TipoItemConfiguracao val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getTipoItemConfiguracao(), val, this.idTipoItemConfiguracao)) {
			super.setTipoItemConfiguracao(val);
			if (val == null) {
				this.idTipoItemConfiguracao = 0;
			}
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
	
	public long getIdUsuario() {
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	/**
	 * With no entity attached it returns the stored id, for example 9 after
	 * setTipoItemConfiguracao(9L); once an entity is attached, it returns that entity's key.
	 */
	public long getIdTipoItemConfiguracao() {
		this.lazyLoad();
		TipoItemConfiguracao entity = super.getTipoItemConfiguracao();
		return entity == null ? this.idTipoItemConfiguracao : entity.getPK();
	}
	
	@Override
	public Usuario getUsuario() {
		this.lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) this.lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}

	@Override
	public TipoItemConfiguracao getTipoItemConfiguracao() {
		this.lazyLoad();
		TipoItemConfiguracao field = super.getTipoItemConfiguracao();
		// The loader resolves from the held entity and the id, and the result is cached through
		// super.setTipoItemConfiguracao, so resolving does not set modificado.
		field = (TipoItemConfiguracao) this.lfl.loadLazyField(field, this.idTipoItemConfiguracao, TipoItemConfiguracao.class);
		super.setTipoItemConfiguracao(field);
		return field;
	}
	
}
