/*
 * Prepares the promoter screen's shortcut floating buttons. Each private loader gives a button a
 * transparent background, then sets a bitmap that bmpUtil builds from the action-bar colour of the
 * matching fragment and a drawable icon. The holder also keeps the PromotorActivity it was given
 * and exposes it through a getter.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.graphics.Color;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.floatingactionbutton.FloatingActionButton;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.AcoesFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ConcorrenciaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ObservacaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.PesquisaPromotorFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.RupturaFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.SugestaoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.fragment.ValidadeFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.util.PromotorBitmapViewUtil;

public class MenuAtalhosViewHolder {

    private PromotorActivity activity;
    /**
     * Builds every shortcut bitmap; each loader dereferences it, so it has to be assigned before
     * any loader runs.
     */
    private PromotorBitmapViewUtil bmpUtil;

    private void setActivity(PromotorActivity activity) {
        this.activity = activity;
    }

    private void carregarImagemAtalhoPesquisa(FloatingActionButton atalhoPesquisa) {
        // The background is cleared so that only the generated bitmap, tinted with the fragment's
        // colour, shows on the button.
        atalhoPesquisa.setBackgroundColor(Color.TRANSPARENT);
        atalhoPesquisa.setImageBitmap(bmpUtil
                .criarViewDoAtalho(PesquisaPromotorFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_pesquisa));
    }

    private void carregarImagemAtalhoSugestao(FloatingActionButton atalhoSugestao) {
        atalhoSugestao.setBackgroundColor(Color.TRANSPARENT);
        atalhoSugestao.setImageBitmap(bmpUtil.criarViewDoAtalho(SugestaoFragment.COR_ACTIONBAR,
                R2.drawable.ic_promotor_sugestao));
    }

    private void carregarImagemAtalhoValidade(FloatingActionButton atalhoValidade) {
        atalhoValidade.setBackgroundColor(Color.TRANSPARENT);
        // The validity shortcut is drawn with the stock icon resource, not one named after
        // validity.
        atalhoValidade.setImageBitmap(bmpUtil.criarViewDoAtalho(ValidadeFragment.COR_ACTIONBAR,
                R2.drawable.ic_promotor_estoque));
    }

    private void carregarImagemAtalhoRuptura(FloatingActionButton atalhoRuptura) {
        atalhoRuptura.setBackgroundColor(Color.TRANSPARENT);
        atalhoRuptura.setImageBitmap(bmpUtil.criarViewDoAtalho(RupturaFragment.COR_ACTIONBAR,
                R2.drawable.ic_promotor_ruptura));
    }

    private void carregarImagemAtalhoConcorrencia(FloatingActionButton atalhoConcorrencia) {
        atalhoConcorrencia.setBackgroundColor(Color.TRANSPARENT);
        atalhoConcorrencia.setImageBitmap(bmpUtil.criarViewDoAtalho(ConcorrenciaFragment.COR_ACTIONBAR,
                R2.drawable.ic_promotor_concorrencia));
    }

    private void carregarImagemAtalhoAcao(FloatingActionButton atalhoAcao) {
        atalhoAcao.setBackgroundColor(Color.TRANSPARENT);
        atalhoAcao.setImageBitmap(bmpUtil
                .criarViewDoAtalho(AcoesFragment.COR_ACTIONBAR, R2.drawable.ic_promotor_acao));
    }

    private void carregarImagemAtalhoObservacao(FloatingActionButton atalhoObservacao) {
        atalhoObservacao.setBackgroundColor(Color.TRANSPARENT);
        atalhoObservacao.setImageBitmap(bmpUtil.criarViewDoAtalho(ObservacaoFragment.COR_ACTIONBAR,
                R2.drawable.ic_promotor_observacao));
    }


    /**
     * Returns whatever setActivity stored, or null if it was never called.
     */
    public PromotorActivity getActivity() {
        return activity;
    }
}
