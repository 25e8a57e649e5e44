/*
 * Builds the scrollable option menu for one route stop and answers client and location status
 * queries for it. The header shows the client name, the trade name for "PJ" clients, the
 * registration, the address and the straight-line distance from the map frame's current location.
 * Below it, menu rows start Google Maps or Waze navigation, opening the store page when no app can
 * handle the link. Depending on the active profiles, a further row opens the attendance screen.
 * The constructor builds the whole view, so getLayout can be used right away. The status queries
 * share one client facade, created lazily.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.rotav2;

import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY;
import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE;
import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA;
import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.WsMapActivity;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.rota.android.api.Gps;
import com.dorrotec.sim3g.modulo.rota.android.api.ThreadRotaAtendimento;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class ContextMenuRotaV2MapaCadastroFrame extends ClassLoaderActivity {
	private RotaLocalTO to;
	private Context mContext;
	/**
	 * Cached by getClienteFacade and shared by isParceiroAtivo and isLocalAtivo.
	 */
	private IClienteFacade clienteFacade;
	private long idUsuario;
	private ConfiguracaoRotaTO crto;
	/**
	 * Dialog that hosts this menu; it may be null, and it is cancelled before the attendance
	 * screen starts.
	 */
	private AlertDialog dialog;
	private LinearLayout raiz;
	/**
	 * Supplies the device location used for the distance line, so it must be non-null when initGUI
	 * runs.
	 */
	private RotaV2MapaCadastroFrame frame;

	/**
	 * Every field is assigned before initGUI, because the menu listeners built there read to,
	 * crto, idUsuario and dialog when they fire.
	 */
	public ContextMenuRotaV2MapaCadastroFrame(final Context context, final RotaLocalTO to, final ConfiguracaoRotaTO crto, RotaV2MapaCadastroFrame frame, final long idUsuario, final AlertDialog dialog) {
		this.mContext = context;
		this.to = to;
		this.frame = frame;
		this.idUsuario = idUsuario;
		this.crto = crto;
		this.dialog = dialog;
		initGUI();
	}

	public LinearLayout getLayout() {
		return raiz;
	}

	/**
	 * Each call replaces raiz with a new view tree: a fixed title, then a ScrollView holding the
	 * client details and the menu.
	 */
	public void initGUI() {
		raiz = new LinearLayout(mContext);
		raiz.setPadding(8, 8, 8, 8);
		raiz.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblTituo = new WsLabel(mContext, "standard.rota.selecione.uma.opcao");
		lblTituo.setPadding(8, 8, 0, 16);
		lblTituo.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_GRANDE);
		raiz.addView(lblTituo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

		WsLinearLayout layoutToScroll = new WsLinearLayout(mContext);
		layoutToScroll.setPadding(8, 0, 0, 0);
		layoutToScroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layoutToScroll.setBackgroundColor(Color.WHITE);
		layoutToScroll.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layoutCliente = new WsLinearLayout(mContext);
		layoutCliente.setPadding(0, 0, 0, 16);
		layoutCliente.setOrientation(LinearLayout.VERTICAL);

		WsLabel labelNomeCliente = new WsLabel(mContext);
		labelNomeCliente.setTypeface(null, Typeface.NORMAL);
		labelNomeCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_MEDIA);
		labelNomeCliente.setText(to.getParceiro());
		layoutCliente.addViewMatchWrap(labelNomeCliente);
		
		// getTipoParceiro must not be null here; the trade-name line appears only for "PJ",
		// compared ignoring case, and shows a fallback message when no trade name is set.
		if (to.getTipoParceiro().equalsIgnoreCase("PJ")) {
			WsLabel lbNomeFantasia = new WsLabel(mContext);
			if(to.getFantasia() != null) {
				lbNomeFantasia.setText(to.getFantasia());
			} else {
				lbNomeFantasia.setText(AppMessages.get("rota.nome.fantasia.nao.cadastrado"));
			}
			lbNomeFantasia.setTypeface(null, Typeface.NORMAL);
			lbNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_PEQUENA);
			lbNomeFantasia.setTextColor(FONTE_COR_SECONDARY);
			layoutCliente.addViewMatchWrap(lbNomeFantasia);
		}
		
		WsLabel labelMatricula = new WsLabel(mContext);
		String matricula;
		// With a registration the line reads the "matricula" message, a space, then the value;
		// otherwise the line shows a not-registered message instead.
		if(to.getMatricula() != null) {
			matricula = AppMessages.get("matricula") + " " + to.getMatricula();
		} else {
			matricula = AppMessages.get("rota.matricula.nao.cadastrado");
		}
		labelMatricula.setText(matricula);
		labelMatricula.setTypeface(null, Typeface.NORMAL);
		labelMatricula.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_PEQUENA);
		labelMatricula.setTextColor(FONTE_COR_SECONDARY);
		layoutCliente.addViewMatchWrap(labelMatricula);

		WsLabel labelLocal = new WsLabel(mContext);
		labelLocal.setText(to.getEndereco());
		labelLocal.setTypeface(null, Typeface.NORMAL);
		labelLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_PEQUENA);
		labelLocal.setTextColor(FONTE_COR_SECONDARY);
		layoutCliente.addViewMatchWrap(labelLocal);

		WsLabel distancia = new WsLabel(mContext);
		distancia.setTypeface(null, Typeface.NORMAL);
		distancia.setTextSize(TypedValue.COMPLEX_UNIT_PX, FONTE_PEQUENA);
		distancia.setTextColor(FONTE_COR_SECONDARY);

		Gps gps = new Gps(mContext);
		Location myLocation = frame.getMyLocation();
		// With no location the distance label is still added at the end, but it stays empty.
		if (myLocation != null) {
			double lat = myLocation.getLatitude();
			double lon = myLocation.getLongitude();
			// A position of exactly 0,0 counts as location disabled, so no distance is computed
			// from it.
			if (lat == 0 && lon == 0) {
				distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") + " " + AppMessages.get("standard.rota.localizacao.desativada"));
			} else {
				float dist = gps.distanciaLinhaReta(lat, lon, to.getLatitude(), to.getLongitude());
				String distanciaString = null;
				// Up to 1000 m the distance is cut to whole metres, e.g. 850.7 becomes "850".
				// Above that it is shown in km with no decimals, rounded by DecimalFormat's
				// default half-even mode, e.g. 2600 m gives 2.6, shown as "3".
				if (dist <= 1000) {
					distanciaString = (int) dist + " " + AppMessages.get("standard.rota.metros");
				} else {
					float distanciaKm = (dist / 1000f);
					DecimalFormat decimalFormat = new DecimalFormat();
					decimalFormat.setMaximumFractionDigits(0);
					distanciaString = decimalFormat.format(distanciaKm) + " " + AppMessages.get("simbolo.km");
				}
				distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") + " " + distanciaString);
			}
		}

		layoutCliente.addViewMatchWrap(distancia);
		layoutToScroll.addViewMatchWrap(layoutCliente, 0f);

		WsMenu menu = new WsMenu(mContext);
		menu.addItem(R2.drawable.ic_maps_dp24, "standard.rota.navegar.google", new WsContextMenu.OnItemClickListener() {

			public void onItemClick() throws Exception {
				// The google.navigation scheme with "q=lat,lon" asks Google Maps to start
				// turn-by-turn navigation to the stop's coordinates.
				String urlRota = "google.navigation:q=" + String.valueOf(to.getLatitude()) + "," + String.valueOf(to.getLongitude());
				Intent intent_gmap = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRota));
				intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// The first branch needs mContext to be a RotaV2MapaCadastroActivity and the
				// second a WsMapActivity; a failed cast is caught by WsMenu's click handler. Both
				// branches start ThreadRotaAtendimento, so it runs even when only the store page
				// opens.
				if (canHandleIntent(intent_gmap)) {
					RotaV2MapaCadastroActivity activity = (RotaV2MapaCadastroActivity) mContext;
					activity.iniciarActivity(intent_gmap, activity);
					new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
				} else {
					// Aplicativo nao instalado: abre a pagina dele na loja
					Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
					WsMapActivity activity = (WsMapActivity) mContext;
					activity.iniciarActivity(intent1, activity);
					new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
				}
			}
		});

		menu.addItem(R2.drawable.ic_waze_dp24, "standard.rota.navegar.waze", new WsContextMenu.OnItemClickListener() {
			public void onItemClick() throws Exception {
				// The Waze link passes the stop as "ll=lat,lon", and "navigate=yes" makes Waze
				// start routing at once; the rest mirrors the Google Maps item.
				String urlRota = "waze://?ll=" + String.valueOf(to.getLatitude()) + "," + String.valueOf(to.getLongitude()) + "&navigate=yes";
				Intent intent_gmap = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRota));
				intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

				if (canHandleIntent(intent_gmap)) {
					RotaV2MapaCadastroActivity activity = (RotaV2MapaCadastroActivity) mContext;
					activity.iniciarActivity(intent_gmap, activity);
					new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
				} else {
					Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
					WsMapActivity activity = (WsMapActivity) mContext;
					activity.iniciarActivity(intent1, activity);
					new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
				}

			}
		});
		
		// The attendance item is added when the promoters profile is inactive, or when the sales
		// profile is active, even if promoters is active too.
		if(!Profiles.PROMOTORES.isActive() || Profiles.VENDA.isActive()) {
			menu.addItem(R2.drawable.ic_mono_visao_360_dp24, "standard.rota.visao.titulo", new WsContextMenu.OnItemClickListener() {
				public void onItemClick() throws Exception {
					Intent i = new Intent(mContext, AtendimentoActivity.class);
					HashMap<String, Long> parametros = new HashMap<String, Long>();
					// The unit id is always 0 here.
					Long idUnidade = Long.valueOf(0);
					Long idCliente = to.getIdParceiro();
					Long idLocal = to.getIdLocal();
					Long idRota = to.getIdRota();
					Long ordem = to.getOrdem();
		
					// These keys go into a map sent as the "ROTA" extra, alongside separate extras
					// for client, user, location, unit and state.
					parametros.put("IDROTA", idRota);
					parametros.put("ORDEM", ordem);
					parametros.put("IDLOCAL", idLocal);
					parametros.put("IDPARCEIRO", idCliente);
					parametros.put("ESTADO", to.getEstado());
		
					// A justified stop gets an info dialog and the attendance screen is not
					// opened.
					if (to.getEstado() == RotaLocalTO.JUSTIFICADO) {
						WsDialog.showInfoDialog(AppMessages.get("standard.rota.cliente.atendido.validacao"));
					} else {
						i.putExtra("ROTA", parametros);
						i.putExtra("IDCLIENTE", idCliente);
						i.putExtra("IDUSUARIO", idUsuario);
						i.putExtra("IDLOCAL", idLocal);
						i.putExtra("IDUNIDADE", idUnidade);
						i.putExtra("ESTADO", to.getEstado());
		
						// The hosting dialog is closed first, so it does not stay over the map
						// when the result returns under request code 1518.
						if ((dialog != null) && (dialog.isShowing())) {
							dialog.cancel();
						}
		
						((RotaV2MapaCadastroActivity) mContext).startActivityForResult(i, 1518);
					}
				}
			});
		}

		// Only the details and the menu scroll; the title added earlier stays fixed above them.
		layoutToScroll.addView(menu);

		// The scroll view goes last into raiz, below the title.
		ScrollView scroll = new ScrollView(mContext);
		scroll.addView(layoutToScroll);
		raiz.addView(scroll);
	}

	/**
	 * Any Throwable, including a failure to create the facade, is passed to
	 * AndroidExceptionHandler and reported as false.
	 */
	public boolean isParceiroAtivo() {
		try {
			return getClienteFacade().isParceiroAtivo();
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			return false;
		}
	}

	/**
	 * Created on first use, with this stop's client selected, as ThreadRotaAtendimento does.
	 */
	private IClienteFacade getClienteFacade() throws Exception {
		// The facade is cached only after selecionarCliente succeeds, so a failed selection leaves
		// the field null and the next call tries again.
		if (clienteFacade == null) {
			IClienteFacade facade = ServiceManager.get(IClienteFacadeFactory.class).create(idUsuario);
			facade.selecionarCliente(to.getIdParceiro());
			clienteFacade = facade;
		}
		return clienteFacade;
	}

	/**
	 * Checks the given location id against the cached facade; on any Throwable it reports the
	 * error and answers false.
	 */
	public boolean isLocalAtivo(long idLocal) {
		boolean localAtivo;
		try {
			localAtivo = getClienteFacade().isLocalAtivo(idLocal);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
			localAtivo = false;
		}
		return localAtivo;
	}

	/**
	 * Only the exact string "1" counts as allowed; a null value, any other value or an exception
	 * gives false.
	 */
	public boolean isPermiteClienteOuLocalInativo() {
		try {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			String isPermitido = getParam.getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			return ((isPermitido != null) && (isPermitido.equals("1"))) ? true : false;
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			return false;
		}
	}

	/**
	 * MATCH_DEFAULT_ONLY keeps just the activities that accept CATEGORY_DEFAULT, which are the
	 * ones startActivity can launch for an implicit intent like the navigation links.
	 */
	public boolean canHandleIntent(Intent intent) {
		final PackageManager packageManager = mContext.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (list.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Vertical list of clickable rows, each a single-line label with an icon on its left.
	 */
	public static class WsMenu extends WsLinearLayout {
		private Context context;

		public WsMenu(final Context activity) {
			super(activity);
			this.context = activity;
			this.setOrientation(LinearLayout.VERTICAL);
		}

		/**
		 * The row and its label share one listener, so a tap on the padding or on the text both
		 * run the action. Any Throwable from the action is printed and passed to
		 * AndroidExceptionHandler instead of reaching the UI thread.
		 */
		public void addItem(final int icon, final String text, final WsContextMenu.OnItemClickListener onItemClickListener) {
			final View.OnClickListener clickListener = new View.OnClickListener() {
				public void onClick(View v) {
					try {
						onItemClickListener.onItemClick();
					} catch (Throwable e) {
						e.printStackTrace();
						AndroidExceptionHandler.handle(e);
					}
				}
			};
			final WsLinearLayout linha = new WsLinearLayout(context);
			linha.setGravity(Gravity.CENTER_VERTICAL);
			linha.setOnClickListener(clickListener);

			WsLabel lbl = new WsLabel(context, text);

			// The padding of 16 and the icon gap of 32 are converted to pixels through
			// calculaPixels before use.
			int padding = WsAndroidViewConfiguration.calculaPixels(16);
			int drawablePadding = WsAndroidViewConfiguration.calculaPixels(32);
			lbl.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
			lbl.setGravity(Gravity.CENTER_VERTICAL);
			lbl.setEllipsize(TextUtils.TruncateAt.END);
			// Long item texts stay on one line and are cut with an ellipsis at the end.
			lbl.setSingleLine();
			lbl.setCompoundDrawablePadding(drawablePadding);

			// Tablets get the large text size and other devices the medium one.
			if (WsAndroidViewConfiguration.isTablet()) {
				lbl.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
			} else {
				lbl.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			}
			lbl.setOnClickListener(clickListener);
			lbl.setPadding(padding, padding, padding, padding);
			lbl.setTypeface(null, Typeface.NORMAL);

			linha.addViewMatchWrap(lbl, 0f);
			// Each row is appended below the earlier ones with weight 1f.
			addViewWrapMatch(linha, 1f);
		}
	}
}
