package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

/**
 * Classe AgendaContatoPessoaLazy
 */
public class AgendaContatoPessoaLazy extends AgendaContatoPessoa implements ILazy {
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
     * Campo FK referente a <code>ContatoPessoa</code>
     */
	private long idContatoPessoa;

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
		// The loader runs at most once. Its reference is cleared only after load returns, so if
		// load throws, the next access calls it again.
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
	public void setIdAgendaContatoPessoa(long val){
		// Loading first makes the comparison use the loaded value. Because the loader is then
		// cleared, no later load can overwrite the value set here. The flag is raised only when
		// the value actually changes.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdAgendaContatoPessoa(),val)){
			super.setIdAgendaContatoPessoa(val);
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>agenda<code>
     * @param idAgenda id Agenda
     */
	public void setAgenda(long idAgenda) {
		// Stores only the key. This neither triggers loading nor marks the object as modified.
		this.idAgenda = idAgenda;
	}

	@Override
	public void setAgenda(Agenda val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getAgenda(),val, this.idAgenda)){
			super.setAgenda(val);
			// Clearing the stored id stops getIdAgenda and the field loader from falling back to
			// an old key once the relation is removed. A non-null entity leaves the stored id as
			// it was.
			if(val == null){
		    	this.idAgenda = 0;
		    }
			modificado = true;
		}
	}
	/**
     * Setta o id do campo <code>contatoPessoa<code>
     * @param idContatoPessoa id ContatoPessoa
     */
	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	@Override
	public void setContatoPessoa(ContatoPessoa val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getContatoPessoa(),val, this.idContatoPessoa)){
			super.setContatoPessoa(val);
			if(val == null){
		    	this.idContatoPessoa = 0;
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
		// A set entity wins over the stored key. A stored id of 7 with an entity whose PK is 9
		// gives 9. No entity and no stored id gives 0. The field loader is not used here.
		return entidadeLocal == null ? this.idAgenda : entidadeLocal.getPK();
	}
	/**
     * Recupera o id do campo <code>contatoPessoa</code><br>
     * Caso nao exista um id o lazyLoad eh disparado podendo ou nao recuperar o id <br>
     * e assim retornar o id do objeto ou 0 caso nao exista.
     */
	public long getIdContatoPessoa() {
		lazyLoad();
		ContatoPessoa entidadeLocal = super.getContatoPessoa();
		return entidadeLocal == null ? this.idContatoPessoa : entidadeLocal.getPK();
	}
	@Override
	public Agenda getAgenda() {
		// A field loader must be set before this is called, or lfl throws NullPointerException.
		// The result is written through super, so caching it does not mark the object as modified.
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
	public ContatoPessoa getContatoPessoa() {
		lazyLoad();
		ContatoPessoa relacionamentoLocal = super.getContatoPessoa();
		//Extrai o Lazy Field loader e executa a carga
        ContatoPessoa fieldLoader = (ContatoPessoa) lfl.loadLazyField(relacionamentoLocal, this.idContatoPessoa, ContatoPessoa.class);
        //Atualiza o objeto local
        super.setContatoPessoa(fieldLoader);
        //Retorna o valor
		return fieldLoader;
	}
}
