/*
 * Carries one answer option's key, text and ordem, which are fixed at construction because the
 * class has no setters, and orders options by ordem ascending.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

public class PesquisaPerguntaRespostaTO implements Comparable<PesquisaPerguntaRespostaTO> {

	private String pk;
	private String descricao;
	private long ordem;

	public PesquisaPerguntaRespostaTO(String pk, String descricao, long ordem) {
		this.pk = pk;
		this.descricao = descricao;
		this.ordem = ordem;
	}

	public String getPk() {
		return this.pk;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public long getOrdem() {
		return this.ordem;
	}

	/**
	 * Orders by ordem ascending, but a null argument compares equal to anything.
	 */
	public int compareTo(PesquisaPerguntaRespostaTO pesquisaPerguntaRespostaTO) {
		if(pesquisaPerguntaRespostaTO == null) {
			return 0;
		}

		// Boxing both values and calling Long.compareTo yields -1, 0 or 1 with no risk of
		// subtraction overflow; for example, ordem 2 against 5 gives -1.
		return new Long(this.ordem).compareTo(new Long(pesquisaPerguntaRespostaTO.getOrdem()));
	}
}
