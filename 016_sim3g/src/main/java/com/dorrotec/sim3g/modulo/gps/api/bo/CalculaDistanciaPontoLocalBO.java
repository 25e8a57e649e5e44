package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.gps.impl.CroquiUtil;
import com.dorrotec.sim3g.modulo.gps.impl.Point;

public class CalculaDistanciaPontoLocalBO implements ICommand {

	/** responsavel por calcular a distancia do ponto do Usuario (localizacao atual) para 
	 * o poligono do Local associado (croqui associado ao local) e o ponto do Local associado (o ponto sede associado ao local)
	 */
	public void execute(Context contexto) throws Exception {
		Point pontoUsuario = (Point)contexto.get("PONTOUSUARIO");
		Point[] poligonoLocal = (Point[])contexto.getUnsafe("POLIGONOLOCAL");
		Point pontoSede = (Point)contexto.getUnsafe("PONTOSEDE");

		double distancia = calculaDistancia(pontoUsuario, poligonoLocal, pontoSede);
		contexto.set("DISTANCIA", new Double(distancia));
	}

	/**
	 * Returns the smaller of the distance to the polygon and the distance to the sede point. For
	 * example, polygon 120 and sede 80 gives 80. With neither present it returns Double.MAX_VALUE.
	 */
	public static double calculaDistancia(Point pontoUsuario, Point[] poligonoLocal, Point pontoSede) {
		// Starting at MAX_VALUE lets any measured distance replace it.
		double distancia = java.lang.Double.MAX_VALUE;
		if (poligonoLocal != null) {
			distancia = CroquiUtil.distanciaPontoPoligono(pontoUsuario, poligonoLocal);
		}
		if (pontoSede != null) {
			double distanciaSede = CroquiUtil.distanciaPontoPonto(pontoUsuario, pontoSede);
			if (distanciaSede < distancia) {
				distancia = distanciaSede;
			}
		}

		return distancia;
	}

}
