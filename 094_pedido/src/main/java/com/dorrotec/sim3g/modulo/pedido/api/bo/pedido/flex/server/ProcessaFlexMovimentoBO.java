/*
 * Recomputes the flex balances for the context user. It runs the movement lookup with IDNATIVO 0
 * to total the amount to release, then with IDNATIVO 1 to total the available amount. It then
 * loads the user's ControleFlex records and writes both totals onto each record before persisting
 * it. The sub-commands exchange data only through the shared Context, so the order of set, execute
 * and get calls matters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.server;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.BuscaControleFlexListPorUsuarioBO;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class ProcessaFlexMovimentoBO implements ICommand {
	
	/**
	 * Makes a second execute on the same instance do nothing.
	 */
	private boolean jaFoiExecutado = false;
	
	public void execute(Context contexto) throws Exception {
		if(!jaFoiExecutado){
			Usuario usuario = (Usuario)contexto.get("USUARIO");
			IControleFlexDAO controleFlexDAO = (IControleFlexDAO) DAOFactory.getDao(ControleFlex.class);	
			contexto.set("IDNATIVO", Byte.valueOf((byte)(0)));
			new BuscaControleFlexMovimentoListAtivosPorUsuarioEFlexVigenteBO().execute(contexto);
			new CalculaSaldoLiberarControleFlexMovimentoListBO().execute(contexto);
			// This total must be read now, because the second lookup below replaces
			// CONTROLEFLEXMOVIMENTOLIST.
			BigDecimal somaSaldoLiberarControleFlexMovimento = (BigDecimal) contexto.get("SOMASALDOLIBERAR");	
			contexto.set("IDNATIVO", Byte.valueOf((byte)(1)));
			new BuscaControleFlexMovimentoListAtivosPorUsuarioEFlexVigenteBO().execute(contexto);
			new CalculaSaldoDisponivelControleFlexMovimentoListBO().execute(contexto);
			BigDecimal somaSaldoDisponivelControleFlexMovimento = (BigDecimal) contexto.get("SOMASALDODISPONIVEL");
			new BuscaControleFlexListPorUsuarioBO().execute(contexto);
			ControleFlex controleFlex;
			// Using remove both fetches the list and clears its key from the context.
			List controleFlexList = (List) contexto.remove("CONTROLEFLEXLIST");
			for (Iterator iterator = controleFlexList.iterator(); iterator.hasNext();) {
				controleFlex = (ControleFlex) iterator.next();
				// Every record of the user receives the same two totals.
				controleFlex.setSaldoDisponivel(somaSaldoDisponivelControleFlexMovimento);
				controleFlex.setSaldoLiberar(somaSaldoLiberarControleFlexMovimento);
				controleFlexDAO.persist(controleFlex);
			}
			jaFoiExecutado = true;
		}		
	}
	public boolean isJaFoiExecutado() {
		return jaFoiExecutado;
	}
}
