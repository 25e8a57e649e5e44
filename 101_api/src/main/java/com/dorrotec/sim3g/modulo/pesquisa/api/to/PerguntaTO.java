/*
 * Groups one survey question with its possible answers, the result recorded for it and a flag
 * saying whether it was answered. The three references are fixed in the constructor; only the
 * answered flag can change later, through its setter.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

import java.util.List;

public class PerguntaTO {
	private PesquisaPerguntaTO pesquisaPerguntaTO;
	private List<PesquisaPerguntaRespostaTO> pesquisaPergRespostaTOList;
	private PesquisaPerguntaResultadoRespostasTO pesquisaPerguntaResultadoTO;
	private boolean isPerguntaRespondida;

	/**
	 * Stores the list and both TOs as given; a null list stays null and is returned as null.
	 */
	public PerguntaTO(PesquisaPerguntaTO pesquisaPerguntaTO,
			List<PesquisaPerguntaRespostaTO> pesquisaPergRespostaTOList,
			PesquisaPerguntaResultadoRespostasTO pesquisaPerguntaResultadoTO, boolean isPerguntaRespondida) {
		super();
		this.pesquisaPerguntaTO = pesquisaPerguntaTO;
		this.pesquisaPergRespostaTOList = pesquisaPergRespostaTOList;
		this.pesquisaPerguntaResultadoTO = pesquisaPerguntaResultadoTO;
		this.isPerguntaRespondida = isPerguntaRespondida;
	}

	public PesquisaPerguntaTO getPesquisaPerguntaTO() {
		return pesquisaPerguntaTO;
	}

	public List<PesquisaPerguntaRespostaTO> getPesquisaPerguntaRespostaTOList() {
		return pesquisaPergRespostaTOList;
	}

	public PesquisaPerguntaResultadoRespostasTO getPesquisaPerguntaResultadoTO() {
		return pesquisaPerguntaResultadoTO;
	}

	public boolean isPerguntaRespondida() {
		return isPerguntaRespondida;
	}

	public void setPerguntaRespondida(boolean isPerguntaRespondida) {
		this.isPerguntaRespondida = isPerguntaRespondida;
	}

}
