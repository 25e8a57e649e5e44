/*
 * Registers a company client by CNPJ over two tabs, General and Local. onCreate stores the user id
 * in CadastroParceiroContext, takes the client and local facades and their DadosCadastroTO objects
 * from that context, then builds the frame. consultarClienteReceitaFederal runs on a worker
 * thread: it rejects a CNPJ that is already registered, otherwise queries the service and fills
 * both tabs. Save also runs on a worker thread. It repeats the duplicate check, copies tab fields
 * into the two TOs, saves the client, then the local linked to the new client id, then the custom
 * fields, and finally shows a success dialog that resets the context and closes the screen.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas.AbaCadastroClienteGeral;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro.webserviceconsultacliente.paginas.AbaCadastroClienteLocal;
import com.dorrotec.sim3g.modulo.parceiro.api.local.facade.ILocalFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.service.ICamposAdicionaisCustomService;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.to.camposadicionaiscustomizados.CamposAdicionaisAtualizadoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.EConsultaClienteCampos;
import com.dorrotec.sim3g.modulo.parceiro.api.webservice.consultacliente.to.response.ConsultaClienteRespostaProcessadaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

@Rule("mobile.regra.acesso.cliente.adicionareditar")
public class CadastroConsultaClienteActivity extends ActionBarActivity {

  /**
   * Key of the intent extra holding the user id, read as a long in onCreate.
   */
  public static final String        IDUSUARIO                         = "IDUSUARIO";

  public static final String        TITULO_TELA                       = "Cadastro de clientes";

  public static final String        SUB_TITULO_TELA                   = "Receita Federal / Sintegra / Suframa";

  /**
   * Menu item id matched in onOptionsItemSelected; the 10 passed as the item's order in menu.add
   * is a separate literal.
   */
  public static final int           SALVAR_ID                         = 10;

  public static final String        SALVAR_LABEL                      = "Salvar";

  /**
   * Taken from CadastroParceiroContext in onCreate, filled from the tabs by alterarDadosClienteTO
   * and written back to the context before saving.
   */
  DadosCadastroTO                   dadosClienteTO;

  DadosCadastroTO                   dadosLocalTO;

  IClienteFacade                    facadeCliente;

  ILocalFacade                      facadeLocal;

  /**
   * Stays 0 when the intent carries no extras.
   */
  long                              idUsuario                         = 0;

  private final transient Logger    logger                            = Log.getLogger(CadastroConsultaClienteActivity.class);

  private CadastroConsultaClienteFrame      frame;

  /**
   * Built with argument 1 in onCreate and handed out by getHandler.
   */
  private AndroidHandlerValidation  handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      // Lifts every StrictMode thread-policy check on this thread, so blocking calls made on it
      // are not flagged.
      StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
      // Created before super.onCreate so getHandler already returns it while the base class sets
      // up.
      handler = new AndroidHandlerValidation(1);
      android.util.Log.i("CadastroConsultaClienteActivity", "Iniciando aplicação nova...");
      super.onCreate(savedInstanceState);
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      ActionBar actionBar = getSupportActionBar();
      setTitle(TITULO_TELA);
      actionBar.setSubtitle(SUB_TITULO_TELA);
      final Bundle extras = getIntent().getExtras();
      // Without extras, idUsuario keeps 0 and the context receives "0".
      if (extras != null) {
        idUsuario = extras.getLong(IDUSUARIO);
      }
      // Stored as a decimal string, for example 42 becomes "42".
      CadastroParceiroContext.setIdUsuario(String.valueOf(idUsuario));
      facadeCliente = CadastroParceiroContext.getFacadeCliente();
      facadeLocal = CadastroParceiroContext.getFacadeLocal();
      dadosClienteTO = CadastroParceiroContext.getDadosCliente();
      dadosLocalTO = CadastroParceiroContext.getDadosLocal();
      // Built last because its constructor looks up the custom-fields service through this
      // activity and its tabs are created with it.
      frame = new CadastroConsultaClienteFrame(this);
      setContentView(frame.getRootView());
    } catch (Exception e) {
      handleError(e);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuItem btnSalvar = menu.add(Menu.NONE, SALVAR_ID, 10, SALVAR_LABEL);
    btnSalvar.setIcon(R2.drawable.ic_mono_gravar_dp24);
    MenuItemCompat.setShowAsAction(btnSalvar, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The base handling runs first; this method returns false for every item.
    super.onOptionsItemSelected(item);
    switch (item.getItemId()) {
    case SALVAR_ID:
      // The progress dialog opens on the UI thread while the save runs on a worker thread;
      // gravarDadosCadastro catches its own exceptions, so the dismiss is reached after both
      // success and failure.
      WsDialog.showProgressDialog(this, "label.aguarde.pontuado");
      Thread thr = new Thread() {
        @Override
        public void run() {
          gravarDadosCadastro();
          WsDialog.dismissProgressDialog();
        }
      };
      thr.start();
      break;
    default:
      break;
    }
    return false;
  }

  @Override
  public AndroidHandlerValidation getHandler() {
    return this.handler;
  }

  /**
   * Saves nothing when validarCNPJ returns true for the CNPJ and the custom-field values, and
   * shows a warning instead.
   */
  private void gravarDadosCadastro() {
    try {
      String cnpj = frame.abaCadastroClienteGeral.getCNPJ();
      Map<String, String> dadosCamposAdicionaisParaPersistir = frame.dadosCamposAdicionaisParaPersistir();
      if (facadeCliente.validarCNPJ(cnpj, dadosCamposAdicionaisParaPersistir)) {
        WsDialog.showAvisoDialog("CNPJ: " + cnpj + " já cadastrado no sistema. Entre em contato com a administração de vendas");
      } else {
        // Order matters: the TOs are filled and stored first, the client is saved before the local
        // because gravarDadosAbaLocal links the local to facadeCliente.getIdCliente(), and custom
        // fields go last because they need both the client id and the local id.
        alterarDadosClienteTO();
        gravarDadosAbaCliente();
        gravarDadosAbaLocal();
        gravarDadosAbaCamposAdicionais();
      }
    } catch (WSException e) {
      logger.error(e.getMessage());
      WsDialog.showErroDialog(e.getMessage());
    } catch (Exception e) {
      handleError(e);
    }
  }

  /**
   * Copies tab values into the TOs by entity and field name. The partner entity gets CNPJ, name,
   * trade name and CNAE. The local's identification-type entity gets the state, municipal and
   * Suframa registrations. The local entity gets the address fields.
   */
  private void alterarDadosClienteTO() {
    String entidadeLocal = EConsultaClienteCampos.CONSULTA_CLIENTE_ENTIDADE_LOCAL.getNomeCampo();
    String entidadeParceiro = EConsultaClienteCampos.CONSULTA_CLIENTE_ENTIDADE_PARCEIRO.getNomeCampo();
    String entidadeTipoIdentificacaoLocal = EConsultaClienteCampos.CONSULTA_CLIENTE_ENTIDADE_TIPOIDENTIFICACAO_LOCAL.getNomeCampo();

    AbaCadastroClienteGeral dadosAbaCliente = frame.abaCadastroClienteGeral;
    AbaCadastroClienteLocal dadosAbaLocal = frame.abaCadastroClienteLocal;

    // AbaParceiro
    dadosClienteTO.alteraDado(entidadeParceiro, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_CNPJ.getNomeCampo(), dadosAbaCliente.getCNPJ());
    dadosClienteTO.alteraDado(entidadeParceiro, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_NOME.getNomeCampo(), dadosAbaCliente.getNome());
    dadosClienteTO.alteraDado(entidadeParceiro, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_NOME_FANTASIA.getNomeCampo(), dadosAbaCliente.getNomeFantasia());
    dadosClienteTO.alteraDado(entidadeParceiro, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_CNAE.getNomeCampo(), dadosAbaCliente.getCnae());

    // AbaLocal
    dadosLocalTO.alteraDado(entidadeTipoIdentificacaoLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_INSC_EST.getNomeCampo(), dadosAbaCliente.getInscEst());
    dadosLocalTO.alteraDado(entidadeTipoIdentificacaoLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_INSC_MUN.getNomeCampo(), dadosAbaCliente.getInscMun());
    dadosLocalTO.alteraDado(entidadeTipoIdentificacaoLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_INSC_SUFRA.getNomeCampo(), dadosAbaCliente.getInscSuframa());
    dadosLocalTO.alteraDado(entidadeTipoIdentificacaoLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_INSC_SUFRA.getNomeCampo(), dadosAbaCliente.getInscSuframa());

    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_DESCRICAO.getNomeCampo(), dadosAbaLocal.getDescricao());
    // The local's identification document is the CNPJ from the General tab, not a field of the
    // Local tab.
    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_DOCUMENTO_IDENTIFICACAO.getNomeCampo(), dadosAbaCliente.getCNPJ());
    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_NUMERO.getNomeCampo(), dadosAbaLocal.getNumero());
    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_COMPLEMENTO.getNomeCampo(), dadosAbaLocal.getComplemento());
    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_CEP.getNomeCampo(), dadosAbaLocal.getCEP());
    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_UF.getNomeCampo(), dadosAbaLocal.getUf());
    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_CIDADE.getNomeCampo(), dadosAbaLocal.getCidade());
    dadosLocalTO.alteraDado(entidadeLocal, EConsultaClienteCampos.CONSULTA_CLIENTE_CAMPO_TELEFONE.getNomeCampo(), dadosAbaLocal.getTelefone());

    // Atualiza no contexto
    CadastroParceiroContext.setDadosCliente(dadosClienteTO);
    CadastroParceiroContext.setDadosLocal(dadosLocalTO);
  }

  private void gravarDadosAbaCliente() throws Exception {
    // Valida Dados Gravar Abas Cliente
    facadeCliente.validaDadosObrigatorioCadastro(dadosClienteTO);
    facadeCliente.gravaCliente(CadastroParceiroContext.getDadosCliente());
  }

  private void gravarDadosAbaLocal() throws Exception {
    // Preenche Dados Local Abas Cliente
    facadeLocal.alteraCliente(facadeCliente.getIdCliente());
    facadeLocal.validaDadosObrigatoriosCadastro(dadosLocalTO);
    facadeLocal.gravaLocal(CadastroParceiroContext.getDadosLocal());
  }

  /**
   * Same duplicate check as save. If the CNPJ is new, the service answer either fills both tabs on
   * success or has its error message shown as a warning.
   */
  public void consultarClienteReceitaFederal(final String cnpj, final Map<String, String> dadosCamposAdicionaisParaPersistir) {
    WsDialog.showProgressDialog(this, "Consultado dados do cliente...");
    Thread t = new Thread() {
      @Override
      public void run() {
        try {
          if (facadeCliente.validarCNPJ(cnpj, dadosCamposAdicionaisParaPersistir)) {
            WsDialog.showAvisoDialog("CNPJ: " + cnpj + " já cadastrado no sistema. Entre em contato com a administração de vendas");
          } else {
            final ConsultaClienteRespostaProcessadaTO respostaProcesada = facadeCliente.consultarDadosClienteReceitaMobile(cnpj);
            if (respostaProcesada.isSucesso()) {
              atualizarDadosTelaCliente(respostaProcesada);
            } else {
              WsDialog.showAvisoDialog(respostaProcesada.getMsgErro());
            }
          }
        } catch (WSRuntimeException e) {
          WsDialog.showErroDialog(e.getMessage());
        } catch (WSException e) {
          logger.error(e.getMessage());
          WsDialog.showErroDialog(e.getMessage());
        } catch (Exception e) {
          handleError(e);
        } finally {
          WsDialog.dismissProgressDialog();
        }
      }
    };
    t.start();
  }

  /**
   * Both tabs receive the same response, General first and then Local.
   */
  private void atualizarDadosTelaCliente(ConsultaClienteRespostaProcessadaTO respostaProcessada) {
    frame.abaCadastroClienteGeral.atualizarTela(respostaProcessada);
    frame.abaCadastroClienteLocal.atualizarTela(respostaProcessada);
  }

  /**
   * On WSException it reports the error and returns an empty list instead of throwing.
   */
  public List<ComboTO> buscaUnidadeFederativas() {
    List<ComboTO> listaComboUF;
    try {
      listaComboUF = facadeCliente.buscarUnidadeFederativaList();
    } catch (WSException e) {
      handleError(e);
      listaComboUF = new ArrayList<ComboTO>(0);
    }
    return listaComboUF;
  }

  public List<ComboTO> buscarCidadePorUF(long idUF) throws Exception {
    List<ComboTO> listaCombo;
    try {
      // buscaCidadesPorUF takes a set of ids, so the single UF id is wrapped in one.
      Set<Long> ids = new HashSet<Long>();
      ids.add(idUF);
      listaCombo = ModelUtil.configureComboToList(facadeCliente.buscaCidadesPorUF(ids), true, true);
    } catch (WSException e) {
      handleError(e);
      listaCombo = new ArrayList<ComboTO>(0);
    }
    return listaCombo;
  }

  /**
   * The context is reset and the screen finished only when the user clicks the success dialog.
   */
  private void confirmarESair() {
    WsDialog.showSucessoDialog("standard.cliente.cadastro.susseso", new DialogOnClickListener() {
      @Override
      public void onClickHandler(DialogInterface dialog, int which) throws Exception {
        // Reset runs before finish, so the next registration starts from a fresh context.
        CadastroParceiroContext.reset();
        CadastroConsultaClienteActivity.this.finish();
      }
    });
  }

  public long getIdUsuario() {
    return idUsuario;
  }

  /**
   * Looked up again on each call; gravarDadosAbaCamposAdicionais checks the result for null.
   */
  public ICamposAdicionaisCustomService servicoCamposAdicionaisCustom() {
    return ServiceManager.get(ICamposAdicionaisCustomService.class, false);
  }

  /**
   * Without the service the custom fields are skipped but the success dialog still shows. Any
   * exception goes to handleError and skips the dialog.
   */
  private void gravarDadosAbaCamposAdicionais() {
    try {
      Map<String, String> dadosAdicionaisMap = frame.dadosCamposAdicionaisParaPersistir();
      String cnpj = frame.getCnpj();
      if (servicoCamposAdicionaisCustom() != null) {
        // The local id is passed as its decimal string, for example 7 becomes "7".
        servicoCamposAdicionaisCustom().persitirDadosCamposAdicionaisCustom(idUsuario, facadeCliente.getIdCliente(), cnpj, String.valueOf(facadeLocal.getIdLocal()), dadosAdicionaisMap);
      }
      confirmarESair();
    } catch (Exception e) {
      handleError(e);
    }
  }

  /**
   * Sends the selected combo and value to the service and refreshes the frame only when it returns
   * a non-empty list; only WSException is handled here.
   */
  public void alterarCampoAdicional(String idComboSelecionada, String idValorComboSelecionada) throws Exception {
    try {
      List<CamposAdicionaisAtualizadoTO> dadosAtualizados = servicoCamposAdicionaisCustom().alterarCampoAdicional(getIdUsuario(), idComboSelecionada, idValorComboSelecionada, false);

      if (ModelUtil.listNotEmpty(dadosAtualizados)) {
        frame.atualizarDados(dadosAtualizados);
      }
    } catch (WSException e) {
      handleError(e);
    }
  }
}
