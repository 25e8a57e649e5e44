/*
 * Builds the trip-details screen as a vertical view tree: an app bar holding a scrollable tab
 * strip, an empty tour-guide strip, and a ViewPager whose seven pages are trip fragments fed by
 * one adapter. The tabs are bound to the pager, so tapping a tab and swiping stay in step. The
 * public update and remove methods forward data straight to the fragment instance created here,
 * and the tutorial methods forward to whichever page is currently shown. The constructor builds
 * everything at once, so every method can be called as soon as construction returns.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.IViagemTutorialFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment.ViagemAdiantamentoFragment;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment.ViagemAtendimentoFragment;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment.ViagemClienteFragment;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment.ViagemDespesaFragment;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment.ViagemInformacaoFiscalFragment;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment.ViagemPercursoFragment;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment.ViagemResumoFragment;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemDetalhesListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.DadosViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class ViagemDetalhesFrame implements IViagemDetalhesListener, ITutorialFrame {
	private ViagemDetalhesActivity activity;
	private WsLinearLayout rootView;
	private AppBarLayout layToolbar;
	private TabLayout tabLayout;
	private WsLinearLayout layTourGuide;

	private WsGenericPagerAdapter adapter;
	private ViewPager viewPager;

	/**
	 * Each fragment is created once in initGUI. The same instance is handed to the adapter and is
	 * the target of the matching update or remove method below.
	 */
	private ViagemClienteFragment clienteFragment;
	private ViagemResumoFragment resumoFragment;
	private ViagemAdiantamentoFragment adiantamentoFragment;
	private ViagemAtendimentoFragment atendimentoFragment;
	private ViagemDespesaFragment despesaFragment;
	private ViagemPercursoFragment percursoFragment;
	private ViagemInformacaoFiscalFragment infFiscalFragment;

	/**
	 * Builds the whole view tree right away. The activity must already be able to supply its
	 * support fragment manager and its window.
	 */
	public ViagemDetalhesFrame(ViagemDetalhesActivity pActivity) {
		activity = pActivity;
		initGUI();
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		// The toolbar is cast to AppBarLayout because the tab strip is added inside it further
		// down, which places the tabs directly under the title.
		layToolbar = (AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(activity,
				AppMessages.get("standard.viagem.viagem"), null);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		//creating tabLayout
		tabLayout = new TabLayout(activity);
		tabLayout.setId(R2.id.id_0);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		// Scrollable mode lets the seven tabs scroll sideways instead of being squeezed into the
		// screen width.
		tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		tabLayout.setBackgroundColor(Color.parseColor("#bdbdbd"));

		layToolbar.addView(tabLayout);
		rootView.addView(layToolbar);

		// Added empty between the app bar and the pager; nothing in this class adds children to
		// it.
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		clienteFragment = new ViagemClienteFragment();
		resumoFragment = new ViagemResumoFragment();
		adiantamentoFragment = new ViagemAdiantamentoFragment();
		atendimentoFragment = new ViagemAtendimentoFragment();
		despesaFragment = new ViagemDespesaFragment();
		percursoFragment = new ViagemPercursoFragment();
		infFiscalFragment = new ViagemInformacaoFiscalFragment();

		LinearLayout.LayoutParams waitingParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		waitingParams.weight = 0.5f;

		LinearLayout swipeContainer = new LinearLayout(activity);
		swipeContainer.setLayoutParams(waitingParams);

		// Page index follows the order of the addFragment calls: 0 summary, 1 client, 2 advance, 3
		// service, 4 expense, 5 route, 6 fiscal info. getTutorialTO and exibirTutorial look pages
		// up by this index.
		adapter = new WsGenericPagerAdapter(activity.getSupportFragmentManager(), activity);
		adapter.addFragment(resumoFragment, AppMessages.get("standard.viagem.resumo"), null);
		adapter.addFragment(clienteFragment, AppMessages.get("standard.viagem.cliente"), null);
		adapter.addFragment(adiantamentoFragment, AppMessages.get("standard.viagem.adiantamento"), null);
		adapter.addFragment(atendimentoFragment, AppMessages.get("standard.viagem.atendimento"), null);
		adapter.addFragment(despesaFragment, AppMessages.get("standard.viagem.despesa"), null);
		adapter.addFragment(percursoFragment, AppMessages.get("standard.viagem.percurso"), null);
		adapter.addFragment(infFiscalFragment, AppMessages.get("standard.viagem.informacao.fiscal.abreviado"), null);

		//creating viewpager and adding adapter to it
		viewPager = new ViewPager(activity);
		viewPager.setAdapter(adapter);
		// Gives the pager a view id. Android skips state save and restore for views that have
		// none.
		viewPager.setId(4096);
		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		//setting viewpager to tablayout
		tabLayout.setupWithViewPager(viewPager);

		swipeContainer.addView(viewPager);
		LinearLayout.LayoutParams paramsSwipeContainer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// In the vertical root, weight 1.0 lets the pager container take all the height left after
		// the app bar and the tour-guide strip.
		paramsSwipeContainer.weight = 1.0f;
		rootView.addView(swipeContainer, paramsSwipeContainer);

		// Pan mode shifts the window when the keyboard opens instead of resizing it, so the pager
		// keeps its height.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Forwards directly to the summary fragment held in the field, whether or not that page is
	 * currently visible.
	 */
	public void atualizarViagemResumo(DadosViagemTO resumo) {
		resumoFragment.atualizarViagemResumo(resumo);
	}

	public void atualizarViagemAdiantamentoList(List<ViagemAdiantamentoTO> viagemAdiantamentoList) {
		adiantamentoFragment.atualizarViagemAdiantamentoList(viagemAdiantamentoList);
	}

	public void atualizarViagemAtendimentoList(List<ViagemAtendimentoTO> viagemAtendimentoList) {
		atendimentoFragment.atualizarViagemAtendimentoList(viagemAtendimentoList);
	}

	public void atualizarViagemDespesaList(List<ViagemDespesaTO> viagemDespesaList) {
		despesaFragment.atualizarViagemDespesaList(viagemDespesaList);
	}

	public void atualizarViagemPercursoList(List<ViagemPercursoTO> viagemPercursoList) {
		percursoFragment.atualizarViagemPercursoList(viagemPercursoList);
	}

	public void atualizarViagemInfFiscalList(List<ViagemInformacaoFiscalTO> viagemInfFiscalList) {
		infFiscalFragment.atualizarViagemInformacaoFiscalListList(viagemInfFiscalList);
	}

	public void atualizarViagemClienteList(List<ViagemClienteTO> viagemClienteList) {
		clienteFragment.atualizarViagemClienteList(viagemClienteList);
	}

	/**
	 * Each remove method passes only the record id, and the owning fragment decides how to drop
	 * that record from its list.
	 */
	public void removerViagemAdiantamento(long idViagemAdiantamento) {
		adiantamentoFragment.removerViagemAdiantamento(idViagemAdiantamento);
	}

	public void removerViagemDespesa(long idViagemDepsesa) {
		despesaFragment.removerViagemDespesa(idViagemDepsesa);
	}

	public void removerViagemPercurso(long idViagemPercurso) {
		percursoFragment.removerViagemPercurso(idViagemPercurso);
	}

	public void removerViagemInfFiscal(long idViagemInformacaoFiscal) {
		infFiscalFragment.removerViagemInformacaoFiscalList(idViagemInformacaoFiscal);
	}

	public void removerViagemCliente(long idViagemCliente) {
		clienteFragment.removerViagemCliente(idViagemCliente);
	}

	@Override
	public TutorialTO getTutorialTO() {

		TutorialTO retorno = null;
		// Returns null when the visible page has no tutorial. For example, with the pager on index
		// 6 the fiscal-info fragment is asked, if it implements IViagemTutorialFrame.
		Fragment vFragment = adapter.getItem(viewPager.getCurrentItem());
		if (vFragment != null && vFragment instanceof IViagemTutorialFrame) {
			IViagemTutorialFrame iTutorialFrame = (IViagemTutorialFrame) vFragment;
			retorno = iTutorialFrame.getTutorialTO();
		}
		return retorno;
	}

	public void exibirTutorial() {

		// Same lookup as getTutorialTO. If the current page does not implement
		// IViagemTutorialFrame, nothing happens.
		Fragment vFragment = adapter.getItem(viewPager.getCurrentItem());
		if (vFragment != null && vFragment instanceof IViagemTutorialFrame) {
			IViagemTutorialFrame iTutorialFrame = (IViagemTutorialFrame) vFragment;
			iTutorialFrame.exibirTutorial();
		}
	}
}
