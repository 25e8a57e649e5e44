/*
 * Grid DAO for the TabelaPrecoCondicaoPagto links of one price table, shown as
 * TabelaPrecoCondPagamentoTO rows. It builds the same delete SQL as CondicaoPagamentoIDI:
 * putValues fills the named parameters that the text from deleteBySubQuery uses. The link and
 * related entity classes are fixed by getVinculoClass and getSecond rather than held in fields.
 * deleteByIds inlines the price table identity from the constructor and leaves a named :ID
 * placeholder for the payment condition ids.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.searchparams.ICondicaoPagamentoSearchParams;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ISearchParams;

import java.util.Map;

/**
 * Tabela de preco Condicao de Pagamento SlickGridDAO
 * 
 * @see #SlickGridDAO
 */
public class TabelaPrecoCondicaoPagamentoGridDAO extends
SlickGridDAO<TabelaPrecoCondicaoPagto, TabelaPrecoCondPagamentoTO> {

	/**
	 * Put into the deleteByIds text through its string form.
	 */
	private Identity<TabelaPrecoEntity> tabelaPreco;

	/**
	 * Construtor
	 * 
	 * @param idTabelaPreco
	 * @param slickGrid
	 * @throws WSException 
	 */
	public TabelaPrecoCondicaoPagamentoGridDAO(
			Identity<TabelaPrecoEntity> idTabelaPreco,
			SlickGridComponent<TabelaPrecoCondPagamentoTO> slickGrid) throws WSException {
		super(TabelaPrecoCondicaoPagto.class, slickGrid, true);
		this.tabelaPreco = idTabelaPreco;
	}
	
	/**
	 * Obtem a classe do vinculo.
	 * 
	 * @return {@link Class} Classe do vinculo no banco de dados.
	 * 
	 * @see #com.dorrotec.util.api.to.IDeleteSqlImpl#getVinculoClass()
	 */
	public Class<?> getVinculoClass() {
		// Fixed, so deleteBySubQuery always deletes from TabelaPrecoCondicaoPagto.
		return TabelaPrecoCondicaoPagto.class;
	}

	/**
	 * @return  the second
	 */
	public Class<?> getSecond() {
		return CondicaoPagamento.class;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.to.IDeleteSqlImpl#putValues(com.dorrotec.util.api.to.ISearchParams, java.util.Map)
	 */
	public void putValues(ISearchParams params, Map<String, Object> values) {
		// A null params leaves the map untouched; the keys match the placeholders in
		// deleteBySubQuery.
		if (params != null) {
			ICondicaoPagamentoSearchParams cpp = (ICondicaoPagamentoSearchParams) params;
			values.put("idTabelaPreco", cpp.getIdTabelaPreco());
			values.put("codigo", cpp.getCodigo());
			values.put("descricao", cpp.getDescricao());
			values.put("TERMO", cpp.getTermo());
		}
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.to.IDeleteSqlImpl#deleteBySubQuery(com.dorrotec.util.api.to.ISearchParams)
	 */
	public String deleteBySubQuery(ISearchParams params) {
		// A null params fails at the first getter below, and a params of another type fails the
		// cast.
		ICondicaoPagamentoSearchParams cpp = (ICondicaoPagamentoSearchParams) params;
		StringBuffer sql = new StringBuffer();
		sql.append("delete from ").append(getVinculoClass().getSimpleName());
		sql.append(" where ");
		sql.append("idTabelaPrecoCondicaoPagto in (");
			sql.append("select tpcp.idTabelaPrecoCondicaoPagto from TabelaPrecoCondicaoPagto tpcp ");
				sql.append("inner join condicaoPagamento cp on tpcp.idCondicaoPagamento = cp.idCondicaoPagamento ");
				sql.append("where ");
				sql.append("tpcp.idTabelaPreco").append(" = ");
				sql.append(":idTabelaPreco ");
				// The codigo and descricao filters are joined by "and" inside one parenthesised
				// group; example: only descricao set gives " AND (cp.descricao ilike :descricao)".
				if (!StringUtil.isEmpty(cpp.getCodigo()) || !StringUtil.isEmpty(cpp.getDescricao())) {
					sql.append(" AND ");
					sql.append("(");
					if (!StringUtil.isEmpty(cpp.getCodigo())) {
						sql.append("cp.codigo ilike :codigo ");
						if (!StringUtil.isEmpty(cpp.getDescricao()))
							sql.append(" and ");
					}
					if (!StringUtil.isEmpty(cpp.getDescricao())) {
						sql.append("cp.descricao ilike :descricao");
					}
					sql.append(")");
				}
				// Appended after that group, so a term narrows the match further; it may hit
				// either codigo or descricao.
				if (!StringUtil.isEmpty(cpp.getTermo())) {
					sql.append(" AND ");
					sql.append(" (cp.codigo ilike :TERMO OR cp.descricao ilike :TERMO)");
				}
			// Closes the subquery opened by "in (".
			sql.append(" )");
		return sql.toString();
	}

	public String deleteByIds() {
		// Unlike CondicaoPagamentoIDI, the condition ids go in a named :ID placeholder rather than
		// a ?.
		return "DELETE FROM TabelaPrecoCondicaoPagto WHERE idTabelaPreco = " + tabelaPreco + " AND idCondicaoPagamento IN (:ID)";
	}
}
