package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;

import java.util.List;

/**
 *  Busca lista de movimentacoes de cota de determinado controle.
 *  <p>
 *  Entrada:<br>
 *  - CONTROLECOTA (Controle da cota para a busca).<br>
 *  - PROCESSADAS (<i>opcional</i>, filtro de movimentacoes processadas ou nao).<br>
 *  <p>
 *  Saida:<br>
 *  - COTAMOVIMENTACAOLIST (lista de movimentacoes encontrada)
 */
public class BuscaCotaMovimentacaoListPorControleCotaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCota controleCota = (ControleCota) contexto.get("CONTROLECOTA");
		// PROCESSADAS stays a Boolean and may be null. It reaches the DAO unchanged, unlike the
		// usuario-origem variant, which unboxes it.
		Boolean processadas = (Boolean) contexto.getUnsafe("PROCESSADAS");

		ICotaMovimentacaoDAO dao = (ICotaMovimentacaoDAO) DAOFactory
				.getDao(CotaMovimentacao.class);

		// The DAO overload is chosen at compile time from the static types ControleCota and
		// Boolean.
		List lista = dao.busca(controleCota, processadas);

		contexto.set("COTAMOVIMENTACAOLIST", lista);
	}

}
