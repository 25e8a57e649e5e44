/*
 * Converts GPS coordinates between degree, minute, second and direction parts and the signed
 * decimal degrees held in PontoGps, and formats them as text. getPontoGps parses two four-part
 * string arrays and sums each through getValorCoordenada. The reverse path goes through
 * coordenadaToStringArray, which splits a signed value into absolute parts plus a letter, then
 * through stringArrayToString, which joins those parts. All methods are static and share no state.
 */
package com.dorrotec.sim3g.gps.impl;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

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
	 * Minutes and seconds are each divided at six places, half up, before being added: 23°30'36" S
	 * gives 23 + 0.500000 + 0.010000 = 23.510000, then negated. Only "S" and "O" negate; any other
	 * letter, or null, leaves the value positive.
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
	 * The minute value is rounded to four places before truncation, so 20 minutes stored as
	 * 0.333333 gives 19.99998, rounds to 20.0000 and returns 20, not 19.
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
	 * A seconds fraction that rounds to exactly 1 counts as 0, keeping step with getMinutos
	 * rounding up. For 0.333333 the minutes are 19.99998, the fraction rounds to 1.0000 and the
	 * result is 0 seconds; for -23.51 it is 0.6000 × 60 = 36.0000.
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
	 * A null point or latitude yields "S", while zero yields "N" because signum 0 passes the >=
	 * test.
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
	 * Joins degrees, the º mark, minutes, one apostrophe, seconds, two apostrophes and then the
	 * direction letter.
	 */
	private static String stringArrayToString(String[] coordenada) {
		String graus = coordenada[0];
		String minutos = coordenada[1];
		String segundos = coordenada[2];

		StringBuffer sb = new StringBuffer();
		sb.append(graus);
		sb.append("\u00ba");
		sb.append(minutos);
		sb.append("'");
		sb.append(segundos);
		sb.append("''");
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
	 * Expects a non-null coordinate. Minutes are rounded to four places before seconds are taken
	 * from them: -23.51 gives degrees -23, minutes -30.6000 and then -30, and seconds -36.0000.
	 * All parts are made absolute, and the sign becomes the letter.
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
}
