/*
 * Screen where the user searches for clients, picks one and opens a menu of shortcuts for a new
 * atendimento or a new pedido. onCreate restores saved screen values into fields, builds the
 * SelecionaClienteFrame, creates a client facade for the IDUSUARIO extra and adds the frame as a
 * listener on the facade's event delegator; the frame then calls the public methods here to
 * search, select and navigate. An atendimento is started through metodo, which first checks the
 * client's last and unfinished atendimentos and then launches AtendimentoActivity with
 * REQUEST_CODE_SELECIONAR_CLIENTE. When that returns, onActivityResult reads the client stored in
 * idClienteEditado again and refreshes it on the frame.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.historico.HistoricoAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.CadastroClienteActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICadastroClienteCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

public class SelecionaClienteActivity extends ActionBarActivity {

	/**
	 * Chaves para o <code>BUNDLE</code>
	 */
	public static final String COMBOPOS = "COMBOPOS";
	public static final String COMBOFILIAL = "COMBOFILIAL";
	public static final String TEXTOBUSCA = "TEXTOBUSCA";
	public static final String TELAPESQ = "TELAPESQ";
	public static final String LISTVIEW1 = "LISTVIEW1";
	public static final String LISTVIEW2 = "LISTVIEW2";

	// Dados para restaurar os dados da tela
	protected int comboPosition = -1;
	/**
	 * Each restore field starts at -1, null or true, and keeps that value when the saved bundle
	 * lacks its key.
	 */
	protected int comboPosFilial = -1;
	protected String textoBusca = null;
	protected boolean telaPesquisa = true;
	/**
	 * listview1 holds the first visible list row and listview2 the pixel top of that row's view,
	 * so the scroll position can be restored exactly rather than only to a row.
	 */
	protected int listview1 = -1;
	protected int listview2 = -1;

	public static final int RESULT_CODE_CADASTRO_CLIENTE = 2;
	/**
	 * Request code for AtendimentoActivity; onActivityResult reloads the client only for this
	 * code.
	 */
	public static final int REQUEST_CODE_SELECIONAR_CLIENTE = 3;

	private IClienteFacadeFactory factory;
	private IClienteFacade controller;
	private SelecionaClienteFrame tela;
	private long idUsuario;
	/**
	 * Id of the client whose atendimento was started last; it must be set before launching so
	 * onActivityResult knows which client to read again.
	 */
	private Long idClienteEditado;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTitle(AppMessages.get("sistema.titulo") + " - " +
				AppMessages.get("cliente.busca.titulo"));
		super.onCreate(savedInstanceState);

		// Restaurando dados
		if (savedInstanceState != null) {
			// Each value is read only when its key is present, so a partial bundle restores what
			// it has and leaves the other fields at their defaults.
			if (savedInstanceState.containsKey(COMBOPOS)) {
				comboPosition = savedInstanceState.getInt(COMBOPOS);
			}
			if (savedInstanceState.containsKey(COMBOFILIAL)) {
				comboPosFilial = savedInstanceState.getInt(COMBOFILIAL);
			}
			if (savedInstanceState.containsKey(TEXTOBUSCA)) {
				textoBusca = savedInstanceState.getString(TEXTOBUSCA);
			}
			if (savedInstanceState.containsKey(TELAPESQ)) {
				telaPesquisa = savedInstanceState.getBoolean(TELAPESQ);
			}
			if (savedInstanceState.containsKey(LISTVIEW1)) {
				listview1 = savedInstanceState.getInt(LISTVIEW1);
			}
			if (savedInstanceState.containsKey(LISTVIEW2)) {
				listview2 = savedInstanceState.getInt(LISTVIEW2);
			}
		}

		tela = new SelecionaClienteFrame(this);

		// Serviço
		factory = ServiceManager.get(IClienteFacadeFactory.class);

		// Facade
		try {
			// The user id must come as the long extra IDUSUARIO and the facade is created for that
			// user; any error here, including an intent without extras, is passed to
			// AndroidExceptionHandler.
			idUsuario = getIntent().getExtras().getLong("IDUSUARIO");
			controller = this.factory.create(idUsuario);
		} catch (Throwable error) {
			AndroidExceptionHandler.handle(error);
		}

		// Adicionando listener
		this.controller.getEventDelegator().addListener(tela);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		// Each value is taken from the frame only when the frame and that widget exist, copied
		// into its field and then written under the matching key.
		if(tela != null){
			if(tela.comboOpcaoBusca != null){
				comboPosition = tela.comboOpcaoBusca.getSelectedItemPosition();
				outState.putInt(COMBOPOS, comboPosition);
			}

			if(tela.cmbFilial != null){
				comboPosFilial = tela.cmbFilial.getSelectedItemPosition();
				outState.putInt(COMBOFILIAL, comboPosFilial);
			}

			if(tela.txtPadraoDaBusca != null){
				textoBusca = tela.txtPadraoDaBusca.getText().toString();
				outState.putString(TEXTOBUSCA, textoBusca);
			}

			telaPesquisa = tela.telaPesquisa;
			outState.putBoolean(TELAPESQ, telaPesquisa);

			if(tela.lstClientes != null){
				// With an empty list getChildAt(0) is null and the offset saved is 0. Example: row
				// 12 first on screen with 30 px scrolled above it saves 12 and -30.
				listview1 = tela.lstClientes.getFirstVisiblePosition();

				View v = tela.lstClientes.getChildAt(0);
				listview2 = (v == null) ? 0 : v.getTop();

				outState.putInt(LISTVIEW1, listview1);
				outState.putInt(LISTVIEW2, listview2);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Resetando o contexto do parceiro
        CadastroParceiroContext.reset();
        
		// The partner context is cleared for every result, whatever the request code. Only a
		// return from AtendimentoActivity reloads the client through the facade; the cadastro
		// screens start with code 0 and only get the reset.
		if(requestCode == REQUEST_CODE_SELECIONAR_CLIENTE) {

			try {
				ClienteTO to = controller.getClienteTO(idClienteEditado);
				tela.atualizaClienteSelecionado(to);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}

		}
	}

	/**
	 * Pega do extra e disponibiliza o idUsuario para a que chamar
	 * @return idUsuario
	 */
	public long getIdUsuario() {
		return idUsuario;
	}

	/**
	 * The facade takes the criterion before the search text, and its last flag is always passed as
	 * false here.
	 */
	public void pesquisaClientes(String strBusca, int criterio, boolean iniciaCom) throws Exception {
		this.controller.pesquisaClientes(criterio, strBusca, iniciaCom, false);
	}

	public void selecionaCliente(ClienteTO clienteTO) throws Exception {
		this.controller.selecionarCliente(clienteTO);
	}

	public void selecionaFilial(String id) {
		this.controller.selecionarFilial(id);
	}

	public void inicializaAtendimentoParaParceiroSelecionado(ClienteTO clienteTO, ComboTO unidadeTO) {
		HashMap<String, Long> parametros = new HashMap<String, Long>();
		Long usuarioId = getIdUsuario();
		// A null unit id becomes 0, and "15" gives 15; the client id is kept for onActivityResult
		// and metodo is called with isAtivo true. Errors from metodo go to
		// AndroidExceptionHandler.
		Long unidadeId = Long.valueOf(unidadeTO.getId() != null ? unidadeTO.getId() : "0");
		idClienteEditado = clienteTO.getId(); // idCliente para se startar activity for result
		parametros.put("IDUNIDADE", unidadeId);
		parametros.put("IDCLIENTE", idClienteEditado);
		parametros.put("IDUSUARIO", usuarioId);

		try {
			metodo(usuarioId, unidadeId, idClienteEditado, true);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	/**
	 * A registered ICadastroClienteCustomService, if found, supplies the activity class; otherwise
	 * CadastroClienteActivity is used. The user id goes as the IDUSUARIO extra and request code 0
	 * makes onActivityResult only reset the context.
	 */
	public void irTelaCadastroCliente(){
		Intent i;
		ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
		if(service != null) {
			i = new Intent(this, service.getCustomActivityClass());
		}else{
			i = new Intent(this, CadastroClienteActivity.class);
		}

		i.putExtra("IDUSUARIO", idUsuario);
		iniciarActivityForResult(i, 0);
	}

	/**
	 * For an existing client the ids go into the static CadastroParceiroContext and, when present,
	 * into the custom service instead of intent extras; onActivityResult resets that context when
	 * the screen returns.
	 */
	public void irTelaCadastroCliente(ClienteTO clienteTO){
		CadastroParceiroContext.setIdUsuario(String.valueOf(idUsuario));
		CadastroParceiroContext.setIdCliente(clienteTO.getId());
		Intent i;
		ICadastroClienteCustomService service = ServiceManager.get(ICadastroClienteCustomService.class, false);
		if(service != null) {
			service.setIdUsuarioContext(idUsuario);
			service.setIdClienteContext(clienteTO.getId());
			i = new Intent(this, service.getCustomActivityClass());
		}else{
			i = new Intent(this, CadastroClienteActivity.class);
		}
		iniciarActivityForResult(i, 0);
	}

	/**
	 * Returns a menu action that opens PedidoBloqueioActivity by class name with request code 100,
	 * with IDLOCAL fixed at 0.
	 */
	public WsContextMenu.OnItemClickListener irTelaPedido(final long idCliente, final long idUnidade) {
		return new WsContextMenu.OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				HashMap<String, Long> parametros = new HashMap<String, Long>();
				parametros.put("IDUSUARIO", idUsuario);
				parametros.put("IDFILIAL", idUnidade);
				parametros.put("IDCLIENTE", idCliente);
				parametros.put("IDLOCAL", 0L);
				iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros, 100);
			}
		};
	}

	/**
	 * Returns a menu action that stores the client id for onActivityResult and then runs metodo
	 * with the client's active flag.
	 */
	public WsContextMenu.OnItemClickListener irTelaAtendimento(final long idCliente, final long idUnidade,final boolean isAtivo){
		return new WsContextMenu.OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				idClienteEditado = idCliente; // idCliente para se startar activity for result
				metodo(idUsuario, idUnidade, idCliente, isAtivo);
			}
		};
	}

	public void abrirMenuOpcoesCliente(ClienteTO clienteTO, ComboTO unidadeTO) {

		// If several services report sglServico "pedido", the last one in the list is kept; if
		// none does, pedidoService stays null and the pedido item is not added.
		List<IMenuAtendimentoService> servicos = ServiceManager.getList(IMenuAtendimentoService.class);
		IMenuAtendimentoService pedidoService  = null;
		for (IMenuAtendimentoService servico : servicos) {
			if (servico.getSglServico().equals("pedido")) {
				pedidoService = servico;
			}
		}

		final long idCliente = clienteTO.getId();
        final long idUnidade;
        // A null or blank unit id maps to unit 0; otherwise the ComboTO's own long value is used.
        if(unidadeTO.getId() != null && unidadeTO.getId().trim().length()>0){
     		idUnidade = unidadeTO.getIdLong();
     	}else{
     		idUnidade =0L;
     	}

        boolean isPermitePedido = false, isPermiteAtendimento = false;

        // Both flags start false, so an exception from either facade check only prints the stack
        // trace and leaves the flags not yet set false.
        try {
			if(this.controller.permitePedidoClienteProspect()){
				isPermitePedido = true;
			}
			if(this.controller.permiteAtendimentoClienteProspect()){
				isPermiteAtendimento = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


        // No menu appears when neither is allowed. The atendimento item also needs an active
        // partner or the inactive-allowed parameter; the pedido item needs a pedido service and an
        // active client, so the menu can show with no items.
        if(isPermiteAtendimento || isPermitePedido){
			WsContextMenu menu = new WsContextMenu(this);
	        if(isPermiteAtendimento) {
				if (controller.isParceiroAtivo() || isPermiteClienteOuLocalInativo()) {// Atalho Novo atendimento

					menu.addItem(R2.drawable.ic_atendimento, "standard.local.novo.atendimento",
							irTelaAtendimento(idCliente, idUnidade, clienteTO.getIsAtivo()));
				}
			}
	        if(isPermitePedido && pedidoService != null ) {// Atalho Novo pedido
	        	if (isPermitePedido && clienteTO.getIsAtivo()) {
	        		menu.addItem(R2.drawable.atendimento_resumo_money_dollar, "standard.local.novo.pedido",
	        				irTelaPedido(idCliente, idUnidade));
				}
			}
	        menu.show();
        }

	}


	/**
	 * Decides how to open an atendimento: continue today's open one, go to the history of
	 * unfinished ones, or start a new one. The map uses the idUsuario field, while the parameter
	 * is used only in the unfinished check.
	 */
	private void metodo(long idUsuario, long idUnidade, long idCliente, final boolean isAtivo) throws Exception {
		final HashMap<String, Long> parametros = new HashMap<String, Long>();
		parametros.put("IDUSUARIO", this.idUsuario);
		parametros.put("IDFILIAL", idUnidade);
		parametros.put("IDCLIENTE", idCliente);
		parametros.put("IDLOCAL", 0L);
		// Flags travel as Long values in the map: active is 1 and inactive 0, and
		// ISTELASELECAOCLIENTE is always 1 from this screen.
		parametros.put("ISATIVO", (long) (isAtivo ? 1 : 0));
		parametros.put("ISTELASELECAOCLIENTE", new Long(1L));

		IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
		IAtendimentoFacade atendimentoFacade = atendimentoFacadeFactory.acessar();

		final AtendimentoResumoTO to = atendimentoFacade.ultimoAtendimento(idCliente, 0L);
		// Example: a last atendimento dated today with no end time shows the continue prompt; an
		// open one from yesterday falls through to the unfinished check.
		if (to != null && to.getHoraFim() == null && DateUtils.isSameDay(to.getData(), DateUtil.newDate())) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					WsDialog.showConfirmation(AppMessages.get("msg.continuar.atendimento.anterior",
							new Object[]{DateUtil.dateToString(to.getData()),
									to.getHora()}),
									new DialogOnResultListener() {

								@Override
								public void onResultHandler(EButtonResult result) throws Exception {
									// OK adds the previous atendimento's id and local id to the
									// map; any other button starts with the map as built, with
									// IDLOCAL 0 and no IDATENDIMENTO.
									if (result == EButtonResult.OK) {
										parametros.put("IDATENDIMENTO", new Long(to.getId()));
										parametros.put("IDLOCAL", new Long(to.getIdLocal()));
									}
									iniciarAtendimento(parametros);
								}
							});
				}
			});

		} else if (atendimentoFacade.isAtendimentosNaoFinalizados(idUsuario, idCliente, 0L)) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {
						IGetParam param = ServiceManager.get(IGetParam.class);
						// The parameter defaults to false. When true the user can only acknowledge
						// the notice and is sent to the history; when false, OK opens the history
						// and any other answer starts a new atendimento.
						Boolean bloqueiaAtendimento = param.getBoolean("sim3g.atendimento.naofinalizado.idnbloqueianovo", false);
						if (bloqueiaAtendimento) {
							WsDialog.showAvisoDialog("standard.atendimentov3.atendimentosnaofinalizados",
									new DialogOnClickListener() {
								@Override
								public void onClickHandler(DialogInterface dialog, int which) throws Exception {
									iniciarHistorico(parametros);
								}
							});
						} else {
							WsDialog.showConfirmation("standard.atendimentov3.continuarfinalizar",
									new DialogOnResultListener() {
								@Override
								public void onResultHandler(EButtonResult resultButton) throws Exception {
									if (resultButton == EButtonResult.OK) {
										iniciarHistorico(parametros);
									} else {
										iniciarAtendimento(parametros);
									}
								}
							}).setCancelable(true);
						}
					} catch (Throwable error) {
						AndroidExceptionHandler.handle(error);
					}
				}
			});
		} else {
			iniciarAtendimento(parametros);
		}
	}

	/**
	 * Started by class name with REQUEST_CODE_SELECIONAR_CLIENTE, so its return triggers the
	 * client reload in onActivityResult.
	 */
	private void iniciarAtendimento(HashMap<String, Long> parametros) {
		iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity",
				parametros, REQUEST_CODE_SELECIONAR_CLIENTE);
	}

	/**
	 * Started through iniciarActivity, not the for-result variant, so returning from the history
	 * does not reload the client.
	 */
	private void iniciarHistorico(HashMap<String, Long> parametros) {
		iniciarActivity(HistoricoAtendimentoActivity.class.getName(), parametros);
	}

	/**
	 * Only the exact string "1" enables it; null, any other value or a lookup error, which is
	 * passed to AndroidExceptionHandler, gives false.
	 */
	public boolean isPermiteClienteOuLocalInativo() {
		boolean permitido = false;

		try {
			IGetParam param;
			param = ServiceManager.get(IGetParam.class);
			String isPermitido = param.getString("sim3g.atendimento.idnPermiteClienteOuLocalInativo");
			if (isPermitido != null && isPermitido.equals("1")) {
				permitido = true;
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return permitido;
	}

	@Override
	public void onBackPressed() {
		// The activity closes only when closeDialogCliente returns true; otherwise the back press
		// is used up by the frame.
		if(tela.closeDialogCliente()) {
			super.onBackPressed();
		}
	}

}
