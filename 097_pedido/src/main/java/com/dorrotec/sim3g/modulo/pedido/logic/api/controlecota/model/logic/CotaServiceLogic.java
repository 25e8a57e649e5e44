/*
 * Moves quota balance between quota controls in two stages and settles their movements.
 * criaTransferencias records pending transfers out of one origin control after checking their
 * total against its available balance. processaTransferencias later applies the pending transfers
 * out of each of a user's controls, crediting the destination and debiting the origin.
 * processaMovimentos has each of a user's controls process its own movements. Each method builds
 * its own repositories and saves changed objects through add.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.logic;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.api.controlecotatransferencia.to.ControleCotaTransferenciaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.MovimentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model.ControleCotaTransferenciaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model.ControleCotaTransferenciaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecotatransferencia.model.ControleCotaTransferenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class CotaServiceLogic {

	private CotaServiceLogic() {
	}

	/**
	 * Makes the pending transfers out of cotaOrigem match the requested list, keeping one pending
	 * transfer per destination. A zero quantity means no transfer to that destination: it removes
	 * a pending one, and is skipped when none exists.
	 */
	public static void criaTransferencias( Identity<ControleCotaAggregate> cotaOrigem, List<TransferenciaTO> transferencias, String motivo )
			throws RepositoryException, LogicException {
		Validate.notNull( cotaOrigem,
				"standard.pedido.cota.transferencia.origem.requerida" );

		BigDecimal zero = DecimalUtils.zero();
		BigDecimal total = zero;
		for( TransferenciaTO to : transferencias ) {
			total = total.add( to.getQuantidade() );
		}
		// Validando quantidades
		ControleCotaAggregateRepository repository = new ControleCotaAggregateRepository();
		ControleCotaAggregate origem = repository.get( cotaOrigem );
		// The total sums every requested quantity, zeros included, so requests of 60 and 50 give
		// 110, which exceeds a balance of 100 and throws before anything changes.
		if( total.compareTo( origem.getSaldoDisponivel() ) > 0 ) {
			throw new LogicException(
					"standard.pedido.cota.controle.transferencia.saldodisponivel.excedido" );
		}
		ControleCotaTransferenciaEntityRepository repositoryTransf = new ControleCotaTransferenciaEntityRepository();
		ControleCotaTransferenciaQueryBuilder qb = ControleCotaTransferenciaQueryBuilder
				.and()
				.origem( cotaOrigem )
				.somentePendentes();
		// Pending transfers of this origin, keyed by destination id. The map is built once, so two
		// list entries for the same destination with no pending transfer each create a new
		// transfer.
		Map<Long, ControleCotaTransferenciaTO> porDestino = repositoryTransf.mapeiaPorDestino( qb );
		for( TransferenciaTO to : transferencias ) {

			BigDecimal quantidade = to.getQuantidade();
			Identity<ControleCotaAggregate> destino = to.getDestino();
			if( porDestino.containsKey( destino.longValue() ) ) {
				ControleCotaTransferenciaEntity transf = repositoryTransf
						.getByPk( porDestino.get( destino.longValue() ).getId() );
				// An existing pending transfer is removed for a zero quantity; otherwise its
				// quantity and reason are replaced and it is saved again.
				if( quantidade.compareTo( zero ) == 0 ) {
					repositoryTransf.remove( transf );
				} else {
					transf.alteraQuantidade( quantidade );
					transf.alteraMotivo( motivo );
					repositoryTransf.add( transf );
				}
			} else if( quantidade.compareTo( zero ) != 0 ) {
				ControleCotaTransferenciaEntity transf = new ControleCotaTransferenciaEntity(
						origem.getId(),
						destino,
						quantidade,
						motivo );
				repositoryTransf.add( transf );
			}
		}
	}

	/**
	 * Applies each pending transfer out of the user's quota controls: the full planned quantity
	 * when the origin covers it, otherwise only its available balance.
	 */
	public static void processaTransferencias( Identity<UsuarioEntity> usuario, String observacao, String sglOrigem )
			throws RepositoryException, LogicException {
		Validate.notNull( usuario,
				"standard.pedido.cota.controle.usuario.requerido" );
		ControleCotaAggregateRepository controleCotaRep = new ControleCotaAggregateRepository();
		ControleCotaTransferenciaEntityRepository transferenciaRep = new ControleCotaTransferenciaEntityRepository();

		// Recuperando os controles de cota do usuário
		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder
				.and()
				.usuario( usuario );

		List<Identity<ControleCotaAggregate>> controlesCotaDoUsuario = controleCotaRep.buscaIds( qb );
		for( Identity<ControleCotaAggregate> cotaOrigemId : controlesCotaDoUsuario ) {
			// origem is loaded once per control and reused for all its pending transfers, so each
			// balance check sees the state left by earlier adicionaMovimento calls.
			ControleCotaAggregate origem = controleCotaRep.get( cotaOrigemId );
			List<ControleCotaTransferenciaEntity> pendentes = transferenciaRep
					.buscaPendentesPara( cotaOrigemId );
			for( ControleCotaTransferenciaEntity transferencia : pendentes ) {
				ControleCotaAggregate destino = controleCotaRep.get( transferencia.getDestino() );
				// Validando se a transferência será integral ou parcial
				BigDecimal quantidadeEfetivada;
				// E.g. a planned 80 with 50 available moves only 50; with 80 or more available,
				// the full 80 moves.
				if( origem.possuiSaldoPara( transferencia.getQuantidadePrevista() ) ) {
					quantidadeEfetivada = transferencia.getQuantidadePrevista();
				} else {
					quantidadeEfetivada = origem.getSaldoDisponivel();
				}

				// The transfer is updated before the credit and debit movements are built from it,
				// so they are built from its updated state.
				transferencia.efetuaTransferencia( quantidadeEfetivada );
				destino.adicionaMovimento( MovimentoVO.criaCreditoDeTransferencia(
						transferencia,
						null,
						sglOrigem ) );
				origem.adicionaMovimento( MovimentoVO.criaDebitoDeTransferencia(
						transferencia,
						null,
						sglOrigem ) );
				// The transfer, origin and destination are all saved on every iteration.
				transferenciaRep.add( transferencia );
				controleCotaRep.add( origem );
				controleCotaRep.add( destino );
			}
		}
	}

	/**
	 * Has each quota control of the user process its movements, then saves it. A user with no
	 * controls changes nothing.
	 */
	public static void processaMovimentos( Identity<UsuarioEntity> usuario )
			throws RepositoryException, LogicException {
		Validate.notNull( usuario,
				"standard.pedido.cota.controle.usuario.requerido" );
		ControleCotaAggregateRepository controleCotaRep = new ControleCotaAggregateRepository();

		// Recuperando os controles de cota do usuário
		ControleCotaQueryBuilder qb = ControleCotaQueryBuilder
				.and()
				.usuario( usuario );

		List<Identity<ControleCotaAggregate>> controlesCotaDoUsuario = controleCotaRep.buscaIds( qb );
		for( Identity<ControleCotaAggregate> cotaOrigemId : controlesCotaDoUsuario ) {
			ControleCotaAggregate controleCota = controleCotaRep.get( cotaOrigemId );
			controleCota.processaMovimentacoes();
			controleCotaRep.add( controleCota );
		}
	}

}
