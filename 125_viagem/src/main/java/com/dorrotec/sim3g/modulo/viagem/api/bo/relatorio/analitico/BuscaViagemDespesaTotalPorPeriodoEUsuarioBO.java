/*
 * Totals ViagemDespesa amounts for a user and period, reading DATAINICIO, DATAFIM and USUARIO from
 * the Context and storing the BigDecimal from the DAO's total under VIAGEMDESPESATOTAL.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IViagemDespesaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.math.BigDecimal;
import java.util.Date;

public class BuscaViagemDespesaTotalPorPeriodoEUsuarioBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date)contexto.get("DATAINICIO");
		Date data_fim = (Date)contexto.get("DATAFIM");
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		
		IViagemDespesaDAO daoViagemDespesa = (IViagemDespesaDAO)DAOFactory.getDao(ViagemDespesa.class);
		// Argument order differs from busca and resumo on this DAO: both dates first, then the
		// user.
		BigDecimal total_viagem_despesa = daoViagemDespesa.total(data_inicio,data_fim,usuario);
		contexto.set("VIAGEMDESPESATOTAL", total_viagem_despesa);

	}

}
