package com.dorrotec.sim3g.modulo.atendimentov3.api.bo.consulta;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.OrdenaListaBO;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.entity.util.api.comparator.ComparaHora;
import com.dorrotec.entity.util.api.comparator.CompositeComparator;
import com.dorrotec.sim3g.entity.api.field.ReturnAtendimentoDataInicio;
import com.dorrotec.sim3g.entity.api.field.ReturnAtendimentoHoraInicio;

public class PesquisarAtendimentosBOChain extends ACommandChain {

    /**
     * Order matters here: the date search loads ATENDIMENTOLIST, each filter after it narrows that
     * list, and the sort is added last.
     */
    protected void prepare() {
        //recupera atendimentos por data
        this.add(new BuscaAtendimentosPorDataBO());
        //filtros por usuario, local e parceiro
        this.add(new FiltraAtendimentosPorUsuarioBO());
        this.add(new FiltraAtendimentosPorLocalEParceiroBO());
        //filtro por tipo atendimento
        this.add(new FiltraAtendimentosPorTipoBO());
        //filtro por transmitido
        this.add(new FiltraAtendimentosTransmitidosBO());
        //filtro por tipo atendimento
        this.add(new FiltraAtendimentosPorTipoBO());
        // ordena lista de atendimentos
        CompositeComparator comparator = new CompositeComparator();
        // Atendimentos are sorted by start date, and start time breaks ties between equal dates.
        comparator.addComparator(new ComparaDatas(new ReturnAtendimentoDataInicio(), true));
        comparator.addComparator(new ComparaHora(new ReturnAtendimentoHoraInicio(), true));
        this.add(new OrdenaListaBO("ATENDIMENTOLIST", comparator));
    }
    
    @Override
    public void execute(Context contexto) throws Exception {
        // The finished or unfinished filter runs after the whole chain, so it acts on the sorted
        // list; it only removes entries, so the order is kept.
        super.execute(contexto);
        // Both flags must be present in the context, since unboxing a null Boolean throws
        // NullPointerException.
        boolean finalizados = (Boolean) contexto.get("FINALIZADOS");
        boolean naofinalizados = (Boolean) contexto.get("NAOFINALIZADOS");
        // caso tenha as duas ou nenhuma opcao selecionada, entao
        // nao filtra os finalizados ou nao finalizados
        if (finalizados ^ naofinalizados) {
            if (finalizados) {
                new FiltraAtendimentosPorFinalizadoBO().execute(contexto);
            }
            else {
                new FiltraAtendimentosPorNaoFinalizadoBO().execute(contexto);
            }
        }
    }
}
