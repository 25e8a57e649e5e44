/*
 * Prepares a USUARIO for saving: for a new user only, it stores the SENHA encrypted by
 * CriptografaSenhaBO.criptografaSenha and sets both registration dates to DateUtil.newDate().
 */
package com.dorrotec.sim3g.modulo.usuario.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.date.DateUtil;

public class ConfiguraUsuarioParaGravacaoBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		Usuario usuario  = (Usuario)contexto.get("USUARIO");
		String senha     = (String)contexto.get("SENHA");
		
		// A primary key of 0 marks a new user; for others nothing changes, and the SENHA read
		// above is unused.
		if(usuario.getPK() == 0)
		{
			usuario.setSenha(CriptografaSenhaBO.criptografaSenha(senha));
			usuario.setDataCadastro(DateUtil.newDate());
			usuario.setDataCadastroSenha(DateUtil.newDate());
		}
	}
}
