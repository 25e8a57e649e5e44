/*
 * Menu entry that starts a client visit. executar checks client and local status, then either
 * shows a warning or runs CarregarActivityTask, which shows a blocking progress dialog and does
 * its checks in doInBackground. There the facade looks up the last visit and unfinished visits,
 * and the result decides whether the user is asked to resume, to go on without finishing, or is
 * sent to the history screen, or whether AtendimentoNovoActivity opens directly. The activity
 * stored in activityAtendimento is shared by all these steps, so executar must run before the task
 * and the callbacks.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.dorrotec.R2;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteResumoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.HashMap;

import org.apache.commons.lang.time.DateUtils;

public class IniciarAtendimentoService implements IMenuClienteResumoService {
	/**
	 * Set on each executar call and read later by the task and the dialog callbacks, which may run
	 * after executar has returned.
	 */
	private AtendimentoActivity activityAtendimento;

	public void executar(Activity activity) {
		if (activity instanceof AtendimentoActivity) {
			setActivityAtendimento((AtendimentoActivity) activity);
			// Client data is refreshed first so the status checks below see current values.
			activityAtendimento.atualizaDadosCliente();
			// Parsed as (client active && (local active || no local, id 0)) || inactive allowed.
			// For example, an active client with an inactive local but id 0 still proceeds, and
			// the permission flag alone lets any case through.
			if (activityAtendimento.getTelaAtendimento().getClienteTO().getIsAtivo() && (activityAtendimento.isLocalAtivo() || activityAtendimento.getIdLocal() == 0l) || activityAtendimento.isPermiteClienteOuLocalInativo()) {
				new CarregarActivityTask(getActivityAtendimento()).execute();
			} else {
				// The key is built from this prefix plus a suffix: inactive local with inactive
				// partner gives cliente.local.inativo, inactive local alone gives local.inativo,
				// and an active local with inactive partner gives cliente.inativo.
				String mesagem = "standard.pedido.";
				if (!activityAtendimento.isLocalAtivo()) {
					if (!activityAtendimento.isParceiroAtivo()) {
						mesagem = mesagem + "msg.atendimento.cliente.local.inativo";
					} else {
						mesagem = mesagem + "msg.atendimento.local.inativo";
					}
				} else {
					if (!activityAtendimento.isParceiroAtivo()) {
						mesagem = mesagem + "msg.atendimento.cliente.inativo";
					}
				}
				WsDialog.showAvisoDialog(activityAtendimento, mesagem);
			}
			
		}
	}

	public int getImage() {
		return R2.drawable.ws_icone_atendimento_cliente_adicionar;
	}

	public String getLabel() {
		return AppMessages.get("atendimento.button.iniciar.atendimento");
	}

	public int getOrdem() {
		return 0;
	}

	public boolean seta() {
		// This is the only entry in this group that reports an arrow and bold text.
		return true;
	}

	public AtendimentoActivity getActivityAtendimento() {
		return activityAtendimento;
	}

	public void setActivityAtendimento(AtendimentoActivity activityAtendimento) {
		this.activityAtendimento = activityAtendimento;
	}

	/**
	 * Posts the handler to the UI thread, because this is called from doInBackground where dialogs
	 * cannot be shown directly.
	 */
	private void erro(final Exception e) {
		getActivityAtendimento().runOnUiThread(new Runnable() {
			public void run() {
				AndroidExceptionHandler.handle(e);
			}
		});
	}

	public boolean isNegrito() {
		return true;
	}

	private void iniciarAtendimento(final HashMap<String, Object> parametros) {
		// The request code is getOrdem(), which is 0, so the activity's result handling must
		// expect 0 for a new visit.
		getActivityAtendimento().iniciarActivityForResult(AtendimentoNovoActivity.class.getName(), parametros, getOrdem());
	}

	private void iniciarHistorico() {
		// Uses LOCAL, USUARIO and UNIDADE with IDCLIENTE, a mix of key styles that must match what
		// HistoricoAtendimentoActivity reads.
		HashMap<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("LOCAL", activityAtendimento.getIdLocal());
		parametros.put("USUARIO", activityAtendimento.getIdUsuario());
		parametros.put("UNIDADE", activityAtendimento.getIdUnidade());
		parametros.put("IDCLIENTE", activityAtendimento.getIdCliente());

		getActivityAtendimento().iniciarActivity(HistoricoAtendimentoActivity.class.getName(), parametros);
	}

	public class CarregarActivityTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog loading;

		public CarregarActivityTask(AtendimentoActivity atendimentoActivity) {
			// The dialog is shown here in the constructor and again in onPreExecute, and it is not
			// cancelable, so the user waits until onPostExecute dismisses it.
			loading = new ProgressDialog(atendimentoActivity);
			loading.setMessage(AppMessages.get("carregando.pontuado"));
			loading.setCancelable(false);
			loading.setIndeterminate(true);

			loading.show();
		}

		@Override
		public void onPreExecute() {
			loading.show();
		}

		@Override
		public void onPostExecute(Void unused) {
            // Dismissal happens once doInBackground returns, which can be before the user answers
            // any confirmation posted to the UI thread.
            loading.dismiss();
        }

		@Override
		protected Void doInBackground(Void... params) {

			// Final so that the UI-thread callbacks below can add IDATENDIMENTO and pass the same
			// map on.
			final HashMap<String, Object> parametros = new HashMap<String, Object>();

			if (!getActivityAtendimento().isPermiteAntendimentoClienteProspect()) {
				WsDialog.showAvisoDialog("standard.atendimentov3.msg.atendimento.cliente.prospect.iniciar");
			} else {

				IniciarAtendimentoService.ValidaInicioAtendimento validaInicioAtendimento = new IniciarAtendimentoService.ValidaInicioAtendimento();
				// An id of 0 means there is no local and is passed as null; configure is
				// overridden with an empty body, so isValid works from the template alone.
				validaInicioAtendimento.configure(getActivityAtendimento().getIdLocal() == 0l ? null : getActivityAtendimento().getIdLocal());
				try {
					// If validation throws, the remaining checks are skipped and the exception
					// goes to erro.
					validaInicioAtendimento.isValid(getActivityAtendimento().getIdLocal() == 0l ? null : getActivityAtendimento().getIdLocal());

					final Long idUsuario = getActivityAtendimento().getIdUsuario();
					final Long idCliente = getActivityAtendimento().getIdCliente();
					Long idUnidade = getActivityAtendimento().getIdUnidade();
					Long idLocal = getActivityAtendimento().getIdLocal();

					parametros.put("IDUSUARIO", idUsuario);
					parametros.put("IDCLIENTE", idCliente);
					parametros.put("IDUNIDADE", idUnidade);
					parametros.put("IDLOCAL", idLocal);

					// The route data is added under HASH only for route visits.
					if (getActivityAtendimento().isRota()) {
						parametros.put("HASH", getActivityAtendimento().getDadosRota());
					}

					IAtendimentoFacade atendimentoFacade = ServiceManager.get(IAtendimentoFacadeFactory.class).acessar();
					final AtendimentoResumoTO to = atendimentoFacade.ultimoAtendimento(idCliente, idLocal);
					// A resume is offered only when a last visit exists, has no end time and is
					// dated today, as compared by DateUtils.isSameDay.
					if ((to != null) && (to.getHoraFim() == null) && (DateUtils.isSameDay(to.getData(), DateUtil.newDate()))) {

						activityAtendimento.runOnUiThread(new Runnable() {
							public void run() {
								WsDialog.showConfirmation(
										AppMessages.get(
												"msg.continuar.atendimento.anterior",
												new Object[] { DateUtil.dateToString(to.getData()), to.getHora() }),
										new DialogOnResultListener() {

											public void onResultHandler(EButtonResult result) throws Exception {
												if (result == EButtonResult.OK) {
													// Only on OK is the earlier visit's id added. Any
													// other answer still starts a new visit, just
													// without that key.
													parametros.put("IDATENDIMENTO", new Long(to.getId()));
												}
												iniciarAtendimento(parametros);
											}
										});
							}
						});

					} else if (atendimentoFacade.isAtendimentosNaoFinalizados(idUsuario, idCliente, idLocal)) {

						activityAtendimento.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									// The parameter defaults to false, so without it the user is
									// asked whether to continue instead of being blocked.
									Boolean bloqueiaAtendimento = ServiceManager.get(IGetParam.class).getBoolean("sim3g.atendimento.naofinalizado.idnbloqueianovo", false);

									if (bloqueiaAtendimento) {
										// When blocking is on, closing the warning always leads to
										// the history screen; no new visit starts.
										WsDialog.showAvisoDialog("standard.atendimentov3.atendimentosnaofinalizados", new DialogOnClickListener() {
													public void onClickHandler(DialogInterface dialog, int which) throws Exception {
														iniciarHistorico();
													}
												});
									} else {
										// OK starts a new visit with the unfinished ones left
										// open; any other answer opens the history.
										WsDialog.showConfirmation("standard.atendimentov3.continuarsemfinalizar", new DialogOnResultListener() {
									public void onResultHandler(EButtonResult result) throws Exception {
										if (result == EButtonResult.OK) {
											iniciarAtendimento(parametros);
										} else {
											iniciarHistorico();
										}
									}
								});
									}
								} catch (Throwable e) {
									AndroidExceptionHandler.handle(e);
								}
							}
						});

					} else {
						// With nothing to resume or finish, the new-visit screen starts straight
						// away.
						iniciarAtendimento(parametros);
					}

				} catch (final Exception e) {
					erro(e);
					return null;
				}
			}

			return null;
		}
	}

	/**
	 * Its configure takes the local id or null and is overridden with an empty body.
	 */
	class ValidaInicioAtendimento extends EntityValidatorTemplate {
		
		@Override
		protected void configure(Object obj) {
		}
		
	}
}
