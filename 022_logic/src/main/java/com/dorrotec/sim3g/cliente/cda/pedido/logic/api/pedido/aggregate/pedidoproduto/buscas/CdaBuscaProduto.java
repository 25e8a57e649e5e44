/*
 * Loads products for the order: Produto entities, either all of them from the product
 * configuration or by id. It also builds ICdaProdutoVO view objects that reuse products already in
 * the order, and finds the ids that have an active grid. Each public method times itself with
 * CronometroTempoUtils and prints the elapsed milliseconds.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaProdutoVOFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query.ProdutoGradeQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class CdaBuscaProduto {
	private final transient Logger logger = Log.getLogger(CdaBuscaProduto.class);
	
	private final transient ICdaAggregate aggregate;
	private final transient IPedidoConfigLogic configuracao;
	
	private CdaProdutoVOFactory voFactory;

	public CdaBuscaProduto(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
		this.voFactory = new CdaProdutoVOFactory(aggregate);
	}
	
	public List<Produto> buscarProdutoList() {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		// No id filter is applied here; the list is whatever the product configuration returns.
		List<Produto> buscaProdutoList = configuracao.getConfigProduto().buscaProdutoList();
		c.pararEImprimirMillisegundos();
		return buscaProdutoList;
	}
	
	public List<Produto> buscarProdutoList(Set<Long> idProdutos) throws WSException {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		List<Produto> buscaProdutoList = ProdutoQueryBuilder.and().produtos(idProdutos).getLista();
		c.pararEImprimirMillisegundos();
		return buscaProdutoList;
	}

	/**
	 * idProdutos must not be null because it is iterated directly. Ids whose VO comes back null
	 * are logged and skipped, so the result can be shorter than the input. Order follows the set's
	 * iteration order.
	 */
	public List<ICdaProdutoVO> buscarProdutoVOList(Set<Long> idProdutos) throws WSException {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		List<ICdaProdutoVO> retorno = new ArrayList<>();

		// The price table is read once and used for every VO built in the loop.
		Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
		
		// executa a iteração e vai chamando a contrução do VO do produto. 
		for (Long idProduto : idProdutos) {
			ICdaProdutoVO vo = getProdutoVO(idProduto, idTabelaPreco);
			if (vo == null) {
				logger.info("Problemas ao criar/recuperar o produto -> " + idProduto);
				continue;
			}
			retorno.add(vo);
		}
		c.pararEImprimirMillisegundos();
		return retorno;
	}

	private ICdaProdutoVO getProdutoVO(Long id, Identity<TabelaPrecoEntity> idTabelaPreco) throws LogicException {
		ICdaProdutoVO vo;
		String chave = id.toString();
		// Products already in the order return their existing VO, looked up by the id as a string,
		// so its current state is kept. Only products not yet in the order get a new VO from the
		// factory.
		if (aggregate.isExistePedido(chave)) {
			vo = aggregate.getPedidoProduto(chave);
		} else {
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(id);
			vo = voFactory.create(aggregate, idProduto, idTabelaPreco, null);
		}
		return vo;
	}
	
	@SuppressWarnings("unchecked")
	public Set<Long> buscarProdutosComGrade(Set<Long> idProdutos) throws WSException {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		// The subquery projects the product of each active grid whose product id is in idProdutos.
		// The outer query returns the ids of those products. For example, with input {1, 2, 3}
		// where only product 2 has an active grid, the result is {2}.
		ProdutoQueryBuilder query = ProdutoQueryBuilder.and().in("idProduto",
						ProdutoGradeQueryBuilder.and().in("produto.idProduto", idProdutos)
						.idnAtivo((byte) 1).addProjection("produto").getQueryObject());
		Set<Long> retorno = query.getIds();
		c.pararEImprimirMillisegundos();
		return retorno;
	}
}
