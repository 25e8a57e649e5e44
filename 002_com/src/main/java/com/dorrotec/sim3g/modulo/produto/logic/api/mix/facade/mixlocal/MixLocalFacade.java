/*
 * Serves the mix-to-location screen. Each search or save method reads or writes through the
 * parceiro and mix repositories, turns the results into transfer objects and pushes them to a
 * single IMixLocalListener event delegator instead of returning them. Callers therefore read
 * results from the listener that getEventDelegator exposes. Saving validates the submitted list,
 * has MixAggregateRepository persist it and echoes the repository's returned list through the
 * listener, while removal writes without notifying.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixlocal;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal.IMixLocalFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal.IMixLocalListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixParceiroLocalTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixLocalVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.pacote.validacao.ProdutoPacoteValidacaoLogica;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class MixLocalFacade  implements IMixLocalFacade{

	private Identity<MixAggregate> idMix;
	private Identity<UsuarioEntity> idUsuario;
	
	private IMixLocalListener listener;
	
	/**
	 * Exposes the listener created in the constructor under the IEventDelegator type; the
	 * unchecked cast depends on the object from createEventDelegator implementing that interface.
	 */
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IMixLocalListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IMixLocalListener>) listener;
	}
	
	/**
	 * Construtor padrão da Facade
	 * @param idMix
	 * @param idUsuario
	 */
	public MixLocalFacade(long idMix, long idUsuario) {
		super();
		this.idMix = new Identity<MixAggregate>(idMix);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		
		// One delegator per facade instance; the search and save methods below publish through it.
		this.listener = EventDelegatorFactory.createEventDelegator(IMixLocalListener.class);
	
		
	}
	
	@Override
	public void pesquisaLocais(String desricao) throws Exception{
	}
	/**
	 * Searches client-location links by client name when consulta is "PARCEIRO" or by location
	 * description when it is "LOCAL", then sends the list to atualizaLocalParceiro. consulta must
	 * be non-null, since equals is called on it; for any other value the list stays null and null
	 * is what the listener receives.
	 */
	@Override
	public void pesquisaLocalParceiro(String termo, String consulta) throws Exception {
		
		List<ClienteLocalTO> clienteLocalTOList = null;
		if (consulta.equals("PARCEIRO")) {
			ClienteQueryBuilder cQuery = new ClienteQueryBuilder(IRestriction.AND);
			cQuery.nome(termo, true);
			ClienteLocalQueryBuilder query = new ClienteLocalQueryBuilder(3);
			query.cliente(cQuery);
			ClienteLocalEntityRepository loccpRep = new ClienteLocalEntityRepository();
			clienteLocalTOList = loccpRep.busca(query);
		}
		if (consulta.equals("LOCAL")) {
			LocalQueryBuilder lQuery = new LocalQueryBuilder(IRestriction.AND);
			lQuery.descricao(termo, true);
			ClienteLocalQueryBuilder query = new ClienteLocalQueryBuilder(3);
			query.local(lQuery);
			ClienteLocalEntityRepository loccpRep = new ClienteLocalEntityRepository();
			clienteLocalTOList = loccpRep.busca(query);
		}
		listener.atualizaLocalParceiro(clienteLocalTOList);
	}

	/**
	 * Loads the mix by key, then for each MixLocalVO looks up the location aggregate and the
	 * client entity by their own keys, costing two lookups per entry. Each result becomes a
	 * ClienteLocalTO made of the VO key, a (client id, client name) combo, a (location id,
	 * description) combo and the location's address. A mix with no locations still sends an empty
	 * list to atualizaLocaisMixJSON.
	 */
	@Override
	public void pesquisaLocaisPorMix(Long idMix) throws Exception {
		
		MixAggregateRepository mixRep = new MixAggregateRepository();
		MixAggregate mixAggregate = mixRep.getByPk(idMix, false, true);
		List<MixLocalVO> mixLocalVO = mixAggregate.getLocais();
		List<ClienteLocalTO> toList = new ArrayList<ClienteLocalTO>();
		for (MixLocalVO vo : mixLocalVO) {
			LocalAggregateRepository localAggRepository = new LocalAggregateRepository();
			LocalAggregate localAgg = localAggRepository.getByPk(vo.getLocal().longValue());

			ClienteEntityRepository clienteRepository = new ClienteEntityRepository();
			ClienteEntity cliente = clienteRepository.getByPk(vo.getCliente().longValue());
			
			ClienteLocalTO to = new ClienteLocalTO(vo.getChave(), new ComboTO(cliente.getId().longValue(), cliente.getNomeParceiro()), new ComboTO(localAgg.getId().longValue(), localAgg.getDescricao()), localAgg.getLocalizacao().getEndereco()); 
			toList.add(to);
		}
		listener.atualizaLocaisMixJSON(toList);
	}
	
	/**
	 * Validates, persists through MixAggregateRepository, then passes the repository's returned
	 * list, not the input, on to atualizaItemGravado.
	 */
	@Override
	public void gravarMixLocal(long idMix, List<MixParceiroLocalTO> toList) throws DAOException, RepositoryException, ValidationException {
		
		//Valida a estrutura do TO
		ProdutoPacoteValidacaoLogica produtoPacoteValidacaoLogica = new ProdutoPacoteValidacaoLogica();
		produtoPacoteValidacaoLogica.isValid(toList);
		
		//Arquiva o aggregate e devolve a lista dos itens gravados
		List<MixParceiroLocalTO> toListRetorno = new MixAggregateRepository().gravarMixLocal(idMix, toList);
		
		//Atualiza a lista a partir do retorno do ID dos itens gravados
		this.atualizaItemGravado(idMix, toListRetorno);
	}

	/**
	 * Only forwards the saved list to atualizaLocalGravado.
	 */
	@Override
	public void atualizaItemGravado(long idMix, List<MixParceiroLocalTO> toListRetorno) throws RepositoryException {
		listener.atualizaLocalGravado(toListRetorno);
	}
	
	/**
	 * Deletes one location item of the mix through the repository; no listener event is raised
	 * here.
	 */
	@Override
	public void removerItemLocal(long idMix, long itemDel) throws RepositoryException, DAOException {
		new MixAggregateRepository().removerItemLocal(idMix, itemDel);	
	}
}
