/*
 * Read-only holder of a date range and a MensagemTO list, set once by the constructor. Nothing
 * checks that periodoDe precedes periodoAte or that any value is non-null.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.to;

import java.util.Date;
import java.util.List;

public class DadosIniciaisPesquisaMensagemTO {

	private Date periodoDe;
	private Date periodoAte;
	private List<MensagemTO> mensagens;
	
	public DadosIniciaisPesquisaMensagemTO(Date periodoDe, Date periodoAte, List<MensagemTO> mensagens) {
		this.periodoDe = periodoDe;
		this.periodoAte = periodoAte;
		this.mensagens = mensagens;
	}

	public Date getPeriodoDe() {
		return periodoDe;
	}

	public Date getPeriodoAte() {
		return periodoAte;
	}

	public List<MensagemTO> getMensagens() {
		return mensagens;
	}
}
