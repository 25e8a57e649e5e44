package com.dorrotec.sim3g.modulo.gps.impl;

import com.openlapi.QualifiedCoordinates;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.operation.distance.DistanceOp;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers that project GPS points to planar metres, fit them to a drawing area, and test
 * containment and distance.
 */
public class CroquiUtil {

	private static QualifiedCoordinates origem = new QualifiedCoordinates(0,0,0,0,0);

	/**
	 * Origem (0, 0) usada para calcular as distancias em metros ao longo de cada eixo
	 */
	private static final QualifiedCoordinates ORIGEM = new QualifiedCoordinates(0,0,0,0,0);


	/**
	 * Converte uma lista de PontoGpsTO em um array de Point
	 * @param listaPontos Lista de pontos GPS
	 * @return Array Point[]
	 */
	public static Point[] convertePontoGpsTOToPointArray(List<PontoGpsTO> listaPontos) {

		Point[] pontos = null;
		
		// A null or empty list yields null, not an empty array.
		if (listaPontos != null && listaPontos.size() != 0) {

			// coords is the caller's list, not a copy, so the sort below reorders the caller's
			// list.
			List<PontoGpsTO> coords = listaPontos;

			// Ordena a lista de pontos conforme a ordem estabelecida de cada PontoGpsTO.
			Collections.sort(coords, new Comparator() {
				public int compare(Object p1, Object p2) {
					PontoGpsTO gps1 = (PontoGpsTO) p1;
					PontoGpsTO gps2 = (PontoGpsTO) p2;
					return (int) (gps1.getOrdem() - gps2.getOrdem());
				}
			});

			pontos = new Point[coords.size()];

			// Converte todos os pontos
			for (int i = 0; i < coords.size(); i++) {
				PontoGpsTO ponto = coords.get(i);
				pontos[i] = convertePontoGpsTOToPoint(ponto);
			}
		}

		return pontos;
	}

	/**
	 * Returns false when ponto has no latitude or no longitude.
	 */
	public static boolean pointInPolygon(PontoGpsArea area, PontoGps ponto)
	{
		Point[] polygon = convertePontoGpsAreaToPointArray(area);
		Point point = convertePontoGpsToPoint(ponto);
		if (point == null || polygon == null)
		{
			return false;
		}
		return pointInPolygon(polygon, point);
	}

	/**
	 * Ray casting counts the polygon edges crossed by a horizontal ray from the point toward -x;
	 * an odd count means inside. An edge counts only when one end is strictly below point.y and
	 * the other is at or above it. This counts a vertex on the ray once and skips horizontal
	 * edges, so the x-intersection never divides by zero.
	 */
	public static boolean pointInPolygon(Point[] polygon, Point point)
	{
		// verifica por ray casting
		int nodes = polygon.length;

		int i;
		int j = nodes - 1;
		boolean oddNodes = false;
		// j trails i by one, so the first pair tested is the closing edge from the last vertex to
		// the first.
		for (i = 0; i < nodes; j = i++)
		{
			if (polygon[i] == null || polygon[j] == null)
			{
				return false;
			}
			if ((polygon[i].y < point.y && polygon[j].y >= point.y
				|| polygon[j].y < point.y && polygon[i].y >= point.y)
				&&  (polygon[i].x + (point.y - polygon[i].y) / (polygon[j].y - polygon[i].y) * (polygon[j].x - polygon[i].x) < point.x))
			{

				oddNodes = (oddNodes == true ? false : true);
			}
		}
		return oddNodes;
	}

	/**
	 * Converte uma PontoGpsArea em um array de Point
	 * @param pga Area de pontos GPS
	 * @return Array Point[]
	 */
	public static Point[] convertePontoGpsAreaToPointArray(PontoGpsArea pga) {

		Point[] pontos = null;

		if (pga != null && pga.getPontoGpsList() != null && pga.getPontoGpsList().size() != 0) {
			List coords = pga.getPontoGpsList();
			pontos = convertePontoGpsToPointArray(coords);
		}

		return pontos;
	}

