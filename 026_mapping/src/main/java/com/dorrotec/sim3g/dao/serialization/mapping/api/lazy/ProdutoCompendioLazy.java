/*
 * Wraps a ProdutoCompendio so that its fields are filled on first use and changes are tracked.
 * Most getters and setters first call lazyLoad, which runs the injected ILazyLoader on this object
 * once and then drops it. Each setter compares the old and new values with TypeComparator and
 * raises modificado only when they differ. The related Parceiro and UnidadeMedida can be held as
 * bare ids. Their getters then resolve them through the ILazyFieldLoader, so both loaders must be
 * injected before those getters are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

public class ProdutoCompendioLazy extends ProdutoCompendio implements ILazy {

    private static final long serialVersionUID = 1L;
	/**
	 * Set to null after its first load, so a non-null value means the fields have not been loaded
	 * yet.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * The entity getters dereference this without a null check, so it must be set before
	 * getParceiroFabricante or getUnidadeMedidaPadrao is called.
	 */
	private ILazyFieldLoader lfl;
	private long idParceiroFabricante;
	private long idUnidadeMedidaPadrao;
 	/**
 	 * Only setModificado can set this back to false; every setter here only ever sets it to true.
 	 */
 	private boolean modificado = false;
 	
 	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}    
    
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}		
    
	/**
	 * The loader is cleared only after load returns, so if load throws, the next getter or setter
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
    

	public void setIdProdutoCompendio(long val){
		this.lazyLoad();
		// Writing an equal value leaves modificado untouched, so assigning back the values already
		// held does not mark the object as changed.
		if(!TypeComparator.iguais(super.getIdProdutoCompendio(), val)){
			super.setIdProdutoCompendio(val);
			modificado = true;
		}
	}	
	
	/**
	 * Records only the foreign key. It neither loads the object nor raises modificado.
	 */
	public void setParceiroFabricante(long idParceiroFabricante) {
		this.idParceiroFabricante = idParceiroFabricante;
	}
	public void setParceiroFabricante(Parceiro val) {
		this.lazyLoad();
		// The stored id is also passed in, so a Parceiro that is not yet resolved can still take
		// part in the comparison through its key.
		if( !TypeComparator.iguais(super.getParceiroFabricante(), val, idParceiroFabricante) ){
			super.setParceiroFabricante(val);
			// Clearing the entity also clears the id. Otherwise getIdParceiroFabricante would fall
			// back to the old id, and the getter would hand that id to the field loader.
			if(val==null) idParceiroFabricante=0L;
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
	 * Unlike most setters here, this one skips lazyLoad and compares against whatever value is
	 * held at the moment.
	 */
	public void setCodigo(java.lang.String val){
		if(!TypeComparator.iguais(super.getCodigo(), val)){
			super.setCodigo(val);
			modificado = true;
		}
	}	


	public void setDescricao(java.lang.String val){
		if(!TypeComparator.iguais(super.getDescricao(), val)){
			super.setDescricao(val);
			modificado = true;
		}
	}	


	public void setNumeroRegistroMapa(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getNumeroRegistroMapa(), val)){
			super.setNumeroRegistroMapa(val);
			modificado = true;
		}
	}	


	public void setNumeroRegistroAmbiental(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getNumeroRegistroAmbiental(), val)){
			super.setNumeroRegistroAmbiental(val);
			modificado = true;
		}
	}	


	public void setIdnProdutoAgricola(byte val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnProdutoAgricola(), val)){
			super.setIdnProdutoAgricola(val);
			modificado = true;
		}
	}	


	public void setIdnProdutoCorrosivo(byte val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getIdnProdutoCorrosivo(), val)){
			super.setIdnProdutoCorrosivo(val);
			modificado = true;
		}
	}	


	public void setDescricaoModoDeAcao(java.lang.String val){
		this.lazyLoad();
		if(!TypeComparator.iguais(super.getDescricaoModoDeAcao(), val)){
			super.setDescricaoModoDeAcao(val);
			modificado = true;
		}
	}	


	public void setUnidadeMedidaPadrao(long idUnidadeMedidaPadrao) {
		this.idUnidadeMedidaPadrao = idUnidadeMedidaPadrao;
	}
	public void setUnidadeMedidaPadrao(UnidadeMedida val) {
		this.lazyLoad();
		if( !TypeComparator.iguais(super.getUnidadeMedidaPadrao(), val, idUnidadeMedidaPadrao) ){
			super.setUnidadeMedidaPadrao(val);
			if(val==null) idUnidadeMedidaPadrao=0L;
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
		 * Prefers the held entity's key. For example, with no Parceiro held and
		 * idParceiroFabricante 7, it returns 7 without using the field loader.
		 */
		public long getIdParceiroFabricante() {
		this.lazyLoad();
		Parceiro entity = super.getParceiroFabricante();
		return entity == null ? idParceiroFabricante : entity.getPK();
	}


		public long getIdUnidadeMedidaPadrao() {
		this.lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedidaPadrao();
		return entity == null ? idUnidadeMedidaPadrao : entity.getPK();
	}

	public Parceiro getParceiroFabricante() {
		this.lazyLoad();
		Parceiro field = super.getParceiroFabricante();
		 // The field loader receives the current entity, its id and the target class, and returns
		 // the object to use.
		 field = (Parceiro)lfl.loadLazyField(field, idParceiroFabricante, Parceiro.class);
		 // Goes through super rather than this class's setter, so caching the resolved reference
		 // does not raise modificado.
		 super.setParceiroFabricante( field );
		return(field);
	}

	public UnidadeMedida getUnidadeMedidaPadrao() {
		this.lazyLoad();
		UnidadeMedida field = super.getUnidadeMedidaPadrao();
		 field = (UnidadeMedida)lfl.loadLazyField(field, idUnidadeMedidaPadrao, UnidadeMedida.class);
		 super.setUnidadeMedidaPadrao( field );
		return(field);
	}

	public byte getIdnAtivo()
	{
		this.lazyLoad();
		return super.getIdnAtivo();
	}

	/**
	 * Returns the held value without lazyLoad, like setCodigo. getDescricao behaves the same way.
	 */
	public java.lang.String getCodigo()
	{
		return super.getCodigo();
	}

	public java.lang.String getDescricao()
	{
		return super.getDescricao();
	}

	public java.lang.String getNumeroRegistroMapa()
	{
		this.lazyLoad();
		return super.getNumeroRegistroMapa();
	}

	public java.lang.String getNumeroRegistroAmbiental()
	{
		this.lazyLoad();
		return super.getNumeroRegistroAmbiental();
	}

	public byte getIdnProdutoAgricola()
	{
		this.lazyLoad();
		return super.getIdnProdutoAgricola();
	}

	public byte getIdnProdutoCorrosivo()
	{
		this.lazyLoad();
		return super.getIdnProdutoCorrosivo();
	}

	public java.lang.String getDescricaoModoDeAcao()
	{
		this.lazyLoad();
		return super.getDescricaoModoDeAcao();
	}

	public java.lang.String getCodigoERP()
	{
		this.lazyLoad();
		return super.getCodigoERP();
	}

	public long getWsVersao()
	{
		this.lazyLoad();
		return super.getWsVersao();
	}

}
