package com.dorrotec.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Ida e volta entre graus decimais e graus/minutos/segundos, como no ponto GPS manual.
 */
public class LatLonConvertTest {

	@Test
	public void decimalParaGrausMinutosSegundosEDeVolta() {
		LatLonConvert latitude = new LatLonConvert(-25.5125);
		assertEquals(-25d, latitude.getDegree(), 0);
		assertEquals(30d, latitude.getMinute(), 0);
		assertEquals(45d, latitude.getSecond(), 0.001);

		assertEquals(-25.5125, new LatLonConvert(-25, 30, 45).getDecimal(), 1e-9);
		// O sinal esta nos graus, inclusive quando eles sao zero: -0 30' e meio grau ao sul.
		assertEquals(-0.5, new LatLonConvert(-0.0, 30, 0).getDecimal(), 1e-9);
	}
}
