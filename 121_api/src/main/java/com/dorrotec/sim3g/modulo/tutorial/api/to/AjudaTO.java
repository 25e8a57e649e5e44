package com.dorrotec.sim3g.modulo.tutorial.api.to;

import java.util.Date;

/**
 * Linha da pesquisa de ajudas: os textos 1, 2 e 3 são português, espanhol e inglês; o ambiente, a
 * funcionalidade, a tela e o controle vêm pelas suas descrições.
 */
public class AjudaTO {

	private long id;
	private long ordem;
	private byte idnAtivo;
	private String codigo;
	private String titulo1;
	private String titulo2;
	private String titulo3;
	private String descricao1;
	private String descricao2;
	private String descricao3;
	private Date dataCadastro;
	private Date dataUltimaAlteracao;
	private String moduloAmbiente;
	private String funcionalidade;
	private String tela;
	private String controle;
}
