/*
 * Wraps a BemPatrimonialImagem with the same on-demand loading and change tracking as the other
 * lazy entities. Each overridden access runs the ILazyLoader at most once, except that a load
 * which throws is tried again. The image and the asset are held either as pending long ids or as
 * entities resolved through the ILazyFieldLoader. Setters raise modificado only when
 * TypeComparator.iguais reports that the value differs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonial;
import com.dorrotec.sim3g.entity.api.model.agricola.BemPatrimonialImagem;

public class BemPatrimonialImagemLazy extends BemPatrimonialImagem implements ILazy {

	private static final long serialVersionUID = 1L;
	private long idImagem;
	private long idBemPatrimonial;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised only by setters that see a real change; setModificado is the only way to lower it
	 * again.
	 */
	private boolean modificado = false;
	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	// Loads the remaining state once, on first access.
	public void lazyLoad(){
		if(lazyLoader != null){
			lazyLoader.load(this);
			this.lazyLoader=null;
		}
	}
	public void setModificado(boolean status){
		modificado = status;
	}
	public boolean modificado(){
		return modificado;
	}
	public void setIdBemPatrimonialImagem(long val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdBemPatrimonialImagem(),val)){
			super.setIdBemPatrimonialImagem(val);
			modificado=true;
		}
	}
	/**
	 * Stores the image id without loading, comparing or flagging, so a reference can be attached
	 * cheaply.
	 */
	public void setImagem(long idImagem){
			this.idImagem = idImagem;
	}
	public void setImagem(Imagem val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getImagem(),val,idImagem)){
			super.setImagem(val);
			// Resets the pending id on null so getIdImagem returns 0 rather than a stale id.
			if(val==null){
				this.idImagem=0L;
			}
			modificado=true;
		}		
	}
	public void setBemPatrimonial(long idBemPatrimonial){
			this.idBemPatrimonial = idBemPatrimonial;
	}
	public void setBemPatrimonial(BemPatrimonial val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getBemPatrimonial(),val,idBemPatrimonial)){
			super.setBemPatrimonial(val);
			if(val==null){
				this.idBemPatrimonial=0L;
			}
			modificado=true;
		}		
	}
	/**
	 * The byte flag goes through the same load, compare and flag steps as the other scalar
	 * setters.
	 */
	public void setIdnExportado(byte val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnExportado(),val)){
			super.setIdnExportado(val);
			modificado=true;
		}
	}
	public void setCodigoERP(String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado=true;
		}
	}
	public void setWsVersao(long val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado=true;
		}
	}
	/**
	 * Returns the loaded image's PK when an entity is present, otherwise the stored id, which is 0
	 * if none was set.
	 */
	public long getIdImagem(){
		this.lazyLoad();
		Imagem entity = super.getImagem();
		if(entity == null){
			return idImagem;
		} else {
			return entity.getPK();
		}
	}
	public long getIdBemPatrimonial(){
		this.lazyLoad();
		BemPatrimonial entity = super.getBemPatrimonial();
		if(entity == null){
			return idBemPatrimonial;
		} else {
			return entity.getPK();
		}
	}
	public Imagem getImagem(){
		this.lazyLoad();
		Imagem field = super.getImagem();
		// Requires setLazyFieldLoader to have been called; the loader receives the current value,
		// the pending id and the class.
		field = (Imagem)this.lfl.loadLazyField(field, this.idImagem,Imagem.class);
		// Writing back through the superclass setter keeps the resolved image without raising the
		// change flag.
		super.setImagem(field);
		return field;
	}
	public BemPatrimonial getBemPatrimonial(){
		this.lazyLoad();
		BemPatrimonial field = super.getBemPatrimonial();
		field = (BemPatrimonial)this.lfl.loadLazyField(field, this.idBemPatrimonial,BemPatrimonial.class);
		super.setBemPatrimonial(field);
		return field;
	}
	/**
	 * Loads before delegating, so the flag read reflects the filled-in state.
	 */
	public byte getIdnExportado(){
		this.lazyLoad();
		return super.getIdnExportado();
	}
}
