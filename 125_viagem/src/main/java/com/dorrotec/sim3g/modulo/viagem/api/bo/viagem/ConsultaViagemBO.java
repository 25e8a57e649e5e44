/*
 * Runs an unpaged trip search by professional and period, plus filial and trip number when given.
 * Approval siglas are limited to those flagged in the context. The list is stored as VIAGEMLIST,
 * and OrdenaViagemListPorDataSaidaBO then orders it by departure date.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.consulta.IViagemConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.service.IGetParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsultaViagemBO implements ICommand {

    /**
     * Builds the sigla filter from three optional flags, with null counting as false. For example,
     * pendentes TRUE, aprovadas null and reprovadas TRUE give ["PD", "RP"]. All false or null give
     * an empty list, and its effect depends on how the consulta handles it.
     */
    private List getSiglas(Boolean pendentes, Boolean aprovadas, Boolean reprovadas) {
        List siglas = new ArrayList();
        if (pendentes != null && pendentes.booleanValue()) {
            siglas.add("PD");
        }
        if (aprovadas != null && aprovadas.booleanValue()) {
            siglas.add("AP");
        }
        if (reprovadas != null && reprovadas.booleanValue()) {
            siglas.add("RP");
        }

        return siglas;
    }

    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario) contexto.get("USUARIO");

        // FILIAL, SOMENTE_FINALIZADAS, NUMEROVIAGEM and the three status flags use getUnsafe and
        // are optional. Filial and trip number filters apply only when present.
        Local filial = (Local) contexto.getUnsafe("FILIAL");
        Date inicio = (Date) contexto.get("DATADE");
        Date fim = (Date) contexto.get("DATAATE");
        Boolean finalizadas = (Boolean) contexto.getUnsafe("SOMENTE_FINALIZADAS");
        Boolean usarHierarquia = (Boolean) contexto.get("USAR_HIERARQUIA");

        Boolean pendentes = (Boolean) contexto.getUnsafe("PENDENTES");
        Boolean aprovadas = (Boolean) contexto.getUnsafe("APROVADAS");
        Boolean reprovadas = (Boolean) contexto.getUnsafe("REPROVADAS");

        String numeroViagem = (String) contexto.getUnsafe("NUMEROVIAGEM");

        IDAO dao = DAOFactory.getDao(Viagem.class);

        IViagemConsulta consulta = (IViagemConsulta) dao.criaConsulta();

        // USAR_HIERARQUIA is unboxed here, so a null value throws NullPointerException.
        consulta.profissional(usuario, usarHierarquia.booleanValue());
        consulta.periodo(inicio, fim);

        if (filial != null) {
            consulta.filial(filial);
        }
        if (numeroViagem != null) {
            consulta.numeroViagem(numeroViagem);
        }
        
        IGetParam param = ServiceManager.get(IGetParam.class);
        
        consulta.sglTipoSituacaoAprovacao(getSiglas(pendentes, aprovadas, reprovadas));
        consulta.finalizadas(finalizadas);

        List list = consulta.list();

        // The list must be in the context before sorting, because the ordering command receives
        // only the context.
        contexto.set("VIAGEMLIST", list);

        //
        // Ordena viagens por data de inicio da viagem
        //
        new OrdenaViagemListPorDataSaidaBO().execute(contexto);
    }
}
