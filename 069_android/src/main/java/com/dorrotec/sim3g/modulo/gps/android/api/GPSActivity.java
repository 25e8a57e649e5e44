/*
 * Screen for collecting GPS points. It builds a GPSFrame from intent extras (points, colour, a
 * single-point flag and a product id), starts the location service on request with the frame as
 * listener, and opens AdicionarPontoGPSDialog to add or edit points. Frame values, excluded ids,
 * GPS state and open dialogs are saved to the instance state and restored in onCreate. When
 * saving, the points and excluded ids go to DadosTelaGPSSingleton and the colour goes on the
 * result intent. finish makes sure both singleton lists exist, so the singleton's remover methods
 * do not throw.
 */
package com.dorrotec.sim3g.modulo.gps.android.api;

import android.os.Bundle;

import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.gps.android.api.croqui.AGPSActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.annotation.Rule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

@Rule("mobile.regra.acesso.cliente.local.pontosede.adicionareditar")
public class GPSActivity extends AGPSActivity {

	/**
	 * Bundle keys for the instance state. Most entries are written only when their condition held
	 * at save time, and onCreate tests each one with containsKey.
	 */
	private static final String GPSATIVO = "GPSATIVO";

	private static final String DLGCROQUI = "DLGCROQUI";

	private static final String LISTAPONTOS = "LISTAPONTOS";

	private static final String COR = "COR";

	private static final String IDPONTOSEXCLUIDOS = "IDPONTOSEXCLUIDOS";

	private static final String SEGUNDOS = "SEGUNDOS";

	private GPSFrame frame;

	/**
	 * Set only after the location service was obtained and started without an exception.
	 */
	private boolean started = false;

	private ILocationService location;

	private BigDecimal segundos = null;

	private String cor = null;

	private ArrayList<PontoGPSTOParcelable> listaPontos = null;

	/**
	 * Keys of the points removed on this screen, filled by the list view and passed on by
	 * gravaPontos.
	 */
	private ArrayList<String> idPontosExcluidos;

	private AdicionarPontoGPSDialog dialog;

	private static final String DIALOGPONTO = "DIALOGPONTO";

	private static final String DIALOGEDITA = "DIALOGEDITA";

	private static final String ITEMEDICAO = "ITEMEDICAO";

	/**
	 * Position of the point being edited, or -1 when no edit is pending; read by salvaPontoEdicao.
	 */
	private int itemEdicao;

	private String apenasUm;

	private String idProdutoAgricola;

