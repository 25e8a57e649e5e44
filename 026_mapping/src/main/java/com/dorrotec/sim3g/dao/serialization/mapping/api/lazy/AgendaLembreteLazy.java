package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

/**
 * Classe AgendaLembreteLazy
 */
public class AgendaLembreteLazy extends AgendaLembrete implements ILazy {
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
     * Campo FK referente a <code>Usuario</code>
     */
	private long idUsuario;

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
		// Runs the loader at most once per object. It is set to null only after load completes, so
		// an exception leaves it in place for another attempt.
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
	public void setIdAgendaLembrete(long val){
		// Loading before comparing keeps the flag from being raised against unloaded defaults.
		// Once loaded, nothing can overwrite this value. An equal value leaves modificado
		// untouched.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAgendaLembrete(),val)){
			super.setIdAgendaLembrete(val);
			modificado = true;
		}
	}
	@Override
	public void setTempo(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getTempo(),val)){
			super.setTempo(val);
			modificado = true;
		}
	}
	@Override
	public void setDescricaoTempo(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricaoTempo(),val)){
			super.setDescricaoTempo(val);
			modificado = true;
		}
	}
	@Override
	public void setHoraLembrete(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraLembrete(),val)){
			super.setHoraLembrete(val);
			modificado = true;
		}
	}
	@Override
	public void setDataLembrete(Date val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataLembrete(),val)){
			super.setDataLembrete(val);
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>agenda<code>
     * @param idAgenda id Agenda
     */
	public void setAgenda(long idAgenda) {
		// Key-only setter. It skips loading and the modified flag, unlike setAgenda(Agenda).
		this.idAgenda = idAgenda;
	}

	@Override
	public void setAgenda(Agenda val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAgenda(),val, this.idAgenda)){
			super.setAgenda(val);
			// On a change to null, the stored key is reset so that getIdAgenda returns 0 and the
			// field loader receives 0.
			if(val == null){
		    	this.idAgenda = 0;
		    }
			modificado = true;
		}
	}
	@Override
	public void setIdnEmail(byte val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnEmail(),val)){
			super.setIdnEmail(val);
			modificado = true;
		}
	}
	@Override
	public void setIdnMensagem(byte val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdnMensagem(),val)){
			super.setIdnMensagem(val);
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>usuario<code>
     * @param idUsuario id Usuario
     */
	public void setUsuario(long idUsuario) {
		// Stores the Usuario key alone, without loading or marking the object as modified.
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuario(),val, this.idUsuario)){
			super.setUsuario(val);
			if(val == null){
		    	// The same reset as for Agenda: a null Usuario clears idUsuario to 0. A non-null
		    	// Usuario leaves the key as it was.
		    	this.idUsuario = 0;
		    }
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
	/**
     * Recupera o id do campo <code>agenda</code><br>
     * Caso nao exista um id o lazyLoad eh disparado podendo ou nao recuperar o id <br>
     * e assim retornar o id do objeto ou 0 caso nao exista.
     */
	public long getIdAgenda() {
		lazyLoad();
		Agenda entidadeLocal = super.getAgenda();
		// A loaded entity wins over the key. A stored id of 3 with an entity whose PK is 8 returns
		// 8. This does not call the field loader.
		return entidadeLocal == null ? this.idAgenda : entidadeLocal.getPK();
	}
	/**
     * Recupera o id do campo <code>usuario</code><br>
     * Caso nao exista um id o lazyLoad eh disparado podendo ou nao recuperar o id <br>
     * e assim retornar o id do objeto ou 0 caso nao exista.
     */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entidadeLocal = super.getUsuario();
		// Returns the Usuario PK when an entity is present, otherwise idUsuario, which is 0 if
		// never set or cleared by setUsuario(null).
		return entidadeLocal == null ? this.idUsuario : entidadeLocal.getPK();
	}
	@Override
	public Agenda getAgenda() {
		// A null lfl throws NullPointerException here. The result is cached through super, so a
		// read does not count as a modification.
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
	public Usuario getUsuario() {
		lazyLoad();
		Usuario relacionamentoLocal = super.getUsuario();
		//Extrai o Lazy Field loader e executa a carga
        Usuario fieldLoader = (Usuario) lfl.loadLazyField(relacionamentoLocal, this.idUsuario, Usuario.class);
        //Atualiza o objeto local
        super.setUsuario(fieldLoader);
        //Retorna o valor
		return fieldLoader;
	}
	@Override
	public String getTempo() {
		// Value getters load first so they never return the defaults of an unfilled object.
		lazyLoad();
		return super.getTempo();
	}
	@Override
	public String getDescricaoTempo() {
		lazyLoad();
		return super.getDescricaoTempo();
	}
	@Override
	public String getHoraLembrete() {
		lazyLoad();
		return super.getHoraLembrete();
	}
	@Override
	public Date getDataLembrete() {
		lazyLoad();
		return super.getDataLembrete();
	}
	@Override
	public byte getIdnEmail() {
		lazyLoad();
		return super.getIdnEmail();
	}
	@Override
	public byte getIdnMensagem() {
		lazyLoad();
		return super.getIdnMensagem();
	}
}
