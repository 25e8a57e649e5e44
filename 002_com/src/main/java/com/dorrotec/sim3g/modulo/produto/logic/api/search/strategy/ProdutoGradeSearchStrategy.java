/*
 * Builds a product-grade search query from request params and turns the matching grades into grid
 * rows. getQuery ANDs together up to three filters: an OR group matching the term against colour
 * or size description, a product id filter and an active-only filter. getResult runs the builder
 * through getLista and emits one row per grade, keyed by its primary key, with a combined
 * colour/size label when the DESCRICAO column is requested.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.sim3g.entity.api.enums.EParamsProdutoGradeSearch;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.modulo.produto.api.search.strategy.IProdutoGradeSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query.ProdutoGradeQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProdutoGradeSearchStrategy implements IProdutoGradeSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		String term = params.getString("term");
		boolean somenteAtivos = params.getBoolean("somenteAtivos");
		Long idProduto = params.getLong("idProduto");

		ProdutoGradeQueryBuilder query = ProdutoGradeQueryBuilder.and();
		// The term only applies when the caller asked for the DESCRICAO field; nesting the OR
		// group inside the AND group keeps a colour-or-size match from bypassing the product and
		// active filters.
		if (StringUtils.isNotEmpty(term) && fieldList.contains(EParamsProdutoGradeSearch.DESCRICAO.toString())) {
			ProdutoGradeQueryBuilder or = ProdutoGradeQueryBuilder.or();
			or.descricaoCor(term);
			or.descricaoTamanho(term);
			query.addQuery(or);
		}
		
		if(idProduto != null) {
			query.idProduto(idProduto);
		}

		if (somenteAtivos) {
			query.somenteAtivos();
		}

		return query;
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		List<TableTO> tableTOList = new ArrayList<>(0);
		List<ProdutoGrade> pgList = query.getLista();

		for (ProdutoGrade pg : pgList) {
			int index = 0;
			long id = pg.getPK();
			// The array is sized to every requested grid column, but only the DESCRICAO slot is
			// ever filled, so any other column stays null.
			Object[] colunas = new Object[fieldGridList.size()];

			if (fieldGridList.contains(EParamsProdutoGradeSearch.DESCRICAO.toString())) {
				Cor cor = pg.getCor();
				Tamanho tamanho = pg.getTamanho();
				StringBuilder sb = new StringBuilder();

				if (cor != null) {
					sb.append(String.format("%s: %s", AppMessages.get("standard.produto.cor"), cor.getDescricao()));
				}

				if (tamanho != null) {
					// The separator goes in only when a colour label precedes it: colour Azul and
					// size M give "<colour label>: Azul, <size label>: M", while a grade without
					// colour gives just the size part.
					if (sb.length() != 0) {
						sb.append(", ");
					}
					sb.append(String.format("%s: %s", AppMessages.get("standard.produto.tamanho"), tamanho.getDescricao()));
				}
				// A grade with neither colour nor size stores an empty string here.
				colunas[index++] = sb.toString();
			}

			tableTOList.add(new TableTO(String.valueOf(id), colunas));
		}

		return tableTOList;
	}

}