	/**
	 * 
	 * Sobrescreve onCreate da activity
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		itemEdicao = -1;

		idPontosExcluidos = new ArrayList<String>();
		
		if(getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey("IDPRODUTOAGRICOLA")) {
				idProdutoAgricola = String.valueOf(getIntent().getExtras().get("IDPRODUTOAGRICOLA"));
			}
		}
		
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("APENASUMPONTO")) {
			apenasUm = getIntent().getExtras().getString("APENASUMPONTO");
		} else {
			apenasUm = null;
		}

		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("PONTOS")) {
			ArrayList<PontoGPSTOParcelable> lista = (ArrayList<PontoGPSTOParcelable>) getIntent().getExtras().get("PONTOS");
			// Points from the intent are sorted by their natural order before the frame is built
			// with them.
			Collections.sort(lista);
			frame = new GPSFrame(this, lista);

		} else {
			frame = new GPSFrame(this);
		}

		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("COR")) {
			frame.setCorSelecionada(getIntent().getExtras().getString("COR"));
		}

		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("gps.titulo"));

		// Saved state is applied after the intent extras, so the saved colour and list replace
		// those that came from the intent.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(SEGUNDOS)) {
				segundos = (BigDecimal) savedInstanceState.getSerializable(SEGUNDOS);
				frame.getTxtValor().setValue(segundos);
			}
			if (savedInstanceState.containsKey(COR)) {
				cor = savedInstanceState.getString(COR);
				frame.setCorSelecionada(cor);
			}
			if (savedInstanceState.containsKey(LISTAPONTOS)) {
				listaPontos = savedInstanceState.getParcelableArrayList(LISTAPONTOS);
				frame.setLista(listaPontos);
			}
			if (savedInstanceState.containsKey(IDPONTOSEXCLUIDOS)) {
				setIdPontosExcluidos(savedInstanceState.getStringArrayList(IDPONTOSEXCLUIDOS));
			}

			// Written only when GPS was active. Clicking the start button restarts GPS through the
			// frame's own handler.
			if (savedInstanceState.containsKey(GPSATIVO)) {
				if (frame.getBtnIniciar() != null) {
					frame.getBtnIniciar().performClick();
				}
			}
			// Reopens the add or edit dialog that was showing; DIALOGEDITA carries the point being
			// edited.
			if (savedInstanceState.containsKey(DIALOGPONTO)) {
				if (savedInstanceState.containsKey(DIALOGEDITA)) {
					dialog = new AdicionarPontoGPSDialog(this, (PontoGPSTOParcelable) savedInstanceState
							.getParcelable(DIALOGEDITA));
				} else {
					dialog = new AdicionarPontoGPSDialog(this);
				}
			}
			if (savedInstanceState.containsKey(ITEMEDICAO)) {
				itemEdicao = savedInstanceState.getInt(ITEMEDICAO);
			}
			if (savedInstanceState.containsKey(DLGCROQUI)) {
				frame.abreCroqui();
			}

		}

	}

	/**
	 * 
	 * Sobrescreve o método de onsave para salvar
	 * 
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		if (frame != null) {
			this.segundos = frame.getTxtValor().getValue();

			outState.putSerializable(SEGUNDOS, this.segundos);

			this.cor = frame.getCorSelecionada();

			outState.putString(COR, this.cor);

			this.listaPontos = frame.getLista();

			outState.putParcelableArrayList(LISTAPONTOS, this.listaPontos);
			// Saved only when non-empty; otherwise the empty list created in onCreate stays after
			// a restore.
			if (idPontosExcluidos != null && idPontosExcluidos.size() > 0)
				outState.putStringArrayList(IDPONTOSEXCLUIDOS, idPontosExcluidos);

			if (frame.gpsAtivo) {
				outState.putBoolean(GPSATIVO, frame.gpsAtivo);
			}

			if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
				outState.putBoolean(DIALOGPONTO, true);
				if (dialog.ponto != null) {
					outState.putParcelable(DIALOGEDITA, dialog.getPontoParcelable());
				}
				// The edit position is saved only while the dialog is open and an item is being
				// edited.
				if (itemEdicao >= 0)
					outState.putInt(ITEMEDICAO, itemEdicao);
			}
			if (frame.getDlgCroqui() != null && frame.getDlgCroqui().isShowing()) {
				outState.putBoolean(DLGCROQUI, true);
			}
		}

	}

	/**
	 * @return the idPontosExcluidos
	 */
	public ArrayList<String> getIdPontosExcluidos() {
		return this.idPontosExcluidos;
	}

	/**
	 * @param idPontosExcluidos
	 *            the idPontosExcluidos to set
	 */
	public void setIdPontosExcluidos(ArrayList<String> idPontosExcluidos) {
		this.idPontosExcluidos = idPontosExcluidos;
	}

