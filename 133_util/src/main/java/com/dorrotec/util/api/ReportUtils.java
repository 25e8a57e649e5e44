/*
 * Pads or cuts a string to a fixed width for report columns, aligned left, right or centered, with
 * a caller-given fill string appended once per padded position. Left and right build the result
 * one position at a time over tamanho steps. Centered fills everything during the first step and
 * returns at once. An alignment other than 0, 1 or 2, or a tamanho of zero or less, gives an empty
 * string.
 */
package com.dorrotec.util.api;

public class ReportUtils {

	/**
	 * Values accepted as the alinhamento argument of fillText.
	 */
	public class Alinhamento {

		public static final int ESQUERDA = 0;
		public static final int DIREITA = 1;
		public static final int CENTRALIZADO = 2;
	}

	/**
	 * Preenche o texto da forma solicitada, se proprio tamanho for menor então
	 * ira chamar a fuction preenchedora de espaço desejada.
	 * 
	 * @param texto
	 * @param tamanho
	 * @param alinhamento
	 * @param caracterPreenchimento
	 */
	public static String fillText(String texto, int tamanho, int alinhamento, String caracterPreenchimento) 
	{	
		String textoFormatado = "";
		
		int j = 0;
		
		// This is negative when texto is longer than tamanho. Left alignment then keeps the first
		// tamanho characters, and so does right alignment, since i < vazio never holds and j
		// simply walks from the start.
		int vazio = tamanho-texto.length();
		for (int i = 0;i < tamanho;i++) {
			//Caso ESQUERDA
			if (alinhamento == Alinhamento.ESQUERDA) {
				if (i < texto.length()) {
					textoFormatado += texto.charAt(i);
				}else {
					textoFormatado += caracterPreenchimento;
				}
			}else {
				//Caso DIREITA
				if (alinhamento == Alinhamento.DIREITA) {
					if (i < vazio) {
						textoFormatado += caracterPreenchimento;
					}else {						
						textoFormatado += texto.charAt(j);
						j++;
					}
				}else {
					//Caso CENTRALIZADO
					if (alinhamento == Alinhamento.CENTRALIZADO) {
						// Example: tamanho 6 and "abc" give vazio 3 and casasFrente 1, so one fill
						// goes in front, then "abc", then resto = 6 - (3 + 1) = 2 fills after it.
						// Odd leftovers land on the right.
						if (vazio > 0) {
							int casasFrente = vazio / 2;
							int x = 0;
							
							for (x = 0; x < tamanho; x++)
							{
								if (casasFrente > x)
								{
									textoFormatado += caracterPreenchimento;
								}
								else
								{
									break;
								}
							}
	
							for (x = 0; x < texto.length(); x++)
							{
								textoFormatado += texto.charAt(x);
							}
	
							int resto = tamanho - (texto.length() + casasFrente);
							for (x = 0; x < resto; x++)
							{
								textoFormatado += caracterPreenchimento;
							}
							return textoFormatado;
						}else 
						{
							// A text as long as or longer than the width is cut to its first
							// tamanho characters, with no padding.
							if (vazio <= 0) {
								textoFormatado = texto.substring(0, tamanho);
								return textoFormatado;
							}
						}
					}
				}
				
				
			}
		}
		
		return textoFormatado;
	}
}
