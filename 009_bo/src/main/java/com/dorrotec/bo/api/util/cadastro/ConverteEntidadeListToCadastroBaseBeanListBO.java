/*
 * Replaces the entity list stored under ENTIDADELIST with a list of CadastroBaseBean built from
 * each element, keeping the order.
 */
package com.dorrotec.bo.api.util.cadastro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConverteEntidadeListToCadastroBaseBeanListBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		List entidade = (List) contexto.get("ENTIDADELIST");

		List saida = new ArrayList(0);

		Iterator it = entidade.iterator();
		while (it.hasNext()) {
			// Each element must also implement IDescricao and IIdnAtivo, since the bean
			// constructor casts to them.
			IPrimaryKey obj = (IPrimaryKey) it.next();
			saida.add(new CadastroBaseBean(obj));
		}

		contexto.set("ENTIDADELIST", saida);
	}

}
