package com.dorrotec.android.util;

/**
 * Conversao de coordenada entre graus decimais e graus, minutos e segundos. O sinal (sul/oeste)
 * fica nos graus; minutos e segundos sao sempre positivos. Ex.: -25.5 = -25 graus, 30 minutos,
 * 0 segundos.
 */
public class LatLonConvert {

	private final double decimal;
	private final double degree;
	private final double minute;
	private final double second;

	public LatLonConvert(double decimal) {
		this.decimal = decimal;
		double absoluto = Math.abs(decimal);
		double graus = Math.floor(absoluto);
		double minutosDecimais = (absoluto - graus) * 60d;
		double minutos = Math.floor(minutosDecimais);
		double segundos = Math.round((minutosDecimais - minutos) * 60d * 100d) / 100d;
		if (segundos >= 60d) {
			segundos = 0d;
			minutos++;
		}
		if (minutos >= 60d) {
			minutos = 0d;
			graus++;
		}
		this.degree = Math.copySign(graus, decimal);
		this.minute = minutos;
		this.second = segundos;
	}

	/**
	 * O sinal dos graus vale para a coordenada inteira (inclusive -0).
	 */
	public LatLonConvert(double degree, double minute, double second) {
		this.degree = degree;
		this.minute = minute;
		this.second = second;
		double absoluto = Math.abs(degree) + Math.abs(minute) / 60d + Math.abs(second) / 3600d;
		this.decimal = Math.copySign(absoluto, degree);
	}

	public double getDecimal() {
		return decimal;
	}

	public double getDegree() {
		return degree;
	}

	public double getMinute() {
		return minute;
	}

	public double getSecond() {
		return second;
	}
}
