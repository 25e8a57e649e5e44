/*
 * Charges an order's quantity against a user's quota control. It finds the active control for the
 * order's user and sales branch, totals the order's items (optionally weighted per product), then
 * records or adjusts a single movement for the order before saving the control. The three
 * overloads chain in that order. The shortest defaults the weight type to MINIMO, and the middle
 * one returns quietly when no control applies. buscaCotaPorParametros is the lookup step and can
 * also be called on its own.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.logic;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.exception.SaldoCotaInsuficienteException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.MovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.TipoCota;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ValidaCotaPorPedidoServiceLogic {
	
	public static void consomeCotaPorPedido(IPedidoAggregate pedido, String observacao, String sglOrigem) 
		throws SaldoCotaInsuficienteException, LogicException, RepositoryException		
	{
		// Defaults the weight type to MINIMO.
		consomeCotaPorPedido(pedido, observacao, TipoPeso.MINIMO, sglOrigem);
	}
	
	public static void consomeCotaPorPedido(IPedidoAggregate pedido, String observacao, TipoPeso tipoPeso, String sglOrigem) 
		throws SaldoCotaInsuficienteException, LogicException, RepositoryException		
	{
		Identity<FilialEntity> idUnidade = pedido.getIdentificacao().getFilialVenda();
		Identity<UsuarioEntity> idUsuario = pedido.getIdentificacao().getUsuario();
		ControleCotaAggregate controleCota = buscaCotaPorParametros(idUsuario, idUnidade);
		// No applicable control means the order is not subject to a quota, so nothing is recorded
		// or saved.
		if (controleCota == null) {
			return;
		}
		consomeCotaPorPedido(controleCota, pedido, observacao, tipoPeso, sglOrigem);
	}
	
	public static void consomeCotaPorPedido(ControleCotaAggregate controleCota, IPedidoAggregate pedido, String observacao, TipoPeso tipoPeso, String sglOrigem) 
			throws RepositoryException, SaldoCotaInsuficienteException, LogicException
	{
		CotaEntityRepository cotaRepository = new CotaEntityRepository();
		CotaEntity cota = cotaRepository.get(controleCota.getCota());
		BigDecimal quantidade = DecimalUtils.zero();
		// Quotas that use a unit of measure convert each item through its product weight. For
		// example, items of 3 and 2 with a weight of 1.5 each total 3×1.5 + 2×1.5 = 7.5. Other
		// quotas just add item quantities, so the same items total 5.
		if (cota.getTipoCota().utilizaUnidadeMedida()) {
			ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
			// A null item list leaves the total at zero.
			if (pedido.getItens() != null) {
				for (IPedidoProdutoVO<?> item : pedido.getItens()) {
					// Loads the product for each item, one repository read per item.
					ProdutoAggregate produto = produtoRepository.get(item.getProduto());
					quantidade = quantidade.add(DecimalUtils.mul(item.getQuantidade(), tipoPeso.getPeso(produto)));
				}
			}
		}
		else {
			if (pedido.getItens() != null) {
				for (IPedidoProdutoVO<?> item : pedido.getItens()) {
					quantidade = quantidade.add(item.getQuantidade());
				}
			}
		}
		
		// Each order keeps one movement, so an existing one is adjusted rather than a second one
		// being added.
		MovimentoVO movimento = controleCota.buscaMovimentoParaPedido(pedido);
		if (movimento == null) {
			// With no earlier movement and a zero total there is nothing to debit, so the control
			// is left unsaved.
			if (quantidade.compareTo(DecimalUtils.zero()) == 0) {
				return;
			}
			// Se não existir movimento, então será criado um novo representando a retirada da quantidade para
			// este pedido. Como os movimentos devem ser um só para cada pedido, os movimentos congruentes posteriores
			// simplesmente aumentam ou diminuem o peso sobre o pedido.
			movimento = MovimentoVO.debitaParaPedido(quantidade, observacao, pedido, sglOrigem);
		}
		else {
			// The total is recomputed from the whole order on every call, so the existing movement
			// receives the full current amount, negated, rather than a difference.
			movimento = movimento.atualizaQuantidade(quantidade.negate());
		}
		// The movement is attached before the aggregate is saved, so the repository writes it
		// together with the control.
		controleCota.adicionaMovimento(movimento);
		new ControleCotaAggregateRepository().add(controleCota);
	}
	
	public static ControleCotaAggregate buscaCotaPorParametros(Identity<UsuarioEntity> usuario, Identity<FilialEntity> filial) throws LogicException, RepositoryException {
		// The user is mandatory. The branch is only checked later, and only for quota types that
		// use it.
		Validate.notNull(usuario, "standard.pedido.cota.controle.usuario.requerido");
		
		ControleCotaAggregate controleCota = null;
		// Only quotas currently in force and active are candidates.
		CotaQueryBuilder cotaQB = CotaQueryBuilder.and().somenteVigentes().somenteAtivas();
		List<CotaEntity> cotasAtivas = new CotaEntityRepository().busca(cotaQB);
		for (CotaEntity cotaEntity : cotasAtivas) {
			TipoCota tipoCota = cotaEntity.getTipoCota();
			// Product and product-group quotas are skipped, so this lookup only matches controls
			// tied to a user and, optionally, a branch.
			if (tipoCota.utilizaGrupoProduto() || tipoCota.utilizaProduto()) {
				continue;
			}
			
			ControleCotaQueryBuilder qb = ControleCotaQueryBuilder.and()
			.cota(cotaEntity.getId())
			.somenteAtivos()
			.usuario(usuario);
			
			// Branch-based quotas add the branch to the filter. They fail with LogicException when
			// no branch was given, even if a later quota in the list would have matched without
			// one.
			if (tipoCota.utilizaFilial()) {
				if (filial == null) {
					throw new LogicException("standard.pedido.cota.controle.unidade.requerida");
				}
				qb.filial(filial);
			}
			
			// Caso associado apenas a filial / usuário
			controleCota = new ControleCotaAggregateRepository().get(qb);
			// The first quota in list order that has a matching control wins. If none matches,
			// null is returned.
			if (controleCota != null) {
				break;
			}
		}
		return controleCota;
	}
}