	/**
	 * Sorts coords in place by getOrdemPonto before converting. A point missing latitude or
	 * longitude becomes a null element of the result.
	 */
	public static Point[] convertePontoGpsToPointArray(List<PontoGps> coords) {
		// Ordena a lista de pontos conforme a ordem estabelecida de cada PontoGps.
		Collections.sort(coords, new Comparator() {
			public int compare(Object p1, Object p2) {

				PontoGps gps1 = (PontoGps) p1;
				PontoGps gps2 = (PontoGps) p2;

				return (int) (gps1.getOrdemPonto() - gps2.getOrdemPonto());
			}
		});

		Point[] pontos = new Point[coords.size()];

		// Converte todos os pontos
		for (int i = 0; i < coords.size(); i++) {
			PontoGps ponto = coords.get(i);
			pontos[i] = convertePontoGpsToPoint(ponto);
		}

		return pontos;
	}

	/**
	 * Same as convertePontoGpsAreaToPointArray, but converts with convertePontoGpsToPoint2, which
	 * gives whole metres.
	 */
	public static Point[] convertePontoGpsAreaToPointArray2(PontoGpsArea pga) {

		Point[] pontos = null;

		if (pga != null && pga.getPontoGpsList() != null && pga.getPontoGpsList().size() != 0) {

			List coords = pga.getPontoGpsList();

			// Ordena a lista de pontos conforme a ordem estabelecida de cada PontoGps.
			Collections.sort(coords, new Comparator() {
				public int compare(Object p1, Object p2) {

					PontoGps gps1 = (PontoGps) p1;
					PontoGps gps2 = (PontoGps) p2;

					return (int) (gps1.getOrdemPonto() - gps2.getOrdemPonto());
				}
			});

			pontos = new Point[coords.size()];

			// Converte todos os pontos
			for (int i = 0; i < coords.size(); i++) {

				PontoGps ponto = (PontoGps) coords.get(i);
				pontos[i] = convertePontoGpsToPoint2(ponto);
			}
		}

		return pontos;
	}

	/**
	 * Converte uma PontoGps em um objeto Point
	 * @param ponto PontoGps com latitude e longitude, nao pode ser nulo
	 * @return Point correspondente, ou null se a latitude ou a longitude forem nulas
	 */
	public static Point convertePontoGpsToPoint(PontoGps ponto) {

		Point point = null;

		if (ponto.getLatitude() != null && ponto.getLongitude() != null) {

			double latitude = ponto.getLatitude().doubleValue();
			double longitude = ponto.getLongitude().doubleValue();

			// graus para metros
			// A latitude usa uma quantidade fixa de metros por grau; a longitude
			// e comprimida por cos(latitude) para o ponto.

			double earthRadiusMeters = 6367460, radiansPerDegree = Math.PI / 180, metersPerDegree = (2 * Math.PI * earthRadiusMeters) / 360;

			// Equirectangular projection, where metersPerDegree = 2π·6367460/360 ≈ 111133. y is
			// negated so points farther north get smaller y, as in screen coordinates. Example:
			// lat -25, lng -50 gives x ≈ -50·111133·cos 25° ≈ -5036000 and y ≈ 2778325.
			double x = longitude * metersPerDegree * Math.cos(latitude * radiansPerDegree);
			double y = -latitude * metersPerDegree;

			point = new Point(x, y);
		}

		return point;
	}


	/**
	 * Converte uma PontoGpsTO em um objeto Point
	 * @param ponto PontoGpsTO com latitude e longitude, nao pode ser nulo
	 * @return Point correspondente
	 */
	public static Point convertePontoGpsTOToPoint(PontoGpsTO ponto) {


		// Latitude and longitude are primitives here, so this conversion has no null case and
		// never returns null.
		double latitude = ponto.getLatitude();
		double longitude = ponto.getLongitude();

		// graus para metros
		// A latitude usa uma quantidade fixa de metros por grau; a longitude
		// e comprimida por cos(latitude) para o ponto.

		double earthRadiusMeters = 6367460, radiansPerDegree = Math.PI / 180, metersPerDegree = 2 * Math.PI * earthRadiusMeters / 360;

		double x = longitude * metersPerDegree * Math.cos(latitude * radiansPerDegree);
		double y = -latitude * metersPerDegree;

		return new Point(x, y);
	}

