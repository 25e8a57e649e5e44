/*
 * Backs the screen that links products to a mix, pushing every result out through a listener proxy
 * instead of returning it. The constructor builds that proxy with EventDelegatorFactory, and
 * getEventDelegator hands it out so callers can attach their real listeners; calls that notify
 * should come after that attachment. Searches read products or the mix's saved items through the
 * repositories and the price service, then fire one listener event each. Saving delegates to
 * MixAggregateRepository and replays the returned rows through atualizaItemGravado, which sorts
 * them by description before notifying. Removal writes through the repository without any event.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto.IMixProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto.IMixProdutoListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.TabelaPrecoProdutoMixTO;
import com.dorrotec.sim3g.modulo.produto.api.service.IBuscaTabelaPrecoProdutoService;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MixProdutoFacade implements IMixProdutoFacade {
	
	private Identity<MixAggregate> idMix;
	@SuppressWarnings("unused")
	private Identity<UsuarioEntity> idUsuario;	
	/**
	 * Created in the constructor and never replaced, so every event fired by this instance goes
	 * through the same delegator.
	 */
	private IMixProdutoListener listener;

	/**
	 * The cast holds because the listener field is assigned the object returned by
	 * createEventDelegator.
	 */
	public EventDelegatorFactory.IEventDelegator<IMixProdutoListener> getEventDelegator() {
		return ( EventDelegatorFactory.IEventDelegator<IMixProdutoListener> ) listener;
	}
	
	public MixProdutoFacade(long id, long idUsuario) {
		this.idMix = new Identity<MixAggregate>( id );
		this.idUsuario = new Identity<UsuarioEntity>( idUsuario );
		
		listener =
				EventDelegatorFactory.createEventDelegator(IMixProdutoListener.class);
	}
	
	/**
	 * A null descricao throws NullPointerException at the equals check, before any query runs.
	 */
	public void pesquisaProdutos(String descricao) throws Exception{
		List<ProdutoResumoTO> pdtResumoList = new ArrayList<ProdutoResumoTO>();		
		ProdutoQueryBuilder query = new ProdutoQueryBuilder();
		
		//Buscara servicos ativos	
		query.servico();
		query.somenteAtivos();
	
		if(!descricao.equals("")){
			//Atualizara a tabela de produtos
			query.descricao(descricao,false);				
			pdtResumoList = new ProdutoAggregateRepository().busca(query);
		}else{
			//Atualizara a tabela de produtos
			pdtResumoList = new ProdutoAggregateRepository().busca(query);
		}			
	
		listener.atualizaProdutos(pdtResumoList);

	}

	/**
	 * Uses the idMix argument, not the idMix field, both to load the aggregate and to query
	 * prices.
	 */
	public void pesquisaProdutosPorMix(Long idMix) throws Exception{
		IBuscaTabelaPrecoProdutoService service = ServiceManager.get(IBuscaTabelaPrecoProdutoService.class);		
		
		MixAggregateRepository mixRep = new MixAggregateRepository();
		MixAggregate mixAggregate = mixRep.getByPk(idMix.longValue(), true, false);
		
		List<MixProdutoVO> mixProdutoVOList = mixAggregate.getProdutos();
		List<TabelaPrecoProdutoMixTO> toList = new ArrayList<TabelaPrecoProdutoMixTO>();
		// Each mix item costs one product lookup and one price-service call.
		for (MixProdutoVO vo : mixProdutoVOList) {			
			TabelaPrecoProdutoMixTO toRetorno = new TabelaPrecoProdutoMixTO();
			ProdutoAggregate pdtAggregate = new ProdutoAggregateRepository().getByPk(vo.getProduto().longValue());
			List<TabelaPrecoProdutoMixTO> tabelaPrecoProdutoMixTOList= service.buscaPrecoProduto(idMix, pdtAggregate.getId().longValue());
			
			// Only the first price row is used, with the discount taken from the mix item. With no
			// price row, the table is null, the price and discount are zero and the id stays
			// unset.
			if(tabelaPrecoProdutoMixTOList.size()>0){
				TabelaPrecoProdutoMixTO tpProdutoMixTO = tabelaPrecoProdutoMixTOList.get(0);
				toRetorno.setTabelaPreco(tpProdutoMixTO.getTabelaPreco());
				toRetorno.setPrecoVenda(tpProdutoMixTO.getPrecoVenda());
				toRetorno.setId(tpProdutoMixTO.getId());
				toRetorno.setPercentualDesconto(vo.getPercentualDesconto());
			}else{
				toRetorno.setTabelaPreco(null);
				toRetorno.setPrecoVenda(DecimalUtils.zero());
				toRetorno.setPercentualDesconto(DecimalUtils.zero());
			}
			
			toRetorno.setIdProduto(pdtAggregate.getId().toString());
			toRetorno.setDescricao(pdtAggregate.getDescricao());
			toRetorno.setIdMixProduto(vo.getPk());
			toRetorno.setQuantidade(vo.getQuantidade().longValue());
			toList.add(toRetorno);
		}
		
		// Sorts in place before the list is sent, so the listener receives rows in description
		// order.
		ordenaPorDescricao( toList );
		
		listener.atualizaMixProdutosJSON(toList);
	}
	
	
	/**
	 * Case-insensitive and in place. For example, "banana" and "Abacate" end up as "Abacate", then
	 * "banana".
	 */
	public void ordenaPorDescricao(List<TabelaPrecoProdutoMixTO> list) {
		Collections.sort(list, new Comparator<TabelaPrecoProdutoMixTO>() {
			
			@Override
			public int compare(TabelaPrecoProdutoMixTO o1, TabelaPrecoProdutoMixTO o2) {							
				return o1.getDescricao().compareToIgnoreCase(o2.getDescricao());
			}
		});
		
	}

	public void gravarMixProduto(long idMix, List<TabelaPrecoProdutoMixTO> toList)throws Exception{
		
		// The listener gets the list returned by the repository, not the list passed in.
		List<TabelaPrecoProdutoMixTO> toListRetorno = new MixAggregateRepository().gravarMixProduto(idMix, toList);
		atualizaItemGravado(idMix, toListRetorno);
	}

	public void pesquisaTabelaPreco(long idMix, String term) throws Exception{
		MixAggregateRepository repository = new MixAggregateRepository();
		// The lookup uses only the term and fires atualizaTabelaPreco with the result.
		listener.atualizaTabelaPreco(repository.buscaTabelaPreco(term));		
	}

	public void removerItem(long idMix, long idMixProduto, long idTabelaPrecoProduto) throws Exception{
		// No listener event follows a removal, so any refresh has to be requested separately.
		new MixAggregateRepository().removerItem(idMix, idMixProduto, idTabelaPrecoProduto);
	}

	public void atualizaItemGravado(long idMix, List<TabelaPrecoProdutoMixTO> toListRetorno) throws Exception {
		ordenaPorDescricao( toListRetorno );
		listener.atualizaItemGravado(toListRetorno);		
	}

}
