/*
 * Builds the contact list view for a service screen. The constructor first runs buscaImagens,
 * which turns each ContatoPessoaImagem into a Bitmap keyed by contact person PK. It then runs
 * initGUI, which lays out every ContatoLocalTO in one vertical layout: a header row with a
 * picture, name and role, then a collapsible phone panel, a collapsible email panel and a
 * separator. Header clicks open the contact editor through cadastroFragment when one is given, and
 * otherwise through the activity. Phone and email icons call the activity's WhatsApp, dialer and
 * email actions with the raw values.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.android.view.widget.mask.MaskUtils;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaImagem;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ContatoLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContatosFragment {

	private AtendimentoActivity activity;

	private List<ContatoLocalTO> contatos;

	private WsLinearLayout rootView;

	/**
	 * Pixel sizes for 8dp and 16dp, computed from the screen density in initGUI; they stay zero
	 * until initGUI runs.
	 */
	private int dpi_8;
	private int dpi_16;
	/**
	 * Icon side length in pixels, read from the dp_48 dimension resource and used for both the
	 * width and the height of each contact picture.
	 */
	private int dimen_48;

	/**
	 * May be null; when set, contact clicks go to it instead of the activity.
	 */
	private CadastroFragment cadastroFragment;

	/**
	 * Bitmaps keyed by contact person PK, filled by buscaImagens and read by initGUI with each
	 * contact's id. Values may be null, and a later image with the same PK replaces the earlier
	 * one.
	 */
	private Map<Long, Bitmap> images = new HashMap<Long, Bitmap>();

	public ContatosFragment(final AtendimentoActivity activity, final List<ContatoLocalTO> contatos, final List<ContatoPessoaImagem> imagens, final CadastroFragment cadastroFragment) {

		this.activity = activity;
		this.contatos = contatos;
		this.cadastroFragment = cadastroFragment;

		// Must run before initGUI, which looks up each contact's picture in images; reversing the
		// two calls would show only placeholder icons.
		buscaImagens(imagens);

		initGUI();

	}

	/**
	 * Decodes each image's bytes into a Bitmap by Base64-encoding them and handing the string to
	 * WsAndroidImageUtil.convertStringToBitmap. A null or empty list leaves images unchanged. The
	 * method is public, so a later call adds or replaces entries, but views already built by
	 * initGUI are not updated.
	 */
	public void buscaImagens(List<ContatoPessoaImagem> list) {
		if(ModelUtil.listNotEmpty(list)) {
			for (ContatoPessoaImagem contatoPessoaImagem : list) {
				
				Long idContatoPessoa = contatoPessoaImagem.getContatoPessoa().getPK();
				
				// A null image is replaced by a one-byte array, so every entry still goes through
				// the conversion and gets a key in images.
				byte[] bytes = contatoPessoaImagem.getImagem() != null ? contatoPessoaImagem.getImagem() : new byte[1];
				Bitmap image = null;
				if(bytes != null) {
					
					String imagemString = Base64.encodeToString(bytes, Base64.DEFAULT);
					if(imagemString != null) {
						image = WsAndroidImageUtil.convertStringToBitmap(imagemString);
					}
					
				}
				
				// A duplicate PK overwrites the earlier entry; a null bitmap is stored as the
				// value, and get returns it the same way as a missing key.
				images.put(idContatoPessoa, image);
				
			}
		}
	}

	/**
	 * Builds the whole view tree once from contatos and images into rootView. For each contact it
	 * adds a clickable header row, a phone panel, an email panel and a separator, in that order,
	 * all stacked in one vertical layout with 16dp side padding.
	 */
	private void initGUI() {

		final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		// applyDimension scales dp by the display density and the cast truncates; at density 1.5,
		// for example, 8dp gives 12 px and 16dp gives 24 px.
		dpi_8 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics));
		dpi_16 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics));
		dimen_48 = (int) activity.getResources().getDimension(R2.dimen.dp_48);

		rootView = new WsLinearLayout(activity);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		final WsLinearLayout layPrincipal = new WsLinearLayout(activity);
		layPrincipal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layPrincipal.setOrientation(LinearLayout.VERTICAL);
		layPrincipal.setPadding(dpi_16, 0, dpi_16, 0);
		layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

		// Null or empty contatos shows a single "nothing found" label instead of rows.
		if(ModelUtil.listIsEmpty(contatos)) {

			layPrincipal.addView(this.labelNenhumRegistro(AppMessages.get("nenhum.contato.encontrado")));
			layPrincipal.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

		}
		else {

			for(final ContatoLocalTO contatoLocal : contatos) {

				final WsLinearLayout layContato = new WsLinearLayout(activity);
				layContato.setPadding(0, dpi_16, 0, 0);
				layContato.setGravity(Gravity.CENTER_VERTICAL);
				WsAndroidViewConfiguration.addRippleEffect(layContato);
				// contatoLocal is final for each iteration, so each listener opens the contact it
				// was built for.
				layContato.setOnClickListener(new OnClickListener() {
					@Override
					public void onClickHandler(View view) throws Exception {
						if(cadastroFragment != null){
							cadastroFragment.abrirTelaEditarContato(contatoLocal.getIdContato());							
						}else{
							activity.abrirTelaEditarContato(contatoLocal.getIdContato());
						}
					}
				});

				final ImageView imgViewContato = new ImageView(activity);

				// Contact ids must match the PKs used in buscaImagens; a missing entry or a null
				// bitmap falls back to the generic person icon.
				Bitmap imagem = images.get(contatoLocal.getIdContato());

				if(imagem == null) {
					imgViewContato.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_pessoa));
				}
				else {

					final RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), imagem);
					imageDrawable.setCircular(true);
					// The radius is half of the larger side: a 120×80 bitmap gets 60.
					imageDrawable.setCornerRadius(Math.max(imagem.getWidth(), imagem.getHeight()) / 2.0f);
					imgViewContato.setImageDrawable(imageDrawable);

				}

				layContato.addView(imgViewContato, dimen_48, dimen_48);

				final WsLinearLayout layDescricaoContato = new WsLinearLayout(activity);
				layDescricaoContato.setOrientation(LinearLayout.VERTICAL);
				layDescricaoContato.setPadding(dpi_16, 0, 0, 0);
				layDescricaoContato.addView(new WsLabel(activity, contatoLocal.getNome()));
				layDescricaoContato.addView(new WsLabel(activity, contatoLocal.getCargo(), 1));

				layContato.addViewWrapWrap(layDescricaoContato);

				layPrincipal.addView(layContato);

				final WsLinearLayout expandTelefones = new WsLinearLayout(activity);
				expandTelefones.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				expandTelefones.setOrientation(LinearLayout.VERTICAL);
				expandTelefones.setPadding(dpi_16, 0, dpi_16, 0);

				final List<ComboTO> telefones = contatoLocal.getTelefones();

				if(ModelUtil.listIsEmpty(telefones)) {

					expandTelefones.addViewMatchWrap(this.labelNenhumRegistro(AppMessages.get("nenhum.telefone.encontrado")));

				}
				else {

					for(final ComboTO to : telefones) {

						final String telefone = to.getDescricao();
						// A 10-character number gets the shorter pattern; any other length, not
						// only 11, gets the longer one. getDescricao must not return null, since
						// length() is called on it.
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

						// The listeners receive the unmasked number, not the formatted text shown
						// in the label.
						this.configureActionTelefone(imgWhatsApp, imgTelefone, telefone);

					}

				}

				final WsExpandablePanel panelTelefones = new WsExpandablePanel(activity, null, AppMessages.get("telefones"), expandTelefones, Color.argb(255, 0, 121, 107), true);
				panelTelefones.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				panelTelefones.setOrientation(LinearLayout.VERTICAL);
				// A collapsed height of 0 hides the list entirely until the panel is expanded.
				panelTelefones.setCollapsedHeight(0);
				panelTelefones.setClickable(true);

				layPrincipal.addView(panelTelefones);

				final WsLinearLayout expandEmails = new WsLinearLayout(activity);
				expandEmails.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				expandEmails.setOrientation(LinearLayout.VERTICAL);
				expandEmails.setPadding(dpi_16, 0, dpi_16, 0);

				final List<ComboTO> emails = contatoLocal.getEmails();

				if(ModelUtil.listIsEmpty(emails)) {

					expandEmails.addViewMatchWrap(this.labelNenhumRegistro(AppMessages.get("nenhum.email.encontrado")));

				}
				else {

					for(final ComboTO to : emails) {

						final String email = to.getDescricao();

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

				// Despite its name this is the email panel, built the same way as the phone panel.
				final WsExpandablePanel panelTelefones1 = new WsExpandablePanel(activity, null, AppMessages.get("emails"), expandEmails, Color.argb(255, 0, 121, 107), true);
				panelTelefones1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				panelTelefones1.setOrientation(LinearLayout.VERTICAL);
				panelTelefones1.setCollapsedHeight(0);
				panelTelefones1.setClickable(true);

				layPrincipal.addView(panelTelefones1);

				final View separator = WsAndroidViewUtil.getSeparatorV(activity, null, null);
				// The extra 8dp of top padding separates this contact's panels from the next
				// contact.
				separator.setPadding(0, dpi_8, 0, 0);

				layPrincipal.addView(separator);

			}

		}

		rootView.addViewMatchWrap(layPrincipal, 1.0f);

	}

	/**
	 * Relies on dpi_8, so it must only be called after initGUI has set it; the 8dp top and bottom
	 * padding gives the message room inside an otherwise empty panel.
	 */
	private WsLabel labelNenhumRegistro(final String label) {

		final WsLabel lblNenhumRegistroEncontrado = new WsLabel(activity, label, 1);
		lblNenhumRegistroEncontrado.setPadding(0, dpi_8, 0, dpi_8);

		return lblNenhumRegistroEncontrado;

	}

	/**
	 * Built in the constructor, so it is non-null for any constructed instance; the caller must
	 * add it to a parent to show it.
	 */
	public WsLinearLayout getRootView() {

		return rootView;

	}

	/**
	 * Binds both icons of one phone row to the activity's WhatsApp and dialer actions with the
	 * same number.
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

}
