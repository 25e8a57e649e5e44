// Stand-in for OpenLAPI (com.openlapi, the JSR-179 location API), not served by any registry
// here: a coordinate with accuracies, and the distance to another coordinate on the WGS84
// ellipsoid. Its callers build coordinates and measure the distance between two of them.
package com.openlapi;

public class QualifiedCoordinates {

	private static final double SEMI_EIXO_MAIOR = 6378137.0;
	private static final double ACHATAMENTO = 1 / 298.257223563;
	private static final double SEMI_EIXO_MENOR = SEMI_EIXO_MAIOR * (1 - ACHATAMENTO);

	private double latitude;
	private double longitude;
	private float altitude;
	private float horizontalAccuracy;
	private float verticalAccuracy;

	public QualifiedCoordinates(double latitude, double longitude, float altitude, float horizontalAccuracy,
			float verticalAccuracy) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
		this.horizontalAccuracy = horizontalAccuracy;
		this.verticalAccuracy = verticalAccuracy;
	}

	/**
	 * Distance in metres along the WGS84 ellipsoid (Vincenty's inverse formula). Falls back to
	 * the spherical distance for nearly antipodal points, where the iteration does not converge.
	 */
	public float distance(QualifiedCoordinates to) {
		if (to == null) {
			throw new NullPointerException();
		}
		double phi1 = Math.toRadians(latitude);
		double phi2 = Math.toRadians(to.latitude);
		double l = Math.toRadians(to.longitude - longitude);
		double u1 = Math.atan((1 - ACHATAMENTO) * Math.tan(phi1));
		double u2 = Math.atan((1 - ACHATAMENTO) * Math.tan(phi2));
		double sinU1 = Math.sin(u1), cosU1 = Math.cos(u1);
		double sinU2 = Math.sin(u2), cosU2 = Math.cos(u2);

		double lambda = l;
		double sinSigma = 0, cosSigma = 0, sigma = 0, cos2Alpha = 0, cos2SigmaM = 0;
		boolean convergiu = false;
		for (int i = 0; i < 200; i++) {
			double sinLambda = Math.sin(lambda), cosLambda = Math.cos(lambda);
			double a = cosU2 * sinLambda;
			double b = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
			sinSigma = Math.sqrt(a * a + b * b);
			if (sinSigma == 0) {
				return 0f;
			}
			cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda;
			sigma = Math.atan2(sinSigma, cosSigma);
			double sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma;
			cos2Alpha = 1 - sinAlpha * sinAlpha;
			cos2SigmaM = cos2Alpha != 0 ? cosSigma - 2 * sinU1 * sinU2 / cos2Alpha : 0;
			double c = ACHATAMENTO / 16 * cos2Alpha * (4 + ACHATAMENTO * (4 - 3 * cos2Alpha));
			double anterior = lambda;
			lambda = l + (1 - c) * ACHATAMENTO * sinAlpha
					* (sigma + c * sinSigma * (cos2SigmaM + c * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
			if (Math.abs(lambda - anterior) < 1e-12) {
				convergiu = true;
				break;
			}
		}
		if (!convergiu) {
			double raioMedio = (2 * SEMI_EIXO_MAIOR + SEMI_EIXO_MENOR) / 3;
			double cosCentral = Math.sin(phi1) * Math.sin(phi2) + Math.cos(phi1) * Math.cos(phi2) * Math.cos(l);
			return (float) (raioMedio * Math.acos(Math.max(-1, Math.min(1, cosCentral))));
		}
		double uSq = cos2Alpha * (SEMI_EIXO_MAIOR * SEMI_EIXO_MAIOR - SEMI_EIXO_MENOR * SEMI_EIXO_MENOR)
				/ (SEMI_EIXO_MENOR * SEMI_EIXO_MENOR);
		double aa = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
		double bb = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
		double deltaSigma = bb * sinSigma * (cos2SigmaM + bb / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)
				- bb / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)));
		return (float) (SEMI_EIXO_MENOR * aa * (sigma - deltaSigma));
	}
}
