/*
 * Carries the participant selection of an agenda entry. Three flags mark whether clients, contacts
 * or others take part, two ComboTO lists hold the chosen clients and contacts, and totalOutros
 * counts the others. The no-argument constructor starts that count at zero, while the
 * four-argument constructor stores whatever it is given, including null. Neither constructor sets
 * the three flags, so they stay false until their setters run.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class AgendaParticipanteTO {

	private boolean cliente;
	private boolean contato;
	private boolean outro;
	private Long totalOutros;
	private String chave;
	private List<ComboTO> clientes;
	private List<ComboTO> contatos;

	public AgendaParticipanteTO() {
		this.totalOutros = new Long(0);
	}

	public AgendaParticipanteTO(String chave, List<ComboTO> clientes, List<ComboTO> contatos, Long totalOutros) {
		this.chave = chave;
		this.clientes = clientes;
		this.contatos = contatos;
		this.totalOutros = totalOutros;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public List<ComboTO> getClientes() {
		return clientes;
	}

	public void setClientes(List<ComboTO> clientes) {
		this.clientes = clientes;
	}

	public List<ComboTO> getContatos() {
		return contatos;
	}

	public void setContatos(List<ComboTO> contatos) {
		this.contatos = contatos;
	}

	public Long getTotalOutros() {
		return totalOutros;
	}

	public void setTotalOutros(Long totalOutros) {
		this.totalOutros = totalOutros;
	}

	public boolean isCliente() {
		return cliente;
	}

	public void setCliente(boolean cliente) {
		this.cliente = cliente;
	}

	public boolean isContato() {
		return contato;
	}

	public void setContato(boolean contato) {
		this.contato = contato;
	}

	public boolean isOutro() {
		return outro;
	}

	public void setOutro(boolean outro) {
		this.outro = outro;
	}

}
