package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <b>Essa classe so lida com o lado N de relacoes de cardinalidade 1-N bidirecionais.</b>
 */
public class CotacaoIndexadorLazy extends CotacaoIndexador implements ILazy {

	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader, run once by lazyLoad. setData, getData and the id-only parent setters never
	 * trigger it.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getIndexador or getFilial runs, because both use it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	/**
	 * Parent ids held while the matching entity is not held. Each becomes 0 when its entity setter
	 * receives null.
	 */
	private long idIndexador;
	private long idFilial;


	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}	

	public void lazyLoad(){
		// Cleared only after load returns, so if load throws, the next access retries it.
		if (lazyLoader != null){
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
	public void setIdCotacaoIndexador(long val) {
		// Loading first makes the comparison run against the stored value. An unchanged value
		// leaves modificado false.
		lazyLoad();	
		if (!TypeComparator.iguais(super.getIdCotacaoIndexador(),val)){
			super.setIdCotacaoIndexador(val);
			modificado = true;
		}
	}
	@Override
	public void setValor(BigDecimal val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getValor(),val)){
			super.setValor(val);
			modificado = true;
		}
	}
	// A data nao dispara o lazy load
	@Override
	public void setData(Date val) {
		// Without a prior load, the comparison uses whatever date is currently held. Before the
		// load runs, that may differ from the stored value, which decides whether modificado is
		// set.
		if (!TypeComparator.iguais(super.getData(),val)){
			super.setData(val);
			modificado = true;
		}
	}
	@Override
	public void setHora(String val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getHora(),val)){
			super.setHora(val);
			modificado = true;
		}
	}


	/**
	 * Seta a entidade pai relacionada por seu "id" sem carrega-la.
	 * Nao contem chamada ao lazy load.
	 * @param idIndexador
	 */
	public void setIndexador(long idIndexador) {
		// Sets only the id, with no load and no modificado. A held Indexador takes precedence in
		// getIdIndexador.
		this.idIndexador = idIndexador;	
	}

	/**
	 * Seta a entidade pai relacionada.
	 * Contem chamada ao lazy load.
	 * <br>	 
	 * Contem flag de modificado do entity.
	 * @param val
	 */
	@Override
	public void setIndexador(Indexador val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIndexador(),val,idIndexador)){
			super.setIndexador(val);
			// Resetting the id on null keeps getIdIndexador and getIndexador from falling back to
			// the previous id.
			if (val == null) idIndexador = 0;
			modificado = true;
		}	
	}


	/**
	 * Seta a entidade pai relacionada por seu "id" sem carrega-la.
	 * Nao contem chamada ao lazy load.
	 * @param idFilial
	 */
	public void setFilial(long idFilial) {
		// Sets only the id, with no load and no modificado. A held Local takes precedence in
		// getIdFilial.
		this.idFilial = idFilial;	
	}

	/**
	 * Seta a entidade pai relacionada.
	 * Contem chamada ao lazy load.
	 * <br>	 
	 * Contem flag de modificado do entity.
	 * @param val
	 */
	@Override
	public void setFilial(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFilial(),val,idFilial)){
			super.setFilial(val);
			// Resetting the id on null keeps getIdFilial and getFilial from falling back to the
			// previous id.
			if (val == null) idFilial = 0;
			modificado = true;
		}	
	}


	@Override
	public void setIdnPadrao(byte val) {
		lazyLoad();	
		if (!TypeComparator.iguais(super.getIdnPadrao(),val)){
			super.setIdnPadrao(val);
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
	public long getIdIndexador(){
		lazyLoad();
		Indexador entity = super.getIndexador();
		// The held entity's PK wins over the stored id. The field loader is not called.
		return entity == null ? idIndexador : entity.getPK();
	}

	/**
	 * Retorna o "id" do pai relacionado sem carrega-lo.
	 */
	public long getIdFilial(){
		lazyLoad();
		Local entity = super.getFilial();
		return entity == null ? idFilial : entity.getPK();
	}



	///////////////////////////// Carregamento de entidades lazy relacionadas ///////////////////////////

	@Override
	public Indexador getIndexador() {
		lazyLoad();	
		Indexador field = super.getIndexador();
		field = (com.dorrotec.sim3g.entity.api.model.Indexador) lfl.loadLazyField(field,idIndexador,com.dorrotec.sim3g.entity.api.model.Indexador.class);
		// Stored through super, so fetching the parent leaves modificado unchanged.
		super.setIndexador(field);
		return field;
	}

	@Override
	public Local getFilial() {
		lazyLoad();	
		Local field = super.getFilial();
		field = (com.dorrotec.sim3g.entity.api.model.Local) lfl.loadLazyField(field,idFilial,com.dorrotec.sim3g.entity.api.model.Local.class);
		// Stored through super, so fetching the parent leaves modificado unchanged.
		super.setFilial(field);
		return field;
	}



	/////////////////////////////////////// Metodos de leitura ////////////////////////////////////
	@Override
	public BigDecimal getValor() {
		lazyLoad();	
		return super.getValor();	
	}
	// A data nao dispara o lazy load
	@Override
	public Date getData() {
		// Returns the date currently held, even if the lazy load has not run yet.
		return super.getData();	
	}
	@Override
	public String getHora() {
		lazyLoad();	
		return super.getHora();	
	}
	@Override
	public byte getIdnPadrao() {
		lazyLoad();	
		return super.getIdnPadrao();	
	}


}
