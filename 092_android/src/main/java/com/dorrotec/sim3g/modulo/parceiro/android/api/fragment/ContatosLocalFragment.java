/*
 * Builds the contact view for one partner location: a header with a home icon, the location's
 * description and its address in bold, then the location's phones and emails, a separator, and the
 * contacts tied to that location. The whole view tree is built once in the constructor through
 * initGUI and placed in a NestedScrollView under rootView, which callers fetch with getRootView.
 * Nothing here rebuilds the views afterwards.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ContatosLocalFragment {
    private LocalTO local;
    private List<ContatoPessoaImagem> imagens;
    private SelecionaClienteNovoActivity activity;
    private List<ContatoLocalTO> contatos;
    private WsLinearLayout rootView;
    /**
     * Pixel size of 16dp on this device. initGUI computes it first, then uses it for the content's
     * side padding, the header's top padding and the gap between icon and text.
     */
    private int dpi_16;

    public ContatosLocalFragment(SelecionaClienteNovoActivity activity, List<ContatoLocalTO> contatos, LocalTO local, List<ContatoPessoaImagem> imagens) {
        this.activity = activity;
        this.contatos = contatos;
        this.local = local;
        this.imagens = imagens;
        // initGUI reads local, contatos and imagens, so they must be assigned before this call.
        // local must be non-null, because its description, address, phones and emails are read
        // directly.
        initGUI();
    }

    private void initGUI() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // applyDimension multiplies 16 by the display density and the int cast truncates the
        // result: density 1.5 gives 24 px, 2.0 gives 32 px and 2.625 gives 42 px.
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        rootView = new WsLinearLayout(this.activity);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        WsLinearLayout layPrincipal = new WsLinearLayout(activity);
        layPrincipal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layPrincipal.setOrientation(LinearLayout.VERTICAL);
        layPrincipal.setPadding(dpi_16, 0, dpi_16, 0);
        layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        WsLinearLayout layLocal = new WsLinearLayout(activity);
        layLocal.setPadding(0, dpi_16, 0, 0);

        ImageView imgViewLocal = new ImageView(activity);
        imgViewLocal.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_home));
        layLocal.addView(imgViewLocal);

        WsLinearLayout layDescricaoLocal = new WsLinearLayout(activity);
        layDescricaoLocal.setOrientation(LinearLayout.VERTICAL);
        layDescricaoLocal.setPadding(dpi_16, 0, 0, 0);

        layDescricaoLocal.addView(new WsLabel(activity, local.getDescricao()));
        layDescricaoLocal.addView(new WsLabel(activity, local.getEndereco(), Typeface.BOLD));
        layLocal.addView(layDescricaoLocal);

        layPrincipal.addView(layLocal);

        // Phones and emails arrive as plain strings, but the child fragments take ComboTO lists,
        // so each list is converted first.
        List<ComboTO> telefones = stringListToComboTOList(local.getTelefones());
        ContatoTelefonesFragment contatoTelefonesFragment = new ContatoTelefonesFragment(activity, telefones);
        layPrincipal.addView(contatoTelefonesFragment.getRootView());

        List<ComboTO> emails = stringListToComboTOList(local.getEmails());
        ContatoEmailsFragment contatoEmailsFragment = new ContatoEmailsFragment(activity, emails);
        layPrincipal.addView(contatoEmailsFragment.getRootView());

        layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        // The same imagens list given to this object is passed on unchanged, together with this
        // location's contacts.
        ContatosFragment contatosFragment = new ContatosFragment(activity, contatos, imagens);
        layPrincipal.addView(contatosFragment.getRootView());

        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.addView(layPrincipal);
        scroll.setClipToPadding(false);
        scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        rootView.addViewMatchWrap(scroll, 1);
    }

    /**
     * Wraps each string in a ComboTO whose key and label are both that string, keeping order and
     * duplicates; for example ["a", "b"] becomes (a,a) and (b,b). When ModelUtil.listNotEmpty
     * rejects the input, the result is an empty list rather than null, so the child fragments
     * always receive a list.
     */
    private List<ComboTO> stringListToComboTOList(List<String> stringList) {
        List<ComboTO> lista = new ArrayList<>();
        if (ModelUtil.listNotEmpty(stringList)) {
            for (String string : stringList) {
                lista.add(new ComboTO(string, string));
            }
        }
        return lista;
    }

    public WsLinearLayout getRootView() {
        return rootView;
    }
}
