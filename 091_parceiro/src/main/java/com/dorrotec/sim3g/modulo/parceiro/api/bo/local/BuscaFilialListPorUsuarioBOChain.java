/*
 * Runs two commands in sequence on the same context. First it loads the user's UsuarioFilial list,
 * then it reduces that list to unique branches stored under chaveRetorno. The second command reads
 * "USUARIOFILIALLIST", so the order of the calls matters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

/** 
 * Busca Filial por Usuario
 * 
 */
public class BuscaFilialListPorUsuarioBOChain implements ICommand {

	private String chaveRetorno = null;

	public BuscaFilialListPorUsuarioBOChain( String chaveRetorno ){
		this.chaveRetorno = chaveRetorno;
	}

	public void execute(Context contexto) throws Exception {
		new BuscaUsuarioFilialListPorUsuarioBO().execute(contexto);
		// If chaveRetorno is null, the second command stores its result under "FILIALLIST".
		new BuscaFilialListPorUsuarioFilialListBO( this.chaveRetorno ).execute(contexto);
	}
}
