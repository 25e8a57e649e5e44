/*
 * Loads the ViagemDespesa records for a user and period, read from USUARIO, DATAINICIO and
 * DATAFIM, and stores the DAO's result under VIAGEMDESPESALIST.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.util.Date;

public class BuscaNotasFiscaisPorUsuarioPeriodoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date data_inicio = (Date) contexto.get("DATAINICIO");
		Date data_fim = (Date) contexto.get("DATAFIM");
		IViagemDespesaDAO daoNotas = (IViagemDespesaDAO) DAOFactory.getDao(ViagemDespesa.class);
		// This writes the same key and makes the same DAO call as
		// BuscaViagemDespesaListPorPeriodoEUsuarioBO, with the user passed before the dates.
		contexto.set("VIAGEMDESPESALIST", daoNotas.busca(usuario, data_inicio, data_fim));
	}
}
