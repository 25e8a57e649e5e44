/*
 * Works out how much of a quota an order item uses, then either checks that amount against the
 * matching quota control's balance or records it as a movement on the control.
 * buscaCotaPorParametros finds the control from the order's user and sale branch plus the product
 * and its group, applying only the filters the quota type needs. getQuantidade converts the item
 * into quota units, weighing it through TipoPeso when the type uses a unit of measure; the short
 * overloads default to TipoPeso.MINIMO. validaCota only reads and may throw, while
 * consomeCotaPorPedido adds the item's movement and saves the aggregate.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.logic;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.exception.SaldoCotaInsuficienteException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.MovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

import jalverix.JalveRixEntity;
import jalverix.JalveRixEntityRepository;
import jalverix.JalveRixQueryBuilder;

public class ValidaCotaPorItemServiceLogic {
	
	// Validação de cota somente por pedido. Ou seja, toda gravação é feita nos agregados.
	public static void consomeCotaPorPedido( IPedidoAggregate pedido, IPedidoProdutoVO<?> item, String observacao, String sglOrigem )
			throws SaldoCotaInsuficienteException, LogicException, RepositoryException {
		// Uses the minimum product weight.
		consomeCotaPorPedido( pedido, item, observacao, TipoPeso.MINIMO, sglOrigem );
	}
	
	// Validação de cota somente por pedido. Ou seja, toda gravação é feita nos agregados.
	public static void consomeCotaPorPedido( IPedidoAggregate pedido, IPedidoProdutoVO<?> item, String observacao, TipoPeso tipoPeso, String sglOrigem )
			throws SaldoCotaInsuficienteException, LogicException, RepositoryException {
		 // Resolves the control from the order's user and sale branch and the product's id and
		 // group. A missing control is a LogicException here, whereas validaCota reports the same
		 // key as a WSException.
		 ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
		 
		 ProdutoAggregate produto = produtoRepository.get( item.getProduto() );
		 
		 Identity<FilialEntity> idUnidade = pedido.getIdentificacao().getFilialVenda();
	     Identity<UsuarioEntity> idUsuario = pedido.getIdentificacao().getUsuario();
	     Identity<GrupoProdutoEntity> idGrupo = produto.getGrupoProduto();
	     Identity<ProdutoAggregate> idProduto = produto.getId();
		        
	     ControleCotaAggregate controleCota = buscaCotaPorParametros( idUsuario, idProduto, idUnidade, idGrupo );
	     if ( controleCota == null ) {
	    	 throw new LogicException("standard.pedido.cota.controle.nao.cadastrado");
	     }
	     consomeCotaPorPedido( controleCota, pedido, item, observacao, tipoPeso, sglOrigem );
	}
	
	// Validação de cota somente por pedido. Ou seja, toda gravação é feita nos agregados.
	public static void consomeCotaPorPedido( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, TipoPeso tipoPeso, String sglOrigem )
			throws RepositoryException, SaldoCotaInsuficienteException, LogicException {
		// Same as the overload below but with a null observation. Nothing here compares the
		// quantity with the balance; SaldoCotaInsuficienteException can only come from the called
		// aggregate or repository methods.
		atualizarMovimentoPorItem( controleCota, pedido, item, null, tipoPeso, sglOrigem );
		ControleCotaAggregateRepository controleCotaRep = new ControleCotaAggregateRepository();
		// Only this add persists the movement, since atualizarMovimentoPorItem changes the
		// aggregate without saving it.
		controleCotaRep.add( controleCota );
	}
	
	// Validação de cota somente por pedido. Ou seja, toda gravação é feita nos agregados.
	public static void consomeCotaPorPedido( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, String observacao, TipoPeso tipoPeso, String sglOrigem )
			throws RepositoryException, SaldoCotaInsuficienteException, LogicException {
		atualizarMovimentoPorItem( controleCota, pedido, item, observacao, tipoPeso, sglOrigem );
		ControleCotaAggregateRepository controleCotaRep = new ControleCotaAggregateRepository();
		controleCotaRep.add( controleCota );
	}
	
	public static void validaCota( IPedidoAggregate pedido, IPedidoProdutoVO<?> item, String sglOrigem )
			throws WSException {
		validaCota( pedido, item, TipoPeso.MINIMO, sglOrigem );
	}
	
	/**
	 * Looks up the control the same way consomeCotaPorPedido does, but leaves a missing control to
	 * the overload below, which throws WSException.
	 */
	public static void validaCota( IPedidoAggregate pedido, IPedidoProdutoVO<?> item, TipoPeso tipoPeso, String sglOrigem )
			throws WSException {
		 ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
		 
		 ProdutoAggregate produto = produtoRepository.get( item.getProduto() );
		 
		 Identity<FilialEntity> idUnidade = pedido.getIdentificacao().getFilialVenda();
	     Identity<UsuarioEntity> idUsuario = pedido.getIdentificacao().getUsuario();
	     Identity<GrupoProdutoEntity> idGrupo = produto.getGrupoProduto();
	     Identity<ProdutoAggregate> idProduto = produto.getId();
		        
	     ControleCotaAggregate controleCota = buscaCotaPorParametros( idUsuario, idProduto, idUnidade, idGrupo );
	     
	     validaCota( controleCota, pedido, item, tipoPeso, sglOrigem );
	}
	
	/**
	 * Throws SaldoCotaInsuficienteException when the item's debit is larger than the balance. It
	 * adds nothing to the control and saves nothing.
	 */
	public static void validaCota( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, TipoPeso tipoPeso, String sglOrigem )
			throws WSException {
		if ( controleCota == null ) {
			throw new WSException("standard.pedido.cota.controle.nao.cadastrado");
		}
		 
		 CotaEntityRepository cotaRepository = new CotaEntityRepository();
		 ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
		 
		 ProdutoAggregate produto = produtoRepository.get( item.getProduto() );
		 CotaEntity cota = cotaRepository.get( controleCota.getCota() );
		 
		 BigDecimal quantidade = getQuantidade(item, tipoPeso, produto, cota);
		 
		 BigDecimal saldo = controleCota.getSaldoDisponivel();
		 MovimentoVO movimento = controleCota.buscaMovimentoParaPedido( pedido, item );
		 
		 // Verifica se o movimento já existe, senão debita do saldo disponível
		 if( movimento == null ) {
			// Quantidade zero não impacta o saldo disponível
			 if( quantidade.compareTo( DecimalUtils.zero() ) == 0 ) {
				 // A zero quantity with no existing movement returns without any check.
				 return;
			 }
			 // This movement is built only so isCredito can be tested below; it is not added to
			 // the control.
			 movimento = MovimentoVO.debitaParaPedido( quantidade, null, pedido, item, sglOrigem  );
		 } else {
			 // An existing movement's stored quantity is subtracted before the comparison. If that
			 // quantity is negative, as buscaMovimentoVO writes an updated debit, the amount
			 // returns to the balance: a balance of 100 with an existing -30 and a new 120 gives
			 // 130, which passes.
			 saldo = saldo.subtract(movimento.getQuantidade());
		 }
		 
		 // Credit movements never fail. A debit fails only when the balance is below the quantity,
		 // so equal amounts pass.
		 if( !movimento.isCredito() && saldo.compareTo( quantidade ) < 0 ) {
			 throw new SaldoCotaInsuficienteException( saldo, quantidade );
		 }
	}
	
	/**
	 * E.g. for a quota type using a unit of measure, 10 items with a minimum weight of 2.5 give
	 * 25. Other types use the item quantity 10 as it is.
	 */
	private static BigDecimal getQuantidade(IPedidoProdutoVO<?> item, TipoPeso tipoPeso, ProdutoAggregate produto,CotaEntity cota) {
		BigDecimal quantidade;
		 if ( cota.getTipoCota().utilizaUnidadeMedida() ) {
			 quantidade = DecimalUtils.mul( item.getQuantidade(),
					 tipoPeso.getPeso( produto ) );
		 } else { // UnidadeMedida.UNIDADE
			 quantidade = item.getQuantidade();
		 }
		return quantidade;
	}
	
	/**
	 * Passes a null observation to the overload below.
	 */
	public static void atualizarMovimentoPorItem( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, TipoPeso tipoPeso, String sglOrigem )
			throws RepositoryException, SaldoCotaInsuficienteException, LogicException {
		atualizarMovimentoPorItem( controleCota, pedido, item, null, tipoPeso, sglOrigem );
	}
	
	/**
	 * Adds the item's new or updated movement to the control without saving it. When
	 * buscaMovimentoVO returns null, a zero quantity with no movement yet, the control is left
	 * unchanged.
	 */
	public static void atualizarMovimentoPorItem( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, String observacao, TipoPeso tipoPeso, String sglOrigem )
			throws RepositoryException, SaldoCotaInsuficienteException, LogicException {
		MovimentoVO movimento = buscaMovimentoVO( controleCota, pedido, item, observacao, tipoPeso, sglOrigem );
		if ( movimento != null ){
			controleCota.adicionaMovimento( movimento );
		}
	}
	
	/**
	 * Uses the minimum product weight and no observation.
	 */
	public static MovimentoVO buscaMovimentoVO( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, String sglOrigem )
			throws RepositoryException {
		return buscaMovimentoVO( controleCota, pedido, item, TipoPeso.MINIMO, sglOrigem );
	}
	
	public static MovimentoVO buscaMovimentoVO( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, TipoPeso tipoPeso, String sglOrigem )
			throws RepositoryException {
		return buscaMovimentoVO( controleCota, pedido, item, null, tipoPeso, sglOrigem );
	}
	
	/**
	 * Builds the movement that records the item: a new debit for a nonzero quantity, or the
	 * existing movement updated to the negated quantity. An existing movement is updated even for
	 * a zero quantity, so zeroing an item yields a movement of zero rather than null.
	 */
	public static MovimentoVO buscaMovimentoVO( ControleCotaAggregate controleCota, IPedidoAggregate pedido, IPedidoProdutoVO<?> item, String observacao, TipoPeso tipoPeso, String sglOrigem )
			throws RepositoryException {
		 CotaEntityRepository cotaRepository = new CotaEntityRepository();
		 ProdutoAggregateRepository produtoRepository = new ProdutoAggregateRepository();
		 
		 ProdutoAggregate produto = produtoRepository.get( item.getProduto() );
		 CotaEntity cota = cotaRepository.get( controleCota.getCota() );
		 
		 BigDecimal quantidade = getQuantidade(item, tipoPeso, produto, cota);
		 
		 MovimentoVO movimento = controleCota.buscaMovimentoParaPedido( pedido, item );
		 
		 // Verifica se o movimento já existe, senão debita do saldo disponível
		 if( movimento == null ) {
			 // Quantidade zero não gera movimento
			if ( quantidade.compareTo( DecimalUtils.zero() ) == 0 ) {
				 movimento = null;
			 } else {
				 movimento = MovimentoVO.debitaParaPedido( quantidade, observacao, pedido, item, sglOrigem  );
			 }
		 } else {
			 // E.g. a new quantity of 15 updates the existing movement to -15, whatever it held
			 // before.
			 movimento = movimento.atualizaQuantidade( quantidade.negate() );
		 }
		 return movimento;
	}
	
	/**
	 * Finds the user's active control for one given quota. The product, branch and group filters
	 * are added only when the quota type uses them, and a needed but null one throws; the
	 * repository result is returned unchecked.
	 */
	public static ControleCotaAggregate alteraCotaParametro(Identity<CotaEntity>c, Identity<UsuarioEntity> usuario, Identity<ProdutoAggregate>produto, Identity<FilialEntity>filial, Identity<GrupoProdutoEntity>grupo) throws LogicException, RepositoryException{
		CotaEntity cota = new CotaEntityRepository().get( c );
		
		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder
				   .and()
				   .cota( cota.getId() )
				   .somenteAtivos()
				   .usuario( usuario );
		
		if ( cota.getTipoCota().utilizaProduto() ){
			if ( produto == null ) {
				throw new LogicException("standard.pedido.cota.controle.produto.requerido");
			}
			qb.produto( produto );
		}
		
		if ( cota.getTipoCota().utilizaFilial() ) {
			if ( filial == null ) {
				throw new LogicException("standard.pedido.cota.controle.unidade.requerida");
			}
			qb.filial( filial );
		}
		
		if ( cota.getTipoCota().utilizaGrupoProduto() ) {
			if ( grupo == null ) {
				throw new LogicException("standard.pedido.cota.controle.grupoproduto.requerido");
			}
			qb.grupoProduto( grupo );
		}
		
		return new ControleCotaAggregateRepository().get(qb);
	}
	
	/**
	 * Tries each current, active quota in the order the repository returns them, and returns the
	 * first of the user's active controls that matches, or null when none does. A required but
	 * null parameter throws as soon as a quota whose type needs it is reached, even if a later
	 * quota would have matched.
	 */
	public static ControleCotaAggregate buscaCotaPorParametros( Identity<UsuarioEntity> usuario, Identity<ProdutoAggregate>produto, Identity<FilialEntity>filial, Identity<GrupoProdutoEntity>grupo) throws LogicException, RepositoryException {
		Validate.notNull( usuario, "standard.pedido.cota.controle.usuario.requerido" );
		CotaQueryBuilder cotaQB = CotaQueryBuilder.and().somenteVigentes().somenteAtivas();
		List<CotaEntity> cotasAtivas = new CotaEntityRepository().busca( cotaQB );
		for ( CotaEntity cotaEntity : cotasAtivas ) {
			ControleCotaQueryBuilder qb = ControleCotaQueryBuilder
					   .and()
					   .cota( cotaEntity.getId() )
					   .somenteAtivos()
					   .usuario( usuario );
			
			if ( cotaEntity.getTipoCota().utilizaProduto() ){
				if ( produto == null ) {
					throw new LogicException("standard.pedido.cota.controle.produto.requerido");
				}
				qb.produto( produto );
			}
			
			if ( cotaEntity.getTipoCota().utilizaFilial() ) {
				if ( filial == null ) {
					throw new LogicException("standard.pedido.cota.controle.unidade.requerida");
				}
				qb.filial( filial );
			}
			
			if ( cotaEntity.getTipoCota().utilizaGrupoProduto() ) {
				if ( grupo == null ) {
					throw new LogicException("standard.pedido.cota.controle.grupoproduto.requerido");
				}
				qb.grupoProduto( grupo );
			}
			
			ControleCotaAggregate controleCota = new ControleCotaAggregateRepository().get(qb);
			if (controleCota != null) {
				return controleCota;
			}
		}
		return null;
	}
	
	public static ControleCotaAggregate buscaCotaPorParametros(Identity<CotaEntity> cota, Identity<UsuarioEntity> usuario, Identity<ProdutoAggregate>produto, Identity<FilialEntity>filial, Identity<GrupoProdutoEntity>grupo) throws LogicException, RepositoryException {
		Validate.notNull( usuario, "standard.pedido.cota.controle.usuario.requerido" );
		// A null or new quota identity returns null without any query.
		if( cota == null || cota.isNew() ) {
			return null;
		}
		CotaEntity cotaEntity = new CotaEntityRepository().get( cota );
		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder
				   .and()
				   .cota(cota)
				   .somenteAtivos()
				   .usuario( usuario );
		
		if ( cotaEntity.getTipoCota().utilizaProduto() ){
			if ( produto == null ) {
				throw new LogicException("standard.pedido.cota.controle.produto.requerido");
			}
			qb.produto( produto );
		}
		
		if ( cotaEntity.getTipoCota().utilizaFilial() ) {
			if ( filial == null ) {
				throw new LogicException("standard.pedido.cota.controle.unidade.requerida");
			}
			qb.filial( filial );
		}
		
		if ( cotaEntity.getTipoCota().utilizaGrupoProduto() ) {
			if ( grupo == null ) {
				throw new LogicException("standard.pedido.cota.controle.grupoproduto.requerido");
			}
			qb.grupoProduto( grupo );
		}
		
		ControleCotaAggregate controleCota = new ControleCotaAggregateRepository().get(qb);
		if (controleCota == null) {
			return null;
		}	
		return controleCota;
	}
	
	public static void validaCotaJalveRix(Identity<ProdutoAggregate> idProduto, Identity<FilialEntity> idFilial, Identity<SegmentoEntity> idSegmento) throws LogicException, RepositoryException {
		JalveRixQueryBuilder jalveRixQB = JalveRixQueryBuilder.and();
		jalveRixQB.produto(idProduto);
		jalveRixQB.segmento(idSegmento);
		jalveRixQB.filial(idFilial);
		
		List<JalveRixEntity> jalveRix = new JalveRixEntityRepository().busca(jalveRixQB);
		
		// Any matching JalveRix record for the product, segment and branch blocks the item; an
		// empty or null result passes.
		if (jalveRix != null && jalveRix.size() > 0){
			throw new LogicException("standard.pedido.cota.controle.erro.indisponivel.jalverix");
		}
	}
}
