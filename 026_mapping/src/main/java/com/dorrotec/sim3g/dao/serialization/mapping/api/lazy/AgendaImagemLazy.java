package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;

/**
 * Classe AgendaImagemLazy
 */
public class AgendaImagemLazy extends AgendaImagem implements ILazy {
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
		// The loader reference is dropped after the first successful load, so later accesses skip
		// it. If load throws, the reference stays and loading is attempted again.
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
	public void setIdAgendaImagem(long val){
		// Loading first means the comparison is against loaded data. The object is marked as
		// modified only on a real change.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAgendaImagem(),val)){
			super.setIdAgendaImagem(val);
			modificado = true;
		}
	}
	@Override
	public void setDescricao(String val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getDescricao(),val)){
			super.setDescricao(val);
			modificado = true;
		}
	}
	@Override
	public void setImagem(byte[] val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getImagem(),val)){
			super.setImagem(val);
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>agenda<code>
     * @param idAgenda id Agenda
     */
	public void setAgenda(long idAgenda) {
		// Sets the key without loading or marking the object as modified.
		this.idAgenda = idAgenda;
	}

	@Override
	public void setAgenda(Agenda val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAgenda(),val, this.idAgenda)){
			super.setAgenda(val);
			// Resetting the id on null keeps getIdAgenda at 0 instead of returning a key that no
			// longer applies.
			if(val == null){
		    	this.idAgenda = 0;
		    }
			modificado = true;
		}
	}
	@Override
	public void setOrdem(long val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(),val)){
			super.setOrdem(val);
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
		// Entity PK first, stored key second. For example, no entity and setAgenda(5) gives 5.
		return entidadeLocal == null ? this.idAgenda : entidadeLocal.getPK();
	}
	@Override
	public Agenda getAgenda() {
		// The field loader must be set, or this throws NullPointerException. Caching the result
		// through super does not raise the modified flag.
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
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override
	public byte[] getImagem() {
		lazyLoad();
		return super.getImagem();
	}
	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}
}
