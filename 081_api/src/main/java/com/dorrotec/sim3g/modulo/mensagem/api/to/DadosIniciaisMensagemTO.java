/*
 * Read-only bundle of a MensagemTO, two ComboTO user lists and three flags. The constructor sets
 * them once and only getters expose them. The lists are kept as the same references passed in.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisMensagemTO {

	private MensagemTO mensagem;
	private List<ComboTO> usuariosPermitidos;
	private List<ComboTO> usuariosDestinatarios;
	private boolean isTransmitida;
	private boolean enviarEmail;
	private boolean enviarSms;
	
	public DadosIniciaisMensagemTO(MensagemTO mensagem, List<ComboTO> usuariosPermitidos, List<ComboTO> usuariosDestinatarios, boolean isTransmitida, boolean enviarEmail, boolean enviarSms) {
		this.mensagem = mensagem;
		this.usuariosPermitidos = usuariosPermitidos;
		this.usuariosDestinatarios = usuariosDestinatarios;
		this.isTransmitida = isTransmitida;
		this.enviarEmail = enviarEmail;
		this.enviarSms = enviarSms;
	}
	
	public MensagemTO getMensagem() {
		return mensagem;
	}
	public List<ComboTO> getUsuariosPermitidos() {
		return usuariosPermitidos;
	}
	public List<ComboTO> getUsuariosDestinatarios() {
		return usuariosDestinatarios;
	}
	public boolean isTransmitida() {
		return isTransmitida;
	}
	public boolean isEnviarEmail() {
		return enviarEmail;
	}
	public boolean isEnviarSms() {
		return enviarSms;
	}
	
	/**
	 * True when either delivery flag is set. Email false and SMS true gives true; both false gives
	 * false.
	 */
	public boolean isExibeLabel() {
		return isEnviarEmail() || isEnviarSms();
	}
}
