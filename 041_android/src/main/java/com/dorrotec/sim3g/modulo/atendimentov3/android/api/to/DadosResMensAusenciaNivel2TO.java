package com.dorrotec.sim3g.modulo.atendimentov3.android.api.to;

import java.io.Serializable;

public class DadosResMensAusenciaNivel2TO implements Serializable {

	private static final long serialVersionUID = 1L;

}
