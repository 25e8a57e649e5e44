/*
 * Hosts the screen that lists and edits the commission shares of one order. onCreate reads the
 * order and user ids from the intent and gets the order facade from a factory found in the service
 * manager. From it, it takes the commission facade and the initial data, builds a
 * PedidoComissaoFrame on them and registers that frame as a listener. The frame calls back into
 * the public methods here to read, add, change and remove commissions. The selected commission id
 * and transfer object are state shared with the frame.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.comissao;

import android.os.Bundle;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.to.DadosIniciaisPedidoComissaoPorPedidoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PedidoComissaoActivity extends ClassLoaderActivity {

	/**
	 * Intent extra keys; only the order and user keys are read in this class.
	 */
	public static final String COMISSAO_PEDIDO_PARAMETROS_CODE_ID_COMISSAO = "idComissao";
	public static final String COMISSAO_PEDIDO_PARAMETROS_CODE_ID_PEDIDO = "idPedido";
	public static final String COMISSAO_PEDIDO_PARAMETROS_CODE_ID_USUARIO = "idUsuario";
	private long idPedido;
	private long idUsuario;

	private AndroidHandlerValidation handler;
	private PedidoComissaoFrame frameComissoes;
	private IPedidoComissaoPorPedidoFacade facadeComissao;
	private IPedidoFacade facadePedido;
	private DadosIniciaisPedidoComissaoPorPedidoTO dadosComissao;
	/**
	 * Id of the commission open in the dialog: 0 means the dialog adds a new one, any other value
	 * edits the commission whose key is this id as text.
	 */
	private long idComissao = 0;
	/**
	 * Filled by buscaUsuarios and read by buscaIdUsuario, so a name lookup works only after the
	 * user list has been loaded.
	 */
	private ArrayList<ComboTO> listaUsuarios;
	/**
	 * Commission being edited, read by the frame to prefill its dialog and set back to null when
	 * the dialog is confirmed or cancelled.
	 */
	private PedidoComissaoTO comissao;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Setup runs on a fresh start and also when the activity is restored from saved state,
			// as the order and user ids come again from the intent's extras.
			{
				this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("comissao"));
				handler = new AndroidHandlerValidation();

				Bundle extras = this.getIntent().getExtras();
				if (extras != null) {
					this.idPedido = extras.getLong(COMISSAO_PEDIDO_PARAMETROS_CODE_ID_PEDIDO);
					this.idUsuario = extras.getLong(COMISSAO_PEDIDO_PARAMETROS_CODE_ID_USUARIO);

					// The facade is bound to the order id from the extras, so every later read and
					// write here goes to that order.
					IPedidoFacadeFactory factory = ServiceManager.get(IPedidoFacadeFactory.class);
					facadePedido = factory.create(this.idPedido);
				}
				this.facadeComissao = this.facadePedido.getFacadeComissaoPorPedido();
				this.dadosComissao = this.facadeComissao.getdadosIniciaisPedidoComissaoTO();
				this.frameComissoes = new PedidoComissaoFrame(this, this.dadosComissao);
				// The frame must listen before any edit, since this activity never refreshes the
				// list itself after an add, change or remove.
				this.facadeComissao.getEventDelegatorPedidoComissaoPorPedido().addListener(this.frameComissoes);
				this.setContentView(this.frameComissoes.getLayout());
				// A read-only order hides the add button; excluirComissoes and
				// abrirFormularioComissao also check isEditavel themselves.
				if (!isEditavel())
					frameComissoes.bloqueiComponentes();
			}
		} catch (Exception e) {
			// A failure during setup goes to the shared handler; if it happens before
			// setContentView the screen has no content.
			AndroidExceptionHandler.handle(e);
		}
	}

	public IPedidoFacade getFacadePedido() {
		return facadePedido;
	}

	public void excluirComissoes(final String chave) {
		if (isEditavel()) {
			final String chaveComissao = chave;
			// Removal runs only when the user answers OK, and a failure is shown as a warning
			// whose text is looked up with the exception message as the key.
			WsDialog.showConfirmation("Excluir comissão", "Tem certeza que deseja excluir essa comissão? ", new DialogOnResultListener() {
				@Override
				public void onResultHandler(EButtonResult result) throws Exception {
					if (result == EButtonResult.OK) {
						try {
							facadeComissao.removeComissao(chaveComissao);
						} catch (Exception exception) {
							WsDialog.showAvisoDialog(AppMessages.get(exception.getMessage()));
						}
					}
				}
			});
		}
	}

	public void abrirFormularioComissao(long idComissaoSelecionada) {
		if (isEditavel()) {
			this.setIdComissao(idComissaoSelecionada);
			// For an existing commission its values are loaded first so the dialog opens
			// prefilled; for id 0 nothing is loaded.
			if (idComissaoSelecionada != 0) {
				this.setComissao(buscaComissao(idComissaoSelecionada));
			}
			this.frameComissoes.dialogAdicionar();
		}
	}

	public List<PedidoComissaoTO> buscaComissoes() throws Exception {
		return this.facadeComissao.getComissoes();
	}

	public boolean isEditavel() {
		return this.facadePedido.isEditavel("SIM3GAND");
	}

	public void voltar() {
		this.finish();
	}

	public ArrayList<ComboTO> buscaUsuarios() {
		List<ComboTO> users = new ArrayList<ComboTO>();
		try {
			users = facadeComissao.getdadosIniciaisPedidoComissaoTO().getUsuarioList();
			// The cast expects the facade to return an ArrayList, and the list is kept for
			// buscaIdUsuario.
			listaUsuarios = (ArrayList<ComboTO>) users;
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return (ArrayList<ComboTO>) users;
	}

	public long getIdComissao() {
		return idComissao;
	}

	public void setIdComissao(long idComissao) {
		this.idComissao = idComissao;
	}

	public void adicionarComissao(PedidoComissaoTO comissao) {
		try {
			this.facadeComissao.adicionaComissao(comissao);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public void alteraComissao(String identificadorComissao, BigDecimal valor) {
		try {
			this.facadeComissao.alteraComissao(identificadorComissao,valor);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	public PedidoComissaoTO getComissao() {
		return comissao;
	}

	public void setComissao(PedidoComissaoTO comissao) {
		this.comissao = comissao;
	}

	public PedidoComissaoTO buscaComissao(long idComissaoSelecionada) {
		// Placeholder with empty key and user and a zero value, returned when nothing matches or
		// the lookup fails.
		PedidoComissaoTO comissaoSelecionada = new PedidoComissaoTO("", "", BigDecimal.ZERO);
		try {
			List<PedidoComissaoTO> comissoes = this.facadeComissao.getComissoes();
			for (PedidoComissaoTO pedidoComissao : comissoes) {
				// Keys are compared as text, so id 42 matches only the key "42". With no break the
				// last match wins, and the result is a new object built from its key, user and
				// value.
				if (pedidoComissao.getChave().equals(String.valueOf(idComissaoSelecionada))) {
					comissaoSelecionada = new PedidoComissaoTO(pedidoComissao.getChave(), pedidoComissao.getUsuario(), pedidoComissao.getValor());
				}
			}
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		return comissaoSelecionada;
	}

	public String buscaIdUsuario(String nomeUsuario) {
		String id = null;
		// Compares the display description, not the id; returns the first match, or null when no
		// user has that name.
		for (ComboTO usuarios : listaUsuarios) {
			if (usuarios.getDescricao().equals(nomeUsuario)) {
				id = usuarios.getId();
				break;
			}
		}
		return id;
	}

	/**
	 * Returned as Object; the frame casts it back to AndroidHandlerValidation to register its
	 * fields.
	 */
	public Object getHandler() {
		return handler;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

}
