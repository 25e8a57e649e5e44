/*
 * Reads the user and an active-flag byte from the shared context. It asks the
 * ControleFlexMovimento DAO for the matching movement list and stores that list under
 * CONTROLEFLEXMOVIMENTOLIST, where the saldo-summing commands read it.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.server;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaControleFlexMovimentoListAtivosPorUsuarioEFlexVigenteBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Byte idnAtivo = (Byte) contexto.getUnsafe("IDNATIVO");
		IControleFlexMovimentoDAO controleFlexMovimentoDAO = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
		List controleFlexMovimentoList = controleFlexMovimentoDAO.buscaControleFlexMovimentoListPorIdnAtivoPorUsuarioEFlexVigente(usuario,idnAtivo);
		// Each call overwrites the list left by any earlier call under this key.
		contexto.set("CONTROLEFLEXMOVIMENTOLIST",controleFlexMovimentoList);
	}	
}
