/*
 * Wraps a ContaEmail so that loading of its data is deferred and its changes are tracked. lazyLoad
 * runs the injected ILazyLoader the first time it is needed and then drops it, so later calls do
 * nothing. Each setter writes through to ContaEmail only when TypeComparator.iguais reports a
 * difference, and then sets modificado. The id, flag, CodigoERP and WsVersao setters and the flag
 * getters call lazyLoad first. The name, e-mail, password, secure-connection-type, address and
 * port accessors do not, so they never force the deferred load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;

/**
 * Classe ContaEmailLazy que estende a classe ContaEmail implementando a interface ILazy
 */   
 
public class ContaEmailLazy extends ContaEmail implements ILazy {

	/**
     * Atributo serialVersionUID do tipo long.
     */
	private static final long serialVersionUID = 1L;

	/**
     * Atributo lazyLoader do tipo ILazyLoader.
     */
	private ILazyLoader lazyLoader;

	/**
     * Atributo lfl do tipo ILazyFieldLoader.
     */
	private ILazyFieldLoader lfl;

	/**
     * Atributo modificado do tipo boolean.
     */
	private boolean modificado = false;


	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}


	public void lazyLoad() {
		// Clearing lazyLoader after a successful load makes later calls no-ops. If load throws,
		// the loader is kept and the next access retries.
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

    /**
   * Método modificado setModificado.	
   * @param  status do tipo boolean.
   */
	public void setModificado(boolean status) {
		// The setters only ever set the flag to true, so within this class this is the only way to
		// clear it.
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}


	public void setIdContaEmail(long val) {
		// The deferred load runs before the comparison, so the new id is checked against the
		// loaded value.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdContaEmail(), val)) {
			super.setIdContaEmail(val);
			modificado = true;
		}
	}


	public void setNome(String val) {
		// No lazyLoad here: before the deferred load has run, the new name is compared with
		// whatever the field holds at that moment.
		if (!TypeComparator.iguais(super.getNome(), val)) {
			super.setNome(val);
			modificado = true;
		}
	}


	public void setEmail(String val) {
		if (!TypeComparator.iguais(super.getEmail(), val)) {
			super.setEmail(val);
			modificado = true;
		}
	}


	public void setSenha(String val) {
		if (!TypeComparator.iguais(super.getSenha(), val)) {
			super.setSenha(val);
			modificado = true;
		}
	}


	public void setSglTipoConexaoSegura(String val) {
		if (!TypeComparator.iguais(super.getSglTipoConexaoSegura(), val)) {
			super.setSglTipoConexaoSegura(val);
			modificado = true;
		}
	}


	public void setEndereco(String val) {
		if (!TypeComparator.iguais(super.getEndereco(), val)) {
			super.setEndereco(val);
			modificado = true;
		}
	}


	public void setPorta(String val) {
		if (!TypeComparator.iguais(super.getPorta(), val)) {
			super.setPorta(val);
			modificado = true;
		}
	}


	public void setIdnAutenticacao(byte val) {
		// Loading first means the comparison and the change flag reflect the loaded state, not
		// whatever the field held before loading.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAutenticacao(), val)) {
			super.setIdnAutenticacao(val);
			modificado = true;
		}
	}


	public void setIdnStartTsl(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnStartTsl(), val)) {
			super.setIdnStartTsl(val);
			modificado = true;
		}
	}


	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}


	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			modificado = true;
		}
	}


	public void setIdnVerificado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnVerificado(), val)) {
			super.setIdnVerificado(val);
			modificado = true;
		}
	}


	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}


	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}


	/**
	 * Returns the field as it stands. Unlike getIdnAtivo and the other flag getters, it never
	 * triggers the deferred load.
	 */
	public String getNome() {		
		return super.getNome();
	}


	public String getEmail() {		
		return super.getEmail();
	}


	public String getSenha() {		
		return super.getSenha();
	}


	public String getSglTipoConexaoSegura() {		
		return super.getSglTipoConexaoSegura();
	}


	public String getEndereco() {		
		return super.getEndereco();
	}


	public String getPorta() {		
		return super.getPorta();
	}


	public byte getIdnAutenticacao() {		
		// Forces the deferred load so that the flag is read from loaded data.
		lazyLoad();	
		return super.getIdnAutenticacao();
	}


	public byte getIdnStartTsl() {		
		lazyLoad();	
		return super.getIdnStartTsl();
	}


	public byte getIdnAtivo() {		
		lazyLoad();	
		return super.getIdnAtivo();
	}


	public byte getIdnPadrao() {		
		lazyLoad();	
		return super.getIdnPadrao();
	}


	public byte getIdnVerificado() {		
		lazyLoad();	
		return super.getIdnVerificado();
	}
}
