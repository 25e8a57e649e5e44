/*
 * Serves a screen's work on dated records that have a description, a day, a month and a type. It
 * searches, loads, saves and removes them through FeriadoEntityRepository and fills the type,
 * month and day combos. No method returns data; each result goes to an event-delegator listener
 * that is created in the constructor and exposed by getEventDelegator for receivers to register.
 * Loads and searches share one entity-to-FeriadoTO mapping that resolves the type into a ComboTO
 * through TipoFeriadoEntityRepository.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IFeriadoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IFeriadoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.FeriadoTO;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.FeriadoValidacaoLogica;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.FeriadoEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.FeriadoEntityFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.FeriadoEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.TipoFeriadoEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.TipoFeriadoEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.FeriadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.TipoFeriadoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class FeriadoFacade implements IFeriadoFacade {

	private Identity<FeriadoEntity> idFeriado;
	private Identity<UsuarioEntity> idUsuario;
	private IFeriadoListener listener;

	public FeriadoFacade(long idFeriado, long idUsuario) {
		this.idFeriado = new Identity<FeriadoEntity>(idFeriado);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		this.listener = EventDelegatorFactory.createEventDelegator(IFeriadoListener.class); 
	}
	
	@Override
	public IEventDelegator<IFeriadoListener> getEventDelegator(){
		return (IEventDelegator<IFeriadoListener>) this.listener;
	}

	@Override
	public void pesquisar(String descricao) throws Exception {
		FeriadoQueryBuilder query = new FeriadoQueryBuilder();
		// Only null skips the text filter; an empty string is still handed to the query.
		if(descricao != null) {
			query.descricao(descricao);
		}

		List<FeriadoEntity> feriadoList = new FeriadoEntityRepository().getEntityList(query);
		List<FeriadoTO> toList = new ArrayList<FeriadoTO>(0);
		for(FeriadoEntity feriadoEntity: feriadoList){
			FeriadoTO to = new FeriadoTO();
			// A missing type becomes an Identity with key 0, so the combo lookup always receives a
			// non-null Identity.
			Identity<TipoFeriadoEntity> tipoFeriado = feriadoEntity.getTipoFeriado() ==null? Identity.<TipoFeriadoEntity>createFrom(0L) : feriadoEntity.getTipoFeriado();
			ComboTO tipoFeriadoList;
			to.setIdFeriado(feriadoEntity.getPk());
			to.setDescricao(feriadoEntity.getDescricao());
			// The day label is the number as text, so 15 becomes (15, "15"); the month label comes
			// from DateUtil.toStringMes.
			to.setDias(new ComboTO(feriadoEntity.getDias(),String.valueOf(feriadoEntity.getDias())));
			to.setMes(new ComboTO(feriadoEntity.getMes(),String.valueOf(DateUtil.toStringMes(feriadoEntity.getMes()))));
			tipoFeriadoList=new TipoFeriadoEntityRepository().getTipoFeriadoComboTO(tipoFeriado);
			to.setTipoFeriado(tipoFeriadoList);
			toList.add(to);
		}
		this.listener.atualizaFeriadoList(toList);
	}

	@Override
	public void remover(long id) throws Exception {
		Identity<FeriadoEntity> idEntity = 
				Identity.createFrom(id);
		// Only the id is set on the entity passed to remove, and no callback reports the removal.
		FeriadoEntity entity = new FeriadoEntityFactory().create(idEntity);
		new FeriadoEntityRepository().remove(entity);
	}

	@Override
	public void gravar(FeriadoTO to) throws Exception {
		// The entity is created before validation, but it is filled and stored only after isValid
		// has been called.
		FeriadoEntity entity = new FeriadoEntityFactory().createNew();
		FeriadoValidacaoLogica val = new FeriadoValidacaoLogica();
		val.isValid(to);
		entity.toEntity(to);
		new FeriadoEntityRepository().add(entity);
		atualizaItem(entity, to);
	}

	
	@Override
	public void carregaFeriado() throws Exception {
		FeriadoQueryBuilder query = new FeriadoQueryBuilder(); 
		List<FeriadoEntity> feriadoList = new FeriadoEntityRepository().getEntityList(query);
		List<FeriadoTO> toList = new ArrayList<FeriadoTO>(0);
		for(FeriadoEntity feriadoEntity: feriadoList){
			FeriadoTO to = new FeriadoTO();
			Identity<TipoFeriadoEntity> tipoFeriado = feriadoEntity.getTipoFeriado() ==null? Identity.<TipoFeriadoEntity>createFrom(0L) : feriadoEntity.getTipoFeriado();
			ComboTO tipoFeriadoList;
			to.setIdFeriado(feriadoEntity.getPk());
			to.setDescricao(feriadoEntity.getDescricao());
			to.setDias(new ComboTO(feriadoEntity.getDias(),String.valueOf(feriadoEntity.getDias())));
			to.setMes(new ComboTO(feriadoEntity.getMes(),String.valueOf(DateUtil.toStringMes(feriadoEntity.getMes()))));
			tipoFeriadoList=new TipoFeriadoEntityRepository().getTipoFeriadoComboTO(tipoFeriado);
			to.setTipoFeriado(tipoFeriadoList);
			toList.add(to);
		}
		this.listener.atualizaFeriado(toList);
	}

	/**
	 * After add, only the pk, the type combo and the month label are refreshed; the description
	 * and day stay as the caller sent them.
	 */
	private void atualizaItem(FeriadoEntity entity, FeriadoTO to) throws Exception{
		to.setIdFeriado(entity.getPk());
		to.setTipoFeriado(new TipoFeriadoEntityRepository().getTipoFeriadoComboTO(entity.getTipoFeriado()));
		// The month id is kept from the TO and only its label is regenerated.
		to.setMes(new ComboTO(to.getMes().getIdLong(),String.valueOf(DateUtil.toStringMes(to.getMes().getIdLong()))));
		listener.atualizaItem(to);
	}

	@Override
	public void comboTipoFeriado() throws Exception {
		TipoFeriadoQueryBuilder query = new TipoFeriadoQueryBuilder();
		// Only active types are listed.
		query.somenteAtivos();
		List<ComboTO> tipoferiadoList = new TipoFeriadoEntityRepository().buscaTipoFeriadoComboTO(query);
		this.listener.atualizaComboTipoFeriado(ModelUtil.configureComboToList(tipoferiadoList,true,true));
	}

	@Override
	public void comboMeses() throws Exception {
		this.listener.atualizaComboMeses(ModelUtil.configureComboToList(DateUtil.toStringMesesDoAno(),false,true));
	}

	@Override
	public void getDias(long mes) {
		Identity<FeriadoEntity> feriado=Identity.createFrom(mes);

		if(feriado != null) {
			// The day list is built from the month number alone, through the one-argument
			// DateUtil.toStringDiasDoMes.
			this.listener.atualizaComboDias(ModelUtil.configureComboToList(DateUtil.toStringDiasDoMes(mes),false,false));
		}

	}
}
