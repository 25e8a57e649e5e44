package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

import java.util.ArrayList;

/**
 * <p>
 * <strong>Descrição</strong>: Esta classe tem a função de implementar as regras
 * de negócio na listagem de serviços por um tipo de serviço.<br>
 * <strong>Responsabilidades</strong>: Buscar serviços por tipo de serviço.
 * </p>
 */
public class BuscaServicoPorTipoServicoBO implements ICommand {

	public BuscaServicoPorTipoServicoBO() {
		super();
	}

	/**
	 * <p>
	 * Responsável por buscar a lista de serviços que um tipo de serviço possui.
	 * </p>
	 * 
	 * @param contexto
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 */
	public void execute(Context contexto) throws Exception {
		TipoServico tipoServico = (TipoServico) contexto
				.get("TIPOSERVICO");
		// A missing TIPOSERVICO still yields a list, so later steps reading SERVICOLIST get an
		// empty list instead of null.
		if (tipoServico == null) {
			contexto.set("SERVICOLIST", new ArrayList());
		} else {
			// When a type is given, whatever getServicoList returns, null included, is stored as
			// is.
			contexto.set("SERVICOLIST", tipoServico
					.getServicoList());
		}
	}

}
