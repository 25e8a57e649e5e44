/*
 * Builds the route-registration screen in code and gives its activity a single object for reaching
 * the three tab fragments. The constructor creates the vertical root with the app bar, tabs and an
 * empty guide container. configureFragments then adds a three-page ViewPager (filters, clients,
 * route) tied to the tabs, and configureRodape adds a hidden footer with three action buttons. The
 * page-change listener keeps the activity's filters, its client lists and its action bar in step
 * with the selected tab, using two flags shared between calls. Most public methods pass calls
 * straight to a fragment, so they need configureFragments to have run first.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro;

import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments.RotaCadastroClientesFragment;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments.RotaCadastroFiltrosFragment;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments.RotaCadastroRotaFragment;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroClientesTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltrosSelecionadosTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class RotaCadastroFrame implements ITutorialFrame {

    private ViewPager pager;

    private WsLinearLayout rootView;

    private WsGenericPagerAdapter adapter;

    private TabLayout tabLayout;

    private AppBarLayout layToolbar;

    private WsLinearLayout layoutBottom;

    private WsImageButton btnOrdenacao;

    private WsImageButton btnRotaDireta;

    private WsImageButton btnRotaSimulada;

    private WsLinearLayout layTourGuide;

    /**
     * Set to true once the clients search has run on entering tab 1, and reset only when tab 0 is
     * selected. So leaving the filters tab and coming back to clients runs a fresh search, while
     * moving between clients and route does not.
     */
    private boolean isBuscaClientesRealizada = false;

    /**
     * Tracks whether atualizarActionbar(true) was last applied, so paging between tabs 1 and 2
     * does not repeat the call; selecting tab 0 clears it.
     */
    private boolean isAtualizouActionBar = false;

    /**
     * The fragment fields below stay null until their getters run, which configureFragments does.
     */
    RotaCadastroActivity activity;

    RotaCadastroFiltrosFragment filtrosFragment;

    RotaCadastroClientesFragment clientesFragment;

    RotaCadastroRotaFragment rotaFragment;


    /**
     * Only the header is built here; the pager and footer are added by separate public calls, in
     * the order the activity chooses.
     */
    public RotaCadastroFrame(RotaCadastroActivity activity) {
        this.activity = activity;
        initGUI();
    }

    /**
     * Monta o layout principal, orienta a tela para a vertical
     * e inicializa os comportamentos da Action Bar
     */
    private void initGUI(){

        this.rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);//Seta o tamanho e o Layout parans
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);//Seta a cor de fundo da tela
        rootView.setOrientation(LinearLayout.VERTICAL);//orienta a tela vertcalmente

        layToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(activity, "Cadastro de rota" , null);//Retorna a action bar padrão
        layToolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//Match_wrap da action bar

        tabLayout = new TabLayout(activity);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setBackgroundColor(Color.parseColor("#BDBDBD"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The tabs are nested inside the app bar, so they sit directly under the toolbar title.
        layToolbar.addView(tabLayout);

        rootView.addView(layToolbar);

        // The guide container is added before the pager, so anything placed in it appears between
        // the tabs and the pages.
        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        configureFloatActionButtons();

        // With pan mode the window slides up to keep the focused field visible, rather than
        // resizing the layout, when the keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public WsLinearLayout getRootView() {
        return rootView;
    }

    @Override
    public TutorialTO getTutorialTO() {
        return null;
    }

    private void configureFloatActionButtons(){

    }

    public void configureFragments() {

        LinearLayout linearPager = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0.5f);
        linearPager.setLayoutParams(params);

        // The order of addFragment calls sets the page positions the listener below relies on: 0
        // is filters, 1 is clients and 2 is route.
        adapter = new WsGenericPagerAdapter(activity.getSupportFragmentManager(), activity);
        adapter.addFragment(getFiltrosFragment(), AppMessages.get("standard.rota.filtros.upper"), null);
        adapter.addFragment(getClientesFragment(), AppMessages.get("standard.rota.clientes.upper"), null);
        adapter.addFragment(getRotaFragment(), AppMessages.get("standard.rota.rota.upper"), null);

        pager = new ViewPager(activity);
        pager.setAdapter(adapter);
        pager.setId(1048576);
        pager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // The filters fragment is used before any null check, so this needs
                // configureFragments to have run.
                getAbaFiltros().escondeTeclado();

                // On returning to tab 0 with stored filters, the fragment is refilled from them
                // before the block below clears the activity's filters.
                if (activity.getFiltros() != null && position == 0) {
                    RotaCadastroFiltrosSelecionadosTO filtrosSelecionadosTO = activity.getFiltros();
                    filtrosFragment.atualizaInformacoes(filtrosSelecionadosTO);
                } else if (position == 1 || activity.getFiltros() == null) {
                    activity.popularFiltros();
                    filtrosFragment.atualizaInformacoes(activity.getFiltros());
                }

                // The search is started from the filters fragment only on the first entry to tab 1
                // since the last visit to tab 0.
                if (position == 1 && !isBuscaClientesRealizada) {
                    filtrosFragment.buscarClientes();

                    if (!isAtualizouActionBar) {
                        activity.atualizarActionbar(true);
                        isAtualizouActionBar = true;
                    }

                    isBuscaClientesRealizada = true;
                } else if (position == 0) {
                    activity.atualizarActionbar(false);
                    isAtualizouActionBar = false;
                    activity.limparParceiroLocalListFiltrado();
                    activity.limparFiltros();
                    isBuscaClientesRealizada = false;
                } else {
                    if (!isAtualizouActionBar) {
                        activity.atualizarActionbar(true);
                        isAtualizouActionBar = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Links the tabs to the pager so a tab tap changes the page and a swipe moves the tab
        // indicator.
        tabLayout.setupWithViewPager(pager);
        linearPager.addView(pager);
        // Weight 1 lets the pager take the height left over by the app bar and a footer added with
        // weight 0.
        rootView.addView(linearPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

    }

    /**
     * Called after configureFragments, the footer lands below the pager in the vertical root. It
     * starts hidden, and rodapeVisible toggles it.
     */
    public void configureRodape() {
        layoutBottom  = new WsLinearLayout(activity);
        layoutBottom.setOrientation(LinearLayout.HORIZONTAL);
        layoutBottom.setGravity(Gravity.BOTTOM);
        layoutBottom.setBackgroundColor(Color.argb(255, 0, 121, 107));

        btnOrdenacao = new WsImageButton(activity);
        // setBackground exists only from API 16, so older devices get a transparent color instead;
        // the same check repeats for each button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            btnOrdenacao.setBackground(null);
        else
            btnOrdenacao.setBackgroundColor(Color.TRANSPARENT);
        btnOrdenacao.setImageResource(R2.drawable.ic_branco_ordenar_dp24);
        btnOrdenacao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                getRotaCadastroActivity().abrirTelaOrdenacao();
            }
        });
        layoutBottom.addViewMatchWrap(btnOrdenacao, 1f);

        btnRotaDireta = new WsImageButton(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            btnRotaDireta.setBackground(null);
        else
            btnRotaDireta.setBackgroundColor(Color.TRANSPARENT);
        btnRotaDireta.setImageResource(R2.drawable.ic_rota_direta);
        btnRotaDireta.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                getRotaCadastroActivity().abrirRotaDireta();
            }
        });
        layoutBottom.addViewMatchWrap(btnRotaDireta, 1f);

        btnRotaSimulada = new WsImageButton(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            btnRotaSimulada.setBackground(null);
        else
            btnRotaSimulada.setBackgroundColor(Color.TRANSPARENT);
        btnRotaSimulada.setImageResource(R2.drawable.ic_rota_simulada);
        btnRotaSimulada.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                getRotaCadastroActivity().abrirRotaSimulada();
            }
        });
        layoutBottom.addViewMatchWrap(btnRotaSimulada, 1f);

        layoutBottom.setVisibility(View.GONE);
        rootView.addViewMatchWrap(layoutBottom, 0.0f);

    }

    /**
     * Created on first call and reused afterwards, so the adapter and the other methods share one
     * instance per frame.
     */
    public RotaCadastroFiltrosFragment getFiltrosFragment() {
        if (filtrosFragment == null) {
            filtrosFragment = new RotaCadastroFiltrosFragment();
        }

        return filtrosFragment;
    }

    public RotaCadastroClientesFragment getClientesFragment() {
        if (clientesFragment == null) {
            clientesFragment = new RotaCadastroClientesFragment();
        }

        return clientesFragment;
    }

    public RotaCadastroRotaFragment getRotaFragment() {
        if (rotaFragment == null) {
            rotaFragment = new RotaCadastroRotaFragment();
        }

        return rotaFragment;
    }

    /**
     * This and the other forwarding methods read the fields directly, so they fail if called
     * before configureFragments.
     */
    public void atualizaInformacoesFiltrosFragment(RotaCadastroFiltrosSelecionadosTO filtrosSelecionadosTO) {
        filtrosFragment.atualizaInformacoes(filtrosSelecionadosTO);
    }

    public void atualizaCidadeList(List<ComboTO> cidadeComboTOs )  {
        filtrosFragment.atualizaCidadeList(cidadeComboTOs);
    }

    /**
     * Takes a page index, 0 to 2 in adapter order; selecting a page fires onPageSelected above.
     */
    public void irParaAba(int fragment) {
        pager.setCurrentItem(fragment);
    }

    public void filtrarClientes(String filtroTexto) {
        clientesFragment.filtrarClientes(filtroTexto);
    }

    public void filtrarRota(String filtroTexto) {
        rotaFragment.filtrarRota(filtroTexto);
    }

    /**
     * Builds the search filters from the current state of the filters fragment's fields.
     */
    public RotaCadastroFiltrosSelecionadosTO popularFiltros() {
        return filtrosFragment.populaInformacoesTOBuscarCliente();
    }

    public long getIdSpnAtendidosUltimaVez() {
        return filtrosFragment.getIdSpnAtendidosUltimaVez();
    }

    public long getIdSpnCompraramUltimaVez() {
        return filtrosFragment.getIdSpnCompraramUltimaVez();
    }

    public long getIdSpnLimiteCredito() {
        return filtrosFragment.getIdSpnLimiteCredito();
    }

    /**
     * Both list getters forward through getAbaClientes, which returns the field as it stands and
     * does not create the fragment.
     */
    public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListFiltrados() {
        return getAbaClientes().getAbaClientesParceiroLocalListFiltrados();
    }

    public List<RotaCadastroClientesTO> getAbaClientesParceiroLocalListTodos() {
        return getAbaClientes().getAbaClientesParceiroLocalListTodos();
    }

    public RotaCadastroFiltrosFragment getAbaFiltros() {
        return filtrosFragment;
    }

    public RotaCadastroRotaFragment getAbaRota() {
        return rotaFragment;
    }

    public RotaCadastroClientesFragment getAbaClientes() {
        return clientesFragment;
    }

    public RotaCadastroActivity getRotaCadastroActivity() {
        return activity;
    }

    /**
     * Needs configureRodape to have run first; GONE also frees the footer's height for the pager.
     */
    public void rodapeVisible(boolean estado) {
        if (estado)
            layoutBottom.setVisibility(View.VISIBLE);
        else
            layoutBottom.setVisibility(View.GONE);
    }

    /**
     * Needs configureFragments to have created the pager; the returned value is a page index from
     * 0 to 2.
     */
    public int getPositionAtual() {
        return pager.getCurrentItem();
    }
}
