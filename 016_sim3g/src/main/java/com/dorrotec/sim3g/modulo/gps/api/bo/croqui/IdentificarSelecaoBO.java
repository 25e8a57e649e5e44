package com.dorrotec.sim3g.modulo.gps.api.bo.croqui;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;

import java.util.List;
import java.util.Set;

/**
 * Verifica qual das Figuras (na lista passada) pertencente ao conjunto de Tipos visíveis tem 
 * suas coordenadas (seus pontos) contendo o ponto selecionado (pelo usuário).
 * 
 */
public class IdentificarSelecaoBO implements ICommand{

	/**
	 *
	 * @param contexto contexto com a entrado
	 * @throws Exception se algum erro acontecer
	 */
	public void execute(Context contexto) throws Exception {
		
		List figuras = (List)contexto.get("FIGURALIST");
		Point ponto = (Point)contexto.get("PONTOSELECIONADO");
		Set tiposDeFiguraVisivel = (Set)contexto.get("TIPOSVISIVEIS");
		Figura figuraAnterior = (Figura)contexto.get("FIGURAANTERIOR");
		// RAIOPONTO must be set; a null Integer throws NullPointerException when unboxed.
		Integer raioPonto = (Integer)contexto.get("RAIOPONTO");
		
		Figura figuraSelecionada = reconhecerSelecao(
			figuras, ponto, tiposDeFiguraVisivel, figuraAnterior, raioPonto.intValue());
			
		contexto.set("FIGURASELECIONADA",figuraSelecionada);
		
	}
	
	
	
	/**
	 * Busca uma figura que contenha um ponto clicado.
	 * 
	 * Percorre as figuras da última para a primeira. Uma figura pode ser selecionada
	 * se for a figura anterior ou se seu tipo estiver entre os tipos visíveis.
	 * Polígonos (mais de dois pontos) são testados pelo polígono; os demais pelo
	 * retângulo de lado 2 * raioPonto em torno do primeiro ponto.
	 * 
	 * @param figuras lista de figuras
	 * @param clique Objeto Point que representa o clique
	 * @param tiposFiguraVisivel tipos de figura visíveis
	 * @param figuraAnterior figura selecionada anteriormente, pode ser null
	 * @param raioPonto raio usado para selecionar pontos
	 * @return a figura encontrada ou null
	 */
	public Figura reconhecerSelecao
	(List figuras, Point clique, Set tiposFiguraVisivel, Figura figuraAnterior, int raioPonto){

		Figura figuraTmp;
		Figura figuraEncontrada = null;
		
		// Inverte a ordem da lista de figura para iterar começando pelo último
		// indice que é o que desenhou por ultimo
		for(int i=figuras.size()-1; i>=0; i--){
			figuraTmp = (Figura)figuras.get(i);
			int tipo = figuraTmp.getTipo(); 
			Point [] pontos;
			// A figura anterior pode ser selecionada mesmo que seu tipo não esteja visível
			boolean pertenceAFiguraAnterior = (figuraAnterior != null && figuraTmp.getPontoGpsArea() == figuraAnterior.getPontoGpsArea());
			// Testa se esta figura tem o poder de ser selecionada
			if(pertenceAFiguraAnterior || tiposFiguraVisivel.contains(new Integer(tipo))){
				// This uses the stored points, not the cached scaled ones, so the click must be in
				// the same coordinates as those points.
				pontos = figuraTmp.getPontos();
				// Se é um polígono, então temos que testar para ver se há pontos dentro dele
				if(pontos.length > 2){
					if(CroquiUtil.poligonoContemPonto(clique.x, clique.y, pontos)){
						figuraEncontrada = figuraTmp;
						break;
					}
				} else {
					// For example, a point at (50,50) with radius 5 accepts clicks from 45 to 55
					// on both axes.
					if(CroquiUtil.retanguloContemPonto(clique.x, clique.y, pontos[0].x-raioPonto, pontos[0].x+raioPonto, pontos[0].y-raioPonto, pontos[0].y+raioPonto)){
						figuraEncontrada = figuraTmp;
						break;
					}
				}
			}
		}
		return figuraEncontrada;
	}	
	
	
	
	
	
}
