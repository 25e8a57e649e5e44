package com.dorrotec.sim3g.modulo.agricolav2.api.resumo.to;

import java.io.Serializable;

public class ProjetoAgricolaResumoServicoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
