/*
 * Reads DATAINICIO, DATAFIM and USUARIO from the Context, asks the ViagemDespesa DAO's busca for
 * the matching records and puts the raw List under VIAGEMDESPESALIST.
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

public class BuscaViagemDespesaListPorPeriodoEUsuarioBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date)contexto.get("DATAINICIO");
		Date data_fim = (Date)contexto.get("DATAFIM");
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
		IViagemDespesaDAO daoViagemDespesa = (IViagemDespesaDAO)DAOFactory.getDao(ViagemDespesa.class);
		// Unlike the adiantamento lookup, this DAO's busca takes the user first and the dates
		// after it.
		List viagemDespesaList = daoViagemDespesa.busca(usuario,data_inicio,data_fim);
		contexto.set("VIAGEMDESPESALIST", viagemDespesaList);
	}

}
