/*
 * Selects the ControleFlex aggregates that apply to a user, runs processaMovimentacoes on each one
 * and passes it back to the repository. The filter model comes from the parameter
 * sim3g.pedido.flex.modelo.filtro, whose value must be a ControleFlexQueries constant name. Each
 * name adds the matching vinculado* subqueries or the direct user id to a single
 * ControleFlexQueryBuilder. Every branch reads usuario, so a null user fails with a
 * NullPointerException before any query runs.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.logic;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueries;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query.ControleFlexQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;

import java.util.List;

public class ControleFlexLogicService {

	public static void processaMovimentos( Identity<UsuarioEntity> usuario ) throws Exception {

		ControleFlexQueryBuilder query = new ControleFlexQueryBuilder();

		String valorParametro = ServiceManager.get(IGetParam.class).getString( "sim3g.pedido.flex.modelo.filtro" );

		// A missing value, or any value that is not an exact case-sensitive constant name (for
		// example "usua" or "XYZ"), falls back to PARC. That default filters only by partners
		// linked to the user.
		if( (valorParametro == null) || (!(ControleFlexQueries.contains( valorParametro ))) ) {
			valorParametro = "PARC";
		}

		if( valorParametro.equals( "USUA" ) ) {
			query = query.usuario( usuario.longValue() );
		} else if( valorParametro.equals( "PARC" ) ) {
			query = query.vinculadoParceiro( usuario );
		} else if( valorParametro.equals( "PAFI" ) ) {
			query = query.vinculadoParceiro( usuario ).vinculadoFilial( usuario );
		} else if( valorParametro.equals( "PAUS" ) ) {
			query = query.vinculadoParceiro( usuario );
			query = query.usuario( usuario.longValue() );
		} else if( valorParametro.equals( "PFUS" ) ) {
			query = query.vinculadoParceiro( usuario ).vinculadoFilial( usuario );
			query = query.usuario( usuario.longValue() );
		} else if( valorParametro.equals( "LOPA" ) ) {
			query = query.vinculadoLocal( usuario ).vinculadoParceiro( usuario );
		} else if( valorParametro.equals( "LPFI" ) ) {
			query = query.vinculadoLocal( usuario ).vinculadoParceiro( usuario ).vinculadoFilial( usuario );
		} else if( valorParametro.equals( "LPUS" ) ) {
			query = query.vinculadoLocal( usuario ).vinculadoParceiro( usuario );
			query = query.usuario( usuario.longValue() );
		} else if( valorParametro.equals( "LPFU" ) ) {
			query = query.vinculadoLocal( usuario ).vinculadoParceiro( usuario ).vinculadoFilial( usuario );
			query = query.usuario( usuario.longValue() );
		} else if( valorParametro.equals( "USFI" ) ) {
			query = query.usuario( usuario.longValue() ).vinculadoFilial( usuario );
		} else {
			throw new LogicException("O parametro sim3g.pedido.flex.modelo.filtro deve estar configurado corretamente para que o process " + ControleFlexLogicService.class.getSimpleName() + " possa funcionar. Valor atual: " + valorParametro);
		}

		// These builder calls add to the same group and return it, so their results can be
		// ignored. The query keeps only active records whose Flex window includes the date from
		// DateUtil.newDate().
		query.vigencia(DateUtil.newDate());
		query.somenteAtivos();

		ControleFlexAggregateRepository repository = new ControleFlexAggregateRepository();
		List<ControleFlexAggregate> list = repository.getList(query, new Boolean(true));

		// An empty result does nothing. Each aggregate is added right after its own processing, so
		// an exception stops the loop with earlier aggregates already added.
		for( ControleFlexAggregate controleFlexAggregate : list ) {
			controleFlexAggregate.processaMovimentacoes();
			repository.add(controleFlexAggregate);
		}
	}
}
