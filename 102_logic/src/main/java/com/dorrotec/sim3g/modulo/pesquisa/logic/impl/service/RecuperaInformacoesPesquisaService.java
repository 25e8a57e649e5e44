/*
 * Supplies survey summaries to a generic entity-information service under the PESQUISA entity
 * name. getInformacoesEntidadeList asks BuscasPesquisa for the surveys of the logged-in user,
 * filtered from a start date when one is given. It then turns each PesquisaTO into a map of three
 * labelled, ordered fields.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.service;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.query.BuscasPesquisa;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.to.InformacaoEntidadeTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecuperaInformacoesPesquisaService implements IRecuperaInformacoesEntidadeService {

    @Override
    public ENomeEntidade getNomeEntidade() {
        return ENomeEntidade.PESQUISA;
    }

    @Override
    public List<Map<String, InformacaoEntidadeTO>> getInformacoesEntidadeList(final Date inicio, final Date fim, final long idUsuarioLogado, final boolean isWeb) throws Exception {
        final Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuarioLogado);
        final List<PesquisaTO> retornoList;
        // With no start date, the query filters by user only, so it returns every survey of that
        // user whatever its dates.
        if(inicio != null) {
            retornoList = BuscasPesquisa.inicio(inicio).usuario(usuarioLogado).getPesquisaTOList(false);
        } else {
            retornoList = BuscasPesquisa.usuario(usuarioLogado).getPesquisaTOList(false);
        }

        // An empty query result yields an empty list here, not null.
        final List<Map<String, InformacaoEntidadeTO>> itens = new ArrayList<Map<String, InformacaoEntidadeTO>>();
        for(PesquisaTO to : retornoList) {
            final Map<String, InformacaoEntidadeTO> item = new HashMap<String, InformacaoEntidadeTO>();
            // Each field carries a label, a value and an order index of 0, 1 or 2. The map keys
            // descricao, data and datafim tell the fields apart, because both date fields share
            // the label Data.
            item.put("descricao", new InformacaoEntidadeTO("Descricao", to.getNomePesquisa(), 0));
            item.put("data", new InformacaoEntidadeTO("Data", to.getDataInicioVigencia(), 1));
            item.put("datafim", new InformacaoEntidadeTO("Data", to.getDataFimVigencia(), 2));
            itens.add(item);
        }
        return itens;
    }
}
