package com.dorrotec.sim3g.modulo.viagem.api.to;

import java.io.Serializable;

public class UsuarioVeiculoTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
