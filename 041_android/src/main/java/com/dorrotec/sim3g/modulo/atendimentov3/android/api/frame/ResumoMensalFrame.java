/*
 * Builds the monthly summary screen: a vertical root holding an app bar with a tab strip and an
 * empty tour-guide container, with a two-page pager added later. The constructor builds only that
 * shell; inicializaFragments must run next, because it creates fragmentFactory and adds the pager.
 * The pager, getIindiceAtual, getTutorialTO and getTutorial all depend on that factory or pager.
 * Tutorial requests fill tutorialList once, then pass the request to the fragment behind the
 * selected tab.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.AusenciaFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAtendNivel1TO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAusenciaNivel1TO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ResumoMensalFrame implements ITutorialFrame {

    private WsLinearLayout rootView;

    private ViewPager viewPager;

    /**
     * Page indices shared by the adapter's insertion order and the factory lookup. The atendimento
     * fragment is added first, so the tab position passed to getFragment only matches while
     * atendimento is 0 and ausencia is 1.
     */
    public static int atendimento = 0;
    public static int ausencia = 1;

    private WsLinearLayout layTourGuide;
    private AppBarLayout layToolbar;
    private TabLayout tabLayout;
    private ResumoMensalActivity mActivity;
    private WsGenericPagerAdapter resumoPagerAdapter;
    public ResumoMensalFragmentFactory fragmentFactory;

    /**
     * Stays empty until the first getTutorialTO call fills it through addTutorialPricipal.
     */
    private List<WSTutorialConfiguracao> tutorialList = new ArrayList();

    /**
     * Only the static shell is built here; nothing in the pager exists until inicializaFragments
     * runs.
     */
    public ResumoMensalFrame(ResumoMensalActivity resumoMensalActivity) {
        mActivity = resumoMensalActivity;
        initGUI();
    }

    /**
     * May be called off the UI thread, since all view work is posted through runOnUiThread. Each
     * call builds a new factory and appends another pager container to rootView.
     */
    public void inicializaFragments(final List<DadosResMensAtendNivel1TO> dadosAtendimento, final List<DadosResMensAusenciaNivel1TO> diasAusencia){

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragmentFactory = new ResumoMensalFragmentFactory(mActivity, dadosAtendimento, diasAusencia);
                try {
                    // A weight of 1 with WRAP_CONTENT height lets the pager take the height left
                    // below the app bar and the tour-guide container in the vertical root.
                    rootView.addView(getViewPager(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                } catch (Exception e) {
                    // A failure here is only handled and logged through AndroidExceptionHandler,
                    // so the screen keeps its toolbar without a pager.
                    AndroidExceptionHandler.handle(e);
                }
            }
        });

    }

    /**
     * Child order fixes the layout: app bar first, then tour-guide container; the pager added
     * later by addView is appended below both.
     */
    private void initGUI(){
        rootView = new WsLinearLayout(mActivity);
        rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(LinearLayout.VERTICAL);

        layToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("resumo.mensal.titulo.tela"), null);

        layToolbar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tabLayout = new TabLayout(mActivity);
        tabLayout.setId(R2.id.menu_abas);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(Color.parseColor("#bdbdbd"));

        // The tab strip is placed inside the app bar, below what getLayoutToolbar put there.
        layToolbar.addView(tabLayout);
        rootView.addView(layToolbar);

        // Empty container whose only use in this class is as the anchor view of the first tutorial
        // entry.
        layTourGuide = new WsLinearLayout(mActivity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
    }

    public WsLinearLayout getRootView(){
        return this.rootView;
    }

    /**
     * Requires fragmentFactory to be set, so it is only called from the runnable in
     * inicializaFragments after the factory is created.
     */
    private View getViewPager() throws Exception{
        final LinearLayout linearLayout = new LinearLayout(mActivity);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, 0.5f);

        linearLayout.setLayoutParams(layoutParams);

        resumoPagerAdapter = new WsGenericPagerAdapter(mActivity.getSupportFragmentManager(), mActivity);
        // Pages are added in index order, so page 0 is atendimento and page 1 is ausencia,
        // matching the static indices.
        resumoPagerAdapter.addFragment(fragmentFactory.getFragment(atendimento), AppMessages.get("resumo.mensal.aba.atendimento"), null);
        resumoPagerAdapter.addFragment(fragmentFactory.getFragment(ausencia), AppMessages.get("resumo.mensal.aba.ausencia"), null);

        viewPager = new ViewPager(mActivity);

        viewPager.setAdapter(resumoPagerAdapter);
        // Views built in code start without an id, so one is assigned to the pager here.
        viewPager.setId(4096);

        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // All three callbacks are empty; the listener reacts to no page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Linked after setAdapter, so the tab strip is built from the adapter's two pages and
        // follows swipes.
        tabLayout.setupWithViewPager(viewPager);
        linearLayout.addView(viewPager);

        return linearLayout;
    }

    /**
     * Reads the pager's current page, 0 or 1; viewPager is only set once getViewPager has run.
     */
    public int getIindiceAtual() {
        return viewPager.getCurrentItem();
    }

    /**
     * Delegates the conversion to WsAndroidViewConfiguration and truncates the result to int.
     */
    public int dpi(int value) {
        return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(mActivity, value);
    }

    /**
     * The selected tab position goes straight into the factory; for example, tab 1 resolves to the
     * ausencia fragment, whose own getTutorialTO supplies the result after the cast.
     */
    public TutorialTO getTutorialTO() {
        addTutorialPricipal();

        ITutorialFrame iLoopTutorialFrame = getTutorial(tabLayout.getSelectedTabPosition());

        return iLoopTutorialFrame.getTutorialTO();
    }

    /**
     * The empty check makes repeated calls add the two entries only once: the tour-guide container
     * with a feature code and the tab strip with a screen code.
     */
    private void addTutorialPricipal() {
        if (this.tutorialList.isEmpty()) {
            this.tutorialList.add(WSTutorialConfiguracao.builder
                    .view(layTourGuide)
                    .codigo(EWSTutorialFuncionalidade.REM_RESUMOMENSAL)
                    .build());

            this.tutorialList.add(WSTutorialConfiguracao.builder
                    .view(tabLayout)
                    .codigo(EWSTutorialTela.REM_RESUMOMENSAL_Atendimento)
                    .build());
        }
    }

    private ITutorialFrame getTutorial(int posicao) {
        return (ITutorialFrame) this.fragmentFactory.getFragment(posicao);
    }

    /**
     * Returns the live list itself, which is empty before the first getTutorialTO call.
     */
    public List<WSTutorialConfiguracao> getTutorialList() {
        return this.tutorialList;
    }

    /**
     * An inner class, so its constructor can reach the outer mActivity; it keeps one fragment per
     * tab index.
     */
    public class ResumoMensalFragmentFactory {

        private AtendimentoFragment atendimentoFragment;
        private Fragment ausenciaFragment;

        public ResumoMensalFragmentFactory(ResumoMensalActivity resumoMensalActivity, List<DadosResMensAtendNivel1TO> dadosAtendimento, List<DadosResMensAusenciaNivel1TO> diasAusencia) {
            this.atendimentoFragment = new AtendimentoFragment(resumoMensalActivity, dadosAtendimento);
            this.ausenciaFragment = new AusenciaFragment(resumoMensalActivity, diasAusencia);
            // Both fragments are handed to the activity as soon as they exist; the cast matches
            // the type created on the line above.
            mActivity.atualizarDados(this.atendimentoFragment, (AusenciaFragment) this.ausenciaFragment);
        }

        /**
         * Only the factory's reference changes; the pager adapter keeps the fragment it was given
         * in getViewPager. Returns this so calls can be chained.
         */
        public ResumoMensalFragmentFactory refreshAtendimentoFragment(AtendimentoFragment atendimentoFragment) {
            this.atendimentoFragment = atendimentoFragment;

            return this;
        }

        public ResumoMensalFragmentFactory refreshAusenciaFragment(AusenciaFragment ausenciaFragment) {
            this.ausenciaFragment = ausenciaFragment;

            return this;
        }

        /**
         * Maps an index to its fragment, for example 0 to atendimento and 1 to ausencia; any other
         * value, such as -1, gives null.
         */
        public Fragment getFragment(int i) {
            return (i == ResumoMensalFrame.atendimento) ? this.atendimentoFragment :
                    (i == ResumoMensalFrame.ausencia) ? this.ausenciaFragment : null;
        }
    }
}
