/*
 * Paginated search of OperacaoTabelaPreco. APaginacaoBO runs the query built in configuraConsulta
 * and publishes pages under OPERACAOTABELAPRECOLIST. The only filter added here is the price table
 * from the context.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IOperacaoTabelaPrecoConsulta;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

/**
 * <b>RazÃ£o:</b> command ConsultaPaginadaOperacaoTabelaPrecoBO
 * Busca paginada de operacao tabela preco.
 */
public class ConsultaPaginadaOperacaoTabelaPrecoBO extends APaginacaoBO
{

	
	public ConsultaPaginadaOperacaoTabelaPrecoBO (String stateKey) throws BusinessObjectException
	{
		// stateKey is forwarded together with the fixed result key, so several instances can keep
		// separate paging state.
		super(stateKey, "OPERACAOTABELAPRECOLIST");
	}

    protected 	IConsulta configuraConsulta(Context contexto) throws Exception
    {
        IDAO dao = DAOFactory.getDao(OperacaoTabelaPreco.class);
        IOperacaoTabelaPrecoConsulta consulta = (IOperacaoTabelaPrecoConsulta)dao.criaConsulta();
        // TABELAPRECO is read with getUnsafe, and the value is applied to the query as read,
        // without a null check.
        TabelaPreco tabelaPreco = (TabelaPreco)contexto.getUnsafe("TABELAPRECO");
		consulta.tabelaPreco(tabelaPreco);
		return consulta;
	}

	
}
