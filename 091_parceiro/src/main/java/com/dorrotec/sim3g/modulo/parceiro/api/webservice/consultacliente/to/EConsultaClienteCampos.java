/*
 * Names the entities and fields, as lowercase identifiers, that the customer lookup fills. Each
 * constant carries its identifier, which is read through getNomeCampo.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to;

public enum EConsultaClienteCampos {

	/**
	 * The first three constants name entities (ENTIDADE); the rest name fields (CAMPO).
	 */
	CONSULTA_CLIENTE_ENTIDADE_PARCEIRO("parceiro"),
	CONSULTA_CLIENTE_ENTIDADE_LOCAL("local"),
	CONSULTA_CLIENTE_ENTIDADE_TIPOIDENTIFICACAO_LOCAL("tipoidentificacao_local"),
	CONSULTA_CLIENTE_CAMPO_CNPJ("cnpj"),
	CONSULTA_CLIENTE_CAMPO_NOME("nomeparceiro"),
	CONSULTA_CLIENTE_CAMPO_NOME_FANTASIA("nomeparceirofantasia"),
	CONSULTA_CLIENTE_CAMPO_CNAE("cnae"),
	CONSULTA_CLIENTE_CAMPO_DESCRICAO("descricao"),
	CONSULTA_CLIENTE_CAMPO_DOCUMENTO_IDENTIFICACAO("documentoidentificacao"),
	CONSULTA_CLIENTE_CAMPO_NUMERO("numero"),
	CONSULTA_CLIENTE_CAMPO_COMPLEMENTO("complemento"),
	CONSULTA_CLIENTE_CAMPO_CEP("cep"),
	CONSULTA_CLIENTE_CAMPO_UF("uf"),
	CONSULTA_CLIENTE_CAMPO_CIDADE("cidade"),
	CONSULTA_CLIENTE_CAMPO_TELEFONE("telefone"),
	CONSULTA_CLIENTE_CAMPO_INSC_EST("inscricaoestadual"),
	CONSULTA_CLIENTE_CAMPO_INSC_MUN("inscricaomunicipal"),
	CONSULTA_CLIENTE_CAMPO_ISENTO("isento"),
	CONSULTA_CLIENTE_CAMPO_INSC_SUFRA("inscricaosuframa");

	/**
	 * Set once in the constructor and never changed afterwards.
	 */
	private String		nomeCampo;

	public String getNomeCampo() {
		return this.nomeCampo;
	}

	EConsultaClienteCampos(final String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}
}
