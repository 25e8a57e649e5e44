package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalBanco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**************************************
 * Classe Data Object Lazy para a Classe de Entidade LocalBanco
 **************************************/
public class LocalBancoLazy extends LocalBanco implements ILazy {

	/**
	 * Changing this value makes previously serialized instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Foreign key ids used while the related entity is absent. The getId methods prefer the
	 * entity's PK.
	 */
	private long idLocal;
	private long idBanco;
	private long idParceiro;
	
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getLocal, getBanco or getParceiro is called; they use it without a null
	 * check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	/**
	* Seta o LazyLoader.
	* @param lazyLoader
	*/
	public void setLazyLoader(ILazyLoader lazyLoader) { this.lazyLoader = lazyLoader; }
	
	/**
	* Seta o LazyFieldLoader.
	* @param lfl
	*/
	public void setLazyFieldLoader(ILazyFieldLoader lfl) { this.lfl = lfl; }
	
	/**
	* Invoca o LazyLoader para carregar esta instancia do Data Object (somente uma vez).
	*/
	public void lazyLoad() { 
		// The loader is cleared only after load returns, so a failed load is retried on the next
		// access.
		if (lazyLoader != null) { 
			lazyLoader.load(this); 
			lazyLoader = null; 
		} 
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	
	/**
	* Seta o valor da propriedade idLocalBanco.
	* @param val
	*/
	public void setIdLocalBanco(long val) {
		// Loading first keeps the comparison against loaded state and stops the load from
		// overwriting this value later.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdLocalBanco(),val)) {
			super.setIdLocalBanco(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idLocal.
	* @param val
	*/
	public void setLocal(long val) {
		// Raw id setter. It does not call lazyLoad or set modificado.
		this.idLocal = val;
	}
	
	/**
	* Seta o valor da propriedade Local.
	* @param val
	*/
	public void setLocal(Local val) {
		lazyLoad();
		// The id is passed as well, so a reference known only by id also takes part in the
		// comparison.
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
            // Resetting the id on null keeps getIdLocal from returning the previous id.
            if (val == null) {
				this.idLocal = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idBanco.
	* @param val
	*/
	public void setBanco(long val) {
		this.idBanco = val;
	}
	
	/**
	* Seta o valor da propriedade Banco.
	* @param val
	*/
	public void setBanco(Local val) {
		// Banco is typed as Local here, matching getBanco and getIdBanco.
		lazyLoad();
		if (!TypeComparator.iguais(super.getBanco(), val, idBanco)) {
			super.setBanco(val);
            if (val == null) {
				this.idBanco = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idParceiro.
	* @param val
	*/
	public void setParceiro(long val) {
		this.idParceiro = val;
	}
	
	/**
	* Seta o valor da propriedade Parceiro.
	* @param val
	*/
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
            if (val == null) {
				this.idParceiro = 0;
			}
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade idnPadrao.
	* @param val
	*/
	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade codigoERP.
	* @param val
	*/
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	/**
	* Seta o valor da propriedade wsVersao.
	* @param val
	*/
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	* Retorna o valor da propriedade idLocal.
	* @return idLocal
	*/
	public long getIdLocal(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getLocal(); 
		return entity == null ? idLocal : entity.getPK();
	}
	/**
	* Retorna o valor da propriedade idBanco.
	* @return idBanco
	*/
	public long getIdBanco(){
		lazyLoad();
		// With no Banco entity set, this falls back to idBanco, which is 0 after setBanco(null).
		com.dorrotec.sim3g.entity.api.model.Local entity = super.getBanco(); 
		return entity == null ? idBanco : entity.getPK();
	}
	/**
	* Retorna o valor da propriedade idParceiro.
	* @return idParceiro
	*/
	public long getIdParceiro(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Parceiro entity = super.getParceiro(); 
		return entity == null ? idParceiro : entity.getPK();
	}
	
	/**
	* Retorna o valor da propriedade Local.
	* @return Local
	*/
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}
	/**
	* Retorna o valor da propriedade Banco.
	* @return Banco
	*/
	public Local getBanco() {
		lazyLoad();
		Local field = super.getBanco();
		// The Banco reference is loaded as Local.class, using idBanco.
		Local field1 = (Local) lfl.loadLazyField(field, idBanco, Local.class);
		// Stored through super's setter so that loading does not set modificado.
		super.setBanco(field1);
		return field1;
	}
	/**
	* Retorna o valor da propriedade Parceiro.
	* @return Parceiro
	*/
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

	/**
	* Retorna o valor da propriedade idnPadrao.
	* @return idnPadrao
	*/
	public byte getIdnPadrao(){
		lazyLoad();
		return super.getIdnPadrao();
	}
	
}
