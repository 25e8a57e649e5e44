package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.CotaSupervisObservacao;

import java.util.Date;

/**
 * <b>Essa classe so lida com o lado N de relacoes de cardinalidade 1-N bidirecionais.</b>
 */
public class CotaSupervisObservacaoLazy extends CotaSupervisObservacao implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader for this entity's own columns, run once by lazyLoad. The id-only setter
	 * setControleCotaSupervisor(long) does not trigger it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getControleCotaSupervisor runs, which uses it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	/**
	 * Parent id held while no ControleCotaSupervisor object is held. It becomes 0 when the entity
	 * setter receives null.
	 */
	private long idControleCotaSupervisor;


	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}	

	public void lazyLoad(){
		if (lazyLoader != null){
			// The field is cleared only after load returns, so a load that throws is retried on
			// the next access.
			lazyLoader.load(this);
			lazyLoader = null; //para evitar duplo lazy load
		}
	}


	public void setModificado(boolean status){
		this.modificado = status;	
	}

	public boolean modificado(){
		return modificado;
	}	
	
	
	@Override
	public void setIdCotaSupervisObservacao(long val) {
		// Loading first makes the comparison run against the stored value, so setting an unchanged
		// value does not set modificado.
		lazyLoad();	
		if (!TypeComparator.iguais(super.getIdCotaSupervisObservacao(),val)){
			super.setIdCotaSupervisObservacao(val);
			modificado = true;
		}
	}
	@Override
	public void setData(Date val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getData(),val)){
			super.setData(val);
			modificado = true;
		}
	}
	@Override
	public void setObservacao(String val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getObservacao(),val)){
			super.setObservacao(val);
			modificado = true;
		}
	}


	/**
	 * Seta a entidade pai relacionada por seu "id" sem carrega-la.
	 * Nao contem chamada ao lazy load.
	 * @param idControleCotaSupervisor
	 */
	public void setControleCotaSupervisor(long idControleCotaSupervisor) {
		// No load and no modificado. While a parent entity is held, getIdControleCotaSupervisor
		// returns that entity's PK instead of this id.
		this.idControleCotaSupervisor = idControleCotaSupervisor;	
	}

	/**
	 * Seta a entidade pai relacionada.
	 * Contem chamada ao lazy load.
	 * <br>	 
	 * Contem flag de modificado do entity.
	 * @param val
	 */
	@Override
	public void setControleCotaSupervisor(ControleCotaSupervisor val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getControleCotaSupervisor(),val,idControleCotaSupervisor)){
			super.setControleCotaSupervisor(val);
			// Clearing the id on null stops both getters from falling back to the previous parent
			// id.
			if (val == null) idControleCotaSupervisor = 0;
			modificado = true;
		}	
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getWsVersao(),val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Retorna o "id" do pai relacionado sem carrega-lo.
	 */
	public long getIdControleCotaSupervisor(){
		lazyLoad();
		ControleCotaSupervisor entity = super.getControleCotaSupervisor();
		// Returns the held parent's PK when present, otherwise the stored id. It does not fetch
		// the parent.
		return entity == null ? idControleCotaSupervisor : entity.getPK();
	}



	///////////////////////////// Carregamento de entidades lazy relacionadas ///////////////////////////

	@Override
	public ControleCotaSupervisor getControleCotaSupervisor() {
		lazyLoad();	
		ControleCotaSupervisor field = super.getControleCotaSupervisor();
		field = (com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor) lfl.loadLazyField(field,idControleCotaSupervisor,com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor.class);
		// Stored through super, so loading the parent neither runs the change check nor sets
		// modificado.
		super.setControleCotaSupervisor(field);
		return field;
	}



	/////////////////////////////////////// Metodos de leitura ////////////////////////////////////
	@Override
	public Date getData() {
		lazyLoad();	
		return super.getData();	
	}
	@Override
	public String getObservacao() {
		lazyLoad();	
		return super.getObservacao();	
	}


}
