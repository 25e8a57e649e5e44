/*
 * Builds, in its constructor, a view tree that lists a contact's e-mail addresses inside an
 * expandable panel. Each row has a clickable mail icon that asks the owning activity to open that
 * address. It is a plain class rather than an Android fragment: callers construct it and attach
 * getRootView() to their own layout. initGUI runs once from the constructor and relies on activity
 * and emails being set first. The pixel sizes it computes are reused by the empty-list label.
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
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ContatoEmailsFragment {
	
	//######################### Atributos de tela #########################
	private int dpi_8;
	private int dpi_16;
	
	private WsLinearLayout rootView;
	
	//######################### Atributos de Negócio básicos #########################
	private SelecionaClienteNovoActivity activity;
	/**
	 * This initial empty list is replaced by whatever list the constructor receives.
	 */
	private List<ComboTO> emails = new ArrayList<ComboTO>();
	
	public ContatoEmailsFragment(SelecionaClienteNovoActivity activity, List<ComboTO> emails) {
		this.activity = activity;
		this.emails = emails;
		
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
		
		//### Inicializando os Emails
		WsLinearLayout expandEmails = new WsLinearLayout(this.activity);		
		expandEmails.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		expandEmails.setOrientation(LinearLayout.VERTICAL);
		expandEmails.setPadding(this.dpi_16, 0, this.dpi_16, 0);
		
		// With no e-mails the panel holds a single message label instead of rows, while its title
		// still shows the count.
		if (ModelUtil.listIsEmpty(this.emails)) {
			expandEmails.addViewMatchWrap(this.labelNenhumRegistro(AppMessages.get("nenhum.email.encontrado")));
		}
		else {
			String padrao;
			// Rows follow the list order; ContatosFragment passes the list already sorted with
			// default addresses first.
			for (ComboTO pkDesc : this.emails) {
				//Formatando texto
				padrao = pkDesc.isPadrao()?" *":"";
				
				//### Criando o componente para os E-mails
				WsLinearLayout linhaEmail = new WsLinearLayout(this.activity);
				linhaEmail.setGravity(Gravity.CENTER);
				// Weight 1.0 lets the label take the free width, so the icon sits at the row's
				// end. A default address gets a space and an asterisk appended to its text.
				linhaEmail.addViewWrapWrap(new WsLabel(activity, pkDesc.getDescricao() + padrao, 1), 1.0F);
				
				//Imagem do E-mail
				ImageView imgEmail = new ImageView(this.activity);
				imgEmail.setImageDrawable(this.activity.getResources().getDrawable(R2.drawable.ic_email_36dp));
				imgEmail.setClickable(true);
				imgEmail.setPadding(0, 0, 0, 0);
				linhaEmail.addView(imgEmail);
				
				expandEmails.addViewMatchWrap(linhaEmail);
				
				//Adicionando ação
				this.configureActionEmail(imgEmail, pkDesc.getDescricao());
			}
		}
		
		// The title is the translated "emails" text plus the entry count, e.g. " (3)" for three
		// addresses. The header uses a fixed opaque color built from ARGB components.
		WsExpandablePanel panelTelefones = new WsExpandablePanel(this.activity, null, AppMessages.get("emails") + " (" + emails.size() + ")", expandEmails, Color.argb(255, 0, 121, 107), true);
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
	
	// Adiciona ação ao E-mail
	private void configureActionEmail(ImageView imgEmail, final String email) {
		// The listener captures the description text exactly as stored in the ComboTO, and that is
		// what the activity receives on click.
		imgEmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.abrirEmail(email);
			}
		});
	}
}
