/*
 * Wraps a ViagemUsuario so that its fields are loaded once by an ILazyLoader, and its Usuario and
 * Viagem references are resolved from stored ids through an ILazyFieldLoader when read. Overriding
 * setters force the pending load and set modificado only on an actual change. The id getters give
 * the keys without requiring the related objects.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;

public class ViagemUsuarioLazy extends ViagemUsuario implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Keys used when the corresponding reference object is absent; each is zeroed when its
	 * reference is set to null.
	 */
	private long idUsuario;
	private long idViagem;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Calls the loader at most once; it is cleared only after load completes, so an exception
	 * leaves it set for a retry.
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
		return modificado;
	}

	@Override
	public void setIdViagemUsuario(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdViagemUsuario(), val)){
			super.setIdViagemUsuario(val);
			 modificado = true;
		 }
		
	}
	
	
	/**
	 * Assigns the key only; it does not trigger lazyLoad or mark the object modified.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		// Passing idUsuario lets the comparison account for a key-only reference. A real change to
		// null also clears the key.
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0;
			}
			modificado = true;
		}
	}
	
	
	public void setViagem(long idViagem) {
		this.idViagem = idViagem;
	}
	
	@Override
	public void setViagem(Viagem val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getViagem(), val, idViagem)) {
			super.setViagem(val);
			if (val == null) {
				idViagem = 0;
			}
			modificado = true;
		}
	}
	
	@Override
	public void setIdnExportadoErp(byte val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExportadoErp(), val)){
			super.setIdnExportadoErp(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setCodigoErp(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoErp(), val)){
			super.setCodigoErp(val);
			 modificado = true;
		 }
		
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			 modificado = true;
		 }
		
	}
	
	
	/**
	 * Attached Usuario's PK wins over the stored key: with only setUsuario(9L) this returns 9.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		if (entity == null) {
			return idUsuario;
		}
		return entity.getPK();
	}
	
	public long getIdViagem() {
		lazyLoad();
		Viagem entity = super.getViagem();
		if (entity == null) {
			return idViagem;
		}
		return entity.getPK();
	}
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario atual = super.getUsuario();
		// Requires lfl to be set. The result is cached via super.setUsuario, so resolving the
		// reference leaves modificado unchanged.
		Usuario carregado = (Usuario) lfl.loadLazyField(atual, idUsuario, Usuario.class);
		super.setUsuario(carregado);
		return carregado;
	}
	
	@Override
	public Viagem getViagem() {
		lazyLoad();
		Viagem atual = super.getViagem();
		Viagem carregado = (Viagem) lfl.loadLazyField(atual, idViagem, Viagem.class);
		super.setViagem(carregado);
		return carregado;
	}


}
