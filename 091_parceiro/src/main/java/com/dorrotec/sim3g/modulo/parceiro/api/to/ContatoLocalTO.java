/*
 * Describes one contact at a location: an optional id, the LocalTO it belongs to, name, job title,
 * and phone and e-mail entries as ComboTO lists. All values come in through the constructor and
 * can later be replaced by setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ContatoLocalTO {
	private Long idContato;
	private LocalTO local;
	private String nome;
	private String cargo;
	private List<ComboTO> telefones;
	private List<ComboTO> emails;

	/**
	 * idContato is a Long, so null is accepted. The two lists are stored as given rather than
	 * copied, so changes the caller makes to them afterwards show up here.
	 */
	public ContatoLocalTO(Long idContato, LocalTO local, String nome,
			String cargo, List<ComboTO> telefones, List<ComboTO> emails) {
		this.idContato = idContato;
		this.local = local;
		this.nome = nome;
		this.cargo = cargo;
		this.telefones = telefones;
		this.emails = emails;
	}

	public Long getIdContato() {
		return idContato;
	}

	public void setIdContato(Long idContato) {
		this.idContato = idContato;
	}

	public LocalTO getLocal() {
		return local;
	}

	public void setLocal(LocalTO local) {
		this.local = local;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCargo() {
		return cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	public List<ComboTO> getTelefones() {
		return telefones;
	}

	public void setTelefones(List<ComboTO> telefones) {
		this.telefones = telefones;
	}

	public List<ComboTO> getEmails() {
		return emails;
	}

	public void setEmails(List<ComboTO> emails) {
		this.emails = emails;
	}
}
