/*
 * Recomputes the flex balances for the user in the context and writes them to each of that user's
 * ControleFlex records. The same search command runs twice: first with IDNATIVO 0, to sum the
 * amount to release, then with IDNATIVO 1, to sum the available amount. Both sums are written onto
 * every ControleFlex returned by BuscaControleFlexListPorUsuarioBO, which is then persisted. A
 * per-instance flag makes any further execute call do nothing.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.server.BuscaControleFlexMovimentoListAtivosPorUsuarioEFlexVigenteBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.server.CalculaSaldoDisponivelControleFlexMovimentoListBO;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex.server.CalculaSaldoLiberarControleFlexMovimentoListBO;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class ProcessaFlexMovimentoBO implements ICommand {
	
	/**
	 * Set only after every ControleFlex is persisted, so an exception midway leaves it false and a
	 * later call on the same instance repeats all the work.
	 */
	private boolean jaFoiExecutado = false;

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {		
		
		if(!jaFoiExecutado) {
			
			Usuario usuario = (Usuario)contexto.get("USUARIO");			
			
			IControleFlexDAO controleFlexDAO = (IControleFlexDAO)DAOFactory.getDao(ControleFlex.class);
			
			//****************** A LIBERAR **********************************

			contexto.set("IDNATIVO", Byte.valueOf((byte)0));
			
			// IDNATIVO must be set before each search because the same command is reused and this
			// flag is the only input changed between the two passes.
			new BuscaControleFlexMovimentoListAtivosPorUsuarioEFlexVigenteBO().execute(contexto);
			
			new CalculaSaldoLiberarControleFlexMovimentoListBO().execute(contexto);
	
			BigDecimal somaSaldoLiberarControleFlexMovimento = (BigDecimal)contexto.get("SOMASALDOLIBERAR");
			
			//****************** DISPONIVEL *********************************
			
			contexto.set("IDNATIVO", Byte.valueOf((byte)1));
			
			new BuscaControleFlexMovimentoListAtivosPorUsuarioEFlexVigenteBO().execute(contexto);
			
			new CalculaSaldoDisponivelControleFlexMovimentoListBO().execute(contexto);
			
			BigDecimal somaSaldoDisponivelControleFlexMovimento = (BigDecimal)contexto.get("SOMASALDODISPONIVEL");
			
			//BUSCA controleFlexList e REMOVE DO CONTEXTO.			
			new BuscaControleFlexListPorUsuarioBO().execute(contexto);		
			// Taken out of the context with remove, so the list does not remain for later
			// commands.
			List controleFlexList = (List)contexto.remove("CONTROLEFLEXLIST");
			
			Iterator iterator = controleFlexList.iterator();
			while (iterator.hasNext()) {
				ControleFlex controleFlex = (ControleFlex) iterator.next();
				
				// Every ControleFlex of the user receives the same two sums rather than figures of
				// its own.
				controleFlex.setSaldoDisponivel( somaSaldoDisponivelControleFlexMovimento );
				controleFlex.setSaldoLiberar( somaSaldoLiberarControleFlexMovimento );
				
				controleFlexDAO.persist( controleFlex );
			}
			jaFoiExecutado = true;
		}
		
	}

	/**
	 * Lets a caller tell whether this instance has already done its work.
	 */
	public boolean isJaFoiExecutado() {
		return jaFoiExecutado;
	}
	
}
