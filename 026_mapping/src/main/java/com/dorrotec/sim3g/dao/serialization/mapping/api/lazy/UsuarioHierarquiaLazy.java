/*
 * Makes UsuarioHierarquia load lazily and track edits. It holds two independent Usuario links, the
 * user and the superior, each with its own cached key that can be set as a bare long and resolved
 * later by the field loader. Every overriding setter here runs the one-time bulk load, then
 * returns early on an equal value or stores it and raises the modified flag. The four byte flag
 * getters also run the bulk load first, so reading a flag is enough to trigger it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;

public class UsuarioHierarquiaLazy extends UsuarioHierarquia implements ILazy { 

	private static final long serialVersionUID = 1;

	/**
	 * Pending bulk loader; lazyLoad runs it once with this instance and nulls it, so repeated
	 * calls from getters and setters cost nothing after the first.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Set true by an overriding setter only when the stored value actually changes; outside code
	 * clears it through setModificado.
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
	public void setIdUsuarioHierarquia(long val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdUsuarioHierarquia(), val))
			return;

		super.setIdUsuarioHierarquia(val);
		modificado = true; 
	}

	@Override
	public void setIdnEnviaClient(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnEnviaClient(), val))
			return;

		super.setIdnEnviaClient(val);
		modificado = true; 
	}

	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnPadrao(), val))
			return;

		super.setIdnPadrao(val);
		modificado = true; 
	}

	@Override
	public void setIdnUsuarioResponsavel(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnUsuarioResponsavel(), val))
			return;

		super.setIdnUsuarioResponsavel(val);
		modificado = true; 
	}

	@Override
	public void setIdnUsuarioNotificacao(byte val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getIdnUsuarioNotificacao(), val))
			return;

		super.setIdnUsuarioNotificacao(val);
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
	 * Separate cached key for the superior Usuario, so both links can hold different ids while
	 * neither entity is attached.
	 */
	private long idUsuarioSuperior;

	public void setUsuarioSuperior(long idUsuarioSuperior) {
		this.idUsuarioSuperior = idUsuarioSuperior;
	}

	@Override
	public void setUsuarioSuperior(Usuario val) {
		lazyLoad();
		if(TypeComparator.iguais(super.getUsuarioSuperior(), val, idUsuarioSuperior))
			return;

		super.setUsuarioSuperior(val);
		// A null superior resets only idUsuarioSuperior; idUsuario is unaffected, since each link
		// keeps its own key.
		if(val == null) idUsuarioSuperior = 0;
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

	public long getIdUsuarioSuperior() {
		lazyLoad();
	    Usuario entity = super.getUsuarioSuperior();
		// Reads the superior link, not the user link: with idUsuarioSuperior 5, idUsuario 2 and no
		// entities attached this returns 5.
		return entity == null ? idUsuarioSuperior : entity.getPK();
	}

	public Usuario getUsuario() {
		lazyLoad();
	    Usuario entity = super.getUsuario();
		entity = (Usuario) lfl.loadLazyField(entity, idUsuario, Usuario.class);
	    super.setUsuario(entity);
		return entity;
	}

	public Usuario getUsuarioSuperior() {
		lazyLoad();
	    Usuario entity = super.getUsuarioSuperior();
		// The superior is resolved with its own key and written back via the parent setter,
		// bypassing the comparison and leaving modificado unchanged.
		entity = (Usuario) lfl.loadLazyField(entity, idUsuarioSuperior, Usuario.class);
	    super.setUsuarioSuperior(entity);
		return entity;
	}

	/**
	 * Runs the bulk load before reading, so the flag comes from loaded data rather than the
	 * parent's initial value.
	 */
	public byte getIdnEnviaClient() {
		lazyLoad();
		return super.getIdnEnviaClient();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	public byte getIdnUsuarioResponsavel() {
		lazyLoad();
		return super.getIdnUsuarioResponsavel();
	}

	public byte getIdnUsuarioNotificacao() {
		lazyLoad();
		return super.getIdnUsuarioNotificacao();
	}

}
