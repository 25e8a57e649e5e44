/*
 * Builds the contact list view. For each ContatoLocalTO it shows a photo or placeholder next to
 * the name and role. Below that it nests a ContatoTelefonesFragment and a ContatoEmailsFragment
 * for the contact's phones and e-mails, each list first sorted so default entries come first.
 * Photos are decoded once in the constructor by buscaImagens into a map keyed by contact id, and
 * initGUI then reads that map, so this call order must be kept. Callers only take getRootView().
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContatosFragment {
	
	//######################### Atributos de tela #########################
	private int dpi_8;
	private int dpi_16;
	private int dimen_48;
	
	private WsLinearLayout rootView;
	
	//######################### Atributos de Negócio básicos #########################
	private SelecionaClienteNovoActivity activity;
	private List<ContatoLocalTO> contatos;
	/**
	 * Maps contact id to decoded photo. A null value, or a missing key, makes initGUI show the
	 * placeholder icon.
	 */
	private Map<Long, Bitmap> images = new HashMap<Long, Bitmap>();
	
	public ContatosFragment(SelecionaClienteNovoActivity activity, List<ContatoLocalTO> listaContatos, List<ContatoPessoaImagem> listaImagens) {
		this.activity = activity;
		this.contatos = listaContatos;
		
		// Must run before initGUI, which looks up each contact's photo in images.
		this.buscaImagens(listaImagens);
		this.initGUI();
	}
	
	/**
	 * A null or empty list adds nothing. Each record's bytes are Base64-encoded and passed to
	 * convertStringToBitmap, and a record without image bytes gets a one-byte array instead. A
	 * later record with the same contact key overwrites the earlier one.
	 */
	public void buscaImagens(List<ContatoPessoaImagem> list) {
		if(ModelUtil.listNotEmpty(list)) {	
			for(ContatoPessoaImagem contatoPessoaImagem : list) {
				Long idContatoPessoa = contatoPessoaImagem.getContatoPessoa().getPK();
				byte[] bytes;
				if (contatoPessoaImagem.getImagem() != null) {
					bytes = contatoPessoaImagem.getImagem();
				}
				else {
					bytes = new byte[1];
				}
				
				Bitmap imagem = null;
				
				if (bytes != null) {
					String imagemString = Base64.encodeToString(bytes, Base64.DEFAULT);
					
					if(imagemString != null)
						imagem = WsAndroidImageUtil.convertStringToBitmap(imagemString);
				}
				
				this.images.put(idContatoPessoa, imagem);
			}
		}
	}

	private void initGUI() {
		//### Inicializando atributos
		DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
		this.dpi_8 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		this.dpi_16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		// Size read from a dimension resource and used as both width and height of the photo view,
		// so the view is square.
		this.dimen_48 = (int)this.activity.getResources().getDimension(R2.dimen.dp_48);
		
		this.rootView = new WsLinearLayout(this.activity);
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		WsLinearLayout layPrincipal = new WsLinearLayout(this.activity);
		layPrincipal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layPrincipal.setOrientation(LinearLayout.VERTICAL);
		layPrincipal.setPadding(this.dpi_16, 0, this.dpi_16, 0);
		layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(this.activity, null, null)); //Adicionando separador
		
		// With no contacts only the top separator is shown; no empty-state label is added here.
		if (ModelUtil.listNotEmpty(contatos)) {
			WsLabel lblNome;
			WsLabel lblCargo;
			
			for (ContatoLocalTO contatoLocal : contatos) {
				WsLinearLayout layContato = new WsLinearLayout(this.activity);
				layContato.setPadding(0, this.dpi_16, 0, 0);
				layContato.setGravity(Gravity.CENTER_VERTICAL);
				
				ImageView imgViewContato = new ImageView(this.activity);
				Bitmap imagem = this.images.get(contatoLocal.getIdContato());
				if (imagem == null) {
					imgViewContato.setImageDrawable(this.activity.getResources().getDrawable(R2.drawable.ic_pessoa_lgray));
				}
				else {
					RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(this.activity.getResources(), imagem);
					imageDrawable.setCircular(true);
					// The radius is half the larger side, e.g. a 96x64 px bitmap gives 48, which
					// fits the circular crop set just above.
					imageDrawable.setCornerRadius(Math.max(imagem.getWidth(), imagem.getHeight()) / 2.0f);
					imgViewContato.setImageDrawable(imageDrawable);
				}
				
				layContato.addView(imgViewContato, this.dimen_48, this.dimen_48);
				
				WsLinearLayout layDescricaoContato = new WsLinearLayout(activity);
				layDescricaoContato.setOrientation(LinearLayout.VERTICAL);
				layDescricaoContato.setPadding(this.dpi_16, 0, 0, 0);
				
				lblNome = new WsLabel(this.activity, contatoLocal.getNome());
				layDescricaoContato.addView(lblNome);
				
				lblCargo = new WsLabel(this.activity, contatoLocal.getCargo(), 1);
				layDescricaoContato.addView(lblCargo);
				
				layContato.addViewWrapWrap(layDescricaoContato);
				
				layPrincipal.addView(layContato);
				
				/**
				 * Telefones do contato
				 */
				List<ComboTO> telefones = this.ordenarListComboTOPorPadrao(contatoLocal.getTelefones());
				
				// The sorted list is the contact's own list, reordered in place, so the nested
				// view and the contact object see the same order.
				ContatoTelefonesFragment contatoTelefonesFragment = new ContatoTelefonesFragment(activity, telefones);
				layPrincipal.addView(contatoTelefonesFragment.getRootView());
				
				/**
				 * E-mails do contato
				 */
				List<ComboTO> emails = this.ordenarListComboTOPorPadrao(contatoLocal.getEmails());
				
				ContatoEmailsFragment contatoEmailsFragment = new ContatoEmailsFragment(activity, emails);
				layPrincipal.addView(contatoEmailsFragment.getRootView());
				
				View separator = WsAndroidViewUtil.getSeparatorV(activity, null, null);
				// A separator with 8 dp of top padding closes each contact block before the next
				// one.
				separator.setPadding(0, this.dpi_8, 0, 0);
				layPrincipal.addView(separator);
			}
		}
		
		this.rootView.addViewMatchWrap(layPrincipal, 1.0F);
	}
	
	//Ordenando a list para que o item padrão fique no topo
	private List<ComboTO> ordenarListComboTOPorPadrao(List<ComboTO> lista) {
		// Sorts the caller's list in place. Comparing contato2 before contato1 puts true first,
		// and Collections.sort is stable, so entries with equal flags keep their relative order.
		// Example: [x not default, y default, z not default] becomes [y, x, z].
		Collections.sort(lista, new Comparator<ComboTO>() {
			@Override
			public int compare(ComboTO contato1, ComboTO contato2) {
				return Boolean.compare(contato2.isPadrao(), contato1.isPadrao());
			}
		});
		
		return lista;
	}
	
	//@Utilizado para retornar um Label padrão para registros não encontrados em um fragment
	private WsLabel labelNenhumRegistro(String label) {
		// Empty-state label padded 8 dp above and below; it needs dpi_8 computed by initGUI first.
		WsLabel lblNenhumRegistroEncontrado = new WsLabel(this.activity, label, 1);
		lblNenhumRegistroEncontrado.setPadding(0, this.dpi_8, 0, this.dpi_8);
		return lblNenhumRegistroEncontrado;
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}
}
