/*
 * Configures a paginated query of Atendimento records for one client partner, optionally narrowed
 * to a date period, from entries of the shared Context. The ATENDIMENTOLIST key is handed to the
 * paging base together with the state key.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IAtendimentoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.Date;

public class BuscaAtendimentoListPorClienteBO extends APaginacaoBO  {

	public BuscaAtendimentoListPorClienteBO(String stateKey) throws BusinessObjectException {
		super(stateKey, "ATENDIMENTOLIST");
	}
	/**
	 * PARCEIRO is read with get, while DATADE and DATAATE are read with getUnsafe and may be null,
	 * as the check below allows; the built query is returned to the paging base.
	 */
	protected IConsulta configuraConsulta(Context contexto) throws Exception {
		Parceiro cliente = (Parceiro) contexto.get("PARCEIRO");
		Date dataInicio = (Date) contexto.getUnsafe("DATADE");
		Date dataFim = (Date) contexto.getUnsafe("DATAATE");
		IDAO dao = DAOFactory.getDao(Atendimento.class);
		IAtendimentoConsulta consulta = (IAtendimentoConsulta) dao.criaConsulta();
		consulta.cliente(cliente);
		// The period filter is added when at least one bound is set, so an open-ended range passes
		// null for the other bound; with both null no date filter applies.
		if (dataInicio != null || dataFim != null) {
			consulta.periodo(dataInicio, dataFim);
		}
		return consulta;
	}


}
