/*
 * Finds the OperacaoUsuario that links the context's "USUARIO" to an Operacao looked up by sigla,
 * and stores it in the context under "OPERACAOUSUARIO". It first runs BuscaOperacaoPorSiglaBO on
 * the same context, whose "OPERACAO" entry is then read, so that lookup must run before the DAO
 * query.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.bo.operacao.BuscaOperacaoPorSiglaBO;

public class BuscaOperacaoUsuarioPorUsuarioESglOperacaoBO implements
		ICommand {

	private String sigla;

	public BuscaOperacaoUsuarioPorUsuarioESglOperacaoBO() {
	}

	public BuscaOperacaoUsuarioPorUsuarioESglOperacaoBO(String sigla) {
		this.sigla = sigla;
	}

	public void execute(Context contexto) throws Exception {
		// With the no-argument constructor sigla stays null, and whatever "SIGLA" the context
		// already holds is used unchanged.
		if (sigla != null) {
			contexto.set("SIGLA", sigla);
		}
		
		new BuscaOperacaoPorSiglaBO().execute(contexto);

		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Operacao op = (Operacao) contexto.get("OPERACAO");

		IOperacaoUsuarioDAO opUserDao = (IOperacaoUsuarioDAO) DAOFactory
				.getDao(OperacaoUsuario.class);

		contexto.set("OPERACAOUSUARIO", opUserDao.busca(usuario, op));
	}

}
