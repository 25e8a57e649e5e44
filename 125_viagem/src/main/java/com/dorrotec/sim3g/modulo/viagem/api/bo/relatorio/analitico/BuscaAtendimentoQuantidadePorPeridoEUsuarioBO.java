/*
 * Counts records for a user over a period: it takes DATAINICIO, DATAFIM and USUARIO from the
 * Context, passes them to the Atendimento DAO and stores the BigDecimal under
 * QUANTIDADEATENDIMENTO for later readers of that Context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.relatorio.analitico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class BuscaAtendimentoQuantidadePorPeridoEUsuarioBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {
		Date data_inicio = (Date) contexto.get("DATAINICIO");
		Date data_fim = (Date) contexto.get("DATAFIM");
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		
		IAtendimentoDAO daoAtendimento = (IAtendimentoDAO) DAOFactory.getDao(Atendimento.class);
		
		// Argument order here is dates first, then the user.
		BigDecimal quantidade_atendimento = daoAtendimento.quantidade(data_inicio,data_fim,usuario);
		
		contexto.set("QUANTIDADEATENDIMENTO",quantidade_atendimento);

	}

}
