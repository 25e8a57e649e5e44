/*
 * Serves one screen's work on dated records that carry a description, day, month, two byte flags
 * and a type. It reads and writes them through repositories and answers each call through a
 * listener rather than a return value. The listener is an event delegator made at construction,
 * and getEventDelegator hands the same object out so receivers can register. Loads and searches
 * turn each entity into a DataComemorativaTO the same way, resolving the type into a ComboTO
 * through a second repository. Saving validates, stores, then echoes the stored item back.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComemorativaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IDataComemorativaListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComemorativaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.DataComemorativaValidacaoLogica;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.DataComemorativaEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.DataComemorativaEntityFactory;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.DataComemorativaEntityRepository;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.query.DataComemorativaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataComemorativaFacade implements IDataComemorativaFacade {
	
	private Identity<DataComemorativaEntity> idDataComemorativa;
	private Identity<UsuarioEntity> idUsuario;
	/**
	 * Every method calls back through this one object, and getEventDelegator casts it to
	 * IEventDelegator, so the delegator the factory builds has to implement both types.
	 */
	private IDataComemorativaListener listener;

	public DataComemorativaFacade(long idDataComemorativa, long idUsuario) {
		this.idDataComemorativa = new Identity<DataComemorativaEntity>(idDataComemorativa);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		this.listener = EventDelegatorFactory.createEventDelegator(IDataComemorativaListener.class);
	}
	
	@Override
	public IEventDelegator<IDataComemorativaListener> getEventDelegator(){
		return (IEventDelegator<IDataComemorativaListener>) this.listener;
	}
	
	@Override
	public void remover(long id) throws Exception {
		// Builds an entity from the bare id alone and hands it to remove; nothing is loaded first
		// and no callback follows, so the caller sees the removal only after reloading.
		Identity<DataComemorativaEntity> idEntity = 
				Identity.createFrom(id);
		DataComemorativaEntity entity = new DataComemorativaEntityFactory().create(idEntity);
		new DataComemorativaEntityRepository().remove(entity);
	}

	@Override
	public void gravar(DataComemorativaTO to) throws Exception {
		// Validation is called before the entity is created and filled, so it sees the TO exactly
		// as the caller sent it.
		DataComemorativaValidacaoLogica val = new DataComemorativaValidacaoLogica(); 
		val.isValid(to);
		DataComemorativaEntity entity = new DataComemorativaEntityFactory().createNew();
		entity.toEntity(to);
		new DataComemorativaEntityRepository().add(entity);
		// Runs after add, so the TO sent back carries the pk the entity holds once add has
		// returned.
		this.atualizaItem(entity, to);
	}

	@Override
	public void carregaDataComemorativa() throws Exception {
		DataComemorativaQueryBuilder query = new DataComemorativaQueryBuilder(); 
		List<DataComemorativaEntity> dataComemorativaList = new DataComemorativaEntityRepository().getEntityList(query);
		// Stays empty when the query finds nothing, and the listener is still called with that
		// empty list.
		List<DataComemorativaTO> toList = new ArrayList<DataComemorativaTO>(0);
		for(DataComemorativaEntity dcEntity: dataComemorativaList){
			DataComemorativaTO to = new DataComemorativaTO();
			// A missing type becomes an Identity with key 0, so the combo lookup below gets an
			// Identity instead of null.
			Identity<TipoDataComemorativaEntity> tipoDataComemorativa = dcEntity.getTipoDataComemorativa() ==null? Identity.<TipoDataComemorativaEntity>createFrom(0L) : dcEntity.getTipoDataComemorativa();
			ComboTO tipoDataComemorativaList;
			to.setPk(dcEntity.getPk());
			to.setDescricao(dcEntity.getDescricao());
			// The day label is its number as text, so day 7 gives (7, "7"), while the month label
			// comes from DateUtil.toStringMes.
			to.setDia(new ComboTO(dcEntity.getDia(),String.valueOf(dcEntity.getDia())));
			to.setMes(new ComboTO(dcEntity.getMes(),String.valueOf(DateUtil.toStringMes(dcEntity.getMes()))));
			to.setIdnFeriado(dcEntity.getIdnFeriado());
			to.setIdnRepeteTodoAno(dcEntity.getIdnRepeteTodoAno());
			tipoDataComemorativaList=new TipoDataComemorativaEntityRepository().getTipoDataComemorativaComboTO(tipoDataComemorativa);
			to.setTipoDataComemorativa(tipoDataComemorativaList);
			toList.add(to);
		}
		this.listener.atualizarDataComemorativa(toList);
	}

	private void atualizaItem(DataComemorativaEntity entity, DataComemorativaTO to) throws Exception{
		to.setPk(entity.getPk());
		to.setDescricao(entity.getDescricao());
		// Day and month are rebuilt from the TO's own combo ids, not from the entity; only their
		// labels are regenerated, in the same format the load methods use.
		to.setDia(new ComboTO(to.getDia().getIdLong(),String.valueOf(to.getDia().getIdLong())));
		to.setMes(new ComboTO(to.getMes().getIdLong(),String.valueOf(DateUtil.toStringMes(to.getMes().getIdLong()))));
		to.setIdnFeriado(entity.getIdnFeriado());
		to.setIdnRepeteTodoAno(entity.getIdnRepeteTodoAno());
		to.setTipoDataComemorativa(new TipoDataComemorativaEntityRepository().getTipoDataComemorativaComboTO(entity.getTipoDataComemorativa()));
		listener.atualizaItem(to);
	}
	
	@Override
	public void getDias(Long mes) {
		List<ComboTO> list;
		// With a null month no list is built and no callback fires, so the day combo keeps what it
		// showed before.
		if(mes != null) {
			list = ModelUtil.configureComboToList(DateUtil.toStringDiasDoMes(mes,true),false,false);
			this.listener.atualizaComboDias(list);
		}
	}
	@Override
	public void comboTipoDataComemorativa() throws RepositoryException {
		TipoDataComemorativaQueryBuilder query = new TipoDataComemorativaQueryBuilder();
		// Only active types are offered.
		query.somenteAtivos();
		List<ComboTO> tipoDataComemorativaList = new TipoDataComemorativaEntityRepository().buscaTipoDataComemorativaComboTO(query);
		this.listener.atualizaComboTipoDataComemorativa(ModelUtil.configureComboToList(tipoDataComemorativaList,true,true));
	}
	
	@Override
	public void comboMeses() {
		List<ComboTO> list = ModelUtil.configureComboToList(DateUtil.toStringMesesDoAno(),false,true);
		this.listener.atualizaComboMeses(list);
	}

	@Override
	public void pesquisar(String descricao, Long[] idsMes, Long[] idsTipo, byte idnFeriado,
			byte idnRepeteTodoAno) throws RepositoryException {
		DataComemorativaQueryBuilder query = new DataComemorativaQueryBuilder();
		// An empty description adds no text filter.
		if(!descricao.equals("")) {
			query.descricao(descricao);
		}
		//facultativo aceitar varios meses 
		if(idsMes != null && idsMes.length > 0) {
			// Repeated ids collapse in the set, so months {3, 3, 5} reach the query as {3, 5}; a
			// null or empty array adds no month filter.
			Set<Long> idMesSet = new HashSet<Long>(0);
			List<Long> idMesList = new ArrayList<Long>(0);
			Collections.addAll(idMesList, idsMes);
			idMesSet.addAll(idMesList);
			query.mes(idMesSet);
		}
		//facultativo aceitar varios tipos 
		if(idsTipo != null && idsTipo.length > 0) {
			Set<Long> idTipoSet = new HashSet<Long>(0);
			List<Long> idTipoList = new ArrayList<Long>(0);
			Collections.addAll(idTipoList, idsTipo);
			idTipoSet.addAll(idTipoList);
			query.tipo(idTipoSet);
		}
		//filtro de feriado (2 ignora o filtro)
		if(idnFeriado!=2) {
			// Any other byte is passed through unchanged as the value to match, and the same holds
			// for idnRepeteTodoAno below.
			query.idnFeriado(idnFeriado);
		}
		//filtro de repete todo ano (2 ignora o filtro)
		if(idnRepeteTodoAno!=2) {
			query.idnRepeteTodoAno(idnRepeteTodoAno);
		}
		List<DataComemorativaEntity> dataComemorativaList = new DataComemorativaEntityRepository().getEntityList(query);
		List<DataComemorativaTO> toList = new ArrayList<DataComemorativaTO>(0);
		for(DataComemorativaEntity dcEntity: dataComemorativaList){
			DataComemorativaTO to = new DataComemorativaTO();
			Identity<TipoDataComemorativaEntity> tipoDataComemorativa = dcEntity.getTipoDataComemorativa() ==null? Identity.<TipoDataComemorativaEntity>createFrom(0L) : dcEntity.getTipoDataComemorativa();
			ComboTO tipoDataComemorativaList;
			to.setPk(dcEntity.getPk());
			to.setDescricao(dcEntity.getDescricao());
			to.setDia(new ComboTO(dcEntity.getDia(),String.valueOf(dcEntity.getDia())));
			to.setMes(new ComboTO(dcEntity.getMes(),String.valueOf(DateUtil.toStringMes(dcEntity.getMes()))));
			to.setIdnFeriado(dcEntity.getIdnFeriado());
			to.setIdnRepeteTodoAno(dcEntity.getIdnRepeteTodoAno());
			tipoDataComemorativaList=new TipoDataComemorativaEntityRepository().getTipoDataComemorativaComboTO(tipoDataComemorativa);
			to.setTipoDataComemorativa(tipoDataComemorativaList);
			toList.add(to);
		}
		// Search results go to atualizaDataComemorativaList, a different callback from the one
		// carregaDataComemorativa uses, although each entity is converted the same way.
		this.listener.atualizaDataComemorativaList(toList);
	}

	@Override
	public void carregaTipoDataComemorativaPadrao() throws Exception {
		ComboTO tipoDataComemorativaPadrao = new TipoDataComemorativaEntityRepository().buscarTipoDataComemorativaPadrao();
		// When the repository finds no default type, the listener is not called.
		if(tipoDataComemorativaPadrao != null) {
			this.listener.atualizaComboTipoDataComemorativa(tipoDataComemorativaPadrao);
		}
	}
}
