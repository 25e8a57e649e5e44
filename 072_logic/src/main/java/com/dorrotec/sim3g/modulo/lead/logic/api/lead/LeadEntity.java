/*
 * Keeps a lead's data in fields set from outside the class and offers it only through getters,
 * with no setters. The getters for references turn each stored Identity into a boxed Long, and
 * getId turns the pk into a typed Identity for the IEntity contract.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.lead;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.util.Date;

/**
 * Lead as the logic layer sees it. The fields are package-private so the factory fills them and
 * the repository writes the persisted pk back; references are kept as Identity and read as ids
 * (null when not set). A pk of 0 marks a lead not stored yet.
 */
public class LeadEntity implements IEntity<LeadEntity> {

	long pk;
	Identity<?> tipoIdentificacao;
	String documentoIdentificacao;
	String nome;
	String descricao;
	String nomeFantasia;
	String razaoSocial;
	String contato;
	String telefone;
	String site;
	String email;
	String logradouro;
	Identity<?> pais;
	Identity<?> unidadeFederativa;
	Identity<?> cidade;
	String numero;
	String responsavelComercial;
	byte[] arquivoLogotipo;
	Date dataCadastro;
	String horaCadastro;
	Identity<?> leadEtapa;
	Identity<?> usuario;
	Identity<?> usuarioResponsavel;
	byte idnAtivo;
	byte idnPessoaFisica;
	byte idnExportadoERP;
	String codigoERP;
	String cnpj;

	@Override
	public Identity<LeadEntity> getId() {
		return new Identity<LeadEntity>(pk);
	}

	public long getPk() {
		return pk;
	}

	/**
	 * Returns null rather than 0 when no reference is set. A caller assigning the result to a
	 * primitive long must check for null first, or unboxing throws NullPointerException; the same
	 * holds for every Identity-backed getter.
	 */
	public Long getTipoIdentificacao() {
		return tipoIdentificacao != null ? tipoIdentificacao.longValue() : null;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public String getNome() {
		return nome;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public String getContato() {
		return contato;
	}

	public String getTelefone() {
		return telefone;
	}

	public String getSite() {
		return site;
	}

	public String getEmail() {
		return email;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public Long getPais() {
		return pais != null ? pais.longValue() : null;
	}

	public Long getUnidadeFederativa() {
		return unidadeFederativa != null ? unidadeFederativa.longValue() : null;
	}

	public Long getCidade() {
		return cidade != null ? cidade.longValue() : null;
	}

	public String getNumero() {
		return numero;
	}

	public String getResponsavelComercial() {
		return responsavelComercial;
	}

	/**
	 * Hands out the stored array itself, not a copy, so a caller writing into it changes the
	 * entity's logo bytes.
	 */
	public byte[] getArquivoLogotipo() {
		return arquivoLogotipo;
	}

	/**
	 * Returns the stored Date object, which is mutable; the registration time is kept apart as
	 * text in horaCadastro.
	 */
	public Date getDataCadastro() {
		return dataCadastro;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	public Long getLeadEtapa() {
		return leadEtapa != null ? leadEtapa.longValue() : null;
	}

	public Long getUsuario() {
		return usuario != null ? usuario.longValue() : null;
	}

	public Long getUsuarioResponsavel() {
		return usuarioResponsavel != null ? usuarioResponsavel.longValue() : null;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public byte getIdnPessoaFisica() {
		return idnPessoaFisica;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public String getCnpj() {
		return cnpj;
	}
}
