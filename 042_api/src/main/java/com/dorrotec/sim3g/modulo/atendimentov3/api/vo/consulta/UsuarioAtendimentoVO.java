/*
 * Groups one professional's clients and totals their attendance counts.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta;

import java.util.ArrayList;
import java.util.List;

public class UsuarioAtendimentoVO {
	private String nomeProfissional;
	private long qtdAtendimentos;
	private List clientes;

	public UsuarioAtendimentoVO(String nomeProfissional) {
		this.nomeProfissional = nomeProfissional;
		this.qtdAtendimentos = 0;
		this.clientes = new ArrayList();
	}

	public String getNomeProfissional() {
		return nomeProfissional;
	}

	public long getQtdAtendimentos() {
		return qtdAtendimentos;
	}

	public List getClientes() {
		return clientes;
	}
	
	/**
	 * Adds the client's count as it stands at this moment. Details added to that client afterwards
	 * are not reflected in qtdAtendimentos.
	 */
	public void addCliente(ClienteAtendimentoVO vo) {
		this.qtdAtendimentos += vo.getQuantidade();
		this.clientes.add(vo);
	}
	
}
