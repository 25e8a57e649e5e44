/*
 * Integer constants: request codes for each registration form and list, and result codes for the
 * add, change, cancel and save outcomes.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro;

public class RequestResultParams {

	public static final int REQUEST_CODE_CLIENTE = 1;
	public static final int REQUEST_CODE_LOCAL = 2;
	public static final int REQUEST_CODE_CONTATO = 3;
	public static final int REQUEST_CODE_REFERENCIA = 4;
	public static final int REQUEST_CODE_COMISSAO = 5;
	public static final int REQUEST_CODE_EMAIL_LISTAGEM = 6;
	public static final int REQUEST_CODE_EMAIL_FORMULARIO = 7;
	public static final int REQUEST_CODE_TELEFONE_LISTAGEM = 8;
	public static final int REQUEST_CODE_TELEFONE_FORMULARIO = 9;

	/**
	 * Result codes start at 10, above the highest request code of 9, so the two groups never share
	 * a value.
	 */
	public static final int RESULT_CODE_ADICAO = 10;
	public static final int RESULT_CODE_ALTERACAO = 11;
	public static final int RESULT_CODE_CANCELAR = 12;
	public static final int RESULT_CODE_GRAVAR = 13;

}
