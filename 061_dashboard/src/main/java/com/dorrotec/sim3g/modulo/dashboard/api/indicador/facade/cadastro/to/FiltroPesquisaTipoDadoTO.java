package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.io.Serializable;

public class FiltroPesquisaTipoDadoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
