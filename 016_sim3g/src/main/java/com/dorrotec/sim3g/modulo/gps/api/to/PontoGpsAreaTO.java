package com.dorrotec.sim3g.modulo.gps.api.to;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Area mapeada de um local: a cor com que e desenhada e os seus pontos GPS, na ordem do contorno.
 * Sem area mapeada a cor e nula e a lista de pontos vazia.
 */
public class PontoGpsAreaTO implements Serializable {

	private final String cor;
	private final ArrayList<PontoGpsTO> pontos;

	public PontoGpsAreaTO(String cor, ArrayList<PontoGpsTO> pontos) {
		this.cor = cor;
		this.pontos = pontos;
	}

	public String getCor() {
		return cor;
	}

	public ArrayList<PontoGpsTO> getPontos() {
		return pontos;
	}
}
