package com.dorrotec.sim3g.modulo.gps.android.api;

import java.util.ArrayList;

/**
 * Simplifica os pontos capturados na tela GPS pelo algoritmo Douglas-Peucker, como o
 * PontoGpsOtimizacao de gps.impl faz com as entidades PontoGps. Os pontos mantidos sao marcados
 * como verificados.
 */
public class PontoGpsOtimizacao {

	/**
	 * Seis casas decimais do grau, como em gps.impl.PontoGpsOtimizacao: a tolerancia e dada em
	 * milionesimos de grau.
	 */
	private static final double FATOR_CONVERSAO = 1E6;

	/**
	 * @param pontosGps pontos em ordem de captura (o primeiro e o ultimo sao sempre mantidos)
	 * @param tolerancia distancia maxima, em milionesimos de grau, para descartar um ponto
	 * @return nova lista so com os pontos mantidos, marcados como verificados; a propria lista
	 *         recebida quando a tolerancia e <= 0 ou ha menos de 3 pontos
	 */
	public static ArrayList<PontoGPSTOParcelable> processarPontosGps(ArrayList<PontoGPSTOParcelable> pontosGps, double tolerancia) {
		int size = pontosGps.size();
		int idxUltimo = size - 1;

		// Se o primeiro e o ultimo ponto forem iguais, o ultimo fica de fora do corte.
		if (size > 0 && isPointsEquals(pontosGps.get(0), pontosGps.get(idxUltimo))) {
			idxUltimo = size - 2;
		}

		if (tolerancia <= 0 || size < 3) {
			return pontosGps;
		}

		boolean[] conferido = new boolean[size];
		conferido[0] = true;
		conferido[idxUltimo] = true;
		conferido[size - 1] = true;

		algoritmoReducao(pontosGps, conferido, tolerancia, 0, idxUltimo);

		ArrayList<PontoGPSTOParcelable> pontosNovos = new ArrayList<PontoGPSTOParcelable>();
		for (int i = 0; i < size; i++) {
			if (conferido[i]) {
				PontoGPSTOParcelable ponto = pontosGps.get(i);
				ponto.setVerificado(true);
				pontosNovos.add(ponto);
			}
		}
		return pontosNovos;
	}

	private static boolean isPointsEquals(PontoGPSTOParcelable primeiro, PontoGPSTOParcelable ultimo) {
		return primeiro.getLatitude() == ultimo.getLatitude() && primeiro.getLongitude() == ultimo.getLongitude();
	}

	private static void algoritmoReducao(ArrayList<PontoGPSTOParcelable> pontos, boolean[] verificado, double tolerancia,
			int primeiroElemento, int ultimoElemento) {
		if (ultimoElemento <= primeiroElemento + 1) {
			return;
		}

		double distanciaMaxima = 0;
		int indexFarthest = 0;

		PontoGPSTOParcelable primeiro = pontos.get(primeiroElemento);
		PontoGPSTOParcelable ultimo = pontos.get(ultimoElemento);

		for (int idx = primeiroElemento + 1; idx < ultimoElemento; idx++) {
			double distancia = orthogonalDistance(pontos.get(idx), primeiro, ultimo);
			if (distancia > distanciaMaxima) {
				distanciaMaxima = distancia;
				indexFarthest = idx;
			}
		}

		if (distanciaMaxima > tolerancia) {
			verificado[indexFarthest] = true;
			algoritmoReducao(pontos, verificado, tolerancia, primeiroElemento, indexFarthest);
			algoritmoReducao(pontos, verificado, tolerancia, indexFarthest, ultimoElemento);
		}
	}

	/**
	 * Altura do triangulo formado pelo ponto e pela reta entre pontoInicial e pontoFinal, com as
	 * coordenadas em milionesimos de grau.
	 */
	private static double orthogonalDistance(PontoGPSTOParcelable ponto, PontoGPSTOParcelable pontoInicial, PontoGPSTOParcelable pontoFinal) {
		int latInicial = parseToInt(pontoInicial.getLatitude());
		int latFinal = parseToInt(pontoFinal.getLatitude());
		int lat = parseToInt(ponto.getLatitude());

		int lngInicial = parseToInt(pontoInicial.getLongitude());
		int lngFinal = parseToInt(pontoFinal.getLongitude());
		int lng = parseToInt(ponto.getLongitude());

		double area = Math.abs((1.0 * latInicial * lngFinal
				+ 1.0 * latFinal * lng
				+ 1.0 * lat * lngInicial
				- 1.0 * latFinal * lngInicial
				- 1.0 * lat * lngFinal
				- 1.0 * latInicial * lng) / 2.0);

		double base = Math.hypot(latInicial - latFinal, lngInicial - lngFinal);
		return area / base * 2.0;
	}

	private static int parseToInt(double coordenada) {
		return (int) (coordenada * FATOR_CONVERSAO);
	}
}
