package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.io.Serializable;

public class CoordenadaTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