	/**
	 * @param minTimeUpdate
	 * @param minDistanceUpdate
	 */
	public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
		// The first call looks up the location service, registers the frame as listener and starts
		// it. An exception leaves started false and shows a warning, so a later call tries again.
		// Later calls restart the running service with the new interval and distance.
		if (!started) {
			try {
				location = ServiceManager.get(ILocationService.class);
				location.addListener(frame);
				location.startLocationService(this, 1, minTimeUpdate, minDistanceUpdate,
						false);
				started = true;
			} catch (Exception e) {
				String mensagem = AppMessages.getString("exception.funcionalidade.inacessivel.nao.possui.gps");
				Log.getLogger(AndroidExceptionHandler.class).error(mensagem, e);
				WsDialog.showAvisoDialog(mensagem);
			}
		} else if (location != null) {
			location.startLocationService(this, 1, minTimeUpdate, minDistanceUpdate, false);
		}

	}

	@Deprecated
	public void stopGPS() {
		location.stopLocationServices();
		location = null;
	}

	public void abreAdicionarDialog() {
		dialog = new AdicionarPontoGPSDialog(this);
	}

	/**
	 * @param p
	 */
	@Override
	public void addPontoGPS(PontoGPSTOParcelable p) {
		frame.addPontoGPS(p);
	}

	/**
	 * @param list
	 */
	public void gravaPontos(ArrayList<PontoGPSTOParcelable> list) {
		// A null list is stored as an empty one. Both lists reach the singleton before finish
		// runs, so finish does not replace them with empty defaults.
		DadosTelaGPSSingleton.getInstance().setPontosGPSLista((list == null) ? new ArrayList<PontoGPSTOParcelable>()
				: list);
		if (idPontosExcluidos.size() > 0)
			DadosTelaGPSSingleton.getInstance().setIdsPontosGPSRemovidosLista(idPontosExcluidos);
		else
			DadosTelaGPSSingleton.getInstance().setIdsPontosGPSRemovidosLista(new ArrayList<String>());
		
		if(this.idProdutoAgricola != null) {
			// The activity's own intent, with the product id and selected colour added, is
			// returned as the result.
			getIntent().putExtra("IDPRODUTOAGRICOLA", idProdutoAgricola);
		}
		
		getIntent().putExtra("COR", frame.getCorSelecionada());
		setResult(android.app.Activity.RESULT_OK, getIntent());
		// Registers null as listener so the frame stops receiving updates before the screen
		// closes.
		if (location != null) {
			location.addListener(null);
		}

		finish();
	}

	@Override
	protected void onDestroy() {
		if (location != null) {
			location.addListener(null);
		}
		super.onDestroy();
	}

	/**
	 * 
	 * 
	 * @see android.app.Activity#finish()
	 */
	@Override
	public void finish() {

		// Puts an empty list into the singleton for any list it lacks. Leaving without gravaPontos
		// then still leaves both lists set, and the remover methods do not throw.
		if (!DadosTelaGPSSingleton.getInstance().isExistePontoGPSLista()) {
			DadosTelaGPSSingleton.getInstance().setPontosGPSLista(new ArrayList<PontoGPSTOParcelable>());
		}
		if (!DadosTelaGPSSingleton.getInstance().isIdsPontosGPSRemovidosLista()) {
			DadosTelaGPSSingleton.getInstance().setIdsPontosGPSRemovidosLista(new ArrayList<String>());
		}

		super.finish();
	}

	public ArrayList<PontoGPSTOParcelable> getLista() {
		return frame.getLista();
	}

	public GPSFrame getFrame() {
		return this.frame;
	}

	public String getCorSelecionada() {
		return frame.getCorSelecionada();
	}

	/**
	 * Stores the position so that salvaPontoEdicao knows which list entry to update when the
	 * dialog returns.
	 */
	public void editarPontoGPS(int position) {
		PontoGPSTOParcelable pontoGPSTOParcelable = frame.getListView().getAdapter().getLista()
				.get(position);
		itemEdicao = position;
		dialog = new AdicionarPontoGPSDialog(this, pontoGPSTOParcelable);
	}

	/**
	 * @param ponto
	 */
	@Override
	public void salvaPontoEdicao(PontoGPSTOParcelable ponto) {
		// Copies the edited coordinates into the existing list entry, redraws the rows and clears
		// the position. Does nothing when no edit is pending.
		if (itemEdicao >= 0) {
			frame.getListView().getAdapter().getLista().get(itemEdicao).setAltitude(ponto
					.getAltitude());
			frame.getListView().getAdapter().getLista().get(itemEdicao).setLatitude(ponto
					.getLatitude());
			frame.getListView().getAdapter().getLista().get(itemEdicao).setLongitude(ponto
					.getLongitude());
			frame.getListView().invalidateViews();
			itemEdicao = -1;
		}

	}

	/**
	 * @return the apenasUm
	 */
	public String getApenasUm() {
		return this.apenasUm;
	}

	/**
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Leaves only after the user confirms; finish then stores empty lists in the singleton if
		// none were saved.
		WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), "msg.alerta.voltarsemgravar",
				new DialogOnResultListener() {

					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							GPSActivity.super.onBackPressed();
						}
					}
				});
	}

	/**
	 * @return true se o GPS foi iniciado
	 */
	public boolean isGPSStarted() {
		return started;
	}
}
