/*
 * Wraps a UsuarioProduto so that its own data is filled in on first use and its changes are
 * tracked. A lazyLoader given through setLazyLoader runs once, on the first setter or getter that
 * calls lazyLoad. The five associations (Produto, Usuario, Segmento, Local, GrupoUsuario) can be
 * known by id alone, through the long overloads, until their getter asks the ILazyFieldLoader to
 * resolve the entity and caches it. Each overridden setter sets modificado only when the value
 * really changes, and callers read or reset that flag through modificado() and setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;

public class UsuarioProdutoLazy extends UsuarioProduto implements ILazy  {
	/**
	 * Default serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Ids of associations whose entities may not be loaded yet. Each is written by its long
	 * overload, read by the matching getId method while no entity is attached, and reset to 0 when
	 * the entity setter receives null.
	 */
	private long idGrupoUsuario;
	
	private long idLocal;
	
	private long idProduto;
	
	private long idSegmento;
	
	private long idUsuario;

	/**
	 * Loader for this object's own data; while it is non-null, that load is still pending.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Resolves an association from the held entity and its id. It must be set before any
	 * association getter runs, because those getters call it without a null check.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag. Only a setter that actually changes a value sets it; the long id overloads never
	 * touch it.
	 */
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
		// Clearing the loader after load turns later calls into no-ops. If load throws, the loader
		// stays set and the next call tries again.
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
	public void setIdUsuarioProduto(long val) {
		// Loading first means the comparison below is made against the loaded value rather than
		// the empty pre-load one.
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdUsuarioProduto(), val)) {
			super.setIdUsuarioProduto(val);
			modificado = true;
		}
	}

	/**
	 * Stores the id only: no load runs and modificado is left unchanged.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		this.lazyLoad();
		// The pending id goes into the comparison along with the held entity, since that entity
		// may not be loaded yet.
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			// A null entity also clears the id, so getIdProduto then returns 0 instead of a stale
			// id. A non-null entity leaves the id alone, because getIdProduto prefers the entity's
			// key.
			if (val == null) {
				this.idProduto = 0;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				this.idUsuario = 0;
			}
			modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
			super.setSegmento(val);
			if (val == null) {
				this.idSegmento = 0;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				this.idLocal = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoUsuario(long idGrupoUsuario) {
		this.idGrupoUsuario = idGrupoUsuario;
	}

	@Override
	public void setGrupoUsuario(GrupoUsuario val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getGrupoUsuario(), val, this.idGrupoUsuario)) {
			super.setGrupoUsuario(val);
			if (val == null) {
				this.idGrupoUsuario = 0;
			}
			modificado = true;
		}
	}
	
	/**
	 * Scalar setters follow the same steps: load first, then write and mark modified only if the
	 * value differs.
	 */
	@Override
	public void setCodigoERP(String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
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
	
	/**
	 * Prefers the attached entity's key over the stored id. After setProduto(42L) alone it returns
	 * 42; once an entity with key 7 is attached, it returns 7. It never calls the field loader.
	 */
	public long getIdProduto() {
		this.lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();
	}
	
	public long getIdUsuario() {
		this.lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	public long getIdSegmento() {
		this.lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? this.idSegmento : entity.getPK();
	}
	
	public long getIdLocal() {
		this.lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}
	
	public long getIdGrupoUsuario() {
		this.lazyLoad();
		GrupoUsuario entity = super.getGrupoUsuario();
		return entity == null ? this.idGrupoUsuario : entity.getPK();
	}
	
	@Override
	public Produto getProduto() {
		this.lazyLoad();
		Produto field = super.getProduto();
		// The field loader receives the held entity and the id and returns the entity to use.
		field = (Produto) this.lfl.loadLazyField(field, this.idProduto, Produto.class);
		// Writing back through super.setProduto caches the result and bypasses this class's
		// comparing setter, so resolving an association never marks the object modified.
		super.setProduto(field);
		return field;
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
	public Segmento getSegmento() {
		this.lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento) this.lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(field);
		return field;
	}

	@Override
	public Local getLocal() {
		this.lazyLoad();
		Local field = super.getLocal();
		field = (Local) this.lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field);
		return field;
	}

	/**
	 * Same resolve-and-cache steps as getProduto, applied to GrupoUsuario.
	 */
	@Override
	public GrupoUsuario getGrupoUsuario() {
		this.lazyLoad();
		GrupoUsuario field = super.getGrupoUsuario();
		field = (GrupoUsuario) this.lfl.loadLazyField(field, this.idGrupoUsuario, GrupoUsuario.class);
		super.setGrupoUsuario(field);
		return field;
	}	


}
