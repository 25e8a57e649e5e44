/*
 * Builds the SQL that deletes the links between one price table and its payment conditions.
 * putValues fills the named parameters idTabelaPreco, codigo, descricao and TERMO that the text
 * from deleteBySubQuery refers to, so the caller should build both from the same search params.
 * deleteByIds instead inlines the id given to the constructor and leaves one ? for the condition
 * ids. The table to delete from is named by the class set as main.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.sim3g.dao.api.searchparams.ICondicaoPagamentoSearchParams;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.IDeleteSqlImpl;
import com.dorrotec.util.api.to.ISearchParams;

import java.util.Map;

/**
 * Implementação do IDeleteSqlImpl de condicao pagamendo da tabela de preco.
 * 
 * @see #com.dorrotec.util.api.to.IDeleteSqlImpl
 */
public class CondicaoPagamentoIDI implements IDeleteSqlImpl {

	/**
	 * main names the table in deleteBySubQuery; second is only handed back by getSecond.
	 */
	private Class<?> main, second;
	private Long idTabelaPreco;
	
	/**
	 * Construtor
	 * 
	 * @param idTabelaPreco
	 */
	public CondicaoPagamentoIDI(Long idTabelaPreco) {
		this.setMain(TabelaPrecoCondicaoPagto.class);
		this.setSecond(CondicaoPagamento.class);
		this.idTabelaPreco = idTabelaPreco;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.to.IDeleteSqlImpl#putValues(com.dorrotec.util.api.to.ISearchParams, java.util.Map)
	 */
	public void putValues(ISearchParams params, Map<String, Object> values) {
		if (params != null) {
			// The cast fails with ClassCastException for any other ISearchParams type.
			ICondicaoPagamentoSearchParams cpp = (ICondicaoPagamentoSearchParams) params;
			// All four keys are written even when blank, though the query only refers to :codigo,
			// :descricao and :TERMO when the matching value is not empty.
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
		// Unlike putValues, a null params passes the cast and then fails with NullPointerException
		// on the first getter.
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
				// Example: codigo "10%" alone gives " AND (cp.codigo ilike :codigo )"; with
				// descricao as well the group becomes "(cp.codigo ilike :codigo  and cp.descricao
				// ilike :descricao)", so both must match.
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
				// The term may match either column and is joined by AND to the group above.
				if (!StringUtil.isEmpty(cpp.getTermo())) {
					sql.append(" AND ");
					sql.append(" (cp.codigo ilike :TERMO OR cp.descricao ilike :TERMO)");
				}
			// Closes the subquery opened by "in (".
			sql.append(" )");
		return sql.toString();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.to.IDeleteSqlImpl#deleteByIds()
	 */
	public String deleteByIds() {
		return "DELETE FROM TabelaPrecoCondicaoPagto WHERE idTabelaPreco = " + idTabelaPreco + " AND idCondicaoPagamento IN (?)";
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.to.IDeleteSqlImpl#getVinculoClass()
	 */
	public Class<?> getVinculoClass() {
		return this.main;
	}
	
	/**
	 * @param main
	 *            the main to set
	 */
	public void setMain(Class<?> main) {
		this.main = main;
	}

	/**
	 * @return  the second
	 */
	public Class<?> getSecond() {
		return second;
	}

	/**
	 * @param second
	 *            the second to set
	 */
	public void setSecond(Class<?> second) {
		this.second = second;
	}

}
