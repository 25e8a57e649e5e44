/*
 * Base activity for approval screens. onCreate sets up the approval facade and the user and order
 * context that the other methods read. It takes the client and order ids from the launching
 * intent, the logged-in user from Sim3gThreadLocal, and whether approval runs online from the
 * facade factory, checking connectivity first when it does. The approval calls run the facade
 * inside a WsAsyncTask and check connectivity through hasInternetConnection inside the task. Any
 * failure becomes a handleError call plus a null or empty result. onCreate must have completed
 * before these calls, since they use facade.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.aprovacao;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.WsAsyncTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.to.CdaObservacaoAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao.ICdaAprovacaoFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao.ICdaAprovacaoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoOnlineTO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class CdaAprovacaoBaseActivity extends ActionBarActivity {

	private Long idUsuarioLogado;
	private Long idCliente;
	private Long idPedido;
	private String sglPerfilAcesso;
	private boolean requerObservacaoAprovacao;
	private boolean utilizaAprovacaoOnline;
	public ICdaAprovacaoFacade facade;
	public String numeroPedido;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// permitAll lifts the StrictMode thread checks on the current thread, so the
			// connection checks and facade setup below are not flagged when they run on the main
			// thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			// Recebe parametros vindos da activity chamadora
			Bundle b = getIntent().getExtras();
			if (b != null) {
				this.idCliente = (b.getLong("CLIENTE", 0L));
				this.idPedido = (b.getLong("IDPEDIDO", 0L));
				this.numeroPedido = (b.getString("NUMEROPEDIDO"));
			}

			// A missing or zero CLIENTE is stored as null, and isTelaConsulta relies on this. For
			// example, no CLIENTE extra gives 0, then null, which makes this a consultation
			// screen.
			if (this.idCliente == null || this.idCliente == 0L) {
				this.idCliente = null;
			}

			if(this.idPedido == null || this.idPedido == 0L) {
				this.idPedido = null;
			}

			Usuario usuarioLogado = Sim3gThreadLocal.getUsuario();
			this.idUsuarioLogado = usuarioLogado.getIdUsuario();
			this.sglPerfilAcesso = usuarioLogado.getPerfilAcesso().getSglPerfilAcesso();

			// CDA Aprovacao facade
			ICdaAprovacaoFacadeFactory factory = ServiceManager.get(ICdaAprovacaoFacadeFactory.class);
			this.utilizaAprovacaoOnline = factory.buscarUtilizaAprovacaoOnline();
			if (this.utilizaAprovacaoOnline) {
				// Showing the dialog does not stop onCreate: the facade is still created, and the
				// activity finishes only when the dialog is clicked.
				if (!WsAndroidViewConfiguration.hasInternetConnection() || !RetrofitUtil.hostAvailabilityCheck()) {
					WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener() {
						@Override
						public void onClickHandler(DialogInterface dialog, int which) throws Exception {
							CdaAprovacaoBaseActivity.this.finish();
						}
					});
				}
			}
			this.facade = factory.createNew(this.idUsuarioLogado, this.idCliente, this.utilizaAprovacaoOnline);
			this.requerObservacaoAprovacao = facade.isRequerObservacaoAprovacao();

		} catch (WSException e) {
			// Only WSException is caught here; if it is thrown before those assignments, facade
			// and requerObservacaoAprovacao stay unset.
			e.printStackTrace();
		}
	}

	public boolean utilizaAprovacaoOnline() {
		return this.utilizaAprovacaoOnline;
	}

	public CdaAprovacaoOnlineTO alterarSituacaoAprovacaoPorChave(final String sglTipo, final String sglTipoSituacaoAprovacao, final PedidoAprovacaoSlickGridKeyTO to, final String observacao) {
		CdaAprovacaoOnlineTO cdaAprovacaoTO;
		try {
			cdaAprovacaoTO = new WsAsyncTask<CdaAprovacaoOnlineTO>(new WsAsyncTask.WsTask<CdaAprovacaoOnlineTO>() {
				@Override
				public CdaAprovacaoOnlineTO doInBackground() throws Exception {
					hasInternetConnection();
					return facade.alterarSituacaoAprovacaoPorChave(sglTipo, sglTipoSituacaoAprovacao, to.getChaveAprovacao(), observacao);
				}
			}).iniciar().get();

		} catch (Exception e) {
			// Any failure reaches this catch, including the connection WSException thrown inside
			// the task, so callers get null and must check for it.
			handleError(e);
			cdaAprovacaoTO = null;
		}
		return cdaAprovacaoTO;
	}

	public boolean isRequerObservacaoAprovacao() {
		return requerObservacaoAprovacao;
	}

	public List<CdaObservacaoAprovacaoTO> buscarHistoricoAprovacaoList(final PedidoAprovacaoSlickGridKeyTO to) {
		List<CdaObservacaoAprovacaoTO> dados;
		try {
			dados = new WsAsyncTask<List<CdaObservacaoAprovacaoTO>>(new WsAsyncTask.WsTask<List<CdaObservacaoAprovacaoTO>>() {
				@Override
				public List<CdaObservacaoAprovacaoTO> doInBackground() throws Exception {
					hasInternetConnection();
					return facade.buscarAprovacaoHistoricoList(to.getId());
				}
			}).iniciar().get();

		} catch (Exception e) {
			handleError(e);
			// On failure the caller gets an empty list rather than null.
			dados = new ArrayList<>();
		}
		return dados;
	}

	public boolean isTelaConsulta() {
		return this.idCliente == null;
	}

	public boolean isVendedor() {
		// Matches the profile code PV ignoring case, so pv also counts as a seller.
		return "PV".equalsIgnoreCase(this.sglPerfilAcesso);
	}

	/**
	 * Never throws when online approval is off. Otherwise it checks the device connection first
	 * and then the host, each with its own message key.
	 */
	public void hasInternetConnection() throws WSException {
		if (utilizaAprovacaoOnline()) {
			if (!WsAndroidViewConfiguration.hasInternetConnection()) {
				throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
			} else if (!RetrofitUtil.hostAvailabilityCheck()) {
				throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
			}
		}
	}
}
