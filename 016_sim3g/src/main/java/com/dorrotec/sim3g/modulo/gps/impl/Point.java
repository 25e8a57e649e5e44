package com.dorrotec.sim3g.modulo.gps.impl;

/**
 * Ponto no plano (em metros projetados ou em pixels da tela). As coordenadas sao publicas e
 * alteraveis, como usam CroquiUtil e Bounds ao calcular deslocamentos.
 */
public class Point {

	public double x;
	public double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Point)) {
			return false;
		}
		Point outro = (Point) obj;
		return Double.compare(x, outro.x) == 0 && Double.compare(y, outro.y) == 0;
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
		return (int) (bits ^ (bits >>> 32));
	}
}
