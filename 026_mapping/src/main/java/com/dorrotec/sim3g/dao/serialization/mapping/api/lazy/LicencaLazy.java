/*
 * Wraps the Licenca entity so that it is filled in on demand and tracks whether any field has
 * really changed since the flag was last reset. An ILazyLoader set through setLazyLoader is run
 * once by lazyLoad, which is called by only some of the accessors: those for the primary key, the
 * control type, the quantity, the dates, the product, codigoERP and wsVersao. The related Produto
 * is kept as an id until getProduto resolves it through the ILazyFieldLoader and caches the result
 * in the superclass. Setters write through and raise modificado only when TypeComparator.iguais
 * reports a difference; callers read the flag with modificado() and clear it with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.licenca.Licenca;

public class LicencaLazy extends Licenca implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Loader for the whole object, non-null only until lazyLoad has run it. Calling setLazyLoader
	 * again arms a new load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Turns idProduto into a Produto inside getProduto. It has to be set before that call, because
	 * getProduto dereferences it with no null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. It starts false, is set by changing setters, and is cleared only through
	 * setModificado.
	 */
	private boolean modificado = false;
	
	
	/**
	 * Produto key kept while the entity itself is not held. getIdProduto falls back to it, and
	 * getProduto passes it to lfl.
	 */
	private long idProduto;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}
	
	/**
	 * The loader is nulled after load returns, so the load happens once per loader and later calls
	 * return at once.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Runs lazyLoad first, so the new key is compared with the loaded one; an equal key leaves
	 * modificado unchanged. getIdLicenca is not overridden here, so reading the key does not
	 * trigger the load.
	 */
	@Override
	public void setIdLicenca(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdLicenca(), val)){
			super.setIdLicenca(val);
			this.modificado = true;
		}
	}
	/**
	 * Like the other setters that skip lazyLoad, this compares with whatever is currently held.
	 * Before the load that may still be the superclass value, so a change is counted against it.
	 */
	@Override
	public void setIdnAtivo(byte val){
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSglTipoControleLicenca(java.lang.String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglTipoControleLicenca(), val)){
			super.setSglTipoControleLicenca(val);
			this.modificado = true;
		}
	}
	/**
	 * Equality is decided by TypeComparator.iguais on the two BigDecimal values; only a difference
	 * sets modificado.
	 */
	@Override
	public void setQuantidade(java.math.BigDecimal val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getQuantidade(), val)){
			super.setQuantidade(val);
			this.modificado = true;
		}
	}
	/**
	 * The date setters here, and setDataUltimaAtualizacao, all load first, so they compare against
	 * the loaded date rather than the unloaded state.
	 */
	@Override
	public void setDataInicioVigencia(java.util.Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataInicioVigencia(), val)){
			super.setDataInicioVigencia(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataFimVigencia(java.util.Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataFimVigencia(), val)){
			super.setDataFimVigencia(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataCadastro(java.util.Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataCadastro(), val)){
			super.setDataCadastro(val);
			this.modificado = true;
		}
	}
	/**
	 * From here to setIdnExcederLimite, and again from setLicencasTeste through
	 * setDiasLicencaTemporaria, setProduto excepted, the setters do no loading.
	 */
	@Override
	public void setDocumentoIdentificacao(java.lang.String val){
		if(!TypeComparator.iguais(super.getDocumentoIdentificacao(), val)){
			super.setDocumentoIdentificacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdentificadorCliente(java.lang.String val){
		if(!TypeComparator.iguais(super.getIdentificadorCliente(), val)){
			super.setIdentificadorCliente(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSglWsProduto(java.lang.String val){
		if(!TypeComparator.iguais(super.getSglWsProduto(), val)){
			super.setSglWsProduto(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSglWsPlataforma(java.lang.String val){
		if(!TypeComparator.iguais(super.getSglWsPlataforma(), val)){
			super.setSglWsPlataforma(val);
			this.modificado = true;
		}
	}
	@Override
	public void setLicencasPadrao(long val){
		if(!TypeComparator.iguais(super.getLicencasPadrao(), val)){
			super.setLicencasPadrao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setLicencasExtras(long val){
		if(!TypeComparator.iguais(super.getLicencasExtras(), val)){
			super.setLicencasExtras(val);
			this.modificado = true;
		}
	}
	@Override
	public void setVerificador(java.lang.String val){
		if(!TypeComparator.iguais(super.getVerificador(), val)){
			super.setVerificador(val);
			this.modificado = true;
		}
	}
	@Override
	public void setSglSituacao(java.lang.String val){
		if(!TypeComparator.iguais(super.getSglSituacao(), val)){
			super.setSglSituacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setObservacao(java.lang.String val){
		if(!TypeComparator.iguais(super.getObservacao(), val)){
			super.setObservacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdnExcederLimite(byte val){
		if(!TypeComparator.iguais(super.getIdnExcederLimite(), val)){
			super.setIdnExcederLimite(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataUltimaAtualizacao(java.util.Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataUltimaAtualizacao(), val)){
			super.setDataUltimaAtualizacao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setLicencasTeste(long val){
		if(!TypeComparator.iguais(super.getLicencasTeste(), val)){
			super.setLicencasTeste(val);
			this.modificado = true;
		}
	}
	@Override
	public void setLicencasTesteExtras(long val){
		if(!TypeComparator.iguais(super.getLicencasTesteExtras(), val)){
			super.setLicencasTesteExtras(val);
			this.modificado = true;
		}
	}
	@Override
	public void setLicencasWeb(long val){
		if(!TypeComparator.iguais(super.getLicencasWeb(), val)){
			super.setLicencasWeb(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdParceiro(long val){
		if(!TypeComparator.iguais(super.getIdParceiro(), val)){
			super.setIdParceiro(val);
			this.modificado = true;
		}
	}

	/**
	 * Records only the key: no entity is set and modificado is not raised. This lets a reader
	 * prepare the reference without marking the object dirty.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}	
	/**
	 * iguais sees the held Produto, the new one and idProduto. When the new value is null,
	 * idProduto is reset to 0, so getIdProduto then returns 0 and getProduto passes 0 to lfl.
	 */
	@Override
	public void setProduto(com.dorrotec.sim3g.entity.api.model.Produto val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getProduto(), val, this.idProduto)){
			super.setProduto(val);
			if (val == null)
				idProduto = 0;
			this.modificado = true;
		}
	}	

	@Override
	public void setIdnEnviadoCliente(byte val){
		if(!TypeComparator.iguais(super.getIdnEnviadoCliente(), val)){
			super.setIdnEnviadoCliente(val);
			this.modificado = true;
		}
	}

	@Override
	public void setTipoperiodoextracao(java.lang.String val){
		if(!TypeComparator.iguais(super.getTipoperiodoextracao(), val)){
			super.setTipoperiodoextracao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDiasgeracaorelatorio(java.lang.String val){
		if(!TypeComparator.iguais(super.getDiasgeracaorelatorio(), val)){
			super.setDiasgeracaorelatorio(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDiasenviorelatorio(java.lang.String val){
		if(!TypeComparator.iguais(super.getDiasenviorelatorio(), val)){
			super.setDiasenviorelatorio(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPeriodoextracao(long val){
		if(!TypeComparator.iguais(super.getPeriodoextracao(), val)){
			super.setPeriodoextracao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDiassemsincronizar(long val){
		if(!TypeComparator.iguais(super.getDiassemsincronizar(), val)){
			super.setDiassemsincronizar(val);
			this.modificado = true;
		}
	}

	@Override
	public void setSglProfiles(java.lang.String val){
		if(!TypeComparator.iguais(super.getSglProfiles(), val)){
			super.setSglProfiles(val);
			this.modificado = true;
		}
	}	
	
	@Override
	public void setDiasLicencaTemporaria(long val){
		if(!TypeComparator.iguais(super.getDiasLicencaTemporaria(), val)){
			super.setDiasLicencaTemporaria(val);
			this.modificado = true;
		}
	}	
	/**
	 * Loads before comparing. There is no getCodigoERP override in this class, so reading the
	 * value does not trigger the load.
	 */
	@Override
	public void setCodigoERP(java.lang.String val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	/**
	 * Same order as setCodigoERP: load, compare, then write and mark dirty only on a difference.
	 */
	@Override
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}
	

	/**
	 * Returns the held Produto's PK when there is one, otherwise the stored id. For example,
	 * setProduto(15L) with no entity gives 15; once a Produto with PK 3 is set, it gives 3 even if
	 * idProduto is still 15.
	 */
	public long getIdProduto() {
        this.lazyLoad();
        com.dorrotec.sim3g.entity.api.model.Produto entity = super.getProduto();
        return entity == null ? this.idProduto: entity.getPK();
    }
	/**
	 * Always consults lfl with the held entity and idProduto, then stores the result through
	 * super.setProduto. Because the override is bypassed, this never raises modificado. The key
	 * passed is the field, not getIdProduto.
	 */
	@Override
	public com.dorrotec.sim3g.entity.api.model.Produto getProduto(){
		lazyLoad();
		com.dorrotec.sim3g.entity.api.model.Produto field = super.getProduto();
		field = (com.dorrotec.sim3g.entity.api.model.Produto)this.lfl.loadLazyField(field, this.idProduto, com.dorrotec.sim3g.entity.api.model.Produto.class);
		super.setProduto(field);
		return field;
	}

	/**
	 * Returns the held value with no load. Most getters below behave this way; only the control
	 * type, quantity, date and last-update getters call lazyLoad.
	 */
	@Override
	public byte getIdnAtivo(){
		return super.getIdnAtivo();
	}
	/**
	 * Loads before returning, so the first read of this value fills the whole object.
	 */
	@Override
	public java.lang.String getSglTipoControleLicenca(){
		lazyLoad();
		return super.getSglTipoControleLicenca();
	}
	@Override
	public java.math.BigDecimal getQuantidade(){
		lazyLoad();
		return super.getQuantidade();
	}
	@Override
	public java.util.Date getDataInicioVigencia(){
		lazyLoad();
		return super.getDataInicioVigencia();
	}
	@Override
	public java.util.Date getDataFimVigencia(){
		lazyLoad();
		return super.getDataFimVigencia();
	}
	@Override
	public java.util.Date getDataCadastro(){
		lazyLoad();
		return super.getDataCadastro();
	}
	@Override
	public java.lang.String getDocumentoIdentificacao(){
		return super.getDocumentoIdentificacao();
	}
	@Override
	public java.lang.String getIdentificadorCliente(){
		return super.getIdentificadorCliente();
	}
	@Override
	public java.lang.String getSglWsProduto(){
		return super.getSglWsProduto();
	}
	@Override
	public java.lang.String getSglWsPlataforma(){
		return super.getSglWsPlataforma();
	}
	@Override
	public long getLicencasPadrao(){
		return super.getLicencasPadrao();
	}
	@Override
	public long getLicencasExtras(){
		return super.getLicencasExtras();
	}
	@Override
	public java.lang.String getVerificador(){
		return super.getVerificador();
	}
	@Override
	public java.lang.String getSglSituacao(){
		return super.getSglSituacao();
	}
	@Override
	public java.lang.String getObservacao(){
		return super.getObservacao();
	}
	@Override
	public byte getIdnExcederLimite(){
		return super.getIdnExcederLimite();
	}
	/**
	 * Loads before returning, like the other date getters.
	 */
	@Override
	public java.util.Date getDataUltimaAtualizacao(){
		lazyLoad();
		return super.getDataUltimaAtualizacao();
	}
	@Override
	public long getLicencasTeste(){
		return super.getLicencasTeste();
	}
	@Override
	public long getLicencasTesteExtras(){
		return super.getLicencasTesteExtras();
	}
	@Override
	public long getLicencasWeb(){
		return super.getLicencasWeb();
	}
	@Override
	public long getIdParceiro(){
		return super.getIdParceiro();
	}
	@Override
	public byte getIdnEnviadoCliente(){
		return super.getIdnEnviadoCliente();
	}
	
	@Override
	public java.lang.String getTipoperiodoextracao(){
		return super.getTipoperiodoextracao();
	}
	@Override
	public java.lang.String getDiasgeracaorelatorio(){
		return super.getDiasgeracaorelatorio();
	}
	@Override
	public java.lang.String getDiasenviorelatorio(){
		return super.getDiasenviorelatorio();
	}

	@Override
	public long getPeriodoextracao(){
		return super.getPeriodoextracao();
	}

	@Override
	public long getDiassemsincronizar(){
		return super.getDiassemsincronizar();
	}

	@Override
	public java.lang.String getSglProfiles(){
		return super.getSglProfiles();
	}


	/**
	 * Returns the held value without loading, as the getters between getIdnAtivo and here do apart
	 * from those noted above.
	 */
	@Override
	public long getDiasLicencaTemporaria(){
		return super.getDiasLicencaTemporaria();
	}
	
}
