/*
 * Chain that gives the context's EVENTO a default local branch. It loads the user's branch list,
 * picks a default entry from USUARIOFILIALLIST using ReturnUsuarioFilialLocalFilial, and then sets
 * the event's localFilial field from it using the IDNPADRAO key.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePadraoBO;
import com.dorrotec.bo.api.util.entidade.SetaEntidadePadraoBO;
import com.dorrotec.sim3g.entity.api.field.ReturnUsuarioFilialLocalFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaUsuarioFilialListPorUsuarioBO;

public class SetaLocalPadraoEventoBOChain extends ACommandChain {


	protected void prepare() {
		// The list has to be loaded first, because the next step reads it from USUARIOFILIALLIST.
		add(new BuscaUsuarioFilialListPorUsuarioBO());
		add(new BuscaEntidadePadraoBO("USUARIOFILIALLIST", new ReturnUsuarioFilialLocalFilial()));
		add(new SetaEntidadePadraoBO("EVENTO", "localFilial","IDNPADRAO"));
	}

}
