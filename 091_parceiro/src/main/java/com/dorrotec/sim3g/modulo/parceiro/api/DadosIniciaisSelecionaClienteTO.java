/*
 * Mutable data holder for the initial state of a client selection screen: a branch combo list, the
 * default branch, extra combo options and two counts. The constructor sets every field and setters
 * replace them; no value is validated, and the lists are stored by reference.
 */
package com.dorrotec.sim3g.modulo.parceiro.api;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class DadosIniciaisSelecionaClienteTO
{
	private List<ComboTO> filialList;
	private String filialPadrao;
	/**
	 * qtdPesquisa and qtdTotal are stored independently; nothing keeps qtdPesquisa at or below
	 * qtdTotal.
	 */
	private int qtdPesquisa;
	private int qtdTotal;
	private List<ComboTO> opcoesCombo;

	/**
	 * The parameter order differs from the field order: opcoesCombo comes third, before the two
	 * counts.
	 */
	public DadosIniciaisSelecionaClienteTO(List<ComboTO> filiais, String filialPadrao, List<ComboTO> opcoesCombo,
			int qtdPesquisa, int qtdTotal)
	{
		this.filialList = filiais;
		this.filialPadrao = filialPadrao;
		this.opcoesCombo = opcoesCombo;
		this.qtdPesquisa = qtdPesquisa;
		this.qtdTotal = qtdTotal;
	}

	public List<ComboTO> getFilialList()
	{
		return filialList;
	}

	public void setFilialList(List<ComboTO> filialList)
	{
		this.filialList = filialList;
	}

	public int getQtdPesquisa()
	{
		return qtdPesquisa;
	}

	public void setQtdPesquisa(int qtdPesquisa)
	{
		this.qtdPesquisa = qtdPesquisa;
	}

	public int getQtdTotal()
	{
		return qtdTotal;
	}

	public void setQtdTotal(int qtdTotal)
	{
		this.qtdTotal = qtdTotal;
	}

	public List<ComboTO> getOpcoesCombo()
	{
		return opcoesCombo;
	}

	public void setOpcoesCombo(List<ComboTO> opcoesCombo)
	{
		this.opcoesCombo = opcoesCombo;
	}

	public void setFilialPadrao(String filialPadrao)
	{
		this.filialPadrao = filialPadrao;
	}

	public String getFilialPadrao()
	{
		return filialPadrao;
	}
}
