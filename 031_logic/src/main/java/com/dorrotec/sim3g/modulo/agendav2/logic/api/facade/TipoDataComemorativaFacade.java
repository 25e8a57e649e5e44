/*
 * Serves a UI layer with commemorative date types: it searches stored records by optional filters,
 * loads all of them, and saves a new one. It reports every result through a listener proxy instead
 * of a return value. pesquisar and carregaTipoDataComemorativa both query the entity repository
 * and copy pk, descricao, idnAtivo and idnPadrao into transfer objects, but they push the list to
 * different listener callbacks. gravar loads the full DAO list into the incoming TO so the
 * validator can compare against it, then converts and persists the record and echoes the stored
 * values back. Since every action method is void, callers need the delegator from
 * getEventDelegator to receive anything.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.ITipoDataComemorativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaListener;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.TipoDataComemorativaValidacaoLogica;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.model.TipoDataComemorativaEntityFactory;
import com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class TipoDataComemorativaFacade implements ITipoDataComemorativaFacade{
	private Identity<TipoDataComemorativaEntity> idTipoDataComemorativa;
	private Identity<UsuarioEntity> idUsuario;
	private ITipoDataComemorativaListener listener;
	
	public TipoDataComemorativaFacade(long idTipoDataComemorativa, long idUsuario){
		this.idTipoDataComemorativa = new Identity<TipoDataComemorativaEntity>(idTipoDataComemorativa);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		// A proxy for the listener interface built by EventDelegatorFactory; calls made on it are
		// forwarded by the delegator rather than handled here.
		this.listener = EventDelegatorFactory.createEventDelegator(ITipoDataComemorativaListener.class);
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacade#getEventDelegator()
	 */
	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaListener> getEventDelegator() {
		// The cast holds because the field holds the delegator object created in the constructor.
		return (EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaListener>) listener;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacade#pesquisar(java.lang.String, byte, byte)
	 */
	@Override
	public void pesquisar(String descricao, byte padrao, byte situacao) throws Exception{
		// Starts with no conditions; each check below adds a filter only when a value is given.
		TipoDataComemorativaQueryBuilder query = new TipoDataComemorativaQueryBuilder();
		
		// An empty descricao means no text filter; descricao must not be null, or equals throws
		// NullPointerException.
		if(!descricao.equals(""))
			query.descricao(descricao);
		// The value 2 skips the filter: padrao 0 or 1 adds an idnPadrao condition, while 2 leaves
		// it out. situacao works the same way for idnAtivo.
		if(padrao != 2)
			query.idnPadrao(padrao);
		if(situacao != 2)
			query.idnAtivo(situacao);
		
		List<TipoDataComemorativaEntity> tipoDataComemorativaList = new TipoDataComemorativaEntityRepository()
			.getEntityList(query);
		// An empty result still produces an empty list, which is sent to the listener.
		ArrayList<TipoDataComemorativaTO> toList = new ArrayList<TipoDataComemorativaTO>(0);
		
		for(TipoDataComemorativaEntity tdcEntity: tipoDataComemorativaList){
			TipoDataComemorativaTO to = new TipoDataComemorativaTO();
			
			to.setPk(tdcEntity.getPk());
			to.setDescricao(tdcEntity.getDescricao());
			to.setIdnAtivo(tdcEntity.getIdnAtivo());
			to.setIdnPadrao(tdcEntity.getIdnPadrao());

			toList.add(to);
		}
		// Search results go to atualizaTipoDataComemorativaList, a different callback from the one
		// carregaTipoDataComemorativa uses.
		listener.atualizaTipoDataComemorativaList(toList);
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacade#gravar(com.dorrotec.sim3g.modulo.usuario.api.tipodatacomemorativa.to.TipoDataComemorativaTO)
	 */
	@Override
	public void gravar(TipoDataComemorativaTO to) throws Exception{
		TipoDataComemorativaEntity entity = new TipoDataComemorativaEntityFactory().createNew();
		ITipoDataComemorativaDAO dao = (ITipoDataComemorativaDAO) DAOFactory.getDao(TipoDataComemorativa.class);
		List<TipoDataComemorativa> tipoDataComemorativaList = dao.getList();
		// Attaches every existing record to the TO so the validator can check the new one against
		// them.
		to.setTipoDataComemorativaList(tipoDataComemorativaList);
		
		TipoDataComemorativaValidacaoLogica val = new TipoDataComemorativaValidacaoLogica();
		// Only an exception from isValid stops the save before the entity is filled and stored.
		val.isValid(to);
		entity.toEntity(to);
		new TipoDataComemorativaEntityRepository().add(entity);
		
		// Reads values back from the stored entity, including its pk, into the caller's TO.
		atualizaItem(entity, to);
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDataComemorativaFacade#carregaTipoDataComemorativa()
	 */
	public void carregaTipoDataComemorativa() throws Exception{
		// The builder has no conditions, so all records are loaded.
		TipoDataComemorativaQueryBuilder query = new TipoDataComemorativaQueryBuilder();
		
		List<TipoDataComemorativaEntity> tipoDataComemorativaList = new TipoDataComemorativaEntityRepository()
			.getEntityList(query);
		ArrayList<TipoDataComemorativaTO> toList = new ArrayList<TipoDataComemorativaTO>(0);
		
		for(TipoDataComemorativaEntity tdcEntity: tipoDataComemorativaList){
			TipoDataComemorativaTO to = new TipoDataComemorativaTO();
			
			to.setPk(tdcEntity.getPk());
			to.setDescricao(tdcEntity.getDescricao());
			to.setIdnAtivo(tdcEntity.getIdnAtivo());
			to.setIdnPadrao(tdcEntity.getIdnPadrao());

			toList.add(to);
		}
		listener.atualizarTipoDataComemorativa(toList);
	}
	
	/**
	 * Mutates the caller's TO in place and then fires atualizaItem with that same object.
	 */
	private void atualizaItem(TipoDataComemorativaEntity entity, TipoDataComemorativaTO to) throws Exception{
		to.setPk(entity.getPk());
		to.setDescricao(entity.getDescricao());
		to.setIdnAtivo(entity.getIdnAtivo());
		to.setIdnPadrao(entity.getIdnPadrao());
		listener.atualizaItem(to);
	}
}