	/**
	 * Converte uma coordenada na tela em um PontoGpsTO
	 * @param x Coordenada X na tela
	 * @param y Coordenada Y na tela	
	 * @param escala Escala para desfazer ajuste
	 * @param deslocamento Deslocamento para desfazer ajuste
	 * @return PontoGpsTO convertido
	 */
	public static PontoGpsTO convertePointToPontoGpsTO(double x, double y, double escala, Point deslocamento) {

		// Undoes the drawing transform screen = (projected + deslocamento) * escala. Dividing must
		// come before subtracting, so the offset is in projected units, as Bounds.getDeslocamento
		// returns it.
		Point point = new Point(x, y);
		
		// desfaz a escala
		Point point1 = new Point(point.x / escala, point.y / escala);

		// desfaz o deslocamento
		Point point2 = new Point(point1.x - deslocamento.x, point1.y - deslocamento.y);

		//metros para grau
		double earthRadiusMeters = 6367460, radiansPerDegree = Math.PI / 180, metersPerDegree = 2 * Math.PI * earthRadiusMeters / 360;

		// Latitude must be recovered first, because the longitude correction divides by
		// cos(latitude).
		double lat = -point2.y / metersPerDegree;
		double lng = (point2.x / metersPerDegree) / Math.cos(lat * radiansPerDegree);

		return new PontoGpsTO(lat, lng);
	}


	/**
	 * Measures the geodesic distance from (0, 0) along each axis separately. Unlike
	 * convertePontoGpsToPoint, x does not depend on the point's latitude. Latitude and longitude
	 * must be non-null, or doubleValue throws.
	 */
	public static Point convertePontoGpsToPoint2(PontoGps ponto) {


		double latitude = ponto.getLatitude().doubleValue();
		double longitude = ponto.getLongitude().doubleValue();

		//Coordenada com a longitude original e latitude 0.
		QualifiedCoordinates coordAtualX = new QualifiedCoordinates(
				0,  //Latitude
				longitude,  //Longitude
				0,  //Altitude
				0,   //Horizontal accuracy
				0    //Vertial accuracy
		);

		//Coordenada com a latitude original e longitude 0.
		QualifiedCoordinates coordAtualY = new QualifiedCoordinates(
				latitude,   //Latitude
				0,  //Longitude
				0,  //Altitude
				0,   //Horizontal accuracy
				0    //Vertial accuracy
		);

		//Distancias da origem ate cada coordenada, ao longo de cada eixo.
		double x = ORIGEM.distance(coordAtualX);  
		double y = ORIGEM.distance(coordAtualY);


		// distance is never negative, so the sign comes back from the inputs. Positive latitude
		// becomes negative y, matching the other projection.
		x = longitude > 0 ? x : -x;
		// Casting to int truncates toward zero, leaving whole metres.
		int auxX = (int)x;
		x = auxX;

		y = latitude > 0 ? -y : y;
		int auxY = (int)y;
		y = auxY;
		 
		return new Point(x, y);
	}

	/**
	 * Calcula a area de um poligono
	 * @param vertices Array com os vertices do poligono
	 * @return Valor da area do poligono
	 */
	public static double calculaArea(Point[] vertices) {

		// Shoelace formula; Math.abs makes the vertex winding irrelevant. Returns 0 for null or
		// fewer than 3 vertices. Example: unit square (0,0),(1,0),(1,1),(0,1) sums to 2, giving
		// area 1.
		double soma = 0.0;

		if (vertices != null && vertices.length >= 3) {
			for (int i = 0; i < vertices.length; i++) {
				soma += vertices[i].x * vertices[(i + 1) % vertices.length].y - vertices[i].y * vertices[(i + 1) % vertices.length].x;
			}
		}

		return Math.abs(soma) / 2.0;
	}

	/**
	 * Verifica se um retangulo contem o ponto (x, y)
	 * @param x Coordenada X do objeto interno
	 * @param y Coordenada Y do objeto interno
	 * @param minX Menor X do retangulo
	 * @param maxX Maior X do retangulo
	 * @param minY Menor Y do retangulo
	 * @param maxY Maior Y do retangulo
	 * @return true se o ponto esta contido, false caso contrario.
	 */
	public static boolean retanguloContemPonto(double x, double y, double minX, double maxX, double minY, double maxY) {

		// The edges count as inside: a point exactly on minX, maxX, minY or maxY returns true.
		if (x > maxX) {
			return false;
		}

		if (x < minX) {
			return false;
		}

		if (y > maxY) {
			return false;
		}

		if (y < minY) {
			return false;
		}

		return true;
	}

