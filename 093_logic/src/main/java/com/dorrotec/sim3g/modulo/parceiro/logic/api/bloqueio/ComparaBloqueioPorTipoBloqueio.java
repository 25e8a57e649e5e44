package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio;

import java.util.Comparator;

/**
* Método de Classificação das Informações de Bloqueio e Desbloqueio do Cliente
* Prioriza os itens de Bloqueio pela seguinte ordem de importancia:
* 1 - VM (Vermelho)
* 2 - AM (Amarelo)
* 3 - VE (Verde)
*/
public class ComparaBloqueioPorTipoBloqueio implements Comparator<BloqueioEntity> {

	public int compare(BloqueioEntity b1, BloqueioEntity b2) {
		int resultado = -1;

		// A null sigla in b1 throws NullPointerException at equals.
		String sglB1 = b1.getTipoBloqueio().getSiglaSemaforo();
		String sglB2 = b2.getTipoBloqueio().getSiglaSemaforo();

		// Sorting ascending puts VM first, then AM, then every other sigla, including VE. Equal
		// siglas compare as 0.
		if ( sglB1.equals(sglB2) )
			resultado = 0;
		else {
			if ( ! sglB1.equals(TipoBloqueioVO.SEMAFORO_VERMELHO) ) {
				if ( sglB2.equals(TipoBloqueioVO.SEMAFORO_VERMELHO) )
					resultado = 1;
				else
				{
					if ( sglB1.equals(TipoBloqueioVO.SEMAFORO_AMARELO) )
						resultado = -1;
					else
						resultado = 1;
				}
			} else
				resultado = -1;
		}

		return resultado;
	}
}
