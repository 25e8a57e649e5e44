/*
 * Lazy, change-tracking ProdutoConcorrenteProd that links a Produto and a ProdutoConcorrente by id
 * until they are requested. Unlike the sibling classes, its reference setters and getters never
 * call lazyLoad. Only the remaining setters and getIdnAtivo do, so reading a reference does not
 * trigger the object load. References are resolved through the ILazyFieldLoader, which must be set
 * before getProduto or getProdutoConcorrente is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrenteProd;

public class ProdutoConcorrenteProdLazy extends ProdutoConcorrenteProd implements ILazy {

    private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idProdutoConcorrente;
	private long idProduto;
 	private boolean modificado = false;
 	
 	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}    
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}		
    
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
    

	public void setIdProdutoConcorrenteProd(long val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdProdutoConcorrenteProd(), val)){
			super.setIdProdutoConcorrenteProd(val);
			modificado = true;
		}
	}	


	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	public void setProduto(Produto val) {
		// Compares without loading first, so it sees only what the object holds now, with
		// idProduto standing in for an entity that has not been resolved.
		if( !TypeComparator.iguais(super.getProduto(), val, idProduto) ){
			super.setProduto(val);
			// Resets the key when the entity is cleared, so getIdProduto returns 0 rather than the
			// old id.
			if(val==null) idProduto=0L;
			modificado = true;
		}
	}		


	public void setProdutoConcorrente(long idProdutoConcorrente) {
		this.idProdutoConcorrente = idProdutoConcorrente;
	}
	public void setProdutoConcorrente(ProdutoConcorrente val) {
		if( !TypeComparator.iguais(super.getProdutoConcorrente(), val, idProdutoConcorrente) ){
			super.setProdutoConcorrente(val);
			if(val==null) idProdutoConcorrente=0L;
			modificado = true;
		}
	}		


	public void setIdnAtivo(byte val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
			super.setIdnAtivo(val);
			modificado = true;
		}
	}	


	public void setCodigoERP(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}	


	public void setWsVersao(long val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}	

		/**
		 * Reads only local state. Returns the entity's key when it is resolved, otherwise the
		 * stored id, for example 0 after an accepted change to null.
		 */
		public long getIdProduto() {
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}


		public long getIdProdutoConcorrente() {
		ProdutoConcorrente entity = super.getProdutoConcorrente();
		return entity == null ? idProdutoConcorrente : entity.getPK();
	}

	public Produto getProduto() {
		Produto field = super.getProduto();
		 field = (Produto)lfl.loadLazyField(field, idProduto, Produto.class);
		 // Caches through super so that resolving the reference leaves modificado unchanged.
		 super.setProduto( field );
		return(field);
	}

	public ProdutoConcorrente getProdutoConcorrente() {
		ProdutoConcorrente field = super.getProdutoConcorrente();
		 field = (ProdutoConcorrente)lfl.loadLazyField(field, idProdutoConcorrente, ProdutoConcorrente.class);
		 super.setProdutoConcorrente( field );
		return(field);
	}

	/**
	 * The only getter in this class that triggers the object load.
	 */
	public byte getIdnAtivo()
	{
		this.lazyLoad();
		return super.getIdnAtivo();
	}

}
