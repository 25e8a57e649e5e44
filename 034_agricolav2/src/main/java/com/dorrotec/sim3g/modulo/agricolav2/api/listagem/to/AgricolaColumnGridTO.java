package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to;

import java.io.Serializable;

public class AgricolaColumnGridTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
