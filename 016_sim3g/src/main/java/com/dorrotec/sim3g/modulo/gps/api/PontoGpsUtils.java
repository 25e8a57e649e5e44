/*
 * Converts GPS coordinates between degree, minute, second and direction parts and the signed
 * decimal degrees in PontoGps. It formats them with unit marks read from AppMessages and works out
 * an area size for a ShapeAreaVO. getPontoGps builds decimal values through getValorCoordenada,
 * and the toString methods split them back through coordenadaToStringArray. getTamanhoArea uses
 * the stored size when it is non-zero. Otherwise it turns each vertex into a PontoGpsTO and then a
 * Point, and hands them to CroquiUtil. All methods are static and share no state.
 */
package com.dorrotec.sim3g.modulo.gps.api;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapeAreaVO;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapePontoVO;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class PontoGpsUtils {

	public static PontoGps getPontoGps(String[] latitude, String[] longitude, BigDecimal altitude) {
		
		long grausLat = Long.parseLong(latitude[0]);
		long minutos = Long.parseLong(latitude[1]);
		BigDecimal segundos = new BigDecimal(latitude[2]);
		BigDecimal valorLatitude = getValorCoordenada(grausLat, minutos, segundos, latitude[3]);
		
		long grausLon = Long.parseLong(longitude[0]);
		long minutosLon = Long.parseLong(longitude[1]);
		BigDecimal segundosLon = new BigDecimal(longitude[2]);
		BigDecimal valorLongitude = getValorCoordenada(grausLon, minutosLon, segundosLon, longitude[3]);
		
		PontoGps ponto = new PontoGps();
		ponto.setLatitude(valorLatitude);
		ponto.setLongitude(valorLongitude);
		ponto.setAltitude(altitude);

		return ponto;
	}
	
	/**
	 * For example, 10°15'0" O gives 10 + 0.250000 + 0 = 10.250000, negated to -10.250000. Only "S"
	 * and "O" negate.
	 */
	public static BigDecimal getValorCoordenada(long graus, long minutos, BigDecimal segundos, String direcao) {
		BigDecimal valor = BigDecimal.valueOf(graus);
		BigDecimal sessenta = BigDecimal.valueOf(60);
		valor = valor.add(BigDecimal.valueOf(minutos).divide(sessenta, 6, BigDecimal.ROUND_HALF_UP));
		BigDecimal sessentaQuad = BigDecimal.valueOf(3600);
		valor = valor.add(segundos.divide(sessentaQuad, 6, BigDecimal.ROUND_HALF_UP));
		
		if ("S".equals(direcao) || "O".equals(direcao)) {
			valor = valor.negate();
		}
		return valor;
	}
	
	public static int getGraus(BigDecimal coordenada) {
		return coordenada == null ? 0 : coordenada.abs().intValue();
	}
	
	/**
	 * Rounding to four places before truncating keeps 0.333333 degrees, which is 19.99998 minutes,
	 * at 20 rather than 19.
	 */
	public static int getMinutos(BigDecimal coordenada) {
		int resultado;
		if (coordenada == null) {
			resultado = 0;
		} else {
			BigDecimal parteDecimal = coordenada.subtract(BigDecimal.valueOf(coordenada.intValue()));
			BigDecimal sessenta = BigDecimal.valueOf(60);
			resultado = parteDecimal.multiply(sessenta).abs().setScale(4, BigDecimal.ROUND_HALF_UP).intValue();
		}
		return resultado;
	}
	
	/**
	 * A seconds fraction that rounds to exactly 1.0000 becomes 0, so the result agrees with
	 * getMinutos having rounded up to the next minute.
	 */
	public static BigDecimal getSegundos(BigDecimal coordenada) {
		BigDecimal resultado;
		if (coordenada == null) {
			resultado = BigDecimal.valueOf(0);
		} else {
			BigDecimal minutosTotais = coordenada.subtract(BigDecimal.valueOf(coordenada.intValue())).multiply(BigDecimal.valueOf(60));
			BigDecimal fracaoSegundos = minutosTotais.subtract(BigDecimal.valueOf(minutosTotais.intValue())).abs().setScale(4, BigDecimal.ROUND_HALF_UP);
			BigDecimal segundosValor = fracaoSegundos.compareTo(BigDecimal.valueOf(1))==0?BigDecimal.valueOf(0):fracaoSegundos;
			resultado = segundosValor.multiply(BigDecimal.valueOf(60));
		}
		return resultado;
	}
	
	/**
	 * A null point or coordinate gives the negative letter, and zero gives the positive one.
	 */
	public static String getDirecaoLatitude(PontoGps pontoGps) {
		return (pontoGps == null || pontoGps.getLatitude() == null)?"S":(pontoGps.getLatitude().signum()>=0)?"N":"S";
	}
	
	public static String getDirecaoLongitude(PontoGps pontoGps) {
		return (pontoGps == null || pontoGps.getLongitude() == null)?"O":(pontoGps.getLongitude().signum()>=0)?"L":"O";
	}
	
	public static String latitudeToString(PontoGps pontoGps) {
		String resultado;
		if (pontoGps == null) {
			resultado = null;
		} else {
			String[] valores = latitudeToStringArray(pontoGps);
			resultado = stringArrayToString(valores);
		}
		return resultado;
	}
	
	public static String longitudeToString(PontoGps pontoGps) {
		String resultado;
		if (pontoGps == null) {
			resultado = null;
		} else {
			String[] valores = longitudeToStringArray(pontoGps);
			resultado = stringArrayToString(valores);
		}
		return resultado;	
	}	

	/**
	 * The three unit marks are whatever AppMessages returns for these keys, so the output text
	 * follows the active message bundle.
	 */
	private static String stringArrayToString(String[] coordenada) {
		String graus = coordenada[0];
		String minutos = coordenada[1];
		String segundos = coordenada[2];

		StringBuffer sb = new StringBuffer();
		sb.append(graus);
		sb.append(AppMessages.get("gps.form.graus"));
		sb.append(minutos);
		sb.append(AppMessages.get("gps.form.minutos"));
		sb.append(segundos);
		sb.append(AppMessages.get("gps.form.segundos"));
		sb.append(coordenada[3]);
		
		return sb.toString();
	}
	
	public static String[] latitudeToStringArray(PontoGps pontoGps) {
		return pontoGps == null?null:coordenadaToStringArray(pontoGps.getLatitude(), "N", "S");
	}
	
	public static String[] longitudeToStringArray(PontoGps pontoGps) {
		return pontoGps == null?null:coordenadaToStringArray(pontoGps.getLongitude(), "L", "O");
	}
	
	/**
	 * Requires a non-null coordinate. For example, -10.25 gives degrees -10, minutes -15.0000 and
	 * seconds 0, emitted as 10, 15, the formatted zero, and the negative letter.
	 */
	private static String[] coordenadaToStringArray(BigDecimal coordenada, String direcaoPositiva, String direcaoNegativa) {
		int graus = coordenada.intValue();
		BigDecimal minutosComFracao = coordenada.subtract(BigDecimal.valueOf(graus)).multiply(BigDecimal.valueOf(60)).setScale(4, BigDecimal.ROUND_HALF_UP);

		int minutos = minutosComFracao.intValue();

		BigDecimal segundos = minutosComFracao.subtract(BigDecimal.valueOf(minutos)).multiply(BigDecimal.valueOf(60));

		String[] valores = new String[4];
		valores[0] = String.valueOf(Math.abs(graus));
		valores[1] = String.valueOf(Math.abs(minutos));
		valores[2] = DecimalUtils.formatar(segundos.abs());
		valores[3] = (coordenada.signum()<0)?direcaoNegativa:direcaoPositiva;

		return valores;
	}	
	
	/**
	 * A null or zero stored size, including 0.00 since compareTo ignores scale, triggers the
	 * calculation from the vertices, and that result is divided by 10000. A stored size is
	 * multiplied by 1000000 instead, so 2.5 becomes 2500000.
	 */
	public static BigDecimal getTamanhoArea(ShapeAreaVO shapeArea) {
		BigDecimal tamanhoArea = shapeArea.getTamanhoArea();
		if (tamanhoArea == null || tamanhoArea.compareTo(BigDecimal.ZERO)==0) {
			// Calculamos a área do polígono formado pelas coordenadas a partir dos vértices da área.
			tamanhoArea = calculaArea(shapeArea);
			tamanhoArea = DecimalUtils.div(tamanhoArea,BigDecimal.valueOf(10000l));
		} else {
			tamanhoArea = DecimalUtils.mul(tamanhoArea,BigDecimal.valueOf(1000000l));
		}
		
		// Verificamos se a área excede o limite de um int.
		if (tamanhoArea.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE))>0) {
			// Any value above 2147483647 is logged and replaced by zero. For example, a stored
			// 3000 becomes 3000000000 and returns 0.
			Log.getLogger(PontoGpsUtils.class).warn(String.format("Tamanho da área convertido de %s para 0 por ser muito grande.", tamanhoArea));
			tamanhoArea = DecimalUtils.zero();
		}
		
		return tamanhoArea;
	}

	/**
	 * Builds one Point per ShapePontoVO, in list order. The double area from CroquiUtil is wrapped
	 * with BigDecimal.valueOf, which uses the double's canonical string form.
	 */
	private static BigDecimal calculaArea(ShapeAreaVO shapeArea) {
		List<ShapePontoVO> pontoGpsList = shapeArea.getPontoGpsList();
		
		Point[] pointList = new Point[pontoGpsList.size()];
		
		int indice = 0;
		for (ShapePontoVO shapePontoVO : pontoGpsList) {
			PontoGpsTO to = convertShapeToTO(shapePontoVO);
			Point point = CroquiUtil.convertePontoGpsTOToPoint(to);
			pointList[indice++] = point;
		}
		
		double areaCalculada = CroquiUtil.calculaArea(pointList);
		
		BigDecimal tamanhoArea = BigDecimal.valueOf(areaCalculada);
		return tamanhoArea;
	}

	/**
	 * Only coordinates present on the shape point are copied, while the point order is always set.
	 */
	private static PontoGpsTO convertShapeToTO(ShapePontoVO shapePontoVO) {
		PontoGpsTO to = new PontoGpsTO();
		
		BigDecimal altitude = shapePontoVO.getAltitude();
		BigDecimal latitude = shapePontoVO.getLatitude();
		BigDecimal longitude = shapePontoVO.getLongitude();
		long ordemPonto = shapePontoVO.getOrdemPonto();
		
		// Checagem dos valores envolvidos para não inicializar o TO com zeros quando não houver valor.
		if(altitude != null) to.setAltitude(altitude.doubleValue());
		if(latitude != null) to.setLatitude(latitude.doubleValue());
		if(longitude != null) to.setLongitude(longitude.doubleValue());
		
		to.setOrdem(ordemPonto);
		
		return to;
	}
}
