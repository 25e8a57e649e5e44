package com.dorrotec.android.view.adapter;

import android.graphics.Color;

import com.dorrotec.util.api.AppMessages;

/**
 * Item de uma linha do menu informativo.
 */
public class MenuInformativoListViewItem {
	private String titulo;
	private String informacao;
	private int indiceImagem;
	private boolean doisPontos;
	private boolean alinharEsquerda;

	private int corInformacao;
	private boolean negritoInformacao;
	private int tamanhoFonteInformacao;
	
	/**
	 * Defaults: empty title and information, colon flag on, right alignment. Color, bold and font
	 * size stay 0 or false.
	 */
	public MenuInformativoListViewItem() {
		this.indiceImagem	= 0;
		this.titulo			= "";
		this.informacao		= "";
		this.doisPontos		= true;
		this.setAlinharEsquerda(false);
	}
	
	/**
	 * Construtor utilizado para informar a imagem que vai ser utilizada na {@link MenuInformativoListViewAdapter}
	 * @param indiceImagem 
	 * 			Img que vai ser utilizada na linha.
	 * @param titulo 
	 * 			Descrição da linha.
	 * @param informacao 
	 * 			Informação da linha.
	 */
	public MenuInformativoListViewItem(int indiceImagem, String titulo, String informacao) {
		this.indiceImagem	= indiceImagem;
		// The title is translated as a message key. The information is reformatted first, and its
		// color is derived from the result.
		this.titulo			= AppMessages.get(titulo);
		this.informacao		= alteraInformacao(informacao);
		this.doisPontos		= true;
		this.setCorInformacao(alteraCorInformacao(this.informacao));
	}

	public String alteraInformacao(String informacao) {
	    // Turns the parenthesised negative into a minus sign, e.g. "(R$10,00)" becomes "-R$
	    // 10,00". Every ")" is removed, not only the last one.
	    if (informacao != null && informacao.startsWith("(R$")) {
	        informacao = informacao.replace("(R$", "-R$ ");
	        informacao = informacao.replace(")", "");
	    }

	    return informacao;
	}
 
	public int alteraCorInformacao(String informacao) {
	    // Text starting with "-" is red, which covers values rewritten by alteraInformacao. Null
	    // text is black.
	    return (informacao != null && informacao.startsWith("-")) ? Color.RED : Color.BLACK;
	}	
	
	/**
	 * Idêntico ao construtor {@link MenuInformativoListViewItem#MenuInformativoListViewItem(int, String, String)}, com tradução de labels.
	 * Construtor se necessario "2 pontos" apos o texto.
	 */
	public MenuInformativoListViewItem(int indiceImagem, String titulo, String informacao, boolean alinharEsquerda, boolean doisPontos) {
		this.indiceImagem	= indiceImagem;
		this.titulo			= AppMessages.get(titulo);
		// The colon is appended to the translated text itself, e.g. "Total" becomes "Total:".
		this.titulo			+= doisPontos ? ":" : "";
		this.informacao		= informacao;
		this.doisPontos		= doisPontos;
		this.setAlinharEsquerda(alinharEsquerda);
		this.setCorInformacao(Color.BLACK);
	}
	
	/**
	 * Idêntico ao construtor<br>{@link MenuInformativoListViewItem#MenuInformativoListViewItem(int, String, String, boolean, boolean)} com a adição da cor 
	 */
	public MenuInformativoListViewItem(int indiceImagem, String titulo, String informacao, boolean alinharEsquerda, boolean doisPontos, int corInformacao) {
		this.indiceImagem	= indiceImagem;
		this.setCorInformacao(corInformacao);
		this.titulo			= AppMessages.get(titulo);
		this.titulo			+= doisPontos ? ":" : "";
		this.informacao		= informacao;
		this.doisPontos		= doisPontos;
		this.setAlinharEsquerda(alinharEsquerda);
	}

	/**
	 * Construtor que permite "extender" um pouco mais o defult para o menu informativo, permite que seja alinhada a informação e posteriormente 
	 * o usuario tambem posse escolher se deseja ou não que a informação fique alinhada a esquerda ou a direita.<br>
	 * @param indiceImagem 
	 * 			Img que vai ser utilizada na linha.
	 * @param titulo 
	 * 			Descrição da linha.
	 * @param informacao 
	 * 			Informação da linha.
	 * @param alinharEsquerda
	 * 			Indica se deve ser alinhado para a esquerda, se for false ou padrão a informação é alinhada a direita.
	 */
	public MenuInformativoListViewItem(int indiceImagem, String titulo, String informacao, boolean alinharEsquerda) {
		this.indiceImagem	= indiceImagem;
		// This constructor and the next store the title untranslated and with no colon, unlike the
		// ones above.
		this.titulo			= titulo;
		this.informacao		= informacao;
		this.doisPontos		= true;
		this.setAlinharEsquerda(alinharEsquerda);
		this.setCorInformacao(Color.BLACK);
	}
	
	/**
	 * Sets every display field directly. The information is not reformatted, and its color is not
	 * derived.
	 */
	public MenuInformativoListViewItem(int indiceImagem, String titulo, String informacao, boolean alinharEsquerda, int corInformacao, boolean negritoInformacao, int tamanhoFonteInformacao) {
		this.indiceImagem	= indiceImagem;
		this.titulo			= titulo;
		this.informacao		= informacao;
		this.alinharEsquerda= alinharEsquerda;
		this.corInformacao	= corInformacao;
		this.negritoInformacao			= negritoInformacao;
		this.tamanhoFonteInformacao		= tamanhoFonteInformacao;
		this.doisPontos		= true;
	}
	
	/**
	 * Orders by title. The argument must be a MenuInformativoListViewItem, and a null title
	 * throws.
	 */
	public int compareTo(Object obj) {
		  return titulo.compareTo(((MenuInformativoListViewItem)obj).getTitulo());
	}

	
	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getInformacao() {
		return informacao;
	}

	public void setInformacao(String informacao) {
		this.informacao = informacao;
	}

	public int getIndiceImagem() {
		return indiceImagem;
	}

	public void setIndiceImagem(int indiceImagem) {
		this.indiceImagem = indiceImagem;
	}

	public void setAlinharEsquerda(boolean alinharEsquerda) {
		this.alinharEsquerda = alinharEsquerda;
	}

	public boolean isAlinharEsquerda() {
		return alinharEsquerda;
	}

	public int getCorInformacao() {
		return corInformacao;
	}

	public void setCorInformacao(int corInformacao) {
		this.corInformacao = corInformacao;
	}

	public boolean isNegritoInformacao() {
		return negritoInformacao;
	}

	public void setNegritoInformacao(boolean negritoInformacao) {
		this.negritoInformacao = negritoInformacao;
	}

	public int getTamanhoFonteInformacao() {
		return tamanhoFonteInformacao;
	}

	public void setTamanhoFonteInformacao(int tamanhoFonteInformacao) {
		this.tamanhoFonteInformacao = tamanhoFonteInformacao;
	}

	public boolean isDoisPontos() {
		return doisPontos;
	}

	public void setDoisPontos(boolean doisPontos) {
		this.doisPontos = doisPontos;
	}
}
