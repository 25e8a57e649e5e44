package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ICotaMovimentacaoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;

import java.util.List;

/**
 *  Busca a lista (List) de movimentacoes de cota (CotaMovimentacao) de origem em um <i>ControleCotaUsuario</i>.<br> 
 *  <p>
 *  Entrada:<br>
 *    - CONTROLECOTAUSUARIO (para se fazer a busca)<br>
 *    - TIPO_MOVIMENTACAO (filtro para a busca)<br>
 *    - PROCESSADAS (filtro para a busca)<br>
 *  <p>
 *  Saida:<br>
 *    - COTAMOVIMENTACAOLIST (Lista resultado da busca).<br>
 *
 */
public class BuscaCotaMovimentacaoListPorControleCotaUsuarioOrigemBO implements
		ICommand {

	public void execute(Context contexto) throws Exception {
		ControleCotaUsuario ccu = (ControleCotaUsuario) contexto
				.get("CONTROLECOTAUSUARIO");

		String tipo = (String) contexto.get("TIPO_MOVIMENTACAO");

		// If PROCESSADAS holds null, the booleanValue call below throws NullPointerException.
		Boolean processadas = (Boolean) contexto.get("PROCESSADAS");

		ICotaMovimentacaoDAO dao = (ICotaMovimentacaoDAO) DAOFactory
				.getDao(CotaMovimentacao.class);

		// The arguments are entity, processed flag and type, the same overload the em-transito
		// calculation calls with tipo MOV.
		List dados = dao.busca(ccu, processadas.booleanValue(), tipo);

		contexto.set("COTAMOVIMENTACAOLIST", dados);
	}

}
