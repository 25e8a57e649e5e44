package com.dorrotec.sim3g.modulo.gps.impl;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Classe com métodos úteis para otimizar a renderização de pontos GPS.
 */
public class PontoGpsOtimizacao {

    /**
     * 1E6 keeps six decimal places of a degree before truncating to int. Example: -25.4284 becomes
     * -25428400. ±180 degrees fits well inside the int range.
     */
    private static final double FATOR_CONVERSAO = 1E6;

    /**
     * Simplifica a lista de pontos GPS pelo algoritmo Douglas-Peucker. O
     * algoritmo gira em torno da distância perpendicular de cada ponto ao
     * segmento que une o primeiro e o último ponto, calculada com latitude e
     * longitude multiplicadas por 1E6.
     *
     * @param pontosGps ArrayList contendo os pontos GPS.
     * @param tolerancia Distância máxima aceita, na mesma unidade de orthogonalDistance.
     * @return O método retorna um novo ArrayList contendo os pontos GPS otimizados.
     */
    public static ArrayList<PontoGps> processarPontosGps(ArrayList<PontoGps> pontosGps, double tolerancia) {
        // Quantidade de pontos no pontosGps.
        int size = pontosGps.size();
        int idxPrimeiro = 0;
        int idxUltimo = size - 1;

        ArrayList pontosNovos = null;
        
        // Se o primeiro ponto e o último ponto da ArrayList forem iguais, altera o local do último.
        if (size > 0 && isPointsEquals(pontosGps.get(idxPrimeiro), pontosGps.get(idxUltimo))) {
            // For a closed track, the repeated last point is left out so the first chord is not
            // zero-length. With a zero-length chord, orthogonalDistance would divide by zero.
            // Because of this, the closing point is never marked and is dropped from the result.
            idxUltimo = size - 2;
        }

        // Returns the caller's own list, not a copy, when tolerancia <= 0 or there are fewer than
        // 3 points.
        if (tolerancia <= 0 || size < 3) {
            pontosNovos = pontosGps;
            return pontosNovos;
        }

        // Inicializa o array conferido com o tamanho igual a variável size.
        boolean[] conferido = new boolean[size];

        // Conferindo todos os pontos do pontosGps.
        int i = 1;
        for (; i < idxUltimo; i++) {
            conferido[i] = false; // Seta a posição i do array como false
        }

        // Seta o último e o primeiro ponto como true.
        conferido[idxUltimo] = true;
        // Both endpoints of the range are always kept.
        conferido[0] = true;

        // Inicia a otimização.
        algoritmoReducao(pontosGps, conferido, tolerancia, 0, idxUltimo);

        pontosNovos = new ArrayList();

        // Adiciona os pontos processados
        for (i = 0; i < size; i++) {
            // Se a posição i do array conferido for true
            if (conferido[i]) {
                //Copia o ponto da posição corrente para pontosNovos
                pontosNovos.add(pontosGps.get(i));
            }
        }

        return pontosNovos;
    }

    /**
     * Verifica se a latitude e longitude do primeiro e último ponto são iguais, ou seja,
     * o ponto é o mesmo.
     * @param firstPoint Primeiro ponto do <code>pontosGps</code>
     * @param lastPoint Último ponto do <code>pontosGps</code>
     * @return
     *  <code>true</code> se a latitude e longitude dos pontos são iguais.
     *  <code>false</code> se a latitude e longitude dos pontos são diferentes.
     */
    private static boolean isPointsEquals(PontoGps firstPoint, PontoGps lastPoint) {
        return firstPoint.getLatitude().compareTo(lastPoint.getLatitude()) == 0
                && firstPoint.getLongitude().compareTo(lastPoint.getLongitude()) == 0;
    }