	/**
	 * Verifica se um poligono (array de pontos) contem o ponto (x, y)
	 * @param x Coordenada X do ponto
	 * @param y Coordenada Y do ponto
	 * @param pontos Array de pontos representando o circuito do poligono
	 * @return true se o ponto esta contido, false caso contrario
	 */
	public static boolean poligonoContemPonto(double x, double y, Point[] pontos) {

		// pontos must have at least one element. The bounding box rejects far points before any
		// edge crossing is counted.
		double maxX = pontos[0].x;
		double minX = pontos[0].x;
		double maxY = pontos[0].y;
		double minY = pontos[0].y;

		// verifica o maximo e o minimo do poligono
		for (int i = 1; i < pontos.length; i++) {

			if (pontos[i].x > maxX) {
				maxX = pontos[i].x;
			}

			if (pontos[i].x < minX) {
				minX = pontos[i].x;
			}

			if (pontos[i].y > maxY) {
				maxY = pontos[i].y;
			}

			if (pontos[i].y < minY) {
				minY = pontos[i].y;
			}
		}

		// verifica o maximo e o minimo
		if (x > maxX) {
			return false;
		}

		if (x < minX) {
			return false;
		}

		if (y > maxY) {
			return false;
		}

		if (y < minY) {
			return false;
		}

		// se esta entre maximos e minimos, conta as intersecoes de uma reta
		// com o poligono; um numero impar indica que o ponto esta contido
		int numIntersecao = 0;

		for (int i = 0; i < pontos.length; i++) {

			Point C = pontos[i];
			Point D = pontos[(i + 1) % pontos.length];

			if ((((C.y > y) && (D.y <= y)) || ((D.y > y) && (C.y <= y)))) {

				double yaux = -y;
				double yc = C.y;
				double yd = D.y;

				double xaux = (-(C.x - D.x) * yaux - (C.x * yd - D.x * yc)) / (yc - yd);

				if (xaux > x) {
					numIntersecao++;
				}
			}
		}
		return ((numIntersecao % 2) != 0);
	}


	/**
	 * Aplica escala nos pontos
	 * @param pontos Array de pontos
	 * @param escala Valor da escala a ser aplicada
	 * @return Novo array de pontos com a escala aplicada
	 */
	public static Point[] aplicaEscala(Point[] pontos, double escala) {

		// Builds new Point objects in a new array; pontos is left unchanged.
		Point[] escalados = new Point[pontos.length];

		for (int i = 0; i < pontos.length; i++) {
			escalados[i] = new Point(pontos[i].x * escala, pontos[i].y * escala);
		}

		return escalados;
	}

	/**
	 * Calcula a escala que deve ser aplicada em um array de pontos para que todos os pontos fique entro do width e heigth
	 * especificados.
	 * @param pontos Array de pontos para o calculo da escala
	 * @param width Largura
	 * @param heigth Altura
	 * @return Valor da escala
	 */
	public static double calculaEscala(Point[] pontos, int width, int heigth) {

		// Same fit as Bounds.getScale: the smaller axis ratio keeps the aspect ratio. Returns 0
		// for null or empty input.
		if (pontos == null || pontos.length == 0) {
			return 0;
		} else {

			double maxx = pontos[0].x;
			double minx = pontos[0].x;
			double maxy = pontos[0].y;
			double miny = pontos[0].y;

			for (int i = 1; i < pontos.length; i++) {

				if (pontos[i].x > maxx) {
					maxx = pontos[i].x;
				}

				if (pontos[i].x < minx) {
					minx = pontos[i].x;
				}

				if (pontos[i].y > maxy) {
					maxy = pontos[i].y;
				}

				if (pontos[i].y < miny) {
					miny = pontos[i].y;
				}
			}

			double tx = maxx - minx; // distancia horizontal
			double ty = maxy - miny; // distancia vertical

			// escala para ajustar o poligono na area
			double escalaX = width / tx;
			double escalaY = heigth / ty;

			return Math.min(escalaX, escalaY);
		}
	}


	/**
	 * Aplica o deslocamento nos pontos.
	 * @param pontos Array de pontos
	 * @param deslocamento Deslocamento a ser aplicado 
	 * @return Novo array de pontos com o deslocamento aplicado
	 */
	public static Point[] aplicaDeslocamento(Point[] pontos, Point deslocamento) {

		// Builds new Point objects in a new array; pontos is left unchanged.
		Point[] deslocados = new Point[pontos.length];

		for (int i = 0; i < pontos.length; i++) {
			deslocados[i] = new Point(pontos[i].x + deslocamento.x, pontos[i].y + deslocamento.y);
		}

		return deslocados;
	}


