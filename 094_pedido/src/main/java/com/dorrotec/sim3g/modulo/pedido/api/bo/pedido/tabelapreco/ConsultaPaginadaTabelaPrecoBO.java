/*
 * Paginated search of TabelaPreco, with pages published by APaginacaoBO under TABELAPRECOLIST.
 * configuraConsulta narrows the query to one table-type sigla, or else excludes a list of siglas.
 * VerificaBuscaTabelaPrecoBO fills that exclusion list when no sigla is given.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelapreco;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ITabelaPrecoConsulta;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;

/**
 * <b>RazÃ£o:</b> command ConsultaPaginadaTabelaPrecoBO
 * Busca paginada de tabela preco.
 */
public class ConsultaPaginadaTabelaPrecoBO extends APaginacaoBO
{

	public ConsultaPaginadaTabelaPrecoBO(String stateKey) throws BusinessObjectException
	{
		// The result key is fixed, while stateKey lets callers keep separate paging state.
		super(stateKey, "TABELAPRECOLIST");
    }

    protected 	IConsulta configuraConsulta(Context contexto) throws Exception
    {
        IDAO dao = DAOFactory.getDao(TabelaPreco.class);
        ITabelaPrecoConsulta consulta = (ITabelaPrecoConsulta)dao.criaConsulta();
        
        // Both keys are optional. The exclusion array is read as a String[], matching what
        // VerificaBuscaTabelaPrecoBO stores.
        String sglTipoTabela = (String)contexto.getUnsafe("SGLTIPOTABELA");
        String[] ignorar = (String[])contexto.getUnsafe("IGNORAR_SGLTIPOTABELA");
        
        // An explicit sigla takes precedence. For example, SGLTIPOTABELA set to CMP filters to CMP
        // even when an exclusion list is also present. With neither key present, no type filter is
        // added.
        if (sglTipoTabela != null)
        	consulta.sglTipoTabela(sglTipoTabela);
        else if (ignorar != null)
        	consulta.ignorarSglTipoTabela(ignorar, true);
        
		return consulta;
	}

}
