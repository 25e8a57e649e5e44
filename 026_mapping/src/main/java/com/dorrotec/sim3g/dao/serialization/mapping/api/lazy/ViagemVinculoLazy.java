/*
 * Wraps a ViagemVinculo whose scalar fields are filled once by an ILazyLoader, and whose Viagem,
 * Parceiro, ContatoPessoa and Local references are each held as an object or a bare id. Each
 * reference is resolved on read through the ILazyFieldLoader and cached back into the entity.
 * Overriding setters run the pending load first and set modificado only when TypeComparator.iguais
 * reports a change. The id getters expose the keys without loading the related entities.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;

public class ViagemVinculoLazy extends ViagemVinculo implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Foreign keys used while the matching object is absent. Each is set by its long overload and
	 * zeroed when the object reference is set to null.
	 */
	private long idViagem;
	private long idParceiro;
	private long idContatoPessoa;
	private long idLocal;
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Performs the deferred load once, then discards the loader. Because it is discarded only
	 * after load returns, a failed load is attempted again on the next access.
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
	public void setIdViagemVinculo(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdViagemVinculo(), val)){
			super.setIdViagemVinculo(val);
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
	
	
	/**
	 * Key-only setter: it skips lazyLoad and leaves modificado untouched, so populating from
	 * storage does not mark the object dirty.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		// Comparing with idParceiro covers the case where only the key is known. Setting null when
		// a partner was present clears the key and flags the change.
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0;
			}
			modificado = true;
		}
	}
	
	
	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}
	
	@Override
	public void setContatoPessoa(ContatoPessoa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) {
				idContatoPessoa = 0;
			}
			modificado = true;
		}
	}
	
	
	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}
	
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) {
				idLocal = 0;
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
	
	
	
	public long getIdViagem() {
		lazyLoad();
		Viagem entity = super.getViagem();
		if (entity == null) {
			return idViagem;
		}
		return entity.getPK();
	}
	
	/**
	 * Returns the attached Parceiro's PK if there is one, otherwise the stored key. For example,
	 * setParceiro(12L) yields 12 until an entity with PK 4 is attached, after which it yields 4.
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		if (entity == null) {
			return idParceiro;
		}
		return entity.getPK();
	}
	
	public long getIdContatoPessoa() {
		lazyLoad();
		ContatoPessoa entity = super.getContatoPessoa();
		if (entity == null) {
			return idContatoPessoa;
		}
		return entity.getPK();
	}
	
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		if (entity == null) {
			return idLocal;
		}
		return entity.getPK();
	}
	
	@Override
	public Viagem getViagem() {
		lazyLoad();
		Viagem atual = super.getViagem();
		Viagem carregado = (Viagem) lfl.loadLazyField(atual, idViagem, Viagem.class);
		super.setViagem(carregado);
		return carregado;
	}
	
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro atual = super.getParceiro();
		// lfl must be installed first. Caching through super.setParceiro avoids the overriding
		// setter, so reads never set modificado.
		Parceiro carregado = (Parceiro) lfl.loadLazyField(atual, idParceiro, Parceiro.class);
		super.setParceiro(carregado);
		return carregado;
	}
	
	@Override
	public ContatoPessoa getContatoPessoa() {
		lazyLoad();
		ContatoPessoa atual = super.getContatoPessoa();
		// Same resolve-and-cache step for the contact: later reads hand the cached object back to
		// loadLazyField with idContatoPessoa.
		ContatoPessoa carregado = (ContatoPessoa) lfl.loadLazyField(atual, idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa(carregado);
		return carregado;
	}
	
	@Override
	public Local getLocal() {
		lazyLoad();
		Local atual = super.getLocal();
		Local carregado = (Local) lfl.loadLazyField(atual, idLocal, Local.class);
		super.setLocal(carregado);
		return carregado;
	}


}
