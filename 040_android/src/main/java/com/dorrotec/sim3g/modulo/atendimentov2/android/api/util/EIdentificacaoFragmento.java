/*
 * Maps each attendance screen to its fragment class and a localized title.
 * FragmentFactory.getFragment(EIdentificacaoFragmento) uses the class to find the matching
 * fragment instance among its pages.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.util;

import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.AgricolaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.CadastroFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.ConsultaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.IniciarAtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.PesquisaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.ResumoClienteFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.VendaFragment;
import com.dorrotec.util.api.AppMessages;

public enum EIdentificacaoFragmento {

    /**
     * Each title is fetched from AppMessages once, when the enum class is initialised, and the
     * same string is kept for as long as the class stays loaded.
     */
    FRAGMENTO_ATENDIMENTO(
            IniciarAtendimentoFragment.class,
            AppMessages.get("standard.atendimentov3.atendimento.titulo")
    ),

    FRAGMENTO_RESUMO_CLIENTE(
            ResumoClienteFragment.class,
            AppMessages.get("standard.atendimentov3.resumo.cliente.titulo")
    ),

    FRAGMENTO_VENDA(
            VendaFragment.class,
            AppMessages.get("standard.atendimentov3.vendas.titulo")
    ),

    FRAGMENTO_CONSULTA(
            ConsultaFragment.class,
            AppMessages.get("standard.atendimentov3.consulta.titulo")
    ),

    FRAGMENTO_CADASTRO(
            CadastroFragment.class,
            AppMessages.get("standard.atendimentov3.cadastro.titulo")
    ),

    FRAGMENTO_PESQUISA(
            PesquisaFragment.class,
            AppMessages.get("standard.atendimentov3.pesquisa.titulo")
    ),

    FRAGMENTO_AGRICOLA(
            AgricolaFragment.class,
            AppMessages.get("standard.atendimentov3.agricola.titulo")
    );

    private final String descricao;
    private final Class<?> identificador;

    /**
     * Arguments come as class, then title; both fields are final, so a constant's pairing is fixed
     * once it is created.
     */
    private EIdentificacaoFragmento(Class<?> identificador, String descricao) {
        this.descricao = descricao;
        this.identificador = identificador;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * FragmentFactory compares this by exact class equality, so only a fragment of this very class
     * matches, not a subclass.
     */
    public Class<?> getIdentificador() {
        return identificador;
    }

}
