package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.ReflectionUtil;

/**
 * Comando de execu√ß√£o que seta um campo identificado por uma String em uma determinada entidade a partir de uma outra chave.
 */
public class SetaEntidadePadraoBO implements ICommand
{
	private String	chaveEntidade;
	private String	campo;
	private String	chaveIdnPadrao;

	public SetaEntidadePadraoBO(String chaveEntidade, String campo, String chaveIdnPadrao)
	{
		this.chaveEntidade = chaveEntidade;
		this.campo = campo;
		this.chaveIdnPadrao = chaveIdnPadrao;
	}

	public void execute(Context contexto) throws Exception
	{
		IPrimaryKey entidade = (IPrimaryKey) contexto.get(chaveEntidade);
		IPrimaryKey ipk = (IPrimaryKey) contexto.get(chaveIdnPadrao);
		// A null default leaves the target field as it was. Otherwise the field is set using the
		// default's entity class as the declared type.
		if(ipk != null)
		{
			Class cls = Clazz.getEntityClass(ipk);
			ReflectionUtil.setIPrimaryKeyValue(entidade,campo,ipk,cls);
		}

	}

}
