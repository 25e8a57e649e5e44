/*
 * Builds the trip query screen state by running commands in a fixed order over one shared context.
 * The early steps work with USUARIOFILIALLIST and FILIAL. An inline step then sets FILIAL to the
 * sole entry's branch. The trip list search runs last, so it sees that FILIAL.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePadraoBO;
import com.dorrotec.bo.api.util.entidade.BuscaListPorClasseBO;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioFilialLocalFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaUsuarioFilialListPorUsuarioBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

import java.util.List;

public class InicializaTelaConsultaViagemBOChain
	extends ACommandChain
{

	protected void prepare()
	{
		add(new BuscaListPorClasseBO(UsuarioFilial.class, "USUARIOFILIALLIST"));
		add(new BuscaEntidadePadraoBO("USUARIOFILIALLIST", new ReturnUsuarioFilialLocalFilial(), "FILIAL"));
		add(new DataInicioConsultaViagemBO());
		add(new BuscaUsuariosPorHierarquiaBO());
		add(new BuscaUsuarioFilialListPorUsuarioBO());
		// com uma unica filial disponivel, ela eh selecionada
		add(new ICommand()
		{
			public void execute(Context contexto) throws Exception
			{
				List filiais = (List) contexto.get("USUARIOFILIALLIST");
				// A null list, or one with zero or several entries, leaves FILIAL as the earlier
				// steps set it.
				if (filiais != null && filiais.size() == 1)
				{
					contexto.set("FILIAL", ((UsuarioFilial) filiais.get(0)).getLocalFilial());
				}
			}
		});
		add(new BuscaViagemListBOChain());
	}
	
	
}
