/*
 * Carries one email account row between the grid and the ContaEmail entity. Setters fill the
 * fields, and toEntity copies them, together with the grid key id, onto an entity. That entity is
 * either a new one or one the caller supplies, so an existing entity can be updated in place. The
 * flags are kept as single bytes.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.contaemail.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ContaEmailTO extends ASlickGridKey {

	private String nome;
	private String email;
	private String senha;
	// Holds the chosen connection security type as a combo entry; only its id reaches the entity.
	private ComboTO sglTipoConexaoSegura;
	private String endereco;
	private String porta;
	private byte idnStartTsl;
	private byte idnAutenticacao;
	private byte idnAtivo;
	private byte idnPadrao;
	private byte idnVerificado;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getPorta() {
		return porta;
	}

	public void setPorta(String porta) {
		this.porta = porta;
	}

	public byte getIdnStartTsl() {
		return idnStartTsl;
	}

	public void setIdnStartTsl(byte idnStartTsl) {
		this.idnStartTsl = idnStartTsl;
	}

	public byte getIdnAutenticacao() {
		return idnAutenticacao;
	}

	public void setIdnAutenticacao(byte idnAutenticacao) {
		this.idnAutenticacao = idnAutenticacao;
	}

	public ComboTO getSglTipoConexaoSegura() {
		return sglTipoConexaoSegura;
	}

	public void setSglTipoConexaoSegura(ComboTO sglTipoConexaoSegura) {
		this.sglTipoConexaoSegura = sglTipoConexaoSegura;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public byte getIdnVerificado() {
		return idnVerificado;
	}

	public void setIdnVerificado(byte idnVerificado) {
		this.idnVerificado = idnVerificado;
	}

	@Override
	public ContaEmail toEntity() {
		// Delegates to the one-argument form with a new ContaEmail, so both paths share a single
		// mapping.
		return toEntity(new ContaEmail());
	}

	@Override
	public ContaEmail toEntity(IPrimaryKey entity) {
		// Throws ClassCastException if the entity passed in is not a ContaEmail.
		final ContaEmail contaEmail = (ContaEmail) entity;

		// The grid key id becomes the account id.
		contaEmail.setIdContaEmail(getId());
		contaEmail.setNome(nome);
		contaEmail.setEmail(email);
		contaEmail.setSenha(senha);
		// If no security type is chosen, the entity's current value is left as it was, so an
		// existing entity that is being updated keeps its previous type.
		if (sglTipoConexaoSegura != null) {
			contaEmail.setSglTipoConexaoSegura(sglTipoConexaoSegura.getId());
		}
		contaEmail.setEndereco(endereco);
		contaEmail.setPorta(porta);
		contaEmail.setIdnStartTsl(idnStartTsl);
		contaEmail.setIdnAutenticacao(idnAutenticacao);
		contaEmail.setIdnAtivo(idnAtivo);
		contaEmail.setIdnPadrao(idnPadrao);
		contaEmail.setIdnVerificado(idnVerificado);
		return contaEmail;
	}

}
