/*
 * Seeds the context for an attendance search. It sets the current user and their hierarchy, the
 * full list of attendance types, a default date range, default transmission flags and an empty
 * result list.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InicializarPesquisaAtendimentoBO implements ICommand {

    @SuppressWarnings("unchecked")
    public void execute(Context contexto) throws Exception {
        // Copies the logged-in user into USUARIO before BuscaUsuariosPorHierarquiaBO runs on the
        // same context. This is also the key that FiltraAtendimentosPorUsuarioBO reads.
        contexto.set("USUARIO", contexto.get("USUARIOLOGADO"));
        new BuscaUsuariosPorHierarquiaBO().execute(contexto);
        ITipoAtendimentoDAO tipoAtendimentoDao = (ITipoAtendimentoDAO) DAOFactory.getFactory().getDaoByEntity(TipoAtendimento.class);
        List<TipoAtendimento> tipoAtendimentoList = tipoAtendimentoDao.getList();
        contexto.set("TIPOATENDIMENTOLIST", tipoAtendimentoList);
        // DATAINICIO comes from DateUtil.add applied to the current date with -30. DATAFIM, set
        // next, comes from a separate current-date call.
        Date dataInicio = DateUtil.add(DateUtil.newDate(), -30);
        contexto.set("DATAINICIO", dataInicio);
        Date dataFim = DateUtil.newDate();
        contexto.set("DATAFIM", dataFim);
        contexto.set("NAOTRANSMITIDOS", new Boolean(true));
        contexto.set("TRANSMITIDOS", new Boolean(false));
        contexto.set("ATENDIMENTOLIST", new ArrayList<>(0));
    }

}
