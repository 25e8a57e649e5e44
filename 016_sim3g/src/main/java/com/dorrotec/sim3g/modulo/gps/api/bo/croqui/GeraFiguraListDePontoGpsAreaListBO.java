package com.dorrotec.sim3g.modulo.gps.api.bo.croqui;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.api.bo.BuscaPontoGpsAreaSedePorLocalBO;
import com.dorrotec.sim3g.modulo.gps.api.bo.CalculaDistanciaPontoLocalBO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;
import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cria uma lista de figuras a partir de uma lista de pontosGpsAreas
 *
 */
public class GeraFiguraListDePontoGpsAreaListBO implements ICommand{

	/**
	 *
	 * @param contexto contexto com a entrado
	 * @throws Exception se algum erro acontecer
	 */
	public void execute(Context contexto) throws Exception {
		
		Local local = (Local)contexto.get("LOCAL");
		Integer largura = (Integer)contexto.get("LARGURA");
		Integer altura = (Integer)contexto.get("ALTURA"); 
		// The user point is optional. When it is null, no user marker, arrow or text is produced.
		PontoGps pontoGps = (PontoGps)contexto.getUnsafe("PONTOGPSUSUARIO");
		
		// LARGURA and ALTURA must be set, because unboxing a null Integer throws
		// NullPointerException.
		List figuras = geraFiguraListDePontoGpsAreaList(local,largura.intValue(),altura.intValue(), pontoGps, contexto);
		
		contexto.set("FIGURALIST",figuras);
		
	}

	/**
	 * Cria uma lista de figuras (Expecializadas para a parte gráfica - Croqui) através de uma lista de
	 * pontos Gps Area que encontra associado a um local. Faz todo o processo necessário para preparar estas
	 * figuras para o croqui: plotagem, preparação de estruturas auxiliares, etc.
	 * 
	 * @param local Local que deve ser mapeado.
	 * @param largura largura da tela/área que vai desenhar a figura 
	 * @param altura altura da tela/área que vai desenhar a figura
	 * @return lista de figuras
	 * @throws Exception
	 */
	public static List geraFiguraListDePontoGpsAreaList
	( Local local, int largura, int altura, PontoGps pontoGps, Context contexto) throws Exception{
		return geraFiguraListDePontoGpsAreaList(local, null, largura, altura, pontoGps, contexto); 
	}

	/**
	 * Cria uma lista de figuras baseado em um ponto GPS Area conhecido.
	 * @param pontoGpsArea Um ponto Gps Area dentro da área que deseja mapear
	 * @param largura largura da tela/área que vai desenhar a figura 
	 * @param altura altura da tela/área que vai desenhar a figura
	 * @return lista de figuras
	 * @throws Exception
	 */
	public static List geraFiguraListDePontoGpsAreaList
	( PontoGpsArea pontoGpsArea, int largura, int altura, PontoGps pontoGps, Context contexto) throws Exception{
		return geraFiguraListDePontoGpsAreaList(null,pontoGpsArea, largura, altura, pontoGps, contexto);
	}

