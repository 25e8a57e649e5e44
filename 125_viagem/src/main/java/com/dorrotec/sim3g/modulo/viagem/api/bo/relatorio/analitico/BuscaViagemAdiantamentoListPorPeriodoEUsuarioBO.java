/*
 * Reads the period and user from the Context, asks the ViagemAdiantamento DAO for matching records
 * and stores the returned list under VIAGEMADIANTAMENTOLIST for whatever reads that Context next.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IViagemAdiantamentoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;

import java.util.Date;
import java.util.List;

public class BuscaViagemAdiantamentoListPorPeriodoEUsuarioBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date)contexto.get("DATAINICIO");
		Date data_fim = (Date)contexto.get("DATAFIM");
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
		IViagemAdiantamentoDAO daoViagemAdiantamento = (IViagemAdiantamentoDAO)DAOFactory.getDao(ViagemAdiantamento.class);
		// The raw List carries no element type, so readers of VIAGEMADIANTAMENTOLIST must cast its
		// entries; this DAO takes the dates before the user.
		List adiantamentoList = daoViagemAdiantamento.busca(data_inicio, data_fim, usuario);
		contexto.set("VIAGEMADIANTAMENTOLIST", adiantamentoList);
	}

}
