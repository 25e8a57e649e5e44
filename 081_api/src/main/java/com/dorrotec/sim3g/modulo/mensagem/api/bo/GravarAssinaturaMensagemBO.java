package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemUsuarioAssinaturaDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;

/**
 * <p>Comando responsável pela gravação do objeto que representa
 * a assinatura da mensagem.</p>
 * <p>O nome da entidade assinatura é um pouco estranho, mas ela representa
 * os dados da assinatura do usuário que irão compor a mensagem.
 * 
 * */
public class GravarAssinaturaMensagemBO implements ICommand {
    
    public void execute(Context contexto) throws Exception {
        MensagemUsuarioAssinatura assinatura = (MensagemUsuarioAssinatura) contexto.get("MENSAGEMUSUARIOASSINATURA");
        // Every save sets the active flag to 1 and overwrites what the caller set, so this command
        // never stores an inactive signature.
        assinatura.setIdnAtivo(new Byte("1"));
        
        IDAOFactoryService daoFactory = DAOFactory.getFactory();
        IMensagemUsuarioAssinaturaDAO assinaturaDao = (IMensagemUsuarioAssinaturaDAO) daoFactory.getDaoByEntity(MensagemUsuarioAssinatura.class);
        assinaturaDao.persist(assinatura);
    }
}
