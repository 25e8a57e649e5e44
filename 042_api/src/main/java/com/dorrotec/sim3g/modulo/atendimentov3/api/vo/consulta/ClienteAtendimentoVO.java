/*
 * Groups a client and location's attendance details and counts how many were added.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.vo.consulta;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.List;

public class ClienteAtendimentoVO {
	private String nomeCliente;
	private String local;
	private long quantidade;
	private List atendimentos;
	
	public ClienteAtendimentoVO(Parceiro parceiro, Local local) {
		this.nomeCliente = parceiro.getNomeParceiro();
		this.local = local.getDescricao();
		this.quantidade = 0;
		// The count starts at zero and rises only through add.
		this.atendimentos = new ArrayList();
	}

	/**
	 * Keeps quantidade equal to the items added here. Items added through the list returned by
	 * getAtendimentos are not counted.
	 */
	public void add(DetalhesAtendimentoVO vo) {
		this.quantidade++;
		atendimentos.add(vo);
	}
	
	public String getNomeCliente() {
		return nomeCliente;
	}

	public String getLocal() {
		return local;
	}

	public long getQuantidade() {
		return quantidade;
	}

	public List getAtendimentos() {
		return atendimentos;
	}
}
