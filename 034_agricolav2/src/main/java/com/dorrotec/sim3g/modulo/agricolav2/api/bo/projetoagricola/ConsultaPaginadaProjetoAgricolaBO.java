package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.paginacao.APaginacaoBO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

/**
 * Consulta os projetoAgricola
 */
public class ConsultaPaginadaProjetoAgricolaBO extends APaginacaoBO {

    /**
     * Cria o BO passando o nome da chave do STATE
     *
     * @param stateKey
     * @throws BusinessObjectException
     */
    public ConsultaPaginadaProjetoAgricolaBO(String stateKey) throws BusinessObjectException {
        // The second argument is the fixed list key handed to APaginacaoBO together with the
        // caller's state key.
        super(stateKey, "PROJETOAGRICOLALIST");
    }

    /**
     * Configura a consulta a ser utilizada no BO
     *
     * @param contexto com os parametros e resultados da consulta
     * @return IConsulta
     * @throws Exception em caso de Erro Tecnico
     */
    protected IConsulta configuraConsulta(Context contexto) throws Exception {
        // The cast assumes the ProjetoAgricola DAO builds an IProjetoAgricolaConsulta. Each filter
        // below is read with getUnsafe and applied only when present. A missing key leaves that
        // criterion unrestricted, and with no key set the query has no filters.
        IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
        IProjetoAgricolaConsulta consulta = (IProjetoAgricolaConsulta) dao.criaConsulta();
        Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
        if (usuario != null) {
            consulta.usuario(usuario, true);
        }
        Safra safra = (Safra) contexto.getUnsafe("SAFRA");
        if (safra != null) {
            consulta.safra(safra);
        }
        Cultura cultura = (Cultura) contexto.getUnsafe("CULTURA");
        if (cultura != null) {
            consulta.cultura(cultura);
        }
        Local local = (Local) contexto.getUnsafe("LOCAL");
        if (local != null) {
            consulta.local(local);
        }
        Parceiro parceiro = (Parceiro) contexto.getUnsafe("PARCEIRO");
        if (parceiro != null) {
            consulta.parceiro(parceiro);
        }
        // This method only builds the criteria and never runs the query itself.
        return consulta;
    }
}