    /**
     * Recursive Douglas-Peucker on the inclusive range primeiroElemento..ultimoElemento. Kept
     * points are marked in verificado. Recursion depth can grow with the number of points.
     */
    private static void algoritmoReducao(ArrayList<PontoGps> pontos, boolean[] verificado, double tolerance, int primeiroElemento, int ultimoElemento) {
        if (ultimoElemento <= primeiroElemento + 1) { // Se houver menos de três pontos, recusar.
            return;
        }

        double distanciaMaxima = 0;
        int indexFarthest = 0;

        PontoGps firstPoint = pontos.get(primeiroElemento); // O primeiro ponto para determinar a linha de corte.
        PontoGps lastPoint = pontos.get(ultimoElemento); // O último ponto para determinar a linha de corte.

        // Encontre o ponto com a distância máxima
        for (int idx = primeiroElemento + 1; idx < ultimoElemento; idx++) {
            PontoGps point = pontos.get(idx);
            double distance = orthogonalDistance(point, firstPoint, lastPoint);

            // The strict comparison keeps the earliest index on ties. A point exactly at the
            // tolerance is not kept.
            if (distance > distanciaMaxima) {
                distanciaMaxima = distance;
                indexFarthest = idx;
            }
        }

        // Se a distância máxima for maior do que a tolerância, mantém o ponto.
        if (distanciaMaxima > tolerance) {
            verificado[indexFarthest] = true; // Incluir o ponto no indice mais distante como verdadeiro.

            // Recursivamente repete as porções do loop antes e depois do ponto.
            algoritmoReducao(pontos, verificado, tolerance, primeiroElemento, indexFarthest);
            // The farthest point ends the first half and starts the second.
            algoritmoReducao(pontos, verificado, tolerance, indexFarthest, ultimoElemento);
        }
    }

    /**
     * Encontra a distância ortogonal do ponto para a linha que une dois pontos:
     *   pontoInicial e pontoFinal, como o dobro da área do triângulo formado
     *   pelos três pontos dividido pela base.
     * @param ponto Ponto em análise.
     * @param pontoInicial O primeiro ponto para determinar a linha de corte.
     * @param pontoFinal O último ponto para determinar a linha de corte.
     * @return Distância ortogonal.
     */
    public static double orthogonalDistance(PontoGps ponto, PontoGps pontoInicial, PontoGps pontoFinal) {
        // Latitude and longitude are used as plain planar axes in millionths of a degree, with no
        // cos(latitude) correction. tolerance is therefore in millionths of a degree.
        int latitudePontoInicial = parseToInt(pontoInicial.getLatitude());
        int latitudePontoFinal = parseToInt(pontoFinal.getLatitude());
        int latitudePonto = parseToInt(ponto.getLatitude());

        int longitudePonto = parseToInt(ponto.getLongitude());
        int longitudePontoInicial = parseToInt(pontoInicial.getLongitude());
        int longitudePontoFinal = parseToInt(pontoFinal.getLongitude());

        // The 1.0 factors force double arithmetic. Products of values up to 180000000 would
        // overflow int.
        double area = Math.abs((1.0 * latitudePontoInicial * longitudePontoFinal
                + 1.0 * latitudePontoFinal * longitudePonto
                + 1.0 * latitudePonto * longitudePontoInicial
                - 1.0 * latitudePontoFinal * longitudePontoInicial
                - 1.0 * latitudePonto * longitudePontoFinal
                - 1.0 * latitudePontoInicial * longitudePonto) / 2.0);

        double bottom = Math.hypot(latitudePontoInicial - latitudePontoFinal, longitudePontoInicial - longitudePontoFinal);
        // Height = 2·area / base. Example: start (0,0), end (0,10) and point (5,5) give area 25,
        // base 10 and height 5.
        double height = area / bottom * 2.0;

        return height;
    }

    /**
     * Extrai um inteiro da localização geográfica.
     * @param coordenada Latitude ou Longitude do ponto GPS.
     * @return Retorna um número inteiro.
     */
    public static int parseToInt(BigDecimal coordenada) {
        // The cast truncates toward zero after doubleValue, which may round a long BigDecimal.
        return (int) (coordenada.doubleValue() * FATOR_CONVERSAO);
    }
}
