/*
 * Immutable description of a survey question: its ordem, numeroPergunta, key and text, its
 * component and data type codes, the source table and column its options come from, and four
 * flags. The natural ordering uses ordem alone, so numeroPergunta plays no part in sorting.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

/**
 * Classe que modela os dados de uma pergunta.
 */
public class PesquisaPerguntaTO implements Comparable<PesquisaPerguntaTO> {

	/**
	 * Sole sort key, so two questions with the same ordem compare equal and a TreeSet or TreeMap
	 * keyed on this type keeps only one of them.
	 */
	private long ordem;
	private int numeroPergunta;
	private String pk;
	private String descricao;
	private String sglComponente;
	private String sglTipoDado;
	private String nomeTabelaOrigem;
	private String nomeColunaOrigem;
	private boolean idnAtivo;
	private boolean idnCabecalho;
	private boolean idnObrigatorio;
	private boolean idnPermitirVariasRespostas;

	/**
	 * Takes twelve positional arguments, including six Strings and four adjacent booleans, so a
	 * swapped pair still compiles; the order must be kept exactly.
	 */
	public PesquisaPerguntaTO(long ordem, int numeroPergunta, String pk, String descricao, String sglComponente, String sglTipoDado, String nomeTabelaOrigem,
			String nomeColunaOrigem, boolean idnAtivo, boolean idnCabecalho, boolean idnObrigatorio, boolean idnPermitirVariasRespostas) {
		this.ordem = ordem;
		this.numeroPergunta = numeroPergunta;
		this.pk = pk;
		this.descricao = descricao;
		this.sglComponente = sglComponente;
		this.sglTipoDado = sglTipoDado;
		this.nomeTabelaOrigem = nomeTabelaOrigem;
		this.nomeColunaOrigem = nomeColunaOrigem;
		this.idnAtivo = idnAtivo;
		this.idnCabecalho = idnCabecalho;
		this.idnObrigatorio = idnObrigatorio;
		this.idnPermitirVariasRespostas = idnPermitirVariasRespostas;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public int getNumeroPergunta() {
		return this.numeroPergunta;
	}

	public String getPk() {
		return this.pk;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public String getSglComponente() {
		return this.sglComponente;
	}

	public String getSglTipoDado() {
		return this.sglTipoDado;
	}

	public String getNomeTabelaOrigem() {
		return this.nomeTabelaOrigem;
	}

	public String getNomeColunaOrigem() {
		return this.nomeColunaOrigem;
	}

	public boolean isIdnAtivo() {
		return this.idnAtivo;
	}

	public boolean isIdnCabecalho() {
		return this.idnCabecalho;
	}

	public boolean isIdnObrigatorio() {
		return this.idnObrigatorio;
	}

	public boolean isIdnPermitirVariasRespostas() {
		return this.idnPermitirVariasRespostas;
	}

	/**
	 * Ascending by ordem (an ordem of 0 sorts before positive ones); a null argument compares
	 * equal to anything.
	 */
	public int compareTo(PesquisaPerguntaTO pesquisaPerguntaTO) {
		if(pesquisaPerguntaTO == null) {
			return 0;
		}

		// For example, ordem 3 against 10 gives -1, which places this question first.
		return new Long(this.ordem).compareTo(new Long(pesquisaPerguntaTO.getOrdem()));
	}
}
