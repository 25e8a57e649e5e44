package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto;

import com.vividsolutions.jts.geom.Coordinate;

/**
 * Ponto GPS projetado no plano em metros (projecao equiretangular, a mesma do CroquiUtil): x e a
 * longitude comprimida por cos(latitude) e y e a latitude negada.
 */
public class PontoXYVO {

	private static final double RAIO_TERRA_METROS = 6367460;
	private static final double RADIANOS_POR_GRAU = Math.PI / 180;
	private static final double METROS_POR_GRAU = (2 * Math.PI * RAIO_TERRA_METROS) / 360;

	private final double x;
	private final double y;

	public PontoXYVO(PontoGpsEntity ponto) {
		double latitude = ponto.getLatitude().doubleValue();
		double longitude = ponto.getLongitude().doubleValue();
		this.x = longitude * METROS_POR_GRAU * Math.cos(latitude * RADIANOS_POR_GRAU);
		this.y = -latitude * METROS_POR_GRAU;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public Coordinate getCoordinate() {
		return new Coordinate(x, y);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PontoXYVO)) {
			return false;
		}
		PontoXYVO outro = (PontoXYVO) obj;
		return Double.compare(x, outro.x) == 0 && Double.compare(y, outro.y) == 0;
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
		return (int) (bits ^ (bits >>> 32));
	}
}
