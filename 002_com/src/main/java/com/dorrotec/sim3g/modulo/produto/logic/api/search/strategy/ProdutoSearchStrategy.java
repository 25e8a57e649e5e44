/*
 * Translates product search params into a ProdutoQueryBuilder whose top-level restrictions are
 * ANDed, and leaves row building to SearchUtils. The term goes into a nested OR over description
 * and code, while the image, service, active, brand and culture filters are each added to the
 * outer group. getResult passes the query and column metadata straight through.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.enums.EParamsProdutoSearch;
import com.dorrotec.sim3g.modulo.produto.api.search.strategy.IProdutoSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoSearchStrategy implements IProdutoSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		boolean showOnlyProductsWithImages = params.getBoolean("showOnlyProductsWithImages");
		ProdutoQueryBuilder uq = new ProdutoQueryBuilder(IRestriction.AND);

		String term = params.getString("term");
		Long[] cultura = params.getLongArray("cultura[]");
		Long[] marca = params.getLongArray("marca[]");
		boolean internoMonsanto = params.getBoolean("internoMonsanto");
		boolean servico = params.getBoolean("servico");
		boolean somenteAtivos = params.getBoolean("somenteAtivos");

		// The term is matched against both description and code in one nested OR group.
		if (fieldList.contains(EParamsProdutoSearch.DESCRICAO.toString()) && StringUtil.isNotEmpty(term)) {
			ProdutoQueryBuilder uqDescDescr = new ProdutoQueryBuilder(IRestriction.OR);
			uqDescDescr.descricao(term, false);
			uqDescDescr.codigo(term, false);
			uq.add(uqDescDescr);
		}
		
		if (showOnlyProductsWithImages) {
			uq.possuiImagem();
		}
		
		// isServico is called with the flag whatever its value, whereas the other boolean params
		// only add a restriction when they are true.
		uq.isServico(servico);

		if (somenteAtivos) {
			uq.somenteAtivos();
		}

		if (marca != null && marca.length > 0) {
			// Copying into a HashSet drops duplicate ids, e.g. [3, 3, 7] becomes {3, 7}.
			Set<Long> marcas = new HashSet<>(Arrays.asList(marca));
			uq.marca(marcas);
		}

		// The three branches are exclusive: cultures plus the internal flag use the combined
		// restriction, cultures alone use cultura, and the flag alone uses the flag-only
		// restriction; with neither, no culture restriction is added.
		if (cultura != null && cultura.length > 0 && internoMonsanto) {
			Set<Long> cultures = new HashSet<>(Arrays.asList(cultura));
			uq.culturaEInternoMonsanto(cultures);
		} else if (cultura != null && cultura.length > 0) {
			Set<Long> cultures = new HashSet<>(Arrays.asList(cultura));
			uq.cultura(cultures);
		} else if (internoMonsanto) {
			uq.internoMonsanto();
		}

		return uq;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}

}
