package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import java.io.Serializable;

public class ViagemInformacaoFiscalTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