	/** 
	 * Implementações das chamadas públicas
	 */
	private static List geraFiguraListDePontoGpsAreaList
	(Local local, PontoGpsArea pontoGA, int largura, int altura, PontoGps pontoGps, Context contexto) throws Exception {
		// Obtém a localArea (caso esteja presente, isto determina o
		// objeto PontoGpsArea que corresponde ao Local Executor, a partir
		// do qual os outros pontos serão obtidos)
		LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
		PontoGpsArea pgaLocal;
		// The Local's LocalArea takes precedence. pontoGA is used only when no LocalArea is found.
		if (localArea != null){
			pgaLocal = localArea.getPontoGpsArea();
		}else{
			pgaLocal = pontoGA;
		}
		
		
		// Sucessivamente, cada uma das áreas para poder gerar os seus pontos
		Point [] ptsLocal = CroquiUtil.convertePontoGpsAreaToPointArray(pgaLocal);
		// Como não é só do pontogpsarea local que precisamos dos pontos,
		// vamos agrupar em um array.
		Point [] regiaoTotal = ptsLocal;

		
		// Como o array gerado do PontoGpsArea local pode conter um número pequeno,
		// zero, ou números fixos de pontos, nos temos que adicionar os pontos mais
		// dinâmicos nele. A melhor maneira é transferir para um ArrayList que é mais
		// maleável que uma array.
		List novosPontos = new ArrayList();
		
		// A null point array becomes empty, so the copy and toArray below still work.
		if (regiaoTotal == null)
			regiaoTotal = new Point[0];
		for(int i=0;i<regiaoTotal.length;i++){
			Point ponto = regiaoTotal[i];
			novosPontos.add(ponto);
		}
		// Se há ponto gps do usuário, adiciona nos novos pontos
		// para que o mapa se enquadre nele tambem.
		if(pontoGps != null) {
			// The user and headquarters points enter only the framing region, so the scale also
			// fits them on screen.
			novosPontos.add(CroquiUtil.convertePontoGpsToPoint(pontoGps));
		}
		
		// Agora incluímos o ponto de sede nisso
		PontoGpsArea pgaSede = BuscaPontoGpsAreaSedePorLocalBO.buscaPontoSede(local);
		Point pontoSede = null;
		if (pgaSede != null){
			// Only the first point of the headquarters area is used, so its point list must not be
			// empty.
			pontoSede = CroquiUtil.convertePontoGpsToPoint(pgaSede.getPontoGpsList().get(0));
			novosPontos.add(pontoSede);
		}
		
		
		// Transforma o arrayList novamente em array de Point
		regiaoTotal = (Point [])novosPontos.toArray(regiaoTotal);

		// Definimos uma escala (scale) que permita plotar no espaço disponível
		int larguraUtil = largura-40, alturaUtil = altura-40;
		double escala;


		escala = CroquiUtil.calculaEscala(regiaoTotal, larguraUtil, alturaUtil);

		// Recalcula para obtencao dos pontos final
		regiaoTotal = CroquiUtil.aplicaEscala(regiaoTotal,escala);
		
		Point deslocamento = CroquiUtil.calculaDeslocamento(regiaoTotal, larguraUtil, alturaUtil);
		// Moves the drawing 15 pixels into the reserved margin on both axes.
		deslocamento.x += 15.0;
		deslocamento.y += 15.0;
		
		//Vetor de Figura's que sera retornado
		List figs = new ArrayList();
		// Só gera as figuras das áreas se houver um PontoGpsArea local
		if(pgaLocal != null){
			// This list must be modifiable, because the loop below removes items and addAll
			// re-appends them.
			List <PontoGpsArea> pga = CroquiUtil.obterPontoGpsAreaEmOrdem(pgaLocal);
			// Prepara o trigger de plotagem em ordem
			ArrayList pgaArea = new ArrayList();
			ArrayList pgaOcorrencia = new ArrayList();
			ArrayList pgaServico = new ArrayList();
			// Retira os não polígonos da lista
			for(Iterator it = pga.iterator(); it.hasNext();){
				PontoGpsArea pgaTmp = (PontoGpsArea)it.next();
				int tipo = CroquiUtil.getTipoPontoGpsArea(pgaTmp);
				// Types 5, 3 and 4 are moved to the end, in that order, so they are drawn after
				// and over the other areas.
				if(tipo == 5){
					pgaArea.add(pgaTmp);
					it.remove();
				}else if(tipo == 3){
					pgaOcorrencia.add(pgaTmp);
					it.remove();
				}else if(tipo == 4){
					pgaServico.add(pgaTmp);
					it.remove();
				}
			}
			// Re-insere os não poligonos no final evitando o clipping 
			pga.addAll(pgaArea);
			pga.addAll(pgaOcorrencia);
			pga.addAll(pgaServico);
				
			// List order is drawing order. IdentificarSelecaoBO scans from the end, so later
			// figures win a click.
			for(Iterator itPga = pga.iterator(); itPga.hasNext();){
				PontoGpsArea pgaTmp = (PontoGpsArea)itPga.next();
				Figura fig = geraFiguraDePontoGpsArea(pgaTmp,escala,deslocamento);
				figs.add(fig);
			}
		}
		if (pgaSede != null){
			// Se é para desenhar o ponto de sede, vamos realizar os procedimentos...
			Figura fig = geraFiguraDePontoGpsArea(pgaSede,escala,deslocamento);
			// The headquarters figure is forced to type 1, whatever its own area type is.
			fig.setTipo(1);
			figs.add(fig);
		}
		
		// Se é para desenhar o ponto gps do usuário, vamos realizar os procedimentos...
		if (pontoGps != null) {
			
			Figura fig = new Figura();

				
			// Encontra a distancia de um ponto da região
			Point pontoUserLocal = CroquiUtil.convertePontoGpsToPoint(pontoGps);
			
			// Measured in source coordinates, before scale and offset. The text truncates it; for
			// example, 12.9 shows as "12 m".
			double distancia = CalculaDistanciaPontoLocalBO.calculaDistancia(pontoUserLocal, ptsLocal, pontoSede);
			Point [] pontosCroqui = new Point[1];
			pontosCroqui[0] = pontoUserLocal;
			// Same order as the areas, scale then offset, so the marker lines up with them.
			pontosCroqui = CroquiUtil.aplicaEscala(pontosCroqui,escala);
			pontosCroqui = CroquiUtil.aplicaDeslocamento(pontosCroqui,deslocamento);
			Point pontoUser = pontosCroqui[0];
			
			
			
			fig.setPontos(pontosCroqui);
			fig.setCor("FF 00 00");
			fig.setTipo(1);

			String desc = AppMessages.getString("gps.croqui.posicaousuario");
			// This placeholder carries only the description, used as the figure's label.
			PontoGpsArea pgaFake = new PontoGpsArea();
			pgaFake.setDescricao(desc);
			fig.setPontoGpsArea(pgaFake);
			figs.add(fig);
			
			
			contexto.set("TEXTOPOSICAOUSUARIO", desc+"\n"+(int)distancia+" m");

			
			
			/*
			 * Gera as setas e textos informativos a respeito do 
			 * ponto de posição do usuário
			 */
		
			// Plota outros elementos relativos a usuário		
			ptsLocal = CroquiUtil.aplicaEscala(ptsLocal, escala);
			ptsLocal = CroquiUtil.aplicaDeslocamento(ptsLocal, deslocamento);
			
			// For a user at (100,100), the arrow runs from (83,83) to (93,93) and the head is
			// (96,90), (96,96), (90,96).
			Point pontoFinalSeta = new Point(pontoUser.x-17,pontoUser.y-17);
			Point[] ponta = new Point[2];
			ponta[0] = pontoFinalSeta;
			ponta[1] = new Point(pontoUser.x-7,pontoUser.y-7);
			Point triangulo[] = new Point[3];
			triangulo[0] = new Point(pontoUser.x-4,pontoUser.y-10);
			triangulo[1] = new Point(pontoUser.x-4,pontoUser.y-4);
			triangulo[2] = new Point(pontoUser.x-10,pontoUser.y-4);
			
			Point[] edges = CroquiUtil.pontosMaisProximosCirculoPoligono(ptsLocal, pontoUser, 3);


			Point topoTexto = new Point(pontoFinalSeta.x-15,pontoFinalSeta.y-13);
			
			
			// C é um ponto relativo ao ponto de texto que está aquém do ponto final da seta
			// rotacionando ambos C depois e topoTexto, é possível para mante a posição relativa
			// mesmo assim
			Point C = new Point(pontoFinalSeta.x-15,pontoFinalSeta.y-13);
			// Only the first two returned points are compared. On each axis where edges[0] lies
			// beyond edges[1], the arrow, head and text anchor are mirrored around the user point.
			if(edges[0].x > edges[1].x){
				ponta[0].x = espelhar(ponta[0].x, pontoUser.x); 
				ponta[1].x = espelhar(ponta[1].x, pontoUser.x);
				triangulo[0].x = espelhar(triangulo[0].x, pontoUser.x);
				triangulo[1].x = espelhar(triangulo[1].x, pontoUser.x);
				triangulo[2].x = espelhar(triangulo[2].x, pontoUser.x);
				C.x = espelhar(C.x, pontoUser.x);
			}
			
			if(edges[0].y > edges[1].y){
				ponta[0].y = espelhar(ponta[0].y, pontoUser.y); 
				ponta[1].y = espelhar(ponta[1].y, pontoUser.y);
				triangulo[0].y = espelhar(triangulo[0].y, pontoUser.y);
				triangulo[1].y = espelhar(triangulo[1].y, pontoUser.y);
				triangulo[2].y = espelhar(triangulo[2].y, pontoUser.y);
				C.y = espelhar(C.y, pontoUser.y);
			}
			// The text is offset from the possibly mirrored C by (-30,-13). Only its anchor moves;
			// the offset itself is never mirrored.
			topoTexto.x = C.x-30;
			topoTexto.y = C.y-13;
			// insere as propriedades no contexto para que o griller faça a impressão
			contexto.set("TOPOTEXTO",topoTexto);
			contexto.set("FIGURASADICIONAIS", new Point[][]{ponta, triangulo});
		}
		

		
		
		return figs;
	}
	
	
	
