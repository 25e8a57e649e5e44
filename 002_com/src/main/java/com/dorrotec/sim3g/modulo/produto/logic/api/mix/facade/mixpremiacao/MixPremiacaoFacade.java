/*
 * Backs the mix award (premiação) screen. Each method queries or writes through
 * MixAggregateRepository or ProdutoAggregateRepository and publishes the outcome to one
 * IMixPremiacaoListener event delegator rather than returning it. Callers read results from that
 * listener, which getEventDelegator exposes under the IEventDelegator type. Saving validates the
 * list, persists it and echoes the repository's returned list, while removal writes without
 * notifying.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixpremiacao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao.IMixPremiacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao.IMixPremiacaoListener;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixPremiacaoTO;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.MixTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixpremiacao.validacao.MixPremiacaoValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.mixpremiacao.query.MixPremiacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class MixPremiacaoFacade implements IMixPremiacaoFacade {
	
	private Identity<MixAggregate> idMix;
	private Identity<UsuarioEntity> idUsuario;
	
	private IMixPremiacaoListener listener;

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IMixPremiacaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IMixPremiacaoListener>) listener;
	}
			
	public MixPremiacaoFacade(long idMix, long idUsuario) {
		super();
		this.idMix = new Identity<MixAggregate>(idMix);
		this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
		
		this.listener = EventDelegatorFactory.createEventDelegator(IMixPremiacaoListener.class);
	
		
	}
	
	/**
	 * Restricts MixPremiacaoQueryBuilder to the given mix identity and sends the matching award
	 * TOs to atualizaItensPremiacao.
	 */
	@Override
	public void premiacaoMixProdutoVinculados(Long idMix) throws Exception {
			
		MixPremiacaoQueryBuilder query = new MixPremiacaoQueryBuilder();
		Identity<MixAggregate> mixIdentity = Identity.createFrom(idMix);
		query.mix(mixIdentity);
		
		MixAggregateRepository mixRep = new MixAggregateRepository();
		List<MixPremiacaoTO> toList = mixRep.buscaMixPremiacaoTO(query);

		listener.atualizaItensPremiacao(toList);
	}
	/**
	 * Always restricts the search to active products. An empty termoPdt returns every active
	 * product; otherwise consultaPdt picks the filter, e.g. termoPdt "12" with "CODIGO" adds
	 * codigo("12", true) on top of the active filter. termoPdt must be non-null, since equals is
	 * called on it.
	 */
	@Override
	public void pesquisaProdutos(String termoPdt, String consultaPdt) throws Exception{
		List<ProdutoResumoTO> to = new ArrayList<ProdutoResumoTO>();
		ProdutoQueryBuilder query = new ProdutoQueryBuilder();
		query.somenteAtivos();
		
		if (termoPdt.equals("")) {
			to = new ProdutoAggregateRepository().busca(query);
		}
		else {
			if  (!termoPdt.equals("")) {
				// Only CODIGO and DESCRICAO are handled; any other consultaPdt leaves the empty
				// list created above, and that empty list is what the listener receives.
				if (consultaPdt.equals("CODIGO")) {
					query.codigo(termoPdt, true);
					to = new ProdutoAggregateRepository().busca(query);
				}
				if (consultaPdt.equals("DESCRICAO")) {
					query.descricao(termoPdt, true);
					to = new ProdutoAggregateRepository().busca(query);
				}
			}
		}
		
		listener.atualizaProdutos(to);
	}

	/**
	 * Lists the mixes in force at the current date from DateUtil.newDate, excluding the mix with
	 * id idMix, and sends them to atualizaMix.
	 */
	@Override
	public void pesquisaMix(long idMix, String termoMix, String consultaMix) throws Exception{
	
		MixQueryBuilder query = new MixQueryBuilder();
		query.vigencia(DateUtil.newDate());
		query.diferenteDoMix(idMix);
		List<MixTO> mixList = new MixAggregateRepository().busca(query);
		
		listener.atualizaMix(mixList);
	}

	/**
	 * Validates with MixPremiacaoValidacaoLogica, persists, and sends the repository's returned
	 * list rather than the input to atualizaItemGravado.
	 */
	@Override
	public void gravarPremiacaoMixProduto(Long idMix, List<MixPremiacaoTO> toList) throws Exception {
		//Valida a estrutura do TO
		MixPremiacaoValidacaoLogica pacoteLogica = new MixPremiacaoValidacaoLogica();
		pacoteLogica.isValid(toList);

		//Arquiva o aggregate
		List<MixPremiacaoTO> list = new MixAggregateRepository().gravarMixPremiacao(idMix, toList);
		
		//Atualiza a lista a partir do retorno do ID dos itens gravados
		listener.atualizaItemGravado(list);		
		
	}

	/**
	 * Deletes a single award by its own id; no mix id is needed and no listener event is raised.
	 */
	@Override
	public void removerPremiacaoMix(Long idPremiacao) throws Exception {
		new MixAggregateRepository().removerItemPremiacao(idPremiacao);
		
	}

}
