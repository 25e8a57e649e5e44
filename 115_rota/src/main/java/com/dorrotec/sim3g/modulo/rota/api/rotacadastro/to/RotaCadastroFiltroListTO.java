package com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to;

/**
 * Item das listas de filtro do cadastro de rota: uma classificacao de parceiro (tipo 0) ou uma
 * opcao de ordenacao (tipo 1), com a marca de selecionado. A ordem natural e a do campo ordem.
 */
public class RotaCadastroFiltroListTO implements Comparable<RotaCadastroFiltroListTO> {

	private long id;
	private String descricao;
	private Long tipo;
	private long ordem;
	private boolean checked;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Long getTipo() {
		return tipo;
	}

	public void setTipo(Long tipo) {
		this.tipo = tipo;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int compareTo(RotaCadastroFiltroListTO outro) {
		return Long.compare(this.ordem, outro.ordem);
	}
}
