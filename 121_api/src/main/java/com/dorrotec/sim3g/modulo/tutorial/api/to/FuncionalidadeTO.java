package com.dorrotec.sim3g.modulo.tutorial.api.to;

/**
 * Linha da pesquisa de funcionalidades: as descrições 1, 2 e 3 são português, espanhol e inglês.
 */
public class FuncionalidadeTO {

	private long id;
	private String codigo;
	private byte idnAtivo;
	private String descricao1;
	private String descricao2;
	private String descricao3;
	private String moduloAmbiente;
}
