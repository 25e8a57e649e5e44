/*
 * Wraps a PesquisaPerguntaImg entity so that its data is filled in on first use and changes are
 * tracked. An externally set ILazyLoader runs through lazyLoad before the overridden getters and
 * setters touch the inherited state. The related PesquisaPergunta is kept only as an id until
 * getPesquisaPergunta asks the ILazyFieldLoader for it. Setters compare the old and new values
 * with TypeComparator and raise the modificado flag only on a real change; setModificado can reset
 * that flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;

public class PesquisaPerguntaImgLazy extends PesquisaPerguntaImg implements ILazy {

	private static final long serialVersionUID = 1L;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	/**
	 * Foreign key of the related PesquisaPergunta while no entity is held. It is set by
	 * setPesquisaPergunta(long), which neither loads the object nor marks it modified.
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
	 * The loader is cleared after it runs, so later calls do nothing until setLazyLoader is called
	 * again. If load throws, the clear is never reached and the next call tries again.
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
	public void setIdPesquisaPerguntaImg(long val) {
		lazyLoad();
	  	if(!TypeComparator.iguais(super.getIdPesquisaPerguntaImg(), val)){
			super.setIdPesquisaPerguntaImg(val);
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
	
	@Override
	public void setImagem(byte[] val) {
		lazyLoad();

	  	if(!TypeComparator.iguais(super.getImagem(), val)){
			super.setImagem(val);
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
			if(val == null){
				idPesquisaPergunta = 0; 
			}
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
		// The loaded entity's key wins over the stored id. For example, with id 7 stored and no
		// entity it returns 7; once an entity with key 9 is held it returns 9.
		return (entity == null) ? idPesquisaPergunta : entity.getPK();
	}
	
	@Override
	public PesquisaPergunta getPesquisaPergunta() {
		lazyLoad();

		PesquisaPergunta field = super.getPesquisaPergunta();

		field = (PesquisaPergunta) lfl.loadLazyField(field, idPesquisaPergunta, PesquisaPergunta.class);

		super.setPesquisaPergunta(field);

		return field;
	}
	
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	
	@Override
	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}
	
}
