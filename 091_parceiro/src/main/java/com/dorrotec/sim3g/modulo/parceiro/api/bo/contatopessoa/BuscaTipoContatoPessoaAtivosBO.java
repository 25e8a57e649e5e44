/*
 * Loads only the active contact types through the TipoContato DAO and stores them under
 * TIPOCONTATOPESSOALIST; this step runs as part of InicializaFormularioContatoPessoaBOChain.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoContatoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoContato;

import java.util.List;

public class BuscaTipoContatoPessoaAtivosBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		ITipoContatoDAO tipoContatoDAO = (ITipoContatoDAO)DAOFactory.getFactory().getDaoByEntity(TipoContato.class);

		List contatos = tipoContatoDAO.buscaTiposAtivos();

		contexto.set("TIPOCONTATOPESSOALIST", contatos);

	}

}
