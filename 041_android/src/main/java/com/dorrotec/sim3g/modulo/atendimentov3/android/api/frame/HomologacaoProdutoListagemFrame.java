/*
 * Builds the screen that lists product homologations: a toolbar, an empty layout used as the
 * tutorial anchor, a New button and a recycler list, stacked in that order in a vertical white
 * root. The list starts empty; the activity fills it later through atualizarHomologacoes, which
 * moves the adapter update onto the UI thread. The New button asks the activity to open the
 * homologation screen with null, and getTutorialTO points the tutorial at the anchor layout.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.HomologacaoProdutoListagemActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.HomologacaoProdutoListagemViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoListagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class HomologacaoProdutoListagemFrame implements ITutorialFrame {

	private WsLinearLayout rootView;
	HomologacaoProdutoListagemActivity activity;
	private WsRecyclerView mRecyclerView;
	private HomologacaoProdutoListagemViewAdapter adapter;
	private Button btnNovo;
	/**
	 * Empty layout with no children, added to the root only as the view the tutorial configuration
	 * refers to.
	 */
	private WsLinearLayout layTourGuide;
	
	public HomologacaoProdutoListagemFrame(HomologacaoProdutoListagemActivity activity) {
		this.activity = activity;
		initGUI();
	}
	
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(Color.WHITE);

		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, "homologacao.peca", null));

		layTourGuide= new WsLinearLayout(activity);
		rootView.addView(layTourGuide);

		// The button is inflated from an XML layout with no parent, so it takes default layout
		// params when it is added to rootView.
		btnNovo = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnNovo.setId(R2.id.id_0);
		btnNovo.setGravity(Gravity.CENTER);
		btnNovo.setTypeface(null, Typeface.NORMAL);
		btnNovo.setText(AppMessages.get("novo").toUpperCase());
		rootView.addView(btnNovo);
		btnNovo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The New button passes null here instead of an existing homologation.
				activity.abrirTelaHomologacao(null);
			}
		});

		adapter = new HomologacaoProdutoListagemViewAdapter(activity);
		mRecyclerView = new WsRecyclerView(activity);
		// Hooks the activity's ImageLoader into the list's scroll events under the IMAGEMPRODUTO
		// key.
		mRecyclerView.addOnScrollListener(new ImageLoader.RecyclerOnScrollListener(ImageLoader.with(activity),"IMAGEMPRODUTO"));
		mRecyclerView.setAdapter(adapter);
		rootView.addView(mRecyclerView);
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		// A single configuration entry ties the screen's tutorial code to the anchor layout.
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Homologacao).build());
		return WSTutorial.build(EWSTutorialFuncionalidade.CLI_VISAO360, configList);
	}
	
	public View getRootView() {
		return rootView;
	}

	/**
	 * Callable from any thread: runOnUiThread runs the adapter update at once when already on the
	 * UI thread and queues it otherwise.
	 */
	public void atualizarHomologacoes(final List<HomologacaoProdutoListagemTO> homologacaoProdutoListagem) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.atualizarItens(homologacaoProdutoListagem);
			}
		});
	}

}
