package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaDespesa;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Classe AgendaDespesaLazy
 */
public class AgendaDespesaLazy extends AgendaDespesa implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
     * Lazy loader
     */
	private ILazyLoader lazyLoader;

	/**
     * Lazy field loader
     */
	private ILazyFieldLoader lfl;

	/**
     * Campo FK referente a <code>Agenda</code>
     */
	private long idAgenda;

	/**
     * Campo FK referente a <code>TipoDespesa</code>
     */
	private long idTipoDespesa;

	/**
     * Campo FK referente a <code>TipoCobranca</code>
     */
	private long idTipoCobranca;

	/**
     * Campo que indica se o objeto foi modificado.
     */
	private boolean modificado = false;
	
	/**
	 * Setta o Lazy Loader
	 * @param lazyLoader Lazy Loader
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	/**
	 * Setta o Lazy Field Loader
	 * @param lfl Lazy Field Loader
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Executa o lazy loading.
	 */
	public void lazyLoad(){
		// Load happens once per object. The loader is cleared only after a normal return, so a
		// failed load is retried on the next getter or setter.
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}		
	}
	
	/**
	 * Marca o objeto como modificado.
	 * @param status - Indica se o objeto foi modificado.
	 */
	public void setModificado(boolean status){
		this.modificado = status;
	}
	
	/**
	 * Retorna uma indicação se o objeto foi modificado
	 */
	public boolean modificado(){
		return modificado;
	}

	@Override
	public void setIdAgendaDespesa(long val){
		// Loading comes first so the comparison sees the persisted value and not a default. After
		// this no later load can replace what is set. Assigning an equal value leaves the modified
		// flag unchanged.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAgendaDespesa(),val)){
			super.setIdAgendaDespesa(val);
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>agenda<code>
     * @param idAgenda id Agenda
     */
	public void setAgenda(long idAgenda) {
		// Only the key is kept. No load is triggered and modificado stays as it was, so this is
		// suited to filling the object from stored data.
		this.idAgenda = idAgenda;
	}

	@Override
	public void setAgenda(Agenda val) {
		lazyLoad();
		// The stored id is also passed to the comparison. On a change, a null entity resets the id
		// to 0, while a non-null one keeps the id and relies on its own PK.
		if(!TypeComparator.iguais(super.getAgenda(),val, this.idAgenda)){
			super.setAgenda(val);
			if(val == null){
		    	this.idAgenda = 0;
		    }
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>tipoDespesa<code>
     * @param idTipoDespesa id TipoDespesa
     */
	public void setTipoDespesa(long idTipoDespesa) {
		// Like setAgenda(long), this sets the key alone, without loading or marking the object as
		// modified.
		this.idTipoDespesa = idTipoDespesa;
	}

	@Override
	public void setTipoDespesa(TipoDespesa val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoDespesa(),val, this.idTipoDespesa)){
			super.setTipoDespesa(val);
			if(val == null){
		    	this.idTipoDespesa = 0;
		    }
			modificado = true;
		}
	}
	@Override
	public void setData(Date val){
		lazyLoad();
		// Every value setter follows the same rule: load first, then write and mark as modified
		// only if the new value differs from the current one.
		if(!TypeComparator.iguais(super.getData(),val)){
			super.setData(val);
			modificado = true;
		}
	}
	@Override
	public void setFornecedor(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getFornecedor(),val)){
			super.setFornecedor(val);
			modificado = true;
		}
	}
	@Override
	public void setQuantidade(BigDecimal val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getQuantidade(),val)){
			super.setQuantidade(val);
			modificado = true;
		}
	}
	@Override
	public void setValor(BigDecimal val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getValor(),val)){
			super.setValor(val);
			modificado = true;
		}
	}
	@Override
	public void setObservacao(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(),val)){
			super.setObservacao(val);
			modificado = true;
		}
	}
	@Override
	public void setNumeroDocumento(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getNumeroDocumento(),val)){
			super.setNumeroDocumento(val);
			modificado = true;
		}
	}
	@Override
	public void setCodigoERP(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}
	@Override
	public void setIdnReembolsavel(byte val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnReembolsavel(),val)){
			super.setIdnReembolsavel(val);
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>tipoCobranca<code>
     * @param idTipoCobranca id TipoCobranca
     */
	public void setTipoCobranca(long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}

	@Override
	public void setTipoCobranca(TipoCobranca val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTipoCobranca(),val, this.idTipoCobranca)){
			super.setTipoCobranca(val);
			if(val == null){
		    	this.idTipoCobranca = 0;
		    }
			modificado = true;
		}
	}
	@Override
	public void setValorDiferenca(BigDecimal val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getValorDiferenca(),val)){
			super.setValorDiferenca(val);
			modificado = true;
		}
	}
	/**
     * Recupera o id do campo <code>agenda</code><br>
     * Caso nao exista um id o lazyLoad eh disparado podendo ou nao recuperar o id <br>
     * e assim retornar o id do objeto ou 0 caso nao exista.
     */
	public long getIdAgenda() {
		lazyLoad();
		Agenda entidadeLocal = super.getAgenda();
		// The entity PK takes precedence. With no entity, the stored key is returned, which is 0
		// when it was never set or the relation was set to null. No field loader is needed.
		return entidadeLocal == null ? this.idAgenda : entidadeLocal.getPK();
	}
	/**
     * Recupera o id do campo <code>tipoDespesa</code><br>
     * Caso nao exista um id o lazyLoad eh disparado podendo ou nao recuperar o id <br>
     * e assim retornar o id do objeto ou 0 caso nao exista.
     */
	public long getIdTipoDespesa() {
		lazyLoad();
		TipoDespesa entidadeLocal = super.getTipoDespesa();
		return entidadeLocal == null ? this.idTipoDespesa : entidadeLocal.getPK();
	}
	/**
     * Recupera o id do campo <code>tipoCobranca</code><br>
     * Caso nao exista um id o lazyLoad eh disparado podendo ou nao recuperar o id <br>
     * e assim retornar o id do objeto ou 0 caso nao exista.
     */
	public long getIdTipoCobranca() {
		lazyLoad();
		TipoCobranca entidadeLocal = super.getTipoCobranca();
		return entidadeLocal == null ? this.idTipoCobranca : entidadeLocal.getPK();
	}
	@Override
	public Agenda getAgenda() {
		// Requires setLazyFieldLoader to have been called, or lfl throws NullPointerException. The
		// loaded entity is cached through super, bypassing the override, so reading a relation
		// never sets modificado.
		lazyLoad();
		Agenda relacionamentoLocal = super.getAgenda();
		//Extrai o Lazy Field loader e executa a carga
        Agenda fieldLoader = (Agenda) lfl.loadLazyField(relacionamentoLocal, this.idAgenda, Agenda.class);
        //Atualiza o objeto local
        super.setAgenda(fieldLoader);
        //Retorna o valor
		return fieldLoader;
	}
	@Override
	public TipoDespesa getTipoDespesa() {
		lazyLoad();
		TipoDespesa relacionamentoLocal = super.getTipoDespesa();
		//Extrai o Lazy Field loader e executa a carga
        TipoDespesa fieldLoader = (TipoDespesa) lfl.loadLazyField(relacionamentoLocal, this.idTipoDespesa, TipoDespesa.class);
        //Atualiza o objeto local
        super.setTipoDespesa(fieldLoader);
        //Retorna o valor
		return fieldLoader;
	}
	@Override
	public TipoCobranca getTipoCobranca() {
		lazyLoad();
		// Same pattern as getAgenda, using idTipoCobranca as the key. That key is 0 after
		// setTipoCobranca(null).
		TipoCobranca relacionamentoLocal = super.getTipoCobranca();
		//Extrai o Lazy Field loader e executa a carga
        TipoCobranca fieldLoader = (TipoCobranca) lfl.loadLazyField(relacionamentoLocal, this.idTipoCobranca, TipoCobranca.class);
        //Atualiza o objeto local
        super.setTipoCobranca(fieldLoader);
        //Retorna o valor
		return fieldLoader;
	}
	@Override
	public Date getData() {
		// Plain getters also load first. Without this they would return the defaults of an object
		// that has not been filled yet.
		lazyLoad();
		return super.getData();
	}
	@Override
	public String getFornecedor() {
		lazyLoad();
		return super.getFornecedor();
	}
	@Override
	public BigDecimal getQuantidade() {
		lazyLoad();
		return super.getQuantidade();
	}
	@Override
	public BigDecimal getValor() {
		lazyLoad();
		return super.getValor();
	}
	@Override
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
	@Override
	public String getNumeroDocumento() {
		lazyLoad();
		return super.getNumeroDocumento();
	}
	@Override
	public byte getIdnReembolsavel() {
		lazyLoad();
		return super.getIdnReembolsavel();
	}
	@Override
	public BigDecimal getValorDiferenca() {
		lazyLoad();
		return super.getValorDiferenca();
	}
}
