package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Regras exclusivas para tela de coleta GPS.
 */
public class InicializaTelaGPSColetarBO implements ICommand {

	/**
	 * Order matters: the area lookup runs first, creation only when nothing is found, and the
	 * last-order lookup only after PONTOGPSAREA is set.
	 */
	@Override
	public void execute(Context contexto) throws Exception {

		// Inicializa Lista Direção Latitude.
		List direcaoLatitudeList = new ArrayList();
		direcaoLatitudeList.add("N");
		direcaoLatitudeList.add("S");
		contexto.set("DIRECAOLATITUDELIST", direcaoLatitudeList);
		
		// Inicializa Lista Direção Longitude.
		List direcaoLongitudeList = new ArrayList();
		direcaoLongitudeList.add("L");
		direcaoLongitudeList.add("O");
		contexto.set("DIRECAOLONGITUDELIST", direcaoLongitudeList);
		
		// Cria/busca a área GPS associada com a entidade associada.
		new BuscaPontoGpsAreaPorEntidadeBO().execute(contexto);
		PontoGpsArea pontoGpsArea = (PontoGpsArea) contexto.get("PONTOGPSAREA");
		// A null area means the entity has none yet, so a new unsaved one is put in the context.
		if (pontoGpsArea == null) {
			new NovoPontoGpsAreaBO().execute(contexto);
		}
		
		// Busca a ordem do último ponto criado, para associar a ordem ao novo ponto.
		new BuscaOrdemUltimoPontoGpsBO().execute(contexto);
	}
}