	/**
	 * Calcula o deslocamento par fazer o centro do poligono ficar no centro da area
	 * @param pontos Array de pontos do poligono
	 * @param width Largura
	 * @param heigth Altura
	 * @return Deslocamento a ser aplicado
	 */
	public static Point calculaDeslocamento(Point[] pontos, int width, int heigth) {

		// Returns (1, 1) for null or empty input. Otherwise it moves the min corner to the origin
		// and centres along any axis narrower than the area. width and heigth are compared with
		// the raw extents, so give them in the same unit as pontos. Example: x from 10 to 30 with
		// width 100 gives desl.x = -10 + (100 - 20) / 2 = 30, placing the points at 40..60.
		Point desl = null;

		if (pontos == null || pontos.length == 0) {
			desl = new Point(1, 1);
		} else {

			double maxx = pontos[0].x;
			double minx = pontos[0].x;
			double maxy = pontos[0].y;
			double miny = pontos[0].y;

			for (int i = 1; i < pontos.length; i++) {

				if (pontos[i].x > maxx) {
					maxx = pontos[i].x;
				}

				if (pontos[i].x < minx) {
					minx = pontos[i].x;
				}

				if (pontos[i].y > maxy) {
					maxy = pontos[i].y;
				}

				if (pontos[i].y < miny) {
					miny = pontos[i].y;
				}

			}

			desl = new Point(-minx, -miny);

			if ((maxx - minx) < width) {
				desl.x = -minx + ((width - (maxx - minx)) / 2);
			}

			if ((maxy - miny) < heigth) {
				desl.y = -miny + ((heigth - (maxy - miny)) / 2);
			}
		}

		return desl;
	}

	/**
	 * Obtem uma uma lista de areas do croqui de forma a serem desenhadas em ordem de "profundidade" na imagem.
	 * Ou seja, os filhos após os pais.
	 * @param pga Area raiz
	 * @return Lista com a area e suas areas filhas, em ordem
	 */
	public static ArrayList obterPontoGpsAreaEmOrdem(PontoGpsArea pga) {

		ArrayList figuras = new ArrayList();

		adicionaPontoGpsAreaRecursivo(pga, figuras);

		return figuras;

	}

	/**
	 * Depth-first, parents before children. An area with a null or empty point list is skipped
	 * together with all of its descendants.
	 */
	private static void adicionaPontoGpsAreaRecursivo(PontoGpsArea pontoGpsArea, ArrayList lista) {   

		if (pontoGpsArea != null && lista != null && pontoGpsArea.getPontoGpsList() != null && pontoGpsArea.getPontoGpsList().size() != 0) {

			lista.add(pontoGpsArea);

			if (pontoGpsArea.getPontoGpsAreaList() != null) {
				for (int i = 0; i < pontoGpsArea.getPontoGpsAreaList().size(); i++) {
					PontoGpsArea pgaFilho = (PontoGpsArea) pontoGpsArea.getPontoGpsAreaList().get(i);
					adicionaPontoGpsAreaRecursivo(pgaFilho, lista);
				}
			}
		}
	}

	/**
	 * Obtem o tipo do pontoGpsArea
	 * Retorno:
	 *  0 - Area nula.
	 *  3 - Area de uma ocorrência identificada.
	 *  4 - Area de um serviço realizado.
	 *  5 - Area de um projeto agrícola.
	 *  1 - Demais areas.
	 *
	 * @param pga PontoGpsArea.
	 * @return Id do tipo da area.
	 */
	public static int getTipoPontoGpsArea(PontoGpsArea pga) {
		// Checked in priority order: an occurrence wins over a service, and a service wins over a
		// project.
		return (
		pga == null ?
			0 :
			(
				(pga.getOcorrenciaIdentificada() != null) ?
					3 :
			 		(
					 pga.getServicoRealizado() != null ?
				 		4 :
						(
							(
							 	pga.getProjetoAgricolaArea() != null ?
								   5 :
								   1
							)
						)
					)
			)
		);
	}

