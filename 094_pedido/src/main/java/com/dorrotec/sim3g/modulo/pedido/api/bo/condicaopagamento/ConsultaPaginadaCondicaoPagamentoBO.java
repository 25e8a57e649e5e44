/*
 * Paged query command for CondicaoPagamento. configuraConsulta supplies the consulta to the
 * APaginacaoBO base, which is built with the caller's state key and CONDICAOPAGAMENTOLIST as its
 * result key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.condicaopagamento;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ICondicaoPagamentoConsulta;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;

public class ConsultaPaginadaCondicaoPagamentoBO extends APaginacaoBO {

	public ConsultaPaginadaCondicaoPagamentoBO(String stateKey) throws BusinessObjectException {
		super(stateKey, "CONDICAOPAGAMENTOLIST");
	}

	@Override
	protected IConsulta configuraConsulta(Context contexto) throws Exception {
		// Returns a new consulta from the CondicaoPagamento DAO with no filters added. The cast
		// throws ClassCastException if the DAO creates another consulta type.
		IDAO dao = DAOFactory.getDao(CondicaoPagamento.class);
		ICondicaoPagamentoConsulta c = (ICondicaoPagamentoConsulta) dao.criaConsulta();
		return c;
	}
}
