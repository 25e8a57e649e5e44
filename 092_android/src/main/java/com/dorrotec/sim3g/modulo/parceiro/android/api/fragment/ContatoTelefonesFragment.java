/*
 * Builds, in its constructor, a view tree that lists a contact's phone numbers inside an
 * expandable panel. Each row shows the number formatted with a mask, followed by WhatsApp and
 * phone icons that call back into the owning activity. It is a plain class rather than an Android
 * fragment: callers attach getRootView() to their own layout. initGUI runs once from the
 * constructor and needs activity and telefones set before it. The pixel sizes it computes are also
 * used by the empty-list label.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.fragment;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.android.view.widget.mask.MaskUtils;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ContatoTelefonesFragment {
	
//######################### Atributos de tela #########################
	private int dpi_8;
	private int dpi_16;
	
	private WsLinearLayout rootView;
	
//######################### Atributos de Negócio básicos #########################
	private SelecionaClienteNovoActivity activity;
	/**
	 * This initial empty list is replaced by whatever list the constructor receives.
	 */
	private List<ComboTO> telefones = new ArrayList<ComboTO>();
	
	public ContatoTelefonesFragment(SelecionaClienteNovoActivity activity, List<ComboTO> telefones) {
		this.activity = activity;
		this.telefones = telefones;
		
		this.initGUI();
	}

	private void initGUI() {
		//### Inicializando atributos
		DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
		// 8 dp and 16 dp converted to pixels for the current density. The 8 dp value pads the
		// empty-list label, and the 16 dp value pads the sides of the list.
		this.dpi_8 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		this.dpi_16 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		
		this.rootView = new WsLinearLayout(this.activity);
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		//### Crindo a estrutura base para os fragment internos
		WsLinearLayout layPrincipal = new WsLinearLayout(this.activity);
		layPrincipal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layPrincipal.setOrientation(LinearLayout.VERTICAL);
		layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(this.activity, null, null)); //Adicionando separador entre as abas
		
		//### Inicializando os Telefones
		WsLinearLayout expandTelefones = new WsLinearLayout(this.activity);
		
		expandTelefones.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		expandTelefones.setOrientation(LinearLayout.VERTICAL);
		expandTelefones.setPadding(this.dpi_16, 0, this.dpi_16, 0);
		
		// With no numbers the panel holds a single message label instead of rows, while its title
		// still shows the count.
		if (ModelUtil.listIsEmpty(this.telefones)) {
			expandTelefones.addViewMatchWrap(this.labelNenhumRegistro(AppMessages.get("nenhum.telefone.encontrado")));
		}
		else {
			String padrao;
			for (ComboTO pkDesc : this.telefones) {
				String mascaraTelefone;
				
				// The mask is chosen by length. A ten-character value gets the pattern with ten #
				// slots; any other length gets the pattern with eleven slots.
				if (pkDesc.getDescricao().length() == 10) {
					mascaraTelefone = "(##) ####-####";
				}
				else {
					mascaraTelefone = "(##) #####-####";
				}
				
				//Formatando texto
				padrao = pkDesc.isPadrao()?" *":"";
				
				//### Criando o componente para os Telefones
				WsLinearLayout linhaTelefone = new WsLinearLayout(this.activity);
				linhaTelefone.setGravity(Gravity.CENTER);
				// Only the label shows masked text; the icon actions receive the raw description.
				// Weight 1.0 gives the label the spare width, which pushes both icons to the end
				// of the row. A default number gets a trailing space and asterisk.
				linhaTelefone.addViewWrapWrap(new WsLabel(activity, MaskUtils.mask(mascaraTelefone, pkDesc.getDescricao()) + padrao, 1), 1.0F);
				
				//WhastApp
				ImageView imgWhatsApp = new ImageView(this.activity);
				imgWhatsApp.setImageDrawable(this.activity.getResources().getDrawable(R2.drawable.ic_whatsapp_36dp));
				imgWhatsApp.setClickable(true);
				imgWhatsApp.setPadding(0, 0, 0, 0);
				// Icons are added WhatsApp first, then phone, so they appear left to right in that
				// order.
				linhaTelefone.addView(imgWhatsApp);
				
				//Telefone
				ImageView imgTelefone = new ImageView(this.activity);
				imgTelefone.setImageDrawable(this.activity.getResources().getDrawable(R2.drawable.ic_phone_36dp));
				imgTelefone.setClickable(true);
				imgTelefone.setPadding(0, 0, 0, 0);
				linhaTelefone.addView(imgTelefone);
				
				expandTelefones.addViewMatchWrap(linhaTelefone);
				
				//Adicionando ação
				this.configureActionTelefone(imgWhatsApp, imgTelefone, pkDesc.getDescricao());
			}
		}
		
		// The title is the translated "telefones" text plus the number count, e.g. two numbers
		// give the suffix " (2)".
		WsExpandablePanel panelTelefones = new WsExpandablePanel(this.activity, null, AppMessages.get("telefones") + " (" + telefones.size() + ")", expandTelefones, Color.argb(255, 0, 121, 107), true);
		panelTelefones.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		panelTelefones.setOrientation(LinearLayout.VERTICAL);
		panelTelefones.setCollapsedHeight(0);
		panelTelefones.setClickable(true);
		layPrincipal.addView(panelTelefones);
		
		//################ Adicionando o Layout principal ao rootView ################
		this.rootView.addViewMatchWrap(layPrincipal, 1.0F);
	}
	
	//@Utilizado para retornar um Label padrão para registros não encontrados em um fragment
	private WsLabel labelNenhumRegistro(String label) {
		// Empty-state label padded 8 dp above and below; it relies on dpi_8 already being set by
		// initGUI.
		WsLabel lblNenhumRegistroEncontrado = new WsLabel(this.activity, label, 1);
		lblNenhumRegistroEncontrado.setPadding(0, this.dpi_8, 0, this.dpi_8);
		return lblNenhumRegistroEncontrado;
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}
	
	// Adiciona ação ao Whatsapp e Telefone
	private void configureActionTelefone(ImageView imgWhatsApp, ImageView imgTelefone, final String telefone) {
		// Both listeners capture the same unmasked number and hand it to separate activity methods
		// for WhatsApp and for calling.
		imgWhatsApp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.abrirWhatsApp(telefone);
			}
		});
		
		imgTelefone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.abrirTelefone(telefone);
			}
		});
	}
	
}