	/**
	 * Converte um array de Points em um array de int com os pares x, y intercalados
	 * @param pontos Array de Points
	 * @return Array int[]
	 */
	public static int[] convertePontosToIntArray(Point[] pontos) {
		// Each (int) cast truncates toward zero; the output is laid out as x0, y0, x1, y1, and so
		// on.
		int[] pts = new int[pontos.length * 2];
		for (int i = 0; i < pontos.length; i++) {
			pts[i * 2] =     (int) pontos[i].x; // x
			pts[i * 2 + 1] = (int) pontos[i].y; // y
		}
		return pts;
	}

	/**
	 * Calcula a distância euclidiana entre o ponto e o poligono informado
	 * @param ponto Ponto de origem
	 * @param poligono Vertices do poligono
	 * @return distância até a borda do poligono
	 */
	public static double distanciaPontoPoligono(Point ponto, Point[] poligono) {
		// A LinearRing is a line geometry, so the result is the distance to the edge. It is
		// positive even for a point inside the polygon.
		GeometryFactory factory = new GeometryFactory();
		com.vividsolutions.jts.geom.Point posicao = factory.createPoint(new Coordinate(ponto.x, ponto.y));
		LinearRing geometry = getPoligonoJTS(poligono);
		return posicao.distance(geometry);
	}

	/**
	 * Calcula a distância euclidiana entre o ponto1 e ponto2 informado
	 * @param ponto1 Primeiro ponto
	 * @param ponto2 Segundo ponto
	 * @return distância entre dois pontos
	 */
	public static double distanciaPontoPonto(Point ponto1, Point ponto2) {
		GeometryFactory factory = new GeometryFactory();
		com.vividsolutions.jts.geom.Point p1 = factory.createPoint(new Coordinate(ponto1.x, ponto1.y));
		com.vividsolutions.jts.geom.Point p2 = factory.createPoint(new Coordinate(ponto2.x, ponto2.y));
		return p1.distance(p2);
	}

	public static Point[] pontosMaisProximosCirculoPoligono(Point[] poligono, Point ponto, int raio) {
		LinearRing poly = getPoligonoJTS(poligono);
		LinearRing posicao = getCircleJTS(ponto, raio);

		// The result is ordered like the arguments: [0] lies on the polygon edge and [1] lies on
		// the octagon.
		Coordinate[] pontos = DistanceOp.closestPoints(poly, posicao);
		Point[] retorno = new Point[] { new Point(pontos[0].x, pontos[0].y), new Point(pontos[1].x, pontos[1].y) };

		return retorno;
	}

	// Aproxima o circulo por um octogono
	private static LinearRing getCircleJTS(Point centro, int raio) {
		// Diagonal vertices sit at raio·sin 45°, floored. Example: raio 10 gives 7.
		int raioDiagonal = (int) Math.floor(Math.sin(Math.toRadians(45)) * raio);
		Point[] circulo = new Point[] { new Point(centro.x, centro.y - raio), new Point(centro.x + raioDiagonal, centro.y - raioDiagonal), new Point(centro.x + raio, centro.y), new Point(centro.x + raioDiagonal, centro.y + raioDiagonal), new Point(centro.x, centro.y + raio), new Point(centro.x - raioDiagonal, centro.y + raioDiagonal), new Point(centro.x - raio, centro.y), new Point(centro.x - raioDiagonal, centro.y - raioDiagonal) };

		return getPoligonoJTS(circulo);
	}

	/**
	 * poligono must not be empty, because the closing step reads element 0.
	 */
	public static LinearRing getPoligonoJTS(Point[] poligono) {
		GeometryFactory factory = new GeometryFactory();
		List coordenadas = new ArrayList();
		Point pontoAnterior = null;
		for (int i = 0; i < poligono.length; i++) {
			Point point = poligono[i];
			if (!point.equals(pontoAnterior)) {
				coordenadas.add(new Coordinate(point.x, point.y));
			}
		}

		// coloca a coordena inicial como ultimo ponto para fechar o poligono
		do {
			// Repeats the first coordinate until there are at least 4, the minimum
			// createLinearRing accepts for a closed ring. Example: a triangle A,B,C becomes
			// A,B,C,A, and a single point A becomes A,A,A,A.
			coordenadas.add(coordenadas.get(0));
		} while (coordenadas.size() < 4); // Lista de coordenadas precisa ter no mínimo 4 pontos, caso contrário o poligono não é válido.

		Coordinate[] coordinates = new Coordinate[coordenadas.size()];
		coordenadas.toArray(coordinates);

		LinearRing geometry = factory.createLinearRing(coordinates);

		return geometry;
	}
}
