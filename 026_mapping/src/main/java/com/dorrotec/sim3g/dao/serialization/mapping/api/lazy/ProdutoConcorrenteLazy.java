/*
 * Lazy, change-tracking form of ProdutoConcorrente. Every getter shown, and every setter except
 * the id-only overloads, first runs lazyLoad, which invokes the injected ILazyLoader once on this
 * object. Setters raise modificado only when TypeComparator reports a different value. Four
 * references, Produto, Parceiro, Marca and Cultura, can be held as ids. Each is resolved
 * separately by the ILazyFieldLoader when its getter is called, and the result is cached in the
 * superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;

public class ProdutoConcorrenteLazy extends ProdutoConcorrente implements ILazy {

    private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Foreign keys for the four references. Each is used while its entity is not held and is reset
	 * to 0 when that entity is set to null.
	 */
	private long idProduto;
	private long idParceiroConcorrente;
	private long idMarca;
	private long idCultura;
 	/**
 	 * Raised by the setters on a real change and cleared only through setModificado.
 	 */
 	private boolean modificado = false;
 	
 	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}    
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}		
    
	/**
	 * load runs before the loader is nulled, so a failed load leaves it set, and the next access
	 * tries again.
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
    

	public void setIdProdutoConcorrente(long val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdProdutoConcorrente(), val)){
			super.setIdProdutoConcorrente(val);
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


	/**
	 * Stores only the key, with no load and no change flag, so a loader can fill references
	 * without marking the object modified.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	public void setProduto(Produto val) {
		this.lazyLoad();
		// The stored idProduto is passed along, so a Produto that has not been resolved yet can
		// still be compared by its key.
		if( !TypeComparator.iguais(super.getProduto(), val, idProduto) ){
			super.setProduto(val);
			// Resetting the id keeps getIdProduto and getProduto from falling back to the previous
			// product after it was cleared.
			if(val==null) idProduto=0L;
			modificado = true;
		}
	}		


	public void setParceiroConcorrente(long idParceiroConcorrente) {
		this.idParceiroConcorrente = idParceiroConcorrente;
	}
	public void setParceiroConcorrente(Parceiro val) {
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getParceiroConcorrente(), val, idParceiroConcorrente) ){
			super.setParceiroConcorrente(val);
			if(val==null) idParceiroConcorrente=0L;
			modificado = true;
		}
	}		


	public void setMarca(long idMarca) {
		this.idMarca = idMarca;
	}
	public void setMarca(Marca val) {
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getMarca(), val, idMarca) ){
			super.setMarca(val);
			if(val==null) idMarca=0L;
			modificado = true;
		}
	}		


	public void setNome(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getNome(), val)){
			super.setNome(val);
			modificado = true;
		}
	}	


	public void setCultura(long idCultura) {
		this.idCultura = idCultura;
	}
	public void setCultura(Cultura val) {
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getCultura(), val, idCultura) ){
			super.setCultura(val);
			if(val==null) idCultura=0L;
			modificado = true;
		}
	}		


	public void setDescricao(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			modificado = true;
		}
	}	


	public void setCodigo(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getCodigo(), val)){
			super.setCodigo(val);
			modificado = true;
		}
	}	


	public void setObservacao(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(), val)){
			super.setObservacao(val);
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
		 * Returns the entity's key when it is held, or else the stored id. For example, with no
		 * Produto held and idProduto 12, it returns 12.
		 */
		public long getIdProduto() {
		this.lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? idProduto : entity.getPK();
	}


		public long getIdParceiroConcorrente() {
		this.lazyLoad();
		Parceiro entity = super.getParceiroConcorrente();
		return entity == null ? idParceiroConcorrente : entity.getPK();
	}


		public long getIdMarca() {
		this.lazyLoad();
		Marca entity = super.getMarca();
		return entity == null ? idMarca : entity.getPK();
	}


		public long getIdCultura() {
		this.lazyLoad();
		Cultura entity = super.getCultura();
		return entity == null ? idCultura : entity.getPK();
	}

	public Produto getProduto() {
		this.lazyLoad();
		Produto field = super.getProduto();
		 // Requires lfl to be set. The loader gets the held entity, its id and the class, and
		 // returns the Produto to use.
		 field = (Produto)lfl.loadLazyField(field, idProduto, Produto.class);
		 // Caches through super so that resolving the reference does not set modificado.
		 super.setProduto( field );
		return(field);
	}

	public Parceiro getParceiroConcorrente() {
		this.lazyLoad();
		Parceiro field = super.getParceiroConcorrente();
		 field = (Parceiro)lfl.loadLazyField(field, idParceiroConcorrente, Parceiro.class);
		 super.setParceiroConcorrente( field );
		return(field);
	}

	public Marca getMarca() {
		this.lazyLoad();
		Marca field = super.getMarca();
		 field = (Marca)lfl.loadLazyField(field, idMarca, Marca.class);
		 super.setMarca( field );
		return(field);
	}

	public Cultura getCultura() {
		this.lazyLoad();
		Cultura field = super.getCultura();
		 field = (Cultura)lfl.loadLazyField(field, idCultura, Cultura.class);
		 super.setCultura( field );
		return(field);
	}

	public byte getIdnAtivo()
	{
		this.lazyLoad();
		return super.getIdnAtivo();
	}

	public java.lang.String getNome()
	{
		this.lazyLoad();
		return super.getNome();
	}

	public java.lang.String getDescricao()
	{
		this.lazyLoad();
		return super.getDescricao();
	}

	public java.lang.String getCodigo()
	{
		this.lazyLoad();
		return super.getCodigo();
	}

	public java.lang.String getObservacao()
	{
		this.lazyLoad();
		return super.getObservacao();
	}

	/**
	 * Loads the object before returning the superclass list. This class keeps no copy of its own.
	 */
	public java.util.List getVisitaRespostaList()
	{
		this.lazyLoad();
		return super.getVisitaRespostaList();
	}

}
