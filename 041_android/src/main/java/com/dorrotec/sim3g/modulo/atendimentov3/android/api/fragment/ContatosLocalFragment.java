/*
 * Builds one scrollable screen for a place. It shows a header row with the place's icon,
 * description and address, then collapsible phone and email panels for the place, then the place's
 * contacts rendered by ContatosFragment and embedded below. The constructor stores its inputs and
 * calls initGUI once, so rootView is complete when getRootView is called. Edit actions go to
 * cadastroFragment when one is given and otherwise to the activity. The same cadastroFragment is
 * passed to ContatosFragment, so contact rows follow the same rule, while phone and email icons
 * always call the activity directly.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.android.view.widget.mask.MaskUtils;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class ContatosLocalFragment {

	private AtendimentoActivity activity;

	private List<ContatoLocalTO> contatos;

	/**
	 * Must be non-null: initGUI and getLayTelefoneEmail read its description, address, id, phones
	 * and emails.
	 */
	private LocalTO local;

	private WsLinearLayout rootView;

	/**
	 * Not used here except to be passed on to ContatosFragment, which decodes them into the
	 * contact pictures.
	 */
	private List<ContatoPessoaImagem> imagens;

	private int dpi_8;
	private int dpi_16;

	/**
	 * Optional; it decides whether the place header gets a long-press menu and where edit clicks
	 * go.
	 */
	private CadastroFragment cadastroFragment;

	public ContatosLocalFragment(final AtendimentoActivity activity, final List<ContatoLocalTO> contatos, final LocalTO local, final List<ContatoPessoaImagem> imagens, final CadastroFragment cadastroFragment) {

		this.activity = activity;
		this.contatos = contatos;
		this.local = local;
		this.imagens = imagens;
		this.cadastroFragment = cadastroFragment;

		initGUI();

	}

	private void initGUI() {
		// Computed before any view is built, because labelNenhumRegistro and the paddings below
		// read dpi_8 and dpi_16.
		final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		dpi_8 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics));
		dpi_16 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics));
		rootView = new WsLinearLayout(activity);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		final WsLinearLayout layPrincipal = new WsLinearLayout(activity);
		layPrincipal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layPrincipal.setOrientation(LinearLayout.VERTICAL);
		layPrincipal.setPadding(dpi_16, 0, dpi_16, 0);
		layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

		//local
		WsLinearLayout layLocal = new WsLinearLayout(activity);
		layLocal.setPadding(0, dpi_16, 0, 0);

		final ImageView imgViewLocal = new ImageView(activity);
		imgViewLocal.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_home));
		layLocal.addView(imgViewLocal);

		final WsLinearLayout layDescricaoLocal = new WsLinearLayout(activity);
		layDescricaoLocal.setOrientation(LinearLayout.VERTICAL);
		layDescricaoLocal.setPadding(dpi_16, 0, 0, 0);
		layDescricaoLocal.addView(new WsLabel(activity, local.getDescricao()));
		layDescricaoLocal.addView(new WsLabel(activity, local.getEndereco(), 1));

		layLocal.addView(layDescricaoLocal);
		WsAndroidViewConfiguration.addRippleEffect(layLocal);

		// The long-press menu exists only when there is a cadastroFragment; without one, no
		// long-click listener is set on the header.
		if(cadastroFragment != null){
			layLocal.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {

					cadastroFragment.abrirMenuLocal(local.getIdLocal());

					// Returning true consumes the long press, so Android does not also deliver
					// the ordinary click when the finger is released.
					return true;
				}
			});			
		}

		// Plain clicks edit the place through cadastroFragment when present, and otherwise through
		// the activity.
		layLocal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				if(cadastroFragment != null){
					cadastroFragment.abrirTelaEditarLocal(local.getIdLocal());
				}else {
					activity.abrirTelaEditarLocal(local.getIdLocal());					
				}
			}
		});

		layPrincipal.addView(layLocal);

		// The place's phones and emails come before the separator and the contact list, so they
		// stay at the top of the scroll.
		layPrincipal.addView(this.getLayTelefoneEmail());
		layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

		// ContatosFragment builds its views in its constructor and only its root view is embedded.
		// That view has no scroll container of its own, so the NestedScrollView below scrolls the
		// place and the contacts together.
		final ContatosFragment contatosFragment = new ContatosFragment(activity, contatos, imagens, cadastroFragment);
		layPrincipal.addView(contatosFragment.getRootView());

		// NestedScrollView, like ScrollView, accepts a single direct child, so everything is added
		// through layPrincipal. setClipToPadding(false) lets content draw into the padding area
		// while scrolling, and the scrollbar style places the bar over the content at the outer
		// edge.
		NestedScrollView scroll  = new NestedScrollView(activity);
		scroll.addView(layPrincipal);
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		rootView.addViewMatchWrap(scroll, 1.0f);
	}

	/**
	 * Returns a vertical block with the place's phone panel followed by its email panel. Unlike
	 * ContatosFragment, phones and emails here are plain strings rather than ComboTO items; a null
	 * or empty list shows a "nothing found" label inside the panel.
	 */
	private View getLayTelefoneEmail() {
		final WsLinearLayout layPrincipal = new WsLinearLayout(activity);
		layPrincipal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layPrincipal.setOrientation(LinearLayout.VERTICAL);

		final WsLinearLayout expandTelefones = new WsLinearLayout(activity);
		expandTelefones.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		expandTelefones.setOrientation(LinearLayout.VERTICAL);
		expandTelefones.setPadding(dpi_16, 0, dpi_16, 0);

		List<String> telefones = local.getTelefones();

		if(ModelUtil.listIsEmpty(telefones)) {
			expandTelefones.addViewMatchWrap(this.labelNenhumRegistro(AppMessages.get("nenhum.telefone.encontrado")));
		} else {
			for(final String telefone : telefones) {

				// Uses the same pattern choice as for contacts: exactly 10 characters gets the
				// short pattern and anything else the long one; a null entry would fail on
				// length().
				final String s = telefone.length() == 10 ? "(##) ####-####" : "(##) #####-####";

				final WsLinearLayout linhaTelefone = new WsLinearLayout(activity);
				linhaTelefone.setGravity(Gravity.CENTER);
				linhaTelefone.addViewWrapWrap(new WsLabel(activity, MaskUtils.mask(s, telefone), 1), 1.0f);

				final ImageView imgWhatsApp = new ImageView(activity);
				imgWhatsApp.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_whatsapp_36dp));
				imgWhatsApp.setClickable(true);
				imgWhatsApp.setPadding(0, 0, 0, 0);
				linhaTelefone.addView(imgWhatsApp);

				final ImageView imgTelefone = new ImageView(activity);
				imgTelefone.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_phone_36dp));
				imgTelefone.setClickable(true);
				imgTelefone.setPadding(0, 0, 0, 0);
				linhaTelefone.addView(imgTelefone);

				expandTelefones.addViewMatchWrap(linhaTelefone);

				// WhatsApp and the dialer receive the unmasked string.
				this.configureActionTelefone(imgWhatsApp, imgTelefone, telefone);

			}
		}



		final WsExpandablePanel panelTelefones = new WsExpandablePanel(activity, null, AppMessages.get("telefones"), expandTelefones, Color.argb(255, 0, 121, 107), true);
		panelTelefones.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		panelTelefones.setOrientation(LinearLayout.VERTICAL);
		// A collapsed height of 0 keeps the panel body hidden until it is expanded.
		panelTelefones.setCollapsedHeight(0);
		panelTelefones.setClickable(true);

		layPrincipal.addView(panelTelefones);

		final WsLinearLayout expandEmails = new WsLinearLayout(activity);
		expandEmails.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		expandEmails.setOrientation(LinearLayout.VERTICAL);
		expandEmails.setPadding(dpi_16, 0, dpi_16, 0);

		List<String> emails = local.getEmails();

		if(ModelUtil.listIsEmpty(emails)) {
			expandEmails.addViewMatchWrap(this.labelNenhumRegistro(AppMessages.get("nenhum.email.encontrado")));
		} else {
			for(final String email : emails) {
				final WsLinearLayout linhaEmail = new WsLinearLayout(activity);
				linhaEmail.setGravity(Gravity.CENTER);
				linhaEmail.addViewWrapWrap(new WsLabel(activity, email, 1), 1.0f);

				final ImageView imgEmail = new ImageView(activity);
				imgEmail.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_email_36dp));
				imgEmail.setClickable(true);
				imgEmail.setPadding(0, 0, 0, 0);
				linhaEmail.addView(imgEmail);

				expandEmails.addViewMatchWrap(linhaEmail);

				this.configureActionEmail(imgEmail, email);

			}
		}

		// Despite its name this panel holds the emails.
		final WsExpandablePanel panelTelefones1 = new WsExpandablePanel(activity, null, AppMessages.get("emails"), expandEmails, Color.argb(255, 0, 121, 107), true);
		panelTelefones1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		panelTelefones1.setOrientation(LinearLayout.VERTICAL);
		panelTelefones1.setCollapsedHeight(0);
		panelTelefones1.setClickable(true);

		layPrincipal.addView(panelTelefones1);

		return layPrincipal;
	}

	/**
	 * Matches the ContatosFragment method of the same name; both forward the raw number to the
	 * activity.
	 */
	private void configureActionTelefone(final ImageView imgWhatsApp, final ImageView imgTelefone, final String telefone) {

		imgWhatsApp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				activity.abrirWhatsApp(telefone);
			}
		});

		imgTelefone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				activity.abrirTelefone(telefone);
			}
		});

	}

	private void configureActionEmail(final ImageView imgEmail, final String email) {

		imgEmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {
				activity.abrirEmail(email);
			}
		});

	}

	/**
	 * Reads dpi_8, which initGUI sets before calling getLayTelefoneEmail, this method's only
	 * caller.
	 */
	private WsLabel labelNenhumRegistro(final String label) {
		final WsLabel lblNenhumRegistroEncontrado = new WsLabel(activity, label, 1);
		lblNenhumRegistroEncontrado.setPadding(0, dpi_8, 0, dpi_8);

		return lblNenhumRegistroEncontrado;
	}

	/**
	 * Complete once the constructor returns; the caller adds it to a parent view.
	 */
	public WsLinearLayout getRootView() {
		return rootView;
	}
}
