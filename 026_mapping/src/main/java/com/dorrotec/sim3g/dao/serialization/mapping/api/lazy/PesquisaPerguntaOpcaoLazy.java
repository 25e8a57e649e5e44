/*
 * Wraps a PesquisaPerguntaOpcao entity so that its fields are filled in on first access and edits
 * are tracked. An externally set ILazyLoader is run once through lazyLoad from the overridden
 * accessors. The owning PesquisaPergunta is kept as an id until getPesquisaPergunta resolves it
 * through the ILazyFieldLoader and caches the result in the superclass. Each overridden setter
 * compares the old and new values with TypeComparator and sets modificado only when they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;

import java.util.List;

public class PesquisaPerguntaOpcaoLazy extends PesquisaPerguntaOpcao implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Key of the owning PesquisaPergunta, used while the entity is not held. It is set by
	 * setPesquisaPergunta(long) without loading the object or marking it modified.
	 */
	private long idPesquisaPergunta;

	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader reference is nulled after use, so only the first accessor call pays for loading.
	 * A throwing load leaves the reference set, and loading is retried.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
		}
		lazyLoader = null;
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdPesquisaPerguntaOpcao(long val) {
		lazyLoad();
	  	if(!TypeComparator.iguais(super.getIdPesquisaPerguntaOpcao(), val)){
			super.setIdPesquisaPerguntaOpcao(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDescricao(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	
	public void setPesquisaPergunta(long idPesquisaPergunta) {
		
		this.idPesquisaPergunta = idPesquisaPergunta;
	}

	@Override
	public void setPesquisaPergunta(PesquisaPergunta val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getPesquisaPergunta(), val, idPesquisaPergunta)){
			super.setPesquisaPergunta(val);
			// Resetting the key to 0 on null stops getIdPesquisaPergunta and the lazy getter from
			// reviving the previous parent. A non-null value keeps the old key, because the
			// entity's own key takes precedence.
			if(val == null){
				idPesquisaPergunta = 0; 
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setPosicaoLinha(long val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getPosicaoLinha(), val)){
			super.setPosicaoLinha(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setPosicaoColuna(long val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getPosicaoColuna(), val)){
			super.setPosicaoColuna(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setPularParaPergunta(long val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getPularParaPergunta(), val)){
			super.setPularParaPergunta(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setOrdem(long val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getOrdem(), val)){
			super.setOrdem(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public long getIdPesquisaPergunta()
	{
		lazyLoad();
		PesquisaPergunta entity = super.getPesquisaPergunta();
		// For example, with key 3 stored and no entity it returns 3; after an entity with key 11
		// is held it returns 11.
		return (entity == null) ? idPesquisaPergunta : entity.getPK();
	}
	
	@Override
	public PesquisaPergunta getPesquisaPergunta() {
		lazyLoad();

		PesquisaPergunta field = super.getPesquisaPergunta();

		field = (PesquisaPergunta) lfl.loadLazyField(field, idPesquisaPergunta, PesquisaPergunta.class);

		// The resolved entity is written through super so that a plain read does not count as a
		// modification.
		super.setPesquisaPergunta(field);

		return field;
	}
	
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	@Override
	public long getPosicaoLinha() {
		lazyLoad();
		return super.getPosicaoLinha();
	}
	
	@Override
	public long getPosicaoColuna() {
		lazyLoad();
		return super.getPosicaoColuna();
	}
	
	@Override
	public long getPularParaPergunta() {
		lazyLoad();
		return super.getPularParaPergunta();
	}
	
	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
	
	@Override
	public List getPesqPergResultOpcList() {
		lazyLoad();
		return super.getPesqPergResultOpcList();
	}
	
}
