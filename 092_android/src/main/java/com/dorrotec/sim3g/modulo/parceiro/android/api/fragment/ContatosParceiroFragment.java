/*
 * Assembles the full contact screen for one partner: first the contacts with no location, then one
 * ContatosLocalFragment block per location, stacked vertically inside a NestedScrollView under
 * rootView. Contacts are fetched from the activity through buscarContatos while the constructor
 * builds the views. Construction therefore makes one lookup for the unlocated contacts plus one
 * lookup per location.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;

import java.util.List;

public class ContatosParceiroFragment {
    private Long idParceiro;
    private List<LocalTO> locais;
    private List<ContatoPessoaImagem> imagens;
    private WsLinearLayout rootView;
    private SelecionaClienteNovoActivity activity;

    public ContatosParceiroFragment(SelecionaClienteNovoActivity activity, Long idParceiro, List<LocalTO> locais, List<ContatoPessoaImagem> imagens) {
        this.activity = activity;
        this.idParceiro = idParceiro;
        this.locais = locais;
        this.imagens = imagens;
        // locais must be non-null since initGUI iterates it. An empty list leaves only the block
        // of contacts without a location.
        initGUI();
    }

    private void initGUI() {
        rootView = new WsLinearLayout(this.activity);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        WsLinearLayout layPrincipal = new WsLinearLayout(activity);
        layPrincipal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layPrincipal.setOrientation(LinearLayout.VERTICAL);

        // Contatos sem local
        List<ContatoLocalTO> contatosSemLocal = activity.buscarContatos(idParceiro, null);
        // Passing a null location asks buscarContatos for this partner's contacts without a
        // location. This block is always added first, above every location block.
        ContatosFragment contatosFragment = new ContatosFragment(activity, contatosSemLocal, imagens);
        layPrincipal.addView(contatosFragment.getRootView());

        // Location blocks follow the order of locais, and every block receives the same imagens
        // list.
        for (LocalTO local : locais) {
            List<ContatoLocalTO> contatos = activity.buscarContatos(idParceiro, local);
            ContatosLocalFragment fragment = new ContatosLocalFragment(activity, contatos, local, imagens);
            layPrincipal.addView(fragment.getRootView());
        }

        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.addView(layPrincipal);
        scroll.setClipToPadding(false);
        scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        rootView.addViewMatchWrap(scroll, 1);
    }

    public WsLinearLayout getRootView() {
        return rootView;
    }
}
