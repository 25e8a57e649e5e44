/*
 * Builds a summary of ViagemDespesa data for a user and period: the three Context inputs go to the
 * DAO's resumo method and the raw List it returns is stored under VIAGEMDESPESARESUMOLIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.util.Date;
import java.util.List;

public class BuscaViagemDespesaResumoPorPeriodoEUsuarioBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date)contexto.get("DATAINICIO");
		Date data_fim = (Date)contexto.get("DATAFIM");
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
		IViagemDespesaDAO daoViagemDespesa = (IViagemDespesaDAO)DAOFactory.getDao(ViagemDespesa.class);
		// The user comes first here, as in busca, while total on the same DAO takes the dates
		// first.
		List viagemDespesaResumoList = daoViagemDespesa.resumo(usuario,data_inicio,data_fim);
		contexto.set("VIAGEMDESPESARESUMOLIST", viagemDespesaResumoList);

	}

}
