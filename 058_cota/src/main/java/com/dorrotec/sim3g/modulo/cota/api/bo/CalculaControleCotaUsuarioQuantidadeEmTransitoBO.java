/*
 * Computes the net quota in transit for a user's quota control from unprocessed "MOV" movements.
 * Each movement leaving the control subtracts its quantity, each one arriving adds it, and the
 * signed total is stored as COTA_EM_TRANSITO.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
  * Entrada :
  *    CONTROLECOTAUSUARIO .
  * Saida:
  *    COTA_EM_TRANSITO
  */
public class CalculaControleCotaUsuarioQuantidadeEmTransitoBO implements
		ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCotaUsuario ccu = (ControleCotaUsuario) contexto
				.get("CONTROLECOTAUSUARIO");

		String transferencia = "MOV";

		ICotaMovimentacaoDAO dao = (ICotaMovimentacaoDAO) DAOFactory
				.getDao(CotaMovimentacao.class);

		// Movements with ccu as origin, limited to unprocessed ones (false) of this type.
		List transferencias = dao.busca(ccu, false, transferencia);

		BigDecimal emTransito = DecimalUtils.zero();

		Iterator it = transferencias.iterator();

		// transferencias nao processadas que saem do usuario
		while (it.hasNext()) {
			CotaMovimentacao cm = (CotaMovimentacao) it.next();

			emTransito = emTransito.subtract(cm.getQuantidade());
		}

		it = dao.buscaPorDestino(ccu, false, transferencia).iterator();

		// transferencias nao processadas que chegam ao usuario
		while (it.hasNext()) {
			CotaMovimentacao cm = (CotaMovimentacao) it.next();

			emTransito = emTransito.add(cm.getQuantidade());
		}

		// Example: outgoing 10 and 5 and incoming 3 give 0 - 10 - 5 + 3 = -12, so a negative
		// result means more leaves than arrives.
		contexto.set("COTA_EM_TRANSITO", emTransito);
	}

}
