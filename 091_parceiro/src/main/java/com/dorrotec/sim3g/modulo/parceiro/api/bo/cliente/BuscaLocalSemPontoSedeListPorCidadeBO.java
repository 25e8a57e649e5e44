package com.dorrotec.sim3g.modulo.parceiro.api.bo.cliente;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.ILocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.Date;
import java.util.List;

public class BuscaLocalSemPontoSedeListPorCidadeBO implements ICommand
{

    /**
     * Busca uma lista de locais sem ponto sede de uma determinada cidade. Os
     * resultados podem ser ou não filtrados por um período de data
     * Nome Tipo Obrigatório Origem Descrição CIDADE Cidade Sim Contexto Cidade
     * que se deseja procurar locais DATADE Date Não Contexto Mínimo da data de
     * criação do local DATAATE Date Não Contexto Máximo da data de criação do
     * local
     * 
     * Dados de Saida do Contexto: Nome Tipo LOCALLIST List LOCALLIST_SIZE Integer
     */
    public void execute(Context contexto) throws Exception
    {
        Cidade cidade = (Cidade) contexto.get("CIDADE");
        IDAO dao = DAOFactory.getDao(Local.class);
        ILocalConsulta consulta = (ILocalConsulta) dao.criaConsulta();
        consulta.cidade(cidade);
        consulta.semPontoSede();
        // Both dates are optional. The period filter is added only when at least one is given, so
        // periodo may receive one null bound.
        Date dataate = (Date) contexto.getUnsafe("DATAATE");
        Date datade = (Date) contexto.getUnsafe("DATADE");
        if (dataate != null || datade != null)
        {
            consulta.periodo(datade, dataate);
        }
        List locais = consulta.list();
        contexto.set("LOCALLIST", locais);
        // LOCALLIST_SIZE mirrors the list just fetched; an empty result gives 0.
        contexto.set("LOCALLIST_SIZE", new Integer(locais.size()));
    }

}
