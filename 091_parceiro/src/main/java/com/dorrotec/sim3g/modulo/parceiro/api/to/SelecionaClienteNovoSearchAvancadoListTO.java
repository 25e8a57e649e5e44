package com.dorrotec.sim3g.modulo.parceiro.api.to;

/**
 * One option of the advanced client search lists (classification or sort order): its id,
 * description, position (ordem), kind (tipo) and whether it is checked.
 */
public class SelecionaClienteNovoSearchAvancadoListTO implements Comparable<SelecionaClienteNovoSearchAvancadoListTO> {

	private long id;
	private String descricao;
	private long ordem;
	private long tipo;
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

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public long getTipo() {
		return tipo;
	}

	public void setTipo(long tipo) {
		this.tipo = tipo;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/** Na ordem dos campos (ordem). */
	@Override
	public int compareTo(SelecionaClienteNovoSearchAvancadoListTO outro) {
		return Long.compare(ordem, outro.ordem);
	}
}