	/**
	 * Constroi a Figura de um ponto gps area
	 * @param pga ponto gps area
	 * @param escala escala desejada
	 * @param deslocamento deslocamento desejado 
	 * @return Figura resultado
	 */
	private static Figura geraFiguraDePontoGpsArea(PontoGpsArea pga, double escala, Point deslocamento){
		Figura figTmp = new Figura();
		
		Point [] pontos = CroquiUtil.convertePontoGpsAreaToPointArray(pga);
		// Area é dividida por 10000.
		double areaDouble = CroquiUtil.calculaArea(pontos);
		BigDecimal area = new BigDecimal(areaDouble/10000);
		figTmp.setArea(area);
		
		// Aplica escala e deslocamento
		pontos = CroquiUtil.aplicaEscala(pontos,escala);
		pontos = CroquiUtil.aplicaDeslocamento(pontos,deslocamento);
		
		figTmp.setTipo(CroquiUtil.getTipoPontoGpsArea(pga));
		figTmp.setPontos(pontos);
		figTmp.setCor(pga.getCorAreaMapeada());
		figTmp.setPontoGpsArea(pga);
		
		return figTmp;
	}

	/**
	 * Espelha uma coordenada em relação a um eixo
	 * @param coordenada coordenada a espelhar
	 * @param eixo posição do eixo
	 * @return coordenada espelhada
	 */
	private static double espelhar(double coordenada, double eixo){
		// This is a reflection, 2*eixo - coordenada. For example, 83 about 100 gives 117.
		return -coordenada + 2.0 * eixo;
	}
	
}
