/*
 * Supplies the APaginacaoBO base with a state key, the output key PRODUTOLIST and a
 * configuraConsulta hook. The hook builds the product query from the product DAO and adds a
 * description criterion when DESCRICAO is present.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.Produto;

public class ConsultaPaginadaProdutoBO extends APaginacaoBO {

	public ConsultaPaginadaProdutoBO(String stateKey) throws BusinessObjectException {
		super(stateKey, "PRODUTOLIST");
	}

	protected IConsulta configuraConsulta(Context contexto) throws Exception {
		IDAO dao = DAOFactory.getDao(Produto.class);
		IProdutoConsulta consulta = (IProdutoConsulta) dao.criaConsulta();
		
		String descricao = (String)contexto.getUnsafe("DESCRICAO");
		// A missing or empty DESCRICAO leaves the query without a description criterion.
		if(descricao != null && descricao.length() != 0) {
			consulta.descricao(descricao, false);
		}
		
		return consulta;
	}
}
