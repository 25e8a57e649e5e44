package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class BuscaParceiroClientePorMatriculaBO implements ICommand
{

    public BuscaParceiroClientePorMatriculaBO()
    {}

    /**
     * Busca um cliente (Parceiro do tipo Cliente) através de sua matrícula
     * Nome Tipo Obrigatoriedade CLIENTEMATRICULA String Sim
     * INICIACOM Boolean Sim
     * 
     * Dados gerados no Contexto nome Tipo PARCEIROLIST List
     */
    public void execute(Context contexto) throws Exception
    {
        // Both inputs are required. nome holds the CLIENTEMATRICULA value, and INICIACOM is passed
        // unchanged to the DAO.
        String nome = (String) contexto.get("CLIENTEMATRICULA");
        Boolean iniciaCom = (Boolean) contexto.get("INICIACOM");
        
        IParceiroDAO parceiroDao = (IParceiroDAO) DAOFactory.getFactory().getDaoByEntity(Parceiro.class);
        List<Parceiro> parceiros = parceiroDao.buscaParceirosClientesPorMatricula(nome, iniciaCom);
        // Replaces any earlier PARCEIROLIST in the context.
        contexto.set("PARCEIROLIST", parceiros);
    }
}
