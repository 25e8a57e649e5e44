/*
 * Builds the search query for locals from request parameters. Each parameter that is present adds
 * one restriction to a single AND-combined LocalQueryBuilder, which is returned without being run.
 * The restrictions cover the logged user's client locals, the user's branch, a description term,
 * one or more type codes, partner ids, a professional or the logged user, and active-only.
 * getResult then passes a query to SearchUtils, which turns it into table rows.
 * LocalAtendimentoSearchStrategy extends this query.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsLocalSearch;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ILocalSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirolocal.ParceiroLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LocalSearchStrategy implements ILocalSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		LocalQueryBuilder fqSub = LocalQueryBuilder.and();

		String term = params.getString("term");
		String siglaTipoLocal = params.getString("siglaTipoLocal");
		String[] arraySiglaTipoLocal = null;

		if (siglaTipoLocal != null) {
			// A comma-separated value is split into an array, for example "A,B" gives ["A","B"],
			// and is applied later as an OR over type codes. A value with no comma stays in
			// siglaTipoLocal and is applied on its own further down.
			if (siglaTipoLocal.contains(",")) {
				arraySiglaTipoLocal = siglaTipoLocal.split(",");
			}
		}

		Boolean filtrarPorSiglaTipoLocal = params.getBoolean("filtrarPorSiglaTipoLocal");
		Long[] parceiro = params.getLongArray("parceiro[]");
		boolean hierarquia = params.getBoolean("hierarquia");
		Boolean filtrarPorUsuarioLocal = params.getBoolean("filtrarPorUsuarioLocal");
		Boolean filtrarPorUsuarioFilial = params.getBoolean("filtrarPorUsuarioFilial");
		Boolean somenteAtivos = params.getBoolean("somenteAtivos");
		String vinculoObrigatorio = params.getString("vinculoObrigatorio");

		if (filtrarPorUsuarioLocal != null && filtrarPorUsuarioLocal) {
			// usuario is chained onto the value returned by fqSub.in, not onto the inner subquery.
			// The subquery keeps the locals whose partner has a type with code "CLI".
			fqSub.in("idLocal",
					ParceiroLocalQueryBuilder.and().addProjection("local")
							.in("parceiro.idParceiro", new QueryBuilder(ParceiroTipoParceiro.class)
									.addProjection("parceiro")
									.fieldEQ("tipoParceiro.sglTipoParceiro", "CLI")))
					.usuario(usuarioLogado, hierarquia);
		}

		if (filtrarPorUsuarioFilial != null && filtrarPorUsuarioFilial) {
			fqSub.usuarioFilial(usuarioLogado, hierarquia);
		}

		// Both conditions must hold: the caller must request the description field, and the term
		// must be neither null nor "".
		if (fieldList.contains(EParamsLocalSearch.DESCRICAO.toString()) && StringUtils.isNotEmpty(term)) {
			fqSub.descricao(term, false);
		}

		// This is the single-code branch. A value that contains a comma is skipped here and
		// handled by the array branch below.
		if (siglaTipoLocal != null && siglaTipoLocal.length() > 0 && filtrarPorSiglaTipoLocal && !siglaTipoLocal.contains(",")) {
			fqSub.tipoLocal(siglaTipoLocal);
		}

		if (arraySiglaTipoLocal != null && arraySiglaTipoLocal.length > 0 && filtrarPorSiglaTipoLocal) {
			// The codes are collected with OR, and the ids of the matching types then restrict the
			// locals. For "A,B", the locals of type A or type B are kept.
			TipoLocalQueryBuilder tipoLocalQuery = TipoLocalQueryBuilder.or();
			for (String sglTipo : arraySiglaTipoLocal) {
				tipoLocalQuery.sglTipoLocal(sglTipo);
			}
			fqSub.tipoLocal(tipoLocalQuery.getIds());
		}

		if (parceiro != null) {
			if (parceiro.length > 0) {
				// && binds tighter than ||. A first id other than 0 always filters. A first id of
				// 0 filters only when vinculoObrigatorio, after trimming, equals "parceiro". For
				// example, [0] with " parceiro " filters by the set {0}. The HashSet drops
				// duplicate ids.
				if (parceiro[0] != 0 || !StringUtil.isEmpty(vinculoObrigatorio) && vinculoObrigatorio.trim().equals("parceiro")) {
					fqSub.cliente(new HashSet<>(Arrays.asList(parceiro)));
				}
			}
		}

		String[] profissional = params.getStringArray("profissional[]");

		// Only the first professional is used, and it must parse as a long or parseLong throws.
		// Both branches pass hierarquia as the flag.
		if (profissional != null && profissional.length > 0) {
			if (hierarquia) {
				fqSub.usuario(Long.parseLong(profissional[0]),true);
			} else {
				fqSub.usuario(Long.parseLong(profissional[0]),false);
			}
		} else {
			// With no professional and hierarquia false, no user restriction is added here.
			if (hierarquia) {
				fqSub.usuario(usuarioLogado, true);
			}
		}

		if (somenteAtivos != null && somenteAtivos) {
			fqSub.somenteAtivos();
		}

		return fqSub;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
			// The result is built only by SearchUtils. This class adds nothing to it.
			return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
		}
}
