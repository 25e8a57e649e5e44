/*
 * Shows, for one atendimento, either the titles still to fall due or the overdue ones, chosen by
 * the TIPO_TITULO long in the intent extras. onCreate reads TIPO_TITULO and ID_ATENDIMENTO, opens
 * an edit facade for that id through IAtendimentoFacadeFactory, sets the action bar title and then
 * builds the screen with initGUI. initGUI stacks a WsViewTitle label above a TitulosListView. The
 * label carries the count of titles fetched from the facade for its local, and the list is filled
 * for the same local and the logged-in user. Every data step reads the atendimentoEdicaoFacade
 * field, so it must be set before initGUI runs.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview.TitulosListView;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;

/**
 * Tela usada para mostrar a lista de titulos a vencer ou vencidos.
 * Tipo da lista eh enviado pelos extras da intent
 *
 */
public class TitulosActivity extends ActionBarActivity {

    /**
     * Top level container for this view.
     */
    private LinearLayout root;
    private Bundle extras;
    /**
     * Decoded from the TIPO_TITULO extra. It decides which facade search and which message key the
     * header label uses.
     */
    private EGrupoFinanceiroTitulo tipoLista;
    private long idAtendimento;
    private WsViewTitle tituloTitulosVencidos;

    private IAtendimentoEdicaoFacade atendimentoEdicaoFacade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent must carry extras. Bundle.getLong returns 0 for a missing key, and that 0
        // goes through getTipoTituloList like any other value.
        extras = getIntent().getExtras();
        this.tipoLista = getTipoTituloList(extras.getLong("TIPO_TITULO"));
        this.idAtendimento = Long.valueOf(extras.getLong("ID_ATENDIMENTO"));

        /* Iniciando facade da view. */
        IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
        // If editar throws, the stack trace is printed and the field stays null. The screen is
        // still built afterwards.
        try {
            this.atendimentoEdicaoFacade = atendimentoFacadeFactory.editar(idAtendimento);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle(AppMessages.get("standard.atendimentov3.visao.titulo") + " - " + AppMessages.get("standard.atendimentov3.titulo"));

        // Built last, after the facade is set, because both the label and the list query it.
        setContentView(initGUI(this.tipoLista));
    }

    /**
     * Only an exact match with the TITULOS_A_VENCER index selects that group. Any other value
     * yields TITULOS_VENCIDOS.
     */
    private EGrupoFinanceiroTitulo getTipoTituloList(Long tipo) {
        return (tipo.longValue() == EGrupoFinanceiroTitulo.TITULOS_A_VENCER.getIndice()) ? EGrupoFinanceiroTitulo.TITULOS_A_VENCER : EGrupoFinanceiroTitulo.TITULOS_VENCIDOS;
    }

    /**
     * Builds the root only once. Later calls return the cached root and ignore tipoLista. The
     * label is added before the list, so it sits on top in the vertical layout.
     */
    public View initGUI(EGrupoFinanceiroTitulo tipoLista) {
        if (root == null) {
            root = new LinearLayout(TitulosActivity.this);
            root.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
            root.setOrientation(LinearLayout.VERTICAL);

            root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

            root.addView(getLabelTitulos(tipoLista));

            root.addView(getTitulosVencidosList(tipoLista));
        }

        return root;
    }

    /**
     * Builds the list for the facade's local and the logged-in user's id, then widens it to the
     * full display width in pixels. initGUI calls it for both list types.
     */
    public TitulosListView getTitulosVencidosList(EGrupoFinanceiroTitulo tipoLista) {
        IUsuarioSessao usuario = ServiceManager.get(IUsuarioSessao.class);
        long idUsuario = usuario.getUsuarioLogadoTO().getIdUsuario();

        TitulosListView titulosVencidosListView = new TitulosListView(this, this.getAtendimentoEdicaoFacade());
        titulosVencidosListView.setBackgroundColor(Color.WHITE);
        titulosVencidosListView.setId(123123123);

        titulosVencidosListView.atualizarTitulos(this.getAtendimentoEdicaoFacade().getLocal(), idUsuario);

        // Reuses the list's own layout params and overrides only the width, so whatever height
        // TitulosListView set is kept.
        ViewGroup.LayoutParams params = titulosVencidosListView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        titulosVencidosListView.setLayoutParams(params);

        titulosVencidosListView.requestLayout();

        return titulosVencidosListView;
    }

    /**
     * The count shown comes from a separate facade search: the overdue search for TITULOS_VENCIDOS
     * and the to-fall-due search otherwise. It is passed as the message argument.
     */
    private View getLabelTitulos(EGrupoFinanceiroTitulo tipoLista) {
        String label;
         if (tipoLista == EGrupoFinanceiroTitulo.TITULOS_VENCIDOS) {
            label = AppMessages.get("standard.atendimentov3.titulos.vencidos", getFinanceiroTituloVencidosListaTO(this.getAtendimentoEdicaoFacade().getLocal()).getTitulos().size());
        } else {
            label = AppMessages.get("standard.atendimentov3.titulos.vencer", getFinanceiroTituloAVencerListaTO(this.getAtendimentoEdicaoFacade().getLocal()).getTitulos().size());
        }

        this.tituloTitulosVencidos = new WsViewTitle(TitulosActivity.this, null, label);
        return this.tituloTitulosVencidos;
    }

    /**
     * Returns null when the search throws, after the exception is handed to
     * AndroidExceptionHandler.
     */
    private FinanceiroTituloListaTO getFinanceiroTituloVencidosListaTO(Long localSelecionado) {
        FinanceiroTituloListaTO to = null;
        try {
            to = this.getAtendimentoEdicaoFacade().buscaTitulosVencidos(localSelecionado);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    /**
     * Same contract as the overdue search: it returns null after a handled exception.
     */
    private FinanceiroTituloListaTO getFinanceiroTituloAVencerListaTO(Long localSelecionado) {
        FinanceiroTituloListaTO to = null;
        try {
            to = this.getAtendimentoEdicaoFacade().buscaTitulosAVencer(localSelecionado);
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        return to;
    }

    public IAtendimentoEdicaoFacade getAtendimentoEdicaoFacade() {
        return atendimentoEdicaoFacade;
    }

    public void setAtendimentoEdicaoFacade(IAtendimentoEdicaoFacade atendimentoEdicaoFacade) {
        this.atendimentoEdicaoFacade = atendimentoEdicaoFacade;
    }

}
