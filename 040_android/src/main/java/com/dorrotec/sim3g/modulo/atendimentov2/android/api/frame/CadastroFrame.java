/*
 * Builds, in code, a scrollable screen for the current client with three sections: its locations,
 * its contacts, and an information block with the headquarters GPS point, optional area mapping
 * and the client's registration date. The constructor runs initGUI, which creates the section
 * headers, fills them from the activity's controller and attaches click handlers; getRootView
 * returns the scroll view for the host. Row builders store each row's views in fields that the
 * matching configureActions* method reads at once, so each row must be wired before the next one
 * is built. Handlers that open other screens fill the static CadastroParceiroContext on a new
 * thread and start an activity with a request code; atualizaViewLocais and atualizaViewContatos
 * rebuild a list afterwards.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.CadastroFragment;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContatoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.CadastroLocalActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato.CadastroContatoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroLocalCustomService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class CadastroFrame {

	/**
	 * Source of resources, the client facade, the controller that loads locations and contacts,
	 * and the methods that launch email, calls and other activities.
	 */
	private AtendimentoActivity activityAtendimento;

	/**
	 * Vertical container holding the three sections in order: locations, contacts, information; it
	 * is wrapped by layScroll rather than returned directly.
	 */
	private WsLinearLayout rootView;

	/**
	 * Receives the user's choices from this screen: the selected location id and requests to start
	 * GPS capture or mapping.
	 */
	private CadastroFragment fragment;

	private WsLinearLayout layLocais;
	/**
	 * Points only at the most recently built location row; getLayItemLocal reassigns it and
	 * configureActionsLocais reads it straight after, so the listener lands on the right row.
	 */
	private LinearLayout layGeralLocal;
	private WsViewTitle titleBarLocais;
	private WsImageButton btnAdicionarLocal;
	/**
	 * Edit icon of the most recently built location row, reassigned per row like layGeralLocal.
	 */
	private ImageView ivEditarLocal;
	/**
	 * Row currently highlighted as selected; null until the first location row is tapped.
	 */
	private View selectedLocalView;

	private WsLinearLayout layContatos;
	/**
	 * Most recently built contact row; together with btnEmailContato and btnTelefoneContato it is
	 * reassigned per contact and read by configureActionsContatos right after.
	 */
	private LinearLayout layGeralItemContato;
	private WsViewTitle titleBarContatos;
	private WsImageButton btnAdicionarContato;
	private ImageView btnEmailContato;
	private ImageView btnTelefoneContato;

	private WsLinearLayout layInformacoes;
	private LinearLayout layGeralInformacoesGps;
	private LinearLayout layGeralInformacoesMapeamento;
	private WsViewTitle titleBarInformacoes;


	private WsScrollView layScroll;

	/**
	 * Grey used for the secondary address line under each location name.
	 */
	private int COR_TEXTO_CINZA = Color.parseColor("#666666");

	/**
	 * Height in pixels of the 60dp dimension, used as the fixed height of contact and information
	 * rows and as the width and height of a contact's picture.
	 */
	int altura = 0;



	public CadastroFrame(AtendimentoActivity activity, CadastroFragment cadastroFragment) {
		super();
		// Read before initGUI because the row builders called from it size rows with altura.
		altura = (int) activity.getResources().getDimension(R2.dimen.dp_60);
		activityAtendimento = activity;
		fragment = cadastroFragment;
		initGUI();
	}

	/**
	 * Creates all views in an order the code depends on: the section headers must exist first
	 * because configureBotoesInformacoes appends to layInformacoes, the data loaders append rows
	 * to layLocais and layContatos, and configureActions needs btnAdicionarContato and both
	 * information rows already created.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activityAtendimento);
		rootView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(getLayPrincipalLocais());
		rootView.addView(getLayPrincipalContatos());
		rootView.addView(getLayPrincipalInformacoes());
		configureBotoesInformacoes();
		// Contacts are filled before locations; both appends go to their own section, so this
		// order does not change the on-screen order set by the addView calls above.
		setDadosContatos();
		setDadosLocais();
		configureActions();
		layScroll = new WsScrollView(activityAtendimento);
		layScroll.addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// Top padding equals the support action bar height as measured at construction time, so
		// content starts below an overlaying bar; if the bar has not been laid out yet this height
		// can be 0.
		layScroll.setPadding(0,activityAtendimento.getSupportActionBar().getHeight(),0,0);

	}

	/**
	 * Returns the scroll view wrapping rootView, which is what the host fragment should attach.
	 */
	public ViewGroup getRootView() {
		return layScroll;
	}

	/**
	 * Builds the locations header; the count shown starts at 0 and is replaced by setDadosLocais
	 * once the list loads.
	 */
	private View getLayPrincipalLocais() {
		titleBarLocais = new WsViewTitle(activityAtendimento);

		titleBarLocais.setText(AppMessages.get("local.table.group",0));
		btnAdicionarLocal = new WsImageButton(activityAtendimento);
		btnAdicionarLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnAdicionarLocal.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_adicionar));
		btnAdicionarLocal.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// The add button is shown only when the client facade allows registering locations; its
		// listener is still attached later even when it is not shown.
		if(activityAtendimento.getClienteFacade().permiteCadastrarLocal()){
			titleBarLocais.addButton(btnAdicionarLocal);
		}

		layLocais = new WsLinearLayout(activityAtendimento);
		layLocais.setOrientation(LinearLayout.VERTICAL);
		layLocais.addView(titleBarLocais);
		// The header and its separator are the first two children; atualizaViewLocais re-creates
		// exactly this prefix before reloading rows.
		layLocais.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
		return layLocais;
	}

	/**
	 * Builds one location row: icon, name with grey address beneath, edit icon and, only when the
	 * location has a GPS point, a GPS icon, each block preceded by a separator. Listeners are
	 * attached here through configureActionsLocais, and the row is wrapped in a container whose
	 * background marks whether the location is active.
	 */
	private View getLayItemLocal(final LocalTO localTO) {
		layGeralLocal = new LinearLayout(activityAtendimento);
		layGeralLocal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layGeralLocal.setOrientation(LinearLayout.HORIZONTAL);
		layGeralLocal.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		layGeralLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeralLocal.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));

		ImageView ivLocal = new ImageView(activityAtendimento);
		ivLocal.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivLocal.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_local_parceiro));
		ivLocal.setContentDescription("UNIDADE/EMPRESA Filial 1");
		ivLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeralLocal.addView(ivLocal);

		LinearLayout layDescricaoLocal = new LinearLayout(activityAtendimento);
		layDescricaoLocal.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 lets the text block take the remaining width, pushing the edit and GPS icons to
		// the right edge.
		layDescricaoLocal.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,1));

		WsLabel lblDescLocal = new WsLabel(activityAtendimento);
		lblDescLocal.setText(localTO.getDescricao());
		lblDescLocal.setTypeface(null, Typeface.NORMAL);

		WsLabel lblLogradouroLocal = new WsLabel(activityAtendimento);
		lblLogradouroLocal.setTextColor(COR_TEXTO_CINZA);
		lblLogradouroLocal.setText(localTO.getEndereco());
		lblLogradouroLocal.setTypeface(null, Typeface.NORMAL);
		layDescricaoLocal.addView(lblDescLocal, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layDescricaoLocal.addView(lblLogradouroLocal, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layGeralLocal.addView(layDescricaoLocal);

		layGeralLocal.addView(WsAndroidViewUtil.getSeparatorH(activityAtendimento, null, null));
		ivEditarLocal = new ImageView(activityAtendimento);
		ivEditarLocal.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivEditarLocal.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_editar));
		ivEditarLocal.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		ivEditarLocal.setClickable(true);
		ivEditarLocal.setPadding(5,5,5,5);
		layGeralLocal.addView(ivEditarLocal);

		ImageView btnPontoGps = new ImageView(activityAtendimento);
		btnPontoGps.setScaleType(ImageView.ScaleType.FIT_CENTER);
		btnPontoGps.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_pontogps));
		if(localTO.isPossuiPontoGPS()){
			layGeralLocal.addView(WsAndroidViewUtil.getSeparatorH(activityAtendimento, null, null));
			layGeralLocal.addView(btnPontoGps);
		}

		// Must run now, while layGeralLocal and ivEditarLocal still refer to this row; building
		// another row first would attach this location's handlers to that row instead.
		configureActionsLocais(localTO);

		LinearLayout layoutRoot = new LinearLayout(activityAtendimento);
		layoutRoot.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		layoutRoot.addView(layGeralLocal);
		// Inactive locations get a grey wrapper background so they stand out from active ones on
		// white.
		if(localTO.getIsAtivo()){
			layoutRoot.setBackgroundColor(Color.WHITE);
		}else{
			layoutRoot.setBackgroundColor(Color.parseColor("#dddddd"));
		}

		return layoutRoot;
	}

	/**
	 * Builds the contacts header with an add button that is always shown; the count starts at 0
	 * and setDadosContatos replaces it.
	 */
	private View getLayPrincipalContatos() {
		titleBarContatos = new WsViewTitle(activityAtendimento);
		titleBarContatos.setText(AppMessages.get("contato.pessoa.pesquisar.group",0));

		btnAdicionarContato = new WsImageButton(activityAtendimento);
		btnAdicionarContato.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnAdicionarContato.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_adicionar));
		btnAdicionarContato.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		titleBarContatos.addButton(btnAdicionarContato);

		layContatos = new WsLinearLayout(activityAtendimento);
		layContatos.setOrientation(LinearLayout.VERTICAL);
		layContatos.addView(titleBarContatos);
		layContatos.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
		return layContatos;
	}

	/**
	 * Builds the information header only; configureBotoesInformacoes adds its rows afterwards.
	 */
	private View getLayPrincipalInformacoes() {
		titleBarInformacoes = new WsViewTitle(activityAtendimento);
		titleBarInformacoes.setText(AppMessages.get("informacoes"));

		layInformacoes = new WsLinearLayout(activityAtendimento);
		layInformacoes.setOrientation(LinearLayout.VERTICAL);
		layInformacoes.addView(titleBarInformacoes);
		layInformacoes.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
		return layInformacoes;
	}

	/**
	 * Builds one contact row at altura height: picture, name, then email and phone icons that
	 * appear only when the contact has at least one address or number, each preceded by a
	 * separator. Inactive contacts, marked by idnAtivo 0, get a grey background.
	 */
	private View getLayItemContato(final ContatoTO contatoTO) {
		layGeralItemContato = new LinearLayout(activityAtendimento);
		layGeralItemContato.setOrientation(LinearLayout.HORIZONTAL);
		layGeralItemContato.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeralItemContato.setClickable(true);
		layGeralItemContato.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

		LinearLayout layGeral = new LinearLayout(activityAtendimento);
		layGeral.setOrientation(LinearLayout.HORIZONTAL);
		layGeral.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, altura));
		layGeral.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		layGeral.setGravity(Gravity.CENTER_VERTICAL);
		ImageView ivContato = new ImageView(activityAtendimento);
		ivContato.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Without stored image bytes a default person icon is used; otherwise the bytes are
		// decoded into a bitmap.
		if(contatoTO.getImagem() == null){
			ivContato.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_pessoa_dark_big));
		}else{
			Bitmap imagemDoContato = BitmapFactory.decodeByteArray(contatoTO.getImagem(), 0, contatoTO.getImagem().length);
			ivContato.setImageBitmap(imagemDoContato);
		}
		ivContato.setLayoutParams(new LayoutParams(altura, altura));
		layGeralItemContato.addView(ivContato);

		WsLabel lblNomeContato = new WsLabel(activityAtendimento);
		lblNomeContato.setText(contatoTO.getNome());
		lblNomeContato.setTypeface(null, Typeface.NORMAL);
		lblNomeContato.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
		lblNomeContato.setGravity(Gravity.CENTER_VERTICAL);
		layGeral.addView(lblNomeContato);

		if(contatoTO.getEmails().size() > 0){
			layGeral.addView(WsAndroidViewUtil.getSeparatorH(activityAtendimento, null, null));
		}
		// Both action icons are always created and given listeners, but only added to the row when
		// their list is non-empty, so a contact with no phone numbers shows just the email icon.
		btnEmailContato = new ImageView(activityAtendimento);
		btnEmailContato.setScaleType(ImageView.ScaleType.FIT_CENTER);
		btnEmailContato.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_envelope));
		btnEmailContato.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnEmailContato.setClickable(true);
		if(contatoTO.getEmails().size() > 0){
			layGeral.addView(btnEmailContato);
		}
		if(contatoTO.getTelefones().size() > 0){
			layGeral.addView(WsAndroidViewUtil.getSeparatorH(activityAtendimento, null, null));
		}
		btnTelefoneContato = new ImageView(activityAtendimento);
		btnTelefoneContato.setScaleType(ImageView.ScaleType.FIT_CENTER);
		btnTelefoneContato.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_chamada));
		btnTelefoneContato.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		btnTelefoneContato.setClickable(true);
		if(contatoTO.getTelefones().size() > 0){
			layGeral.addView(btnTelefoneContato);
		}

		// Called before the row returns, while the shared fields still hold this contact's views.
		configureActionsContatos(contatoTO);

		if(contatoTO.getIdnAtivo() == 0){
			layGeralItemContato.setBackgroundColor(Color.parseColor("#dddddd"));
		}

		layGeralItemContato.addView(layGeral);
		return layGeralItemContato;
	}

	/**
	 * Appends the information rows to layInformacoes: the headquarters GPS point row always, the
	 * area mapping row only when the agricultural module is active, and the "client since" row
	 * with the formatted registration date. Each row is followed by a separator.
	 */
	private void configureBotoesInformacoes(){
		layGeralInformacoesGps = new LinearLayout(activityAtendimento);
		layGeralInformacoesGps.setOrientation(LinearLayout.HORIZONTAL);
		layGeralInformacoesGps.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeralInformacoesGps.setClickable(true);
		layGeralInformacoesGps.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

		LinearLayout layGeralGps = new LinearLayout(activityAtendimento);
		layGeralGps.setOrientation(LinearLayout.HORIZONTAL);
		layGeralGps.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, altura));
		layGeralGps.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		layGeralGps.setGravity(Gravity.CENTER_VERTICAL);
		ImageView ivContato = new ImageView(activityAtendimento);
		ivContato.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivContato.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_pontocentral));
		layGeralInformacoesGps.addView(ivContato);

		WsLabel lblGps = new WsLabel(activityAtendimento);
		lblGps.setText(AppMessages.get("standard.cliente.ponto.sede"));
		lblGps.setTypeface(null, Typeface.NORMAL);
		lblGps.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
		lblGps.setGravity(Gravity.CENTER_VERTICAL);
		layGeralGps.addView(lblGps);

		layGeralInformacoesGps.addView(layGeralGps);

		layGeralInformacoesMapeamento = new LinearLayout(activityAtendimento);
		layGeralInformacoesMapeamento.setOrientation(LinearLayout.HORIZONTAL);
		layGeralInformacoesMapeamento.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeralInformacoesMapeamento.setClickable(true);
		layGeralInformacoesMapeamento.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

		LinearLayout layGeralMapeamento = new LinearLayout(activityAtendimento);
		layGeralMapeamento.setOrientation(LinearLayout.HORIZONTAL);
		layGeralMapeamento.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, altura));
		layGeralMapeamento.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
		layGeralMapeamento.setGravity(Gravity.CENTER_VERTICAL);
		ImageView ivContato1 = new ImageView(activityAtendimento);
		ivContato1.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ivContato1.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_arealocal));
		layGeralInformacoesMapeamento.addView(ivContato1);

		WsLabel lblMapeamento = new WsLabel(activityAtendimento);
		lblMapeamento.setText(AppMessages.get("standard.cliente.mapeamento.local"));
		lblMapeamento.setTypeface(null, Typeface.NORMAL);
		lblMapeamento.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
		lblMapeamento.setGravity(Gravity.CENTER_VERTICAL);
		layGeralMapeamento.addView(lblMapeamento);

		layGeralInformacoesMapeamento.addView(layGeralMapeamento);

		layInformacoes.addView(layGeralInformacoesGps);
		layInformacoes.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
		// A failure in the module check is passed to the exception handler and the mapping row is
		// simply left out; its click listener is still attached in configureActions.
		try {
			if(Module.AGRICOLA.isActive()){
				layInformacoes.addView(layGeralInformacoesMapeamento);
				layInformacoes.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		// The row is added to the section only after it is fully built, so an exception while
		// reading the client or formatting the date leaves the section without this row instead of
		// half-filled.
		try{
			LinearLayout layGeralClienteDesde = new LinearLayout(activityAtendimento);
			layGeralClienteDesde.setOrientation(LinearLayout.HORIZONTAL);
			layGeralClienteDesde.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, altura));
			layGeralClienteDesde.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
			layGeralClienteDesde.setGravity(Gravity.CENTER_VERTICAL);

			ImageView ivCliente = new ImageView(activityAtendimento);
			ivCliente.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ivCliente.setImageDrawable(activityAtendimento.getResources().getDrawable(R2.drawable.ic_mono_pessoa));

			WsLabel lblGps1 = new WsLabel(activityAtendimento);
			Date dataCad =  activityAtendimento.getClienteFacade().getClienteTO().getDataCadastro();
			String data = DateUtil.dateToString(dataCad);
			lblGps1.setText(AppMessages.get("atendimento.visao360.cadastro.clientedesde", data));
			lblGps1.setTypeface(null, Typeface.NORMAL);
			lblGps1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
			lblGps1.setGravity(Gravity.CENTER_VERTICAL);
			layGeralClienteDesde.addView(lblGps1);

			LinearLayout layGeralInformacoesClienteDesde = new LinearLayout(activityAtendimento);
			layGeralInformacoesClienteDesde.setOrientation(LinearLayout.HORIZONTAL);
			layGeralInformacoesClienteDesde.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
			layGeralInformacoesClienteDesde.setClickable(true);
			layGeralInformacoesClienteDesde.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			layGeralInformacoesClienteDesde.addView(ivCliente);
			layGeralInformacoesClienteDesde.addView(layGeralClienteDesde);
			layInformacoes.addView(layGeralInformacoesClienteDesde);
			layInformacoes.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));

		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Final listener of the add-location button, set after all rows are built; it starts a new
	 * location without any selected location and replaces the listeners set per row.
	 */
	private void configureActionAdicionarLocal(){
		btnAdicionarLocal.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The dialog is shown on the UI thread before the worker starts, and the finally
				// block dismisses it however the launch ends.
				WsDialog.showProgressDialog(activityAtendimento, "label.aguarde.pontuado");
				new Thread(){
					@Override
					public void run() {
						try{
							CadastroParceiroContext.setIdUsuario(String.valueOf(activityAtendimento.getIdUsuario()));
							CadastroParceiroContext.setIdCliente(activityAtendimento.getIdCliente());
							// Clearing location data and facade keeps the new registration from
							// reusing a previously edited location.
							CadastroParceiroContext.setDadosLocal(null);
							CadastroParceiroContext.setFacadeLocal(null);

							// When a custom location service is registered its own activity class
							// is opened after its context is reset and filled; otherwise the
							// default location activity is used.
							ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
							Intent i = null;
							if(service != null){
								service.resetContext();
								service.setIdUsuarioContext(activityAtendimento.getIdUsuario());
								service.setIdClienteContext(activityAtendimento.getIdCliente());
								i = new Intent(activityAtendimento, service.getCustomActivityClass());
							}else{
								i = new Intent(activityAtendimento, CadastroLocalActivity.class);
							}
							i.putExtra(CadastroLocalActivity.PARAMETRO_ISVISAO360, true);
							// Request code 2 identifies the returning location screen to the
							// activity's result handling.
							activityAtendimento.iniciarActivityForResult(i, 2);
						}catch(Exception e){
							AndroidExceptionHandler.handle(e);
						}finally{
							WsDialog.dismissProgressDialog();
						}
					}
				}.start();
			}
		});
	}

	/**
	 * Attaches the row handlers for one location: the add button, the edit icon and the row tap.
	 * Because the add button is shared, each call replaces its listener, and
	 * configureActionAdicionarLocal overwrites it again at the end.
	 */
	private void configureActionsLocais(final LocalTO localTO){

		btnAdicionarLocal.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				WsDialog.showProgressDialog(activityAtendimento, "label.aguarde.pontuado");
				new Thread(){
					@Override
					public void run() {
						try{
							CadastroParceiroContext.setIdUsuario(String.valueOf(activityAtendimento.getIdUsuario()));
							CadastroParceiroContext.setIdCliente(activityAtendimento.getIdCliente());
							CadastroParceiroContext.setDadosLocal(null);
							CadastroParceiroContext.setFacadeLocal(null);

							ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
							Intent i = null;
							if(service != null){
								service.resetContext();
								service.setIdUsuarioContext(activityAtendimento.getIdUsuario());
								service.setIdClienteContext(activityAtendimento.getIdCliente());
								i = new Intent(activityAtendimento, service.getCustomActivityClass());
							}else{
								i = new Intent(activityAtendimento, CadastroLocalActivity.class);
							}
							i.putExtra(CadastroLocalActivity.PARAMETRO_ISVISAO360, true);
							activityAtendimento.iniciarActivityForResult(i, 2);
						}catch(Exception e){
							AndroidExceptionHandler.handle(e);
						}finally{
							WsDialog.dismissProgressDialog();
						}
					}
				}.start();
			}
		});

		// Opens the location screen for editing: the context selects this location by id string, a
		// custom service is given the same ids without a context reset, and the intent carries the
		// location id.
		ivEditarLocal.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				WsDialog.showProgressDialog(activityAtendimento, "label.aguarde.pontuado");
				new Thread(){
					@Override
					public void run() {
						try{
							CadastroParceiroContext.setIdUsuario(String.valueOf(activityAtendimento.getIdUsuario()));
							CadastroParceiroContext.setIdCliente(activityAtendimento.getIdCliente());
							CadastroParceiroContext.selecionarLocal(localTO.getIdLocal().toString());
							ICadastroLocalCustomService service = ServiceManager.get(ICadastroLocalCustomService.class, false);
							Intent i = null;
							if(service != null){
								service.setIdUsuarioContext(activityAtendimento.getIdUsuario());
								service.setIdClienteContext(activityAtendimento.getIdCliente());
								service.setIdLocalContext(localTO.getIdLocal().toString());
								i = new Intent(activityAtendimento, service.getCustomActivityClass());
							}else{
								i = new Intent(activityAtendimento, CadastroLocalActivity.class);
							}
							i.putExtra(CadastroLocalActivity.PARAMETRO_ID_LOCAL, localTO.getIdLocal().toString());
							i.putExtra(CadastroLocalActivity.PARAMETRO_ISVISAO360, true);
							activityAtendimento.iniciarActivityForResult(i, 2);
						}catch(Exception e){
							AndroidExceptionHandler.handle(e);
						}finally{
							WsDialog.dismissProgressDialog();
						}
					}
				}.start();
			}
		});

		// A tap only highlights the row and tells the fragment which location is chosen; no other
		// screen is opened.
		layGeralLocal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setSelectedView(v);
				fragment.setIdLocal(localTO.getIdLocal());
			}
		});
	}

	/**
	 * Attaches the handlers for one contact row: tapping the row opens the contact for editing,
	 * and the email and phone icons start an email or a call.
	 */
	private void configureActionsContatos(final ContatoTO contatoTO){
		layGeralItemContato.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				WsDialog.showProgressDialog(activityAtendimento, "label.aguarde.pontuado");
				new Thread(){

					@Override
					public void run() {
						try{
							// The selected contact key and the ID_CONTATO extra both carry this
							// contact's id; request code 3 marks the contact editor's result.
							CadastroParceiroContext.setContatoSelecionadoChave(String.valueOf(contatoTO.getIdContato()));
							CadastroParceiroContext.setIdUsuario(String.valueOf(activityAtendimento.getIdUsuario()));
							CadastroParceiroContext.setIdCliente(activityAtendimento.getIdCliente());
							Intent i = new Intent(activityAtendimento, CadastroContatoActivity.class);
							i.putExtra("ID_CONTATO", contatoTO.getIdContato());
							activityAtendimento.iniciarActivityForResult(i, 3);
						}catch(Exception e){
							AndroidExceptionHandler.handle(e);
						}finally{
							WsDialog.dismissProgressDialog();
						}
					}

				}.start();
			}
		});

		btnEmailContato.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With exactly one address it goes straight to the email intent; with two or more
				// a context menu lists each address and the chosen one is used.
				final List<ComboTO> emailList = contatoTO.getEmails();
				if(emailList == null || emailList.size()<=1){
					activityAtendimento.intentEmail(emailList.get(0).getDescricao());
				}else{
					final WsContextMenu wsContextMenu = new WsContextMenu(activityAtendimento);
					for(final ComboTO email : emailList){
						wsContextMenu.addItem(R2.drawable.ic_mono_envelope, email.getDescricao(), new WsContextMenu.OnItemClickListener() {
							public void onItemClick() throws Exception {
								activityAtendimento.intentEmail(email.getDescricao());
							}
						});
					}
					wsContextMenu.show();
				}
			}
		});

		btnTelefoneContato.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same choice as for email: one number calls directly, several are offered in a
				// context menu with one entry per number.
				final List<ComboTO> telList = contatoTO.getTelefones();
				if(telList == null || telList.size()<=1){
					activityAtendimento.intentTelefonema(telList.get(0).getDescricao());
				}else{
					final WsContextMenu wsContextMenu = new WsContextMenu(activityAtendimento);
					for(final ComboTO tel : telList){
						wsContextMenu.addItem(R2.drawable.ic_mono_chamada, tel.getDescricao(), new WsContextMenu.OnItemClickListener() {
							public void onItemClick() throws Exception {
								activityAtendimento.intentTelefonema(tel.getDescricao());
							}
						});
					}
					wsContextMenu.show();
				}
			}
		});
	}

	/**
	 * Attaches listeners to views that exist once per screen: the add-contact button and the GPS
	 * and mapping rows.
	 */
	private void configureActions(){
		btnAdicionarContato.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				WsDialog.showProgressDialog(activityAtendimento, "label.aguarde.pontuado");
				new Thread(){
					@Override
					public void run() {
						try{
							// The context is reset and the contact key cleared so the contact
							// screen opens blank rather than on the last edited contact; it is
							// launched with request code 2.
							CadastroParceiroContext.reset();
							CadastroParceiroContext.setContatoSelecionadoChave(null);
							CadastroParceiroContext.setIdUsuario(String.valueOf(activityAtendimento.getIdUsuario()));
							CadastroParceiroContext.setIdCliente(activityAtendimento.getIdCliente());
							CadastroParceiroContext.setDadosLocal(null);
							CadastroParceiroContext.setFacadeLocal(null);
							Intent i = new Intent(activityAtendimento, CadastroContatoActivity.class);
							activityAtendimento.iniciarActivityForResult(i, 2);
						}catch(Exception e){
							AndroidExceptionHandler.handle(e);
						}finally{
							WsDialog.dismissProgressDialog();
						}
					}
				}.start();
			}
		});

		layGeralInformacoesGps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// GPS capture and mapping are delegated to the fragment, which owns their flow.
				fragment.iniciaGps();

			}
		});

		layGeralInformacoesMapeamento.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment.iniciaMapeamento();
			}
		});



	}

	/**
	 * Loads all contacts from the controller, updates the header count and appends a row plus
	 * separator for each. A null list leaves the section with just its header; exceptions go to
	 * the exception handler, keeping any rows already added.
	 */
	private void setDadosContatos() {
		try {
			List<ContatoTO> contatos = activityAtendimento.getController().buscarTodosOsContatos();
			if(contatos != null){
				titleBarContatos.setText(AppMessages.get("contato.pessoa.pesquisar.group",contatos.size()));
				for (ContatoTO contatoTO : contatos) {
					layContatos.addView(getLayItemContato(contatoTO));
					layContatos.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
				}
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Loads locations the same way as contacts; only when the list is not null does it wire the
	 * final add-location listener, so with a null list the add button may have no listener.
	 */
	private void setDadosLocais() {
		try {
			List<LocalTO> locais = activityAtendimento.getController().buscaLocais();
			if(locais != null){
				titleBarLocais.setText(AppMessages.get("local.table.group",locais.size()));
				for (LocalTO localTO : locais) {
					layLocais.addView(getLayItemLocal(localTO));
					layLocais.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
				}
				configureActionAdicionarLocal();
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Sets bottom padding to the margin the activity reports, so the last rows are not hidden
	 * below whatever occupies that space.
	 */
	public void atualizar() {
		if(rootView != null){
			rootView.setPadding(0,  0, 0, activityAtendimento.getMargeButtonPage());
		}

	}

	/**
	 * Shortcut para o método calculaPixelsToDpi
	 */
	public int dpi(int value) {
		// The cast truncates any fraction, for example 7.5 pixels becomes 7.
		return (int) WsAndroidViewConfiguration.calculaPixelsToDpi(activityAtendimento, value);
	}


	/**
	 * Clears the section, restores the same header object and a fresh separator, then reloads
	 * rows; reusing the header keeps its add button and listener.
	 */
	public void atualizaViewLocais(){
		layLocais.removeAllViews();
		layLocais.addView(titleBarLocais);
		layLocais.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
		setDadosLocais();
	}

	/**
	 * Rebuilds the contacts section the same way, keeping the original header and its add button.
	 */
	public void atualizaViewContatos(){
		layContatos.removeAllViews();
		layContatos.addView(titleBarContatos);
		layContatos.addView(WsAndroidViewUtil.getSeparatorV(activityAtendimento, null, null));
		setDadosContatos();
	}

	/**
	 * Moves the highlight: the previous row's background becomes transparent and the new one gets
	 * the pressed drawable; padding is re-applied because setting a background drawable can
	 * replace the view's padding.
	 */
	public void setSelectedView(View selectedView){
		if(selectedLocalView != null){
			selectedLocalView.setBackgroundColor(Color.TRANSPARENT);
		}
		selectedLocalView = selectedView;
		selectedLocalView.setBackgroundResource(R2.drawable.abc_list_pressed_holo_dark);
		selectedLocalView.setPadding(dpi(5), dpi(5), dpi(5), dpi(5));
	}
}
