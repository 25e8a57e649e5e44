/*
 * Reads the route, partner, place, order and period ids from the launching intent. It then uses a
 * route facade, created for the current user, to load any route record already stored for today,
 * and builds the form frame around that record. The toolbar menu can save the frame's data on a
 * background thread, remove a stored justification after confirmation, or replay the tutorial.
 * isRotaRealizada starts from the loaded record's type id and controls whether removal is allowed
 * and whether the frame shows its image button. After a save, the flag is set and the record is
 * reloaded into the frame.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.justificar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacade;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaFacadeFactory;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RotaJustificativaActivity extends ActionBarActivity {

	/**
	 * Created in onCreate for the current user; every load, save and removal goes through it.
	 */
	private IRotaFacade facade;
	private RotaJustificativaFrame frame;

	/**
	 * These stay 0 when the intent has no extras or lacks a key, because Bundle.getLong and getInt
	 * default to 0.
	 */
	private long idRota;
	private long idParceiro;
	private long idLocal;
	private long ordem;
	private int periodo;
	/**
	 * Shared with the frame, which registers the tipoJustificativa and observacao fields and their
	 * container layouts in it.
	 */
	private AndroidHandlerValidation handler = new AndroidHandlerValidation();
	/**
	 * Set from the loaded record or by the frame's atualizarIdJustificativa; a non-zero value at
	 * creation marks the route as justified.
	 */
	private long idJustificativa = 0L;
	private boolean isRotaRealizada;
	private RotaRealizadaTO rotaRealizadaTO;

	public static String PARAMETRO_ID_ATENDIMENTO = "idAtendimento";
	public static String PARAMETRO_ID_ROTA = "IDROTA";
	public static String PARAMETRO_ID_ROTA_REALIZADA = "IDROTAREALIZADA";
	public static String PARAMETRO_ID_LOCAL = "IDLOCAL";
	public static String PARAMETRO_ID_PARCEIRO = "IDPARCEIRO";
	public static String PARAMETRO_ORDEM = "ORDEM";
	public static String PARAMETRO_JUSTIFICATIVA = "idJustificativa";
	public static String PARAMETRO_PERIODO = "PERIODO";

	/**
	 * Filled later by the runnables posted in onCreateOptionsMenu; the frame copies it whenever it
	 * builds the tutorial.
	 */
	public List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A placeholder label is shown while loading. It stays on screen if any step below throws,
		// because only success replaces it with the frame's root view.
		WsLabel wsLabel = new WsLabel(RotaJustificativaActivity.this, "...");
		setContentView(wsLabel);
		try {
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			if (extras != null) {
				idRota = extras.getLong(PARAMETRO_ID_ROTA);
				idParceiro = extras.getLong(PARAMETRO_ID_PARCEIRO);
				idLocal = extras.getLong(PARAMETRO_ID_LOCAL);
				ordem = extras.getLong(PARAMETRO_ORDEM);
				periodo = extras.getInt(PARAMETRO_PERIODO);
			}
			IRotaFacadeFactory factory = ServiceManager.get(IRotaFacadeFactory.class);
			long idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			facade = factory.create(idUsuario);
			// Looks up the record for this place and route on the current date; a null result
			// leaves the type id at 0.
			rotaRealizadaTO = facade.getRotaRealizadaParaJustificativa(idLocal, idRota, new Date());
			if (rotaRealizadaTO != null) setIdJustificativa(new Long(rotaRealizadaTO.getIdTipoJustificativa()));
			// A record whose type id converts to 0 counts as not justified, so removal is refused
			// and the image button stays hidden.
			isRotaRealizada = getIdJustificativa() != 0;
			frame = new RotaJustificativaFrame(this, rotaRealizadaTO, facade.getTiposJustificativa());
			// Lets facade events push a new justification id back into this activity through the
			// frame.
			facade.getEventDelegatorJustificativa().addListener(frame);
			setContentView(frame.getRootView());
			// Passes true on first display, while the help menu item passes false.
			exibirTutorial(frame, EWSTutorialTela.ROT_ROTA_Justificativa.toString(), true);
		}catch (Throwable e){
			AndroidExceptionHandler.handle(e);
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem btnGravar = menu.add(Menu.NONE,0, 0, AppMessages.get("button.gravar"));
		btnGravar.setIcon(R2.drawable.ic_mono_gravar);
		MenuItemCompat.setShowAsAction(btnGravar, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		// The view lookup is posted, so it runs after this method returns and the menu items are
		// in place. It then adds the save button's tutorial step to configList.
		final Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				View view = findViewById(0);
				configList.add(WSTutorialConfiguracao.builder.view(view).style(Overlay.Style.Circle)
						.codigo(EWSTutorialControle.ROT_ROTA_Justificativa_btnGravar).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
			}
		});

		MenuItem btnRemover = menu.add(Menu.NONE,1, 1, AppMessages.get("remover"));
		btnRemover.setIcon(R2.drawable.ic_mono_remover_dp24);
		MenuItemCompat.setShowAsAction(btnRemover, MenuItem.SHOW_AS_ACTION_IF_ROOM);

		final Handler handler1 = new Handler();
		handler1.post(new Runnable() {
			@Override
			public void run() {
				View view = findViewById(1);
				configList.add(WSTutorialConfiguracao.builder.view(view).style(Overlay.Style.Circle)
						.codigo(EWSTutorialControle.ROT_ROTA_Justificativa_btnRemover).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
			}
		});

		// The ids 0, 1 and 100 are the ones onOptionsItemSelected dispatches on.
		MenuItem btnAjuda = menu.add(Menu.NONE, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 0:
			gravarJustificativa(frame.getDados());
			break;
		case 1:
			removeJustificativas();
			break;
		case 100:
			exibirTutorial(frame, EWSTutorialTela.ROT_ROTA_Justificativa.toString(), false);
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		// Returns false for every item, after the superclass has also handled it.
		return false;
	}

	public void removeJustificativas() {
		// Without a stored justification there is nothing to remove, so only a notice is shown.
		if(!isRotaRealizada){
			WsDialog.showAvisoDialog(AppMessages.get("standard.rota.necessario.gravar.justificativa"));
		}else{
			try {
				WsDialog.showConfirmation("alerta.confirmar.remocao","alerta.remover.justificativa",new DialogOnResultListener() {
					@Override
					public void onResultHandler(EButtonResult result) throws Exception {
						if (result == EButtonResult.OK) {
							// The record id is looked up again for today's date rather than taken
							// from rotaRealizadaTO.
							long idRotaRealizada = facade.selecionar(idLocal, idRota, new Date());
							facade.removerJustificativaRota(idRotaRealizada);

							WsDialog.showSucessoDialog(AppMessages.get("standard.rota.removido.sucesso"), new DialogOnClickListener() {
								@Override
								public void onClickHandler(DialogInterface dialog, int which) throws Exception {
									RotaJustificativaActivity.this.finish();
								}
							});
							// Clears the form fields; pressing OK on the success dialog closes the
							// activity.
							frame.atualizarInformacoesRemovidas();

						}
					}
				});
			} catch (final Exception e1) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AndroidExceptionHandler.handle(e1);
					}});
			} finally {
				WsDialog.dismissProgressDialog();
			}
		}
	}

	/**
	 * Runs validation, the save and the reload off the UI thread, behind a progress dialog that
	 * the finally block dismisses.
	 */
	private void gravarJustificativa(final RotaRealizadaTO justificativa) {
		WsDialog.showProgressDialog(RotaJustificativaActivity.this,"label.aguarde.pontuado");
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					EmptyEntityValidator v;
					v = new EmptyEntityValidator();
					// The field names match the keys the frame registered in the shared validation
					// handler.
					v.get("tipoJustificativa").add(new NotNullValidator()).value(justificativa.getIdTipoJustificativa());
					v.get("observacao").add(new NotNullValidator()).value(justificativa.getObservacao());
					// Any throw from validation or the facade skips the remaining steps and
					// reports the error on the UI thread.
					v.isValid();
					facade.gravaRotaRealizada(justificativa);
					// Buscamos a versão atual
					rotaRealizadaTO = facade.getRotaRealizadaParaJustificativa(idLocal, idRota, new Date());
					frame.setRotaRealizadaTO(rotaRealizadaTO);
					// Marks the route as justified so a later remove request is accepted, then
					// returns result code 10 to the calling activity.
					isRotaRealizada = true;
					Intent data = new Intent();
					setResult(10, data);
					Snackbar.make(frame.mCoordinator,AppMessages.get("msg.alerta.gravado"),Snackbar.LENGTH_SHORT).show();

					// The image button's visibility is changed through runOnUiThread because this
					// code is running on the worker thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							frame.floatingButton.setVisibility(View.VISIBLE);
						}});

				} catch (final Throwable e1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							AndroidExceptionHandler.handle(e1);
						}});
				}finally {
					WsDialog.dismissProgressDialog();
				}
			}
		};
		t.start();
	}

	@Override
	public AndroidHandlerValidation getHandler() {
		return this.handler;
	}

	public boolean isRotaRealizada() {
		return isRotaRealizada;
	}

	public long getIdJustificativa() {
		return idJustificativa;
	}

	public void setIdJustificativa(long idJustificativa) {
		this.idJustificativa = idJustificativa;
	}

	public long getIdRota() {
		return idRota;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public long getOrdem() {
		return ordem;
	}

	public int getPeriodo() {
		return periodo;
	}

	/**
	 * Clears any validation errors on the form, then opens the image screen for this route and
	 * place with request code 2155.
	 */
	public void abrirTelaImagem() {
		handler.resetErros();
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		parametros.put(PARAMETRO_ID_ROTA, this.idRota);
		parametros.put(PARAMETRO_ID_LOCAL, this.idLocal);
		iniciarActivityForResult("com.dorrotec.sim3g.modulo.rota.android.api.justificar.imagem.RotaImagemActivity", parametros, 2155);
	}
}
