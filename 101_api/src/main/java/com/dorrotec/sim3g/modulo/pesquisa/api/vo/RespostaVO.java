package com.dorrotec.sim3g.modulo.pesquisa.api.vo;

import java.io.Serializable;

public class RespostaVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
