package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaParceiroClientePorNomeBO implements ICommand
{
    /**
     * Busca um cliente (Parceiro do tipo Cliente) através de seu nome.
     * Nome Tipo Obrigatoriedade CLIENTENOME String Sim
     * INICIACOM Boolean Sim USUARIO Usuario Sim
     *  
     *
     * Dados gerados no Contexto nome Tipo PARCEIROLIST List
     */
    public void execute(Context contexto) throws Exception
    {
        // CLIENTENOME, INICIACOM and USUARIO are required and fail in get when absent.
        String nome = (String) contexto.get("CLIENTENOME");
        Boolean iniciaCom = (Boolean) contexto.get("INICIACOM");
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        // IDNENVIACLIENT is optional and defaults to 0 when absent; any given value is passed
        // through unchanged.
        Byte idnEnviaClient = (Byte) contexto.getUnsafe("IDNENVIACLIENT");
        if (idnEnviaClient == null)
            idnEnviaClient = new Byte((byte) 0);

        IParceiroDAO parceiroDao = (IParceiroDAO) DAOFactory.getFactory().getDaoByEntity(Parceiro.class);
        List<Parceiro> parceiros = parceiroDao.buscaParceirosClientesPorNome(nome, usuario, iniciaCom, idnEnviaClient);
        contexto.set("PARCEIROLIST", parceiros);
    }
}
