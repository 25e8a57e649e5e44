package com.dorrotec.sim3g.modulo.gps.api.bo.croqui;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Busca quais polígonos devem aparecer na inicialização do Croqui
 * 
 */
public class BuscaSelecaoInicialCroquiBO implements ICommand{

	/**
	 *
	 * @param contexto contexto com a entrado
	 * @throws Exception se algum erro acontecer
	 */
	public void execute(Context contexto) throws Exception {
		// The stored selection must be present in the context. Its PK is compared with the PK of
		// each figure's PontoGpsArea.
		PontoGpsArea pontoGpsArea = (PontoGpsArea)contexto.get("PONTOGPSAREA");
		Set mostrar = buscaSelecaoInicial(pontoGpsArea);
		contexto.set("SELECAOINICIAL",mostrar);
		List figuras = (List)contexto.get("FIGURALIST");
		// Cleared first so that a selection from an earlier run does not survive when no figure
		// matches. The first matching figure in list order wins.
		contexto.set("FIGURASELECIONADA", null);
		for(Iterator it = figuras.iterator(); it.hasNext();){
			Figura fig = (Figura)it.next();
			if(fig.getPontoGpsArea().getPK() == pontoGpsArea.getPK()){
				contexto.set("FIGURASELECIONADA", fig);
				break;
			}
		}
		
	}

	/**
	 * Busca quais tipos de polígonos devem aparecer na inicialização do Croqui 
	 * @param pgaSelecionado ponto gps area selecionado
	 * @return conjunto com os tipos visíveis
	 */
	public static Set buscaSelecaoInicial(PontoGpsArea pgaSelecionado) {
		// Type 1 is always visible. Type 2 is visible unless the selection is type 1. Types 3, 4
		// and 5 are visible only when the selection has that type. For example, tipo 5 gives {1,
		// 2, 5} and tipo 1 gives {1}.
		Set mostrar = new HashSet();
		int tipo = CroquiUtil.getTipoPontoGpsArea(pgaSelecionado);
		mostrar.add(new Integer(1));
		if(tipo != 1){
			mostrar.add(new Integer(2));
		}
		if(tipo == 5){
			mostrar.add(new Integer(5));
		}
		
		if(tipo == 3){
			mostrar.add(new Integer(3));
		}
		
		if(tipo == 4){
			mostrar.add(new Integer(4));
		}

		return mostrar;
	}

}
