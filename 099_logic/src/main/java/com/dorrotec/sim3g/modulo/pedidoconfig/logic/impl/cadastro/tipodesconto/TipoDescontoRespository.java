/*
 * Turns the screen's filter values into a query on TipoDesconto. The query runs once for a page of
 * rows, which are converted to transfer objects. It runs again without paging to count all
 * matches, and both results are returned together. Field filters go directly on the query, while
 * the free-text term becomes a single OR group added beside them.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.to.TipoDescontoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class TipoDescontoRespository {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SearchReturn getList(String termoPesquisa, String codigo, String descricao, Byte[] idnAtivo, Byte[] idnEditavel,
			Byte[] idnAplicaMaximo, BigDecimal percentual, Integer first, Integer rowsPg) throws WSException {
		
		List<TipoDescontoTO> tipoDescontoTOList = new ArrayList<>();
		
		QueryBuilder<IQueryBuilder> query = getQueryTipoDesconto(termoPesquisa, codigo, descricao, idnAtivo, idnEditavel, idnAplicaMaximo, percentual, first, rowsPg);
		List<TipoDesconto> tipoDescontoList = query.getLista();
		for (TipoDesconto tipoDesconto : tipoDescontoList) {
			tipoDescontoTOList.add(new TipoDescontoTO(tipoDesconto));
		}

		// Passing null for first and rowsPg skips pagination, so the count covers every match, not
		// only the returned page.
		Integer count = getQueryTipoDesconto(termoPesquisa, codigo, descricao, idnAtivo, idnEditavel, idnAplicaMaximo, 
				percentual, null, null).count();
		
		return new SearchReturn(tipoDescontoTOList, count.longValue());
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private QueryBuilder getQueryTipoDesconto(String termoPesquisa, String codigo, String descricao, Byte[] idnAtivo, Byte[] idnEditavel,
			Byte[] idnAplicaMaximo, BigDecimal percentual, Integer first, Integer rowsPg) {
		
		// Value written to idnEditavel when the term matches the "sim" message.
		final int idnSim = 1;
		
		QueryBuilder query = new QueryBuilder(TipoDesconto.class);
		
		if (StringUtil.isNotEmpty(descricao)) {
			query.field("descricao", descricao, false);
		}

		if (StringUtil.isNotEmpty(codigo)) {
			query.field("codigo", codigo, false);
		}

		// A flag filter applies only when exactly one value is given; null, an empty array or {0,
		// 1} add no restriction, so both states come back.
		if(idnAtivo != null && idnAtivo.length == 1) {
			query.fieldByObject("idnAtivo", idnAtivo[0]);
		}
		
		if(idnEditavel != null && idnEditavel.length == 1) {
			query.fieldByObject("idnEditavel", idnEditavel[0]);
		}
		
		if(idnAplicaMaximo != null && idnAplicaMaximo.length == 1) {
			query.fieldByObject("idnAplicaMaximo", idnAplicaMaximo[0]);
		}
		
		if(percentual != null) {
			query.fieldByObject("percentual", percentual);
		}
		
		// Any field in this group may match the term, whether description, code, a recognized flag
		// word or a number.
		if (StringUtil.isNotEmpty(termoPesquisa)) {
			
			// condições combinadas com OR
			QueryBuilder<IQueryBuilder> termoOr = new QueryBuilder<IQueryBuilder>(TipoDesconto.class, IRestriction.OR);
			termoOr.field("descricao", termoPesquisa, false);
			termoOr.field("codigo", termoPesquisa, false);
			
			// The term is compared, ignoring case, to the localized "ativo" and "inativo"
			// messages, which map to 1 and 0.
			if(termoPesquisa.equalsIgnoreCase(AppMessages.get("ativo")) || termoPesquisa.equalsIgnoreCase(AppMessages.get("inativo"))) {
				termoOr.fieldByObject("idnAtivo", (termoPesquisa.equalsIgnoreCase(AppMessages.get("ativo")) ?  (byte) 1 : (byte) 0));
			}
		
			// A "sim" term sets both idnAplicaMaximo and idnEditavel to 1; a "nao" term sets both
			// to 0.
			if (termoPesquisa.equalsIgnoreCase(AppMessages.get("sim")) || termoPesquisa.equalsIgnoreCase(AppMessages.get("nao"))) {
				termoOr.fieldByObject("idnAplicaMaximo", (termoPesquisa.equalsIgnoreCase(AppMessages.get("sim")) ?  (byte) 1 : (byte) 0));
				termoOr.fieldByObject("idnEditavel", (!termoPesquisa.equalsIgnoreCase(AppMessages.get("sim")) ? (byte) 0 : (byte) idnSim));
			}
			
			// Commas become dots, so a term like "10,5" is read as 10.5 and matched against
			// percentual.
			if(NumberUtils.isNumber(termoPesquisa.replace(",", "."))) {
				termoOr.fieldByObject("percentual", new BigDecimal(termoPesquisa.replace(",", ".")));
			}

			// A term like "10" also passes this check, so percentual gets the same value a second
			// time; "10,5" fails here.
			if(NumberUtils.isNumber(termoPesquisa)) {
				termoOr.fieldByObject("percentual", new BigDecimal(termoPesquisa));
			}
			
			query.addQuery(termoOr);
			
		}
		// Pagination applies only when both first and rowsPg are non-null.
		if(rowsPg != null && first != null) {
			query.paginacao(first, rowsPg);
		}
		return query;
	}

}
