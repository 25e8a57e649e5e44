package com.dorrotec.util.api;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe utilitaria para Strings.
 */
public class StringUtil {

	private static final String STRING_ANONIMIZADA = "Anonimizado";
	private static final String EMAIL_ANONIMIZADO = "anonimizado@anonimizado.com";

	/**
	 * @return <code>true</code> se a string for nula, vazia ou contiver apenas espaços.
	 */
	public static boolean isEmpty(String valor) {
		return valor == null || valor.trim().length() == 0;
	}

	public static boolean isNotEmpty(String valor) {
		return !isEmpty(valor);
	}

	/**
	 * Remove os espaços das pontas; uma string vazia resulta em null.
	 */
	public static String trimToNull(String valor) {
		return isEmpty(valor) ? null : valor.trim();
	}

	/**
	 * Remove os espaços das pontas; null resulta em uma string vazia.
	 */
	public static String trimToEmpty(String valor) {
		return valor == null ? "" : valor.trim();
	}

	/**
	 * Compara alfabeticamente, sem diferenciar maiúsculas nem acentos. Nulos ficam antes.
	 */
	public static int comparar(String s1, String s2) {
		if (s1 == null) {
			return s2 == null ? 0 : -1;
		}
		if (s2 == null) {
			return 1;
		}
		Collator collator = Collator.getInstance();
		collator.setStrength(Collator.PRIMARY);
		return collator.compare(s1, s2);
	}

	/**
	 * Divide a string em cada ocorrência do separador (literal, não expressão regular),
	 * mantendo as partes vazias.
	 */
	public static String[] split(String valor, String separador) {
		List<String> partes = new ArrayList<String>();
		int inicio = 0;
		int pos;
		while ((pos = valor.indexOf(separador, inicio)) != -1) {
			partes.add(valor.substring(inicio, pos));
			inicio = pos + separador.length();
		}
		partes.add(valor.substring(inicio));
		return partes.toArray(new String[partes.size()]);
	}

	/**
	 * Primeira letra em maiúscula.
	 */
	public static String ucfirst(String valor) {
		if (valor == null || valor.length() == 0) {
			return valor;
		}
		return Character.toUpperCase(valor.charAt(0)) + valor.substring(1);
	}

	/**
	 * Primeira letra em minúscula.
	 */
	public static String lcfirst(String valor) {
		if (valor == null || valor.length() == 0) {
			return valor;
		}
		return Character.toLowerCase(valor.charAt(0)) + valor.substring(1);
	}

	public static String replaceAll(String valor, String regex, String substituto) {
		return valor == null ? null : valor.replaceAll(regex, substituto);
	}

	public static String replaceFirst(String valor, String regex, String substituto) {
		return valor == null ? null : valor.replaceFirst(regex, substituto);
	}

	public static boolean contains(String valor, String procurado) {
		return valor != null && procurado != null && valor.indexOf(procurado) != -1;
	}

	/**
	 * Remove os acentos (á -> a, ç -> c).
	 */
	public static String unAccent(String valor) {
		if (valor == null) {
			return null;
		}
		return Normalizer.normalize(valor, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	/**
	 * Remove os acentos e os caracteres especiais, mantendo letras, números e espaços.
	 */
	public static String retiraAcentoCarEspeciais(String valor) {
		if (valor == null) {
			return null;
		}
		return unAccent(valor).replaceAll("[^A-Za-z0-9 ]", "");
	}

	/**
	 * Iniciais do primeiro e do último nome, em maiúsculas ("Maria da Silva" -> "MS").
	 */
	public static String retornaInicias(String nome) {
		if (isEmpty(nome)) {
			return "";
		}
		String[] nomes = nome.trim().split("\\s+");
		String iniciais = nomes[0].substring(0, 1);
		if (nomes.length > 1) {
			iniciais += nomes[nomes.length - 1].substring(0, 1);
		}
		return iniciais.toUpperCase();
	}

	/**
	 * Troca as entidades HTML pelos caracteres e retira as tags.
	 */
	public static String replaceHtmlToString(String html) {
		if (html == null) {
			return null;
		}
		return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}

	/**
	 * Escapa a string para uso dentro de uma string JSON/JavaScript entre aspas.
	 */
	public static String escapeString(String valor) {
		if (valor == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(valor.length());
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			switch (c) {
			case '\\':
				sb.append("\\\\");
				break;
			case '"':
				sb.append("\\\"");
				break;
			case '\'':
				sb.append("\\'");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Troca as quebras de linha por &lt;br&gt;.
	 */
	public static String nlToBr(String valor) {
		if (valor == null) {
			return null;
		}
		return valor.replaceAll("\r\n|\r|\n", "<br>");
	}

	/**
	 * Texto que substitui os dados pessoais anonimizados.
	 */
	public static String getStringAnonimizada() {
		return STRING_ANONIMIZADA;
	}

	/**
	 * Texto que substitui um dado pessoal anonimizado; um valor nulo continua nulo.
	 */
	public static String getStringAnonimizada(String valor) {
		return valor == null ? null : STRING_ANONIMIZADA;
	}

	/**
	 * E-mail que substitui os e-mails anonimizados.
	 */
	public static String getEmailAnonimizada() {
		return EMAIL_ANONIMIZADO;
	}

	/**
	 * Troca cada caractere por zero, mantendo o tamanho; um valor nulo continua nulo.
	 */
	public static String getNumeroAnonimizado(String numero) {
		if (numero == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(numero.length());
		for (int i = 0; i < numero.length(); i++) {
			sb.append('0');
		}
		return sb.toString();
	}
}
