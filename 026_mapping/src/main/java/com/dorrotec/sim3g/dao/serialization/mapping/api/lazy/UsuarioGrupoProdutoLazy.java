/*
 * Wraps UsuarioGrupoProduto with deferred loading and change tracking. Three links are held: a
 * Usuario, a Parceiro in the manufacturer role and a GrupoProduto. Each can start as a bare key
 * set through a long overload and later be resolved into an entity by the injected field loader.
 * The overriding setters first run the pending bulk load, then compare old and new values. On a
 * match they return early; otherwise they store the value and mark the object modified. Id getters
 * prefer the attached entity's PK and fall back to the cached key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoProduto;

public class UsuarioGrupoProdutoLazy extends UsuarioGrupoProduto implements ILazy { 

	private static final long serialVersionUID = 1;

	/**
	 * Bulk loader for the whole object; lazyLoad invokes it with this instance and then nulls the
	 * field, so later lazyLoad calls return immediately.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Per-relation loader, dereferenced directly by getUsuario, getParceiroFabricante and
	 * getGrupoProduto, so it must be injected before any of them is called.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Starts false and becomes true only when an overriding setter stores a value the comparison
	 * judged different; callers reset it through setModificado.
	 */
	private boolean modificado = false; 

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
	    if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) { this.modificado = status; }

	public boolean modificado() { return modificado; }

	@Override
	public void setIdUsuarioGrupoProduto(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdUsuarioGrupoProduto(), val))
			return;

		super.setIdUsuarioGrupoProduto(val);
		modificado = true; 
	}

	private long idUsuario;

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getUsuario(), val, idUsuario))
			return;

		super.setUsuario(val);
		if(val == null) idUsuario = 0;
		modificado = true; 
	}

	/**
	 * Key of the manufacturer Parceiro, kept apart from any attached entity so the relation can be
	 * known by id alone until getParceiroFabricante resolves it.
	 */
	private long idParceiroFabricante;

	public void setParceiroFabricante(long idParceiroFabricante) {
		this.idParceiroFabricante = idParceiroFabricante;
	}

	@Override
	public void setParceiroFabricante(Parceiro val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getParceiroFabricante(), val, idParceiroFabricante))
			return;

		super.setParceiroFabricante(val);
		// A null entity also drops the cached key; otherwise getIdParceiroFabricante would keep
		// reporting the old id after the link was removed.
		if(val == null) idParceiroFabricante = 0;
		modificado = true; 
	}

	private long idGrupoProduto;

	public void setGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto))
			return;

		super.setGrupoProduto(val);
		if(val == null) idGrupoProduto = 0;
		modificado = true; 
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getCodigoERP(), val))
			return;

		super.setCodigoERP(val);
		modificado = true; 
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getWsVersao(), val))
			return;

		super.setWsVersao(val);
		modificado = true; 
	}

	public long getIdUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public long getIdParceiroFabricante() {
		lazyLoad();
	    Parceiro entity = super.getParceiroFabricante();
		// With idParceiroFabricante 15 and no entity attached this returns 15; after
		// getParceiroFabricante attaches the loaded entity, the entity's own PK is returned
		// instead.
		return entity == null ? idParceiroFabricante : entity.getPK();
	}

	public long getIdGrupoProduto() {
		lazyLoad();
	    GrupoProduto entity = super.getGrupoProduto();
		return entity == null ? idGrupoProduto : entity.getPK();
	}

	public Usuario getUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		entity = (Usuario) lfl.loadLazyField(entity, idUsuario, Usuario.class);
	    super.setUsuario(entity);
		return entity;
	}

	public Parceiro getParceiroFabricante() {
		lazyLoad();
	    Parceiro entity = super.getParceiroFabricante();
		// The loader's result replaces the parent's reference through super.setParceiroFabricante,
		// so the override's comparison, null handling and dirty flag are all skipped for this
		// internal write.
		entity = (Parceiro) lfl.loadLazyField(entity, idParceiroFabricante, Parceiro.class);
	    super.setParceiroFabricante(entity);
		return entity;
	}

	public GrupoProduto getGrupoProduto() {
		lazyLoad();
	    GrupoProduto entity = super.getGrupoProduto();
		entity = (GrupoProduto) lfl.loadLazyField(entity, idGrupoProduto, GrupoProduto.class);
	    super.setGrupoProduto(entity);
		return entity;
	}

}
