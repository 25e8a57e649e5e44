package com.dorrotec.util.api.string;

/**
 * Implementations must return null for null input without throwing. The listed order matters:
 * accented letters are mapped before the invalid-character pass, so "ação" becomes "acao" rather
 * than "a__o", and removals run before spaces are trimmed and collapsed.
 */
public interface INormalizaString {

	/**
	 * 
	 * <p>Normaliza uma string em um conjunto mínimo de caracteres. 
	 * <br>São considerados como válidos: letras maiúsculas e minúsculas sem acento, números, espaço, ponto, hífen, barra e dois-pontos. 
	 * <br><br>Obs.: Espaços duplicados serão transformados em apenas um espaço</p>
	 * 
	 * <hr>
	 *
	 * <ul>
	 * <h3>Caracteres válidos</h3>
	 * <li>Números (0 a 9);</li>
	 * <li>Letras maiúsculas e minúsculas sem acento (A a Z, a a z);</li>
	 * <li>Espaço, ponto ( . ), hífen ( - ), barra ( / ) e dois-pontos ( : );</li>
	 * </ul>
	 *
	 *
	 * <ul>
	 * <h3>Caracteres convertidos ou removidos</h3>
	 * <li>Letras acentuadas e 'ç' são convertidas para as letras básicas correspondentes;</li>
	 * <li>',', '(', ')', 'ª', '|', '°', '[', ']', '{', '}' e a barra invertida são removidos;</li>
	 * <li>Todos os demais símbolos inválidos são trocados por "_" (underline);</li>
	 * </ul>
	 * 
	 * <ul>
	 * <h3>Ordem de execução</h3>
	 * <li><b style="color:orange;">WARNING:</b>Converter símbolos latinos para basicos;</li>
	 * <li><b style="color:orange;">WARNING:</b>Remover os símbolos especiais;</li>
	 * <li><b style="color:orange;">WARNING:</b>Eliminar quebras e espaçamentos indevidos no início e no final da string;</li>
	 * <li><b style="color:orange;">WARNING:</b>Eliminar espaços duplicados (deixar apenas um espaçamento entre os caracteres);</li>
	 * <li><b style="color:orange;">WARNING:</b>Substituir simbolos inválidos por "_" (underline);</li>
	 * <li>Passar string nula não quebra o método;</li>
	 * </ul>
	 * 
	 * @param str
	 * @return
	 */
	public String normalizar(String str);

}
