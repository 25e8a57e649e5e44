/*
 * Builds one partner query from optional context entries: type acronym, branch, user, document
 * group and a text search. The query runs and its result goes to PARCEIROLIST. When FILTROVO is
 * present, the minimum-length check on TXTBUSCA runs first, and the filter's idn chooses whether
 * the text matches name or registration.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.validacao.VerificaQuantidadeMinimaCaracteresBO;
import com.dorrotec.bo.api.vo.FiltroVO;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.ITipoParceiroDAO;
import com.dorrotec.sim3g.dao.api.consulta.IParceiroConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaParceiroListPorFiltrosBO implements ICommand {

    /**
     * Values compared with FiltroVO.getIdn to choose the searched field.
     */
    public static final int FILTRO_NOME = 1;
    public static final int FILTRO_MATRICULA = 2;

    public void execute(Context contexto) throws Exception {
        // Verifica qual o filtro de busca.
        FiltroVO filtro = (FiltroVO) contexto.getUnsafe("FILTROVO");
        if (filtro != null) {
            // The length check runs before TXTBUSCA is read, using the filter's pesquisaPor value
            // and the TXTBUSCA key.
            new VerificaQuantidadeMinimaCaracteresBO((filtro.getPesquisaPor() != null ? filtro.getPesquisaPor() : null), "TXTBUSCA").execute(contexto);
        }

        String busca = (String) contexto.getUnsafe("TXTBUSCA");

        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        IParceiroConsulta consulta = (IParceiroConsulta) parceiroDAO.criaConsulta();

        String sglTipoParceiro = (String) contexto.getUnsafe("SGLTIPOPARCEIRO");

        // As in the active-partners lookup, the acronym is resolved to a TipoParceiro before
        // filtering.
        if (sglTipoParceiro != null) {
            ITipoParceiroDAO daoTipoParceiro = (ITipoParceiroDAO) DAOFactory.getDao(TipoParceiro.class);
            TipoParceiro tipoCliente = daoTipoParceiro.findBySigla(sglTipoParceiro);

            consulta.tipoParceiro(tipoCliente);
        }

        Local filial = (Local) contexto.getUnsafe("FILIAL");
        Boolean filtraPorFilial = (Boolean) contexto.getUnsafe("FILTRAPORFILIAL");

        // The branch filter needs a branch and FILTRAPORFILIAL set to true. A branch alone is
        // ignored.
        if (filial != null && filtraPorFilial != null && filtraPorFilial) {
            consulta.filial(filial);
        }

        //usado para filtrar os parceiros por usuario
        Usuario usuario = (Usuario) contexto.getUnsafe("USUARIO");
        if (usuario != null) {
            consulta.usuario(usuario);
        }

        GrupoDocumento grupoDocumento = (GrupoDocumento) contexto.getUnsafe("GRUPODOCUMENTO");
        // Unlike the other filters, the document group is passed even when it is null.
        consulta.grupoDocumento(grupoDocumento);

        // A missing or empty search text skips the name and registration filters.
        if (busca != null && busca.length() > 0) {
            //Inicia com por padrão é sempre FALSO.
            Boolean iniciaCom = (Boolean) contexto.getUnsafe("INICIACOM", new Boolean(false));

            // A non-empty search text needs FILTROVO in the context, since filtro is read here.
            // Example: idn 1 searches by name, idn 2 by registration, and any other idn adds
            // neither.
            if (filtro.getIdn() == FILTRO_NOME) {
                consulta.nome(busca, iniciaCom);
            }

            if (filtro.getIdn() == FILTRO_MATRICULA) {
                consulta.matricula(busca, iniciaCom);
            }
        }

        // The query runs once, after every filter has been added.
        List parceiros = consulta.list(true);

        contexto.set("PARCEIROLIST", parceiros);
    }
}
