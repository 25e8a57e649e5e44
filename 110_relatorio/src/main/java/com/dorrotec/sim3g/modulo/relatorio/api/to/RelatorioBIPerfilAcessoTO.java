package com.dorrotec.sim3g.modulo.relatorio.api.to;

import java.io.Serializable;

public class RelatorioBIPerfilAcessoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
