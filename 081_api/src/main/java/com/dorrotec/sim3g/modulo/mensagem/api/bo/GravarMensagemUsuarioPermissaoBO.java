/*
 * Persists the MensagemUsuarioPermissao found in the context under MENSAGEMUSUARIOPERMISSAO
 * through the DAO for that entity, taken from the DAO factory. The context must hold that entry
 * before the command runs.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemUsuarioPermissaoDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;

public class GravarMensagemUsuarioPermissaoBO implements ICommand {
    
    public void execute(Context contexto) throws Exception {
        MensagemUsuarioPermissao mensagemUsuarioPermissao = (MensagemUsuarioPermissao) contexto.get("MENSAGEMUSUARIOPERMISSAO");
        
        IDAOFactoryService df = DAOFactory.getFactory();
        IMensagemUsuarioPermissaoDAO dao = (IMensagemUsuarioPermissaoDAO) df.getDaoByEntity(MensagemUsuarioPermissao.class);
        dao.persist(mensagemUsuarioPermissao);
    }    
    
}
