/*
 * Builds search rows from the ComboTO list returned by DateUtil.toStringMesesDoAno(), with no
 * database query: the "term" parameter filters the list in findByField, and createToList turns
 * each match into a one-column TableTO. The caller's column index can then sort the rows. In
 * shortcut mode a configured maximum count applies first, and the result is emptied if the matches
 * exceed it. The two query-based methods return null, so only the parameter-based getResult yields
 * rows.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IMesSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MesSearchStrategy implements IMesSearchStrategy {

	@Deprecated
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		return null;
	}

	@Deprecated
	public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
		return null;
	}

	@Override
	public List<TableTO> getResult(boolean searchShortcut, List<String> fieldGridList, List<String> fieldList, IParams params, long columnIndexOrder, long usuarioLogado) throws Exception {
		String term = params.getString("term");
		List<TableTO> toList = new ArrayList<TableTO>(0);
		// A null term keeps every entry; otherwise matching ignores case, so a term of "MA" keeps
		// any description containing "ma".
		List<ComboTO> resultList = MesSearchStrategy.findByField(DateUtil.toStringMesesDoAno(), term);
		
		if (searchShortcut) {
			IGetParam param = ServiceManager.get(IGetParam.class);
			Integer quantidadePar = 0;
			// A missing or empty parameter falls back to "20", so twelve matches would stay under
			// that default limit.
			String parametro = param.getString("sim3g.web.componente.pesquisaavancada.quantidademaximaparacombo");
			if (parametro == null || parametro.isEmpty()) {
				parametro = "20";
			}
			try {
				quantidadePar = Integer.parseInt(parametro);
			} catch (Exception e) {
				// A non-numeric setting, such as "abc", fails the parse and surfaces as a
				// WSException that carries the raw value.
				throw new WSException(AppMessages.get("exception.parametro.valorinvalido.banco", parametro));
			}
			
			// Acima do limite configurado, o atalho de pesquisa não retorna resultados
			if (quantidadePar != null && resultList.size() > quantidadePar) {
				resultList = new ArrayList<>(0);
			}
			MesSearchStrategy.createToList(resultList, toList);
			
			// A negative columnIndexOrder leaves the rows in list order; the long is narrowed
			// through its string form, so a value beyond int range makes parseInt throw.
			if (columnIndexOrder >= 0L) {
				SearchUtils.ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
			}
		} else {
			// Without the shortcut no count limit applies, so every match becomes a row.
			MesSearchStrategy.createToList(resultList, toList);
			
			if (columnIndexOrder >= 0L) {
				SearchUtils.ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
			}
		}
		return toList;
	}

	/**
	 * Returns a new list that keeps the input order; the input list itself is not changed.
	 */
	private static List<ComboTO> findByField(List<ComboTO> resultsQuery, String descricao) throws Exception {
		List<ComboTO> resultsFinded = new ArrayList<>(0);
		ComboTO to;
		for (Iterator<ComboTO> iterator = resultsQuery.iterator(); iterator.hasNext();) {
			to = iterator.next();
			if (descricao == null || StringUtil.contains(to.getDescricao().toLowerCase(), descricao.toLowerCase())) {
				resultsFinded.add(to);
			}
		}
		return resultsFinded;
	}

	/**
	 * Appends to the caller's list rather than replacing it, using each ComboTO id as the row key
	 * and its toString() as the only column.
	 */
	private static void createToList(List<ComboTO> resultsQuery, List<TableTO> toList) throws Exception {
		TableTO tto;
		for (Iterator<ComboTO> iterator = resultsQuery.iterator(); iterator.hasNext();) {
			ComboTO to = iterator.next();

			String[] colunas = { to.toString() };
			tto = new TableTO(to.getId(), colunas);
			toList.add(tto);
		}
	}
}
