/*
 * Builds the client search screen and receives client search results to show. The constructor
 * builds a vertical root layout holding a toolbar, an empty tutorial anchor layout and an
 * ExpandableListView, and installs the toolbar as the activity's action bar. When results arrive
 * through the controller listener, a new adapter is placed on the list on the UI thread and the
 * title shows the result count. getTutorialTO registers the anchor layout in the activity's shared
 * tutorial map and builds the tutorial from every entry in that map.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.android.api.adapters.ClientesListViewAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirov2.ParceiroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

/**
 * Only atualizarResultadoPesquisa among the listener callbacks does any work; the other callbacks
 * are left empty.
 */
public class SelecionaClienteNovoFrame implements IClienteFacade.IClienteControllerListener, ITutorialFrame {
    private Toolbar toolbar;
    private WsLinearLayout rootView;
    protected ExpandableListView clientesList;
	private ClientesListViewAdapter adapter;
    TutorialTO tutorialTO;
    /**
     * Empty layout placed right below the toolbar; both tutorial entries registered in
     * getTutorialTO point at it.
     */
    private WsLinearLayout layTourGuide;

    private SelecionaClienteNovoActivity activity;

	public SelecionaClienteNovoFrame(final SelecionaClienteNovoActivity activity) {
		this.activity = activity;

		initGUI();
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, "", null));
		// The lookup works only after the toolbar layout has been added to rootView, because
		// findViewById searches rootView's children.
		toolbar = (Toolbar) rootView.findViewById(R2.id.menu_top);

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		// Needs the toolbar found above; calling it with a null toolbar would leave the activity
		// without this action bar.
		activity.setSupportActionBar(toolbar);

		// Activity.runOnUiThread runs the block at once when called on the UI thread and posts it
		// otherwise, so clientesList and getListView() may be null until the block has run.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				clientesList = new ExpandableListView(activity);
                clientesList.setCacheColorHint(Color.TRANSPARENT);
                clientesList.setFastScrollEnabled(true);
                clientesList.setGroupIndicator(null);
                // The weight of 1 lets the list take all the height left below the toolbar and the
                // tutorial anchor.
                clientesList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
                rootView.addView(clientesList);
			}
		});
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	@Override
	public void atualizaResultadoPesquisaClientes(List<ClienteTO> clientes, long quantidadePesquisa, long quantidadeTotal) {
	}

	@Override
	public void atualizarResultadoPesquisa(List<ParceiroTO> clientes) {
        // Every result set replaces the adapter instead of updating the old one, so list state
        // such as expanded groups starts over for each search.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clientesList.invalidate();
                adapter = new ClientesListViewAdapter(activity, clientes);
                clientesList.setAdapter(adapter);
                // The title comes from a localized message that receives the result count, for
                // example 12 for twelve partners.
                activity.setTitle(AppMessages.get("clientes.table.group", clientes.size()));
            }
        });
	}

	@Override
	public void atualizaClienteSelecionado(ClienteTO cliente) {
	}

	@Override
	public void atualizaLocalSelecionado(String codigoLocalRefinado) throws Exception {
	}

    @Override
	public void atualizaGruposParceiro(List<ComboTO> gruposParceiro) {
	}

    public ExpandableListView getListView() {
        return clientesList;
    }

    @Override
    public TutorialTO getTutorialTO() {
        // Writes into the activity's shared map, keyed by the enum name, so calling this again
        // overwrites these two entries rather than adding duplicates.
        activity.mapConfigViews.put(EWSTutorialFuncionalidade.CLI_PESQUISA.toString(), WSTutorialConfiguracao.builder
                .view(layTourGuide)
                .codigo(EWSTutorialFuncionalidade.CLI_PESQUISA)
                .build());

        activity.mapConfigViews.put(EWSTutorialTela.CLI_PESQUISA_Listagem.toString(), WSTutorialConfiguracao.builder
                .view(layTourGuide)
                .codigo(EWSTutorialTela.CLI_PESQUISA_Listagem)
                .build());

        // The tutorial uses all values in the map, including any entries other code has put there,
        // not only the two added above.
        return WSTutorial.build(EWSTutorialFuncionalidade.CLI_PESQUISA,
                activity.mapConfigViews.values());
    }
}
