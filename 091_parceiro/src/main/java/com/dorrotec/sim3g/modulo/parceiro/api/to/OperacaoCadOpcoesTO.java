package com.dorrotec.sim3g.modulo.parceiro.api.to;

import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;

/**
 * One option of a dynamic field (radio, combo or check box) of a registration operation, for
 * the UI.
 */
public class OperacaoCadOpcoesTO {

	private long id;
	private long idOperacaoCadastro;
	private String nomeOpcao;
	private boolean opcaoPadrao;

	public OperacaoCadOpcoesTO(long id, long idOperacaoCadastro, String nomeOpcao, boolean opcaoPadrao) {
		this.id = id;
		this.idOperacaoCadastro = idOperacaoCadastro;
		this.nomeOpcao = nomeOpcao;
		this.opcaoPadrao = opcaoPadrao;
	}

	/**
	 * An option without operation gets idOperacaoCadastro 0; idnOpcaoPadrao 1 marks the default.
	 */
	public static OperacaoCadOpcoesTO createFrom(OperacaoCadOpcoes opcao) {
		long idOperacaoCadastro = opcao.getOperacaoCadastro() != null ? opcao.getOperacaoCadastro().getPK() : 0;
		return new OperacaoCadOpcoesTO(opcao.getPK(), idOperacaoCadastro, opcao.getNomeOpcao(), opcao.getIdnOpcaoPadrao() == 1);
	}

	public long getId() {
		return id;
	}

	public long getIdOperacaoCadastro() {
		return idOperacaoCadastro;
	}

	public String getNomeOpcao() {
		return nomeOpcao;
	}

	public boolean isOpcaoPadrao() {
		return opcaoPadrao;
	}
}
