/*
 * Builds, once at construction, a scrollable vertical view of a partner's contacts: the cadastro
 * buttons if a cadastro fragment is given, then optionally a group of contacts with no location,
 * then one section per location. Each group's contacts come from the activity's buscarContatos,
 * and child fragments build the section views. getRootView returns the finished view.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;

import java.util.List;

public class ContatosParceiroFragment {

	public static final int ID_LAYGERAL = 11;
	private WsLinearLayout layPrincipal;
	private CadastroFragment cadastroFragment;
	private Long idParceiro;
	private AtendimentoActivity activity;
	private WsLinearLayout rootView;
	private boolean exibirContatoSemLocal;
	private List<ContatoPessoaImagem> imagens;
	private List<LocalTO> locais;
	
	public ContatosParceiroFragment(AtendimentoActivity activity, Long idParceiro,  List<ContatoPessoaImagem> imagens, List<LocalTO> locais, boolean exibirContatoSemLocal, CadastroFragment cadastroFragment){
		this.activity = activity;
		this.idParceiro = idParceiro;
		this.imagens = imagens;
		this.exibirContatoSemLocal = exibirContatoSemLocal;
		this.cadastroFragment = cadastroFragment;
		this.locais = locais;
		// initGUI runs inside the constructor, so every field must be assigned before this call,
		// and locais must be non-null because it is iterated.
		initGUI();
	}
	
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layGeral.setOrientation(LinearLayout.VERTICAL);
		layGeral.setId(ID_LAYGERAL);
		
		if(cadastroFragment != null){
			layGeral.addView(cadastroFragment.getLayBotoes());
		}
		
		if(exibirContatoSemLocal){
			// A null local selects the contact group shown without a location.
			List<ContatoLocalTO> listaContatoSemLocal = activity.buscarContatos(idParceiro, null);
			
			ContatosFragment contatosFragment = new ContatosFragment(activity, listaContatoSemLocal, imagens, cadastroFragment);
			layGeral.addView(contatosFragment.getRootView());
		}
		
		// One section is added per location, in list order. An empty list adds none.
		for (LocalTO local : locais) {
			List<ContatoLocalTO> listaContato = activity.buscarContatos(idParceiro, local);
			
			ContatosLocalFragment fragment = new ContatosLocalFragment(activity, listaContato, local, imagens, cadastroFragment); 
			layGeral.addView(fragment.getRootView());
		}
		
		ScrollView sv = new ScrollView(activity);
		sv.addView(layGeral);
		// With clipping off, content can scroll into the bottom padding instead of being cut at
		// it.
		sv.setClipToPadding(false);
		sv.setScrollBarStyle(ScrollView.SCROLLBARS_OUTSIDE_OVERLAY);
		
		if(!exibirContatoSemLocal){
			// 75 dp becomes pixels by screen density; for example, density 2.0 gives 150 px of
			// bottom padding.
			int venueBottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, activity.getResources().getDisplayMetrics());
		    sv.setPadding(0, 0, 0, venueBottom);
		}
		
		// Weight 1.0 lets the scroll view take the remaining space in the root layout.
		rootView.addViewMatchWrap(sv, 1.0F);
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}
}
