package com.dorrotec.sim3g.modulo.dashboard.api.tipografico;

import java.io.Serializable;

public class TipoGraficoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
