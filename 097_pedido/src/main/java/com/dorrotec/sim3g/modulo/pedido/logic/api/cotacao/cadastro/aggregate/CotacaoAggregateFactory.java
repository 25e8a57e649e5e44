/*
 * Builds quotation aggregates in three ways: an empty one for the logged user, one rebuilt from a
 * single stored control record, or one from a submitted transfer object. Each path makes a fresh
 * cache and item component, turns source records into item value objects through a value-object
 * factory that shares that cache, and fills the cache with the product image ids. Each path asks
 * the repository for the current time limit when it builds.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.CotacaoCache;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository.CotacaoRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class CotacaoAggregateFactory {

	/**
	 * Source for control records, quota records, product image ids and the time limit.
	 */
	private CotacaoRepository repository;

	public CotacaoAggregateFactory(CotacaoRepository repository) {
		this.repository = repository;
	}

	/*----------------------------------------------------------------*
	 * Create New
	 *----------------------------------------------------------------*/

	public CotacaoAggregate createNew(Usuario usuarioLogado, String sglOrigemCotacao) throws Exception {

		// The same logged-user identity seeds the header, so a new quotation starts with that user
		// as its professional.
		Identity<UsuarioEntity> idUsuarioLogado = Identity.createFrom(usuarioLogado);

		return new CotacaoAggregate.Builder()
				.sglOrigemCotacao(sglOrigemCotacao)
				.idUsuarioLogado(idUsuarioLogado)
				.cabecalhoVO(CotacaoCabecalhoVO.createNew(idUsuarioLogado))
				.itens(ControleCotaComPkComponent.createNew())
				.cotacaoCache(CotacaoCache.createNew())
				.isFinalizado(false)
				.horarioLimite(repository.getHorarioLimite())
				.build();
	}

	/*----------------------------------------------------------------*
	 * Create From
	 *----------------------------------------------------------------*/

	public CotacaoAggregate createFrom(Usuario usuarioLogado, Long idControleCota) throws Exception {

		boolean finalizado = true;
		// Both checks throw IllegalArgumentException before any further repository access.
		Validate.notNull(idControleCota, "ControleCota: o produto não pode ser nulo.");
		ControleCotaTO cc = repository.buscarControleCota(idControleCota);
		Validate.notNull(cc, "ControleCota: registro não existe.");

		//busca a imagem do produto
		Set<Long> idProdutos = new HashSet<Long>();
		// The single product's image ids are loaded before the item is built, so the cache already
		// holds them when the value-object factory runs.
		idProdutos.add(cc.getProduto().getIdLong());
		Set<Long> imagemSet = repository.buscarImagemProdutos(idProdutos);

		CotacaoCache cotacaoCache = CotacaoCache.createNew();
		cotacaoCache.setImagemSet(imagemSet);

		Identity<UsuarioEntity> idUsuarioLogado = Identity.createFrom(usuarioLogado);

		ControleCotaComPkComponent itens = ControleCotaComPkComponent.createNew();
		CotacaoVO vo = new CotacaoVOFactory(repository, cotacaoCache).createFrom(usuarioLogado, cc);
		itens.adicionar(vo.getIdProduto(), vo);

		// The quota of the control record supplies the origin code and the finalized state of the
		// rebuilt aggregate.
		CotaTO cota = repository.buscarCota(cc.getIdCota());

		return new CotacaoAggregate.Builder()
				.sglOrigemCotacao(cota.getSglOrigem())
				.idUsuarioLogado(idUsuarioLogado)
				.cabecalhoVO(CotacaoCabecalhoVO.createFrom(cc))
				.itens(itens)
				.cotacaoCache(cotacaoCache)
				.isFinalizado(cota.getIdnFinalizado() == 1 ? finalizado : false)
				.sglTipoSituacaoAprovacao(vo.getSglTipoSituacaoAprovacao())
				.horarioLimite(repository.getHorarioLimite())
				.build();
	}

	public CotacaoAggregate createFrom(Usuario usuarioLogado, CotacaoTO to) throws Exception {

		Validate.notNull(to, "ControleCota: o CotacaoTO não pode ser nulo.");
		CotacaoCache cotacaoCache = CotacaoCache.createNew();

		Identity<UsuarioEntity> idUsuarioLogado = Identity.createFrom(usuarioLogado);

		ControleCotaComPkComponent itens = ControleCotaComPkComponent.createNew();
		List<CotacaoItemTO> ccList = to.getItens();

		CotacaoVOFactory voFactory = new CotacaoVOFactory(repository, cotacaoCache);

		Set<Long> idProdutos = new HashSet<Long>();
		// Items are keyed by product id; the product id set collects each id once for the image
		// query below.
		for (CotacaoItemTO cc : ccList) {
			CotacaoVO vo = voFactory.createFrom(usuarioLogado, to, cc);
			Long idProduto = vo.getIdProduto();
			itens.adicionar(idProduto, vo);
			idProdutos.add(idProduto);
		}

		//busca a imagem do produto
		Set<Long> imagemSet = repository.buscarImagemProdutos(idProdutos);
		// Here the image ids are set on the shared cache only after every item is built, the
		// reverse of the single-record path.
		cotacaoCache.setImagemSet(imagemSet);

		return new CotacaoAggregate.Builder()
				.sglOrigemCotacao(to.getSglOrigemCotacao())
				.idUsuarioLogado(idUsuarioLogado)
				.cabecalhoVO(CotacaoCabecalhoVO.createNew(idUsuarioLogado, to))
				.itens(itens)
				.cotacaoCache(cotacaoCache)
				.isFinalizado(to.isFinalizado())
				.horarioLimite(repository.getHorarioLimite())
				.build();
	}
}
