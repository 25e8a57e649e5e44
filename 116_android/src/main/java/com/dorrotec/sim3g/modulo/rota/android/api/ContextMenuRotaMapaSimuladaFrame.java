/*
 * Builds the context menu view for one route stop on the map. The top shows the client's name,
 * trade name, registration, address and straight-line distance; below it is a scrollable list of
 * actions: navigate with Google Maps or Waze, open the attendance screen, or justify the visit.
 * The constructor stores its arguments and runs initGUI at once, so getLayout returns a finished
 * view for the caller to place. Each action casts the context to WsMapActivity to launch its
 * intent and cancels the given dialog where needed. isParceiroAtivo and isLocalAtivo share one
 * lazily created client facade, and they and the parameter check report errors and return false.
 * WsMenu turns each icon, label and listener into a clickable row.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.maps.GeoPoint;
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
import com.dorrotec.sim3g.modulo.rota.android.api.justificar.RotaJustificativaActivity;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class ContextMenuRotaMapaSimuladaFrame extends ClassLoaderActivity {

	/**
	 * Used to build every view and, cast to WsMapActivity, to launch intents. A context of any
	 * other type makes the actions throw ClassCastException, which WsMenu's click handler reports.
	 */
	private Context mContext;
	private LinearLayout raiz;
	private RotaLocalTO to;
	private ConfiguracaoRotaTO crto;
	private RotaMapaSimuladaFrame frame;
	/**
	 * Null until getClienteFacade first succeeds, then reused by both activity checks.
	 */
	private IClienteFacade clienteFacade;
	private long idUsuario;
	/**
	 * May be null; it is only cancelled when non-null and currently showing.
	 */
	private AlertDialog dialog;

	/**
	 * All fields are assigned before initGUI runs because it reads to, frame, crto and idUsuario.
	 * frame must be non-null, since its location is read during the build.
	 */
	public ContextMenuRotaMapaSimuladaFrame(Context applicationContext, RotaLocalTO to,
			ConfiguracaoRotaTO crto, RotaMapaSimuladaFrame frame, long idUsuario,
			AlertDialog dialog) {
		mContext = applicationContext;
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
	 * Each call builds a fresh view tree and replaces raiz, so getLayout returns only the latest
	 * tree.
	 */
	public void initGUI() {

		raiz = new LinearLayout(mContext);
		raiz.setPadding(8, 8, 8, 8);
		raiz.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		raiz.setBackgroundColor(Color.WHITE);
		raiz.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblTituo = new WsLabel(mContext,
				"standard.rota.selecione.uma.opcao");
		lblTituo.setPadding(8, 8, 0, 16);
		lblTituo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		raiz.addView(lblTituo, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));

		WsLinearLayout layoutToScroll = new WsLinearLayout(mContext);
		layoutToScroll.setPadding(8, 0, 0, 0);
		layoutToScroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT));
		layoutToScroll.setBackgroundColor(Color.WHITE);
		layoutToScroll.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layoutCliente = new WsLinearLayout(mContext);
		layoutCliente.setPadding(0, 0, 0, 16);
		layoutCliente.setOrientation(LinearLayout.VERTICAL);

		WsLabel labelNomeCliente = new WsLabel(mContext);
		labelNomeCliente.setTypeface(null, Typeface.NORMAL);
		labelNomeCliente.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		labelNomeCliente.setText(to.getParceiro());
		layoutCliente.addViewMatchWrap(labelNomeCliente);

		// getTipoParceiro must not be null here. The comparison ignores case, so "pj" also shows
		// the trade name line.
		if(to.getTipoParceiro().equalsIgnoreCase("PJ")) {
			WsLabel labelNomeFantasia = new WsLabel(mContext);
			labelNomeFantasia.setText(to.getFantasia() != null ? to.getFantasia() : AppMessages.get("rota.nome.fantasia.nao.cadastrado"));
			labelNomeFantasia.setTypeface(null, Typeface.NORMAL);
			labelNomeFantasia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
			labelNomeFantasia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
			layoutCliente.addViewMatchWrap(labelNomeFantasia);
		}

		WsLabel labelMatricula = new WsLabel(mContext);
		// A null registration shows a "not registered" message instead of the prefixed value.
		String strMatricula = (to.getMatricula() != null ?
				AppMessages.get("matricula") + " " + to.getMatricula() : AppMessages.get("rota.matricula.nao.cadastrado"));
		labelMatricula.setText(strMatricula);
		labelMatricula.setTypeface(null, Typeface.NORMAL);
		labelMatricula.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		labelMatricula.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		layoutCliente.addViewMatchWrap(labelMatricula);

		WsLabel labelLocal = new WsLabel(mContext);
		labelLocal.setText(to.getEndereco());
		labelLocal.setTypeface(null, Typeface.NORMAL);
		labelLocal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		labelLocal.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		layoutCliente.addViewMatchWrap(labelLocal);

		WsLabel distancia = new WsLabel(mContext);
		distancia.setTypeface(null, Typeface.NORMAL);
		distancia.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
		distancia.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);

		Gps gps = new Gps(mContext);

		// With no location from the frame, the distance label stays empty but is still added
		// below, which keeps the row layout the same.
		GeoPoint myLocation = frame.getMyLocation();
		if (myLocation != null) {
			// Converts microdegrees to degrees, e.g. latitudeE6 -23550000 gives -23.55.
			double lat = (myLocation.getLatitudeE6() / 1000000.0);
			double lon = (myLocation.getLongitudeE6() / 1000000.0);
			// An exact 0,0 position is read as location being disabled rather than as a real
			// point.
			if (lat == 0 && lon == 0) {
				distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") + " " + AppMessages.get("standard.rota.localizacao.desativada"));
			} else {
				float dist = gps.distanciaLinhaReta(lat, lon, to.getLatitude().doubleValue(), to.getLongitude().doubleValue());
				String distanciaString;
				// Up to and including 1000 m, whole metres are shown truncated (999.7 gives
				// "999"). Above that, kilometres are shown with no fraction digits under
				// DecimalFormat's default half-even rounding (1600 m gives 1.6, shown as "2").
				if (dist <= 1000) {
					distanciaString = (int) dist + " " + AppMessages.get("standard.rota.metros");
				} else {
					float distanciaKm = dist / 1000;
					DecimalFormat decimalFormat = new DecimalFormat();
					decimalFormat.setMaximumFractionDigits(0);
					distanciaString = decimalFormat.format(distanciaKm) + " " + AppMessages.get("simbolo.km");
				}
				distancia.setText(AppMessages.get("standard.rota.distancia.aproximada") + " " + distanciaString);
			}
		}

		layoutCliente.addViewMatchWrap(distancia);
		layoutToScroll.addViewMatchWrap(layoutCliente, 0.0F);

		WsMenu menu = new WsMenu(mContext);
		menu.addItem(R2.drawable.ic_maps_dp24, "standard.rota.navegar.google" , new WsContextMenu.OnItemClickListener() {
			public void onItemClick() throws Exception {

				// The Google navigation URI is built from the stop's coordinates using their
				// string form.
				String urlRota = "google.navigation:q=" + to.getLatitude() + ","+ to.getLongitude();
				Intent intent_gmap = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRota));
				intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// If no installed activity accepts the navigation URI, the Maps store page opens
				// instead. The attendance thread starts in both branches.
				if (canHandleIntent(intent_gmap)) {
					WsMapActivity activity = (WsMapActivity) mContext;
					activity.iniciarActivity(intent_gmap, activity);
					new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
				} else {
					Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
					WsMapActivity activity = (WsMapActivity) mContext;
					activity.iniciarActivity(intent1, activity);
					new ThreadRotaAtendimento(to, crto, mContext, idUsuario).start();
				}
			}
		});

		menu.addItem(R2.drawable.ic_waze_dp24, "standard.rota.navegar.waze" , new WsContextMenu.OnItemClickListener() {
			public void onItemClick() throws Exception {

				// Waze deep link with navigate=yes, which asks Waze to start route guidance
				// straight away.
				String urlRota = "waze://?ll=" + to.getLatitude() + "," + to.getLongitude() + "&navigate=yes";
				Intent intent_gmap = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRota));
				intent_gmap.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NO_ANIMATION);
				// Same fallback as Google Maps: the Waze store page opens when nothing resolves
				// the link, and the thread still starts.
				if (canHandleIntent(intent_gmap)) {
					WsMapActivity activity = (WsMapActivity) mContext;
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

		// A opção de atendimento não aparece para o perfil de promotores, exceto quando o perfil de venda está ativo
		if(!Profiles.PROMOTORES.isActive() || Profiles.VENDA.isActive()) {
			menu.addItem(R2.drawable.ic_mono_visao_360_dp24, "standard.rota.visao.titulo" , new WsContextMenu.OnItemClickListener() {
				public void onItemClick() throws Exception {
					Intent i = new Intent(mContext, AtendimentoActivity.class);

					HashMap<String, Long> parametros = new HashMap<String, Long>();
					// The unit id is always sent as 0.
					Long idUnidade = 0L;
					Long idCliente = to.getIdParceiro();
					Long idLocal = to.getIdLocal();
					Long idRota = to.getIdRota();
					Long ordem = to.getOrdem();
					parametros.put("IDROTA", idRota);
					parametros.put("ORDEM", ordem);
					parametros.put("IDLOCAL", idLocal);
					parametros.put("IDPARCEIRO", idCliente);
					parametros.put("ESTADO", to.getEstado());

					//Cliente/local justificado não pode iniciar atendimento
					if(to.getEstado() == RotaLocalTO.JUSTIFICADO) {
						WsDialog.showInfoDialog(AppMessages.get("standard.rota.cliente.atendido.validacao"));
					} else {
						// The ids travel twice, inside the ROTA map and as separate extras, so the
						// attendance screen can read either form.
						i.putExtra("ROTA", parametros);
						i.putExtra("IDCLIENTE", idCliente);
						i.putExtra("IDUSUARIO", idUsuario);
						i.putExtra("IDLOCAL", idLocal);
						i.putExtra("IDUNIDADE", idUnidade);
						i.putExtra("ESTADO", to.getEstado());
						// The menu dialog is closed before the attendance screen is started for a
						// result with request code 1518.
						if (dialog!=null&&dialog.isShowing()) {dialog.cancel();}

						((WsMapActivity) mContext).startActivityForResult(i, 1518);
					}
				}
			});
		}

		menu.addItem(R2.drawable.ic_mono_justificar_dp24, "standard.rota.justificar" , new WsContextMenu.OnItemClickListener() {
			public void onItemClick() throws Exception {

				// Justification is refused only for the ATENDIDO state; every other state,
				// including JUSTIFICADO, opens the justification screen.
				Intent i = new Intent(mContext, RotaJustificativaActivity.class);

				Long idRota = to.getIdRota();
				Long idLocal = to.getIdLocal();
				Long ordem = to.getOrdem();//Ordem
				String parceiro = to.getParceiro();
				Long idParceiro = to.getIdParceiro();

				//Cliente/local atendido não pode ser justificado
				if(to.getEstado() == RotaLocalTO.ATENDIDO) {
					WsDialog.showInfoDialog(AppMessages.get("standard.rota.cliente.justificado.validacao"));
				} else {
					i.putExtra("IDROTA", idRota);
					i.putExtra("IDLOCAL", idLocal);
					i.putExtra("ORDEM", ordem);
					i.putExtra("PARCEIRO", parceiro);
					i.putExtra("IDPARCEIRO", idParceiro);
					// The dialog is closed before launching, as in the attendance action.
					if(dialog!=null&&dialog.isShowing()){ dialog.cancel(); }
					WsMapActivity activity = (WsMapActivity) mContext;
					activity.iniciarActivity(i, activity);
				}
			}
		});

		layoutToScroll.addView(menu);

		ScrollView scroll = new ScrollView(mContext);
		scroll.addView(layoutToScroll);
		raiz.addView(scroll);
	}

	/**
	 * retorna true caso o parceiro esteja ativo ou false se estiver inativo
	 */
	public boolean isParceiroAtivo() {
		// Any Throwable, including a failure while creating the facade or selecting the client, is
		// reported and counts as inactive.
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
		// The field is set only after selecionarCliente succeeds. A failed selection leaves it
		// null, so the next call tries again.
		if (clienteFacade == null) {
			IClienteFacade facade = ServiceManager.get(IClienteFacadeFactory.class).create(idUsuario);
			facade.selecionarCliente(to.getIdParceiro());
			clienteFacade = facade;
		}
		return clienteFacade;
	}

	/** Verifica se o local está ativo
	 * @param idLocal
	 * @return true se o local estiver ativo
	 */
	public boolean isLocalAtivo(long idLocal) {
		// Stays false when the facade or the lookup throws.
		boolean localAtivo = false;
		try {
			localAtivo = getClienteFacade().isLocalAtivo(idLocal);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		return localAtivo;
	}

	public boolean isPermiteClienteOuLocalInativo(){
		boolean isPermitido = false;
		try 
		{
			IGetParam getParamService = ServiceManager.get(IGetParam.class);
			// Only the exact value "1" allows inactive clients or locals. A null value, any other
			// value or an exception gives false.
			String permiteGMS = getParamService.getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			if(permiteGMS != null && permiteGMS.equals("1"))
				isPermitido=true;			
		}catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return isPermitido;
	}


	public boolean canHandleIntent(Intent intent){
		// MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are
		// the ones startActivity can resolve, so a true result means the intent can be launched.
		List<ResolveInfo> activities = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return activities.size() > 0;
	}

	/**
	 * Vertical list of single-line, icon-prefixed rows. Each row and its label share one listener.
	 */
	public static class WsMenu extends WsLinearLayout {
		private Context context;

		public WsMenu(Context context) {
			super(context);
			this.context = context;
			setOrientation(LinearLayout.VERTICAL);
		}

		public void addItem(int icon, String text, final WsContextMenu.OnItemClickListener onItemClickListener) {
			// Exceptions from the item action are printed and passed to the handler, so a failing
			// action does not crash the click.
			OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						onItemClickListener.onItemClick();
					} catch (Throwable e) {
						e.printStackTrace();
						AndroidExceptionHandler.handle(e);
					}
				}
			};

			WsLinearLayout mLinhaUm = new WsLinearLayout(context);
			mLinhaUm.setGravity(Gravity.CENTER_VERTICAL);
			mLinhaUm.setOnClickListener(clickListener);

			WsLabel lbl = new WsLabel(context, text);

			int padding_16 = WsAndroidViewConfiguration.calculaPixels(16);
			int padding_32 = WsAndroidViewConfiguration.calculaPixels(32);


			// The icon goes on the left; zeros leave the other sides without a drawable.
			lbl.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
			lbl.setGravity(Gravity.CENTER_VERTICAL);
			lbl.setEllipsize(TextUtils.TruncateAt.END);
			lbl.setSingleLine();
			lbl.setCompoundDrawablePadding(padding_32);
			// Tablets get the larger text size and phones the medium one.
			if (WsAndroidViewConfiguration.isTablet()) {
				lbl.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_GRANDE);
			} else {
				lbl.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);
			}
			// The label also receives the listener because it fills the row and would otherwise
			// take the touch.
			lbl.setOnClickListener(clickListener);
			lbl.setPadding(padding_16, padding_16, padding_16, padding_16);
			lbl.setTypeface(null, Typeface.NORMAL);
			mLinhaUm.addViewMatchWrap(lbl, 0.0F);

			// Each row gets weight 1.0 in the vertical menu.
			addViewWrapMatch(mLinhaUm, 1.0F);
		}
	}
}
