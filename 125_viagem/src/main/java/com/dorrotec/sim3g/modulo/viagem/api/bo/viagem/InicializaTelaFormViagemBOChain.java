/*
 * Fills USUARIOFILIALLIST and FILIAL before InicializaTelaFormViagemBO, which reads both to build
 * VIAGEM. BuscaUsuariosPorHierarquiaBO runs afterwards.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePadraoBO;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioFilialLocalFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaUsuarioFilialListPorUsuarioBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

public class InicializaTelaFormViagemBOChain
	extends ACommandChain
{

	protected void prepare()
	{
		add(new BuscaUsuarioFilialListPorUsuarioBO());
		add(new BuscaEntidadePadraoBO("USUARIOFILIALLIST", new ReturnUsuarioFilialLocalFilial(), "FILIAL"));
		add(new InicializaTelaFormViagemBO());
		add(new BuscaUsuariosPorHierarquiaBO());
	}
}
