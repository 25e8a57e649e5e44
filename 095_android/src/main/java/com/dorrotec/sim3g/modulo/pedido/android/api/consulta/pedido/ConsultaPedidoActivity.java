/*
 * Lists one client's orders and opens them for editing or for the actions of plug-in menu options.
 * onCreate reads the client and user ids from the intent extras and gets a listing facade and a
 * client facade from ServiceManager. It then selects the client, builds ConsultaPedidoFrame from
 * the facade's initial data and registers the frame as a listener on the facade's event delegator.
 * The frame calls back into pesquisaPedidos, iniciarTelaPedido, opcoesPedidoMenuContexto and
 * setDataPicker. Screens opened from here use REQUEST_EDICAO_PEDIDO, and onActivityResult reloads
 * the edited order through the facade and repaints the frame's list.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EPedidoSituacao;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IPedidoOpcoesTelaConsulta;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service.TelaOpcoesConsultaComparator;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.facade.APedidoFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.logging.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultaPedidoActivity extends ClassLoaderActivity
{
    /**
     * Request code used both by iniciarTelaPedido and by every context menu option;
     * onActivityResult reacts to no other code.
     */
    public final static int REQUEST_EDICAO_PEDIDO = 43;

    //Nome da key da propriedade que indica o tipo do novo pedido que o usuario quer
    public static String TIPONOVOPEDIDO = "TIPONOVOPEDIDO";

    //Nome da key da propriedade que indica o id do usuário
    public static String IDUSUARIO = "IDUSUARIO";

    //Nome da key da propriedade que indica o id do pedido de origem
    public static String IDPEDIDOORIGEM = "IDPEDIDOORIGEM";

    /**
     * Built in onCreate; every later callback assumes it exists, and onCreate finishes the
     * activity when setup fails.
     */
    private ConsultaPedidoFrame frame;

    /**
     * Client and user ids from the CLIENTE and USUARIO extras, 0 when absent; both are passed to
     * every search, and usuario also goes to the client facade and the menu options.
     */
    private long cliente;
    private long usuario;

    //Componentes da Classe
    private DatePickerDialog dataPicker;
    /**
     * Validation handler, handed out only through getHandler.
     */
    AndroidHandlerValidation handler = new AndroidHandlerValidation();
    /**
     * Title applied to the date picker each time setDataPicker moves it.
     */
    String selData = "Selecione uma Data:";
    static final int DATE_DIALOG_ID = 0;

    private IConsultaPedidoListagemFacade facade;
    private IPedidoFacade facadePedido;
    private IClienteFacade clienteFacade;
    private IConsultaPedidoListagemFacadeFactory factory;

    /**
     * Id of the order last opened by iniciarTelaPedido. It stays null until then and is never
     * cleared, so every later return with REQUEST_EDICAO_PEDIDO reloads that same order.
     */
    private Long idPedidoEditado;
    /**
     * Last date picked in the calendar, also handed to the frame.
     */
    private Date dataAuxiliar;

    // Repassa a data escolhida no calendario ao frame
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
        {
            // mes is zero-based, as DatePicker gives it and GregorianCalendar expects (0 is
            // January); the resulting Date is midnight of that day in the default time zone.
            public void onDateSet(DatePicker view, int ano, int mes, int dia)
            {
                GregorianCalendar novo = new GregorianCalendar(ano, mes, dia);

                dataAuxiliar = novo.getTime();

                frame.setDataAuxiliar(dataAuxiliar);
            }
        };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("pedido.consulta.pesquisa.titulo"));

        Calendar calendar = Calendar.getInstance();
        // The picker starts on today's date; Calendar.MONTH is zero-based as well, so no
        // conversion is needed.
        dataPicker = new DatePickerDialog(this, mDateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        this.cliente = 0;
        this.usuario = 0;

        // Extras can be null when the screen opens with no parameters; cliente and usuario then
        // stay 0 and no automatic search runs.
        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            if (extras.containsKey("CLIENTE"))
            {
                this.cliente = extras.getLong("CLIENTE");
            }
            if (extras.containsKey("USUARIO"))
            {
                this.usuario = extras.getLong("USUARIO");
            }
        }

        try
        {
            // Cleared here and later set only by the context menu options.
            this.facadePedido = null;

            factory = ServiceManager.get(IConsultaPedidoListagemFacadeFactory.class);

            this.facade = this.factory.novo();

            IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);

            clienteFacade = clienteFacadeFactory.create(this.usuario);

            // The client TO carries only the id; its text fields are empty and its date is the
            // current one.
            ClienteTO clienteTO = new ClienteTO(this.cliente, "", "", "", DateUtil.newDate(), true);

            clienteFacade.selecionarCliente(clienteTO);

            this.frame = new ConsultaPedidoFrame(this, this.facade.getDadosIniciaisPedidoListagemTO());

            // Registered before any search is triggered, so results of the automatic search below
            // also reach the frame.
            this.facade.getEventDelegatorPedidoListener().addListener(this.frame);

            // The null check keeps getBoolean off a null Bundle; a missing REALIZARPESQUISA key
            // counts as false.
            boolean realizarPesquisa = Boolean.valueOf(extras != null && extras.getBoolean("REALIZARPESQUISA", false));

            if (realizarPesquisa)
            {

                // Only the codes NT, TR and NE select an item in the transmission combo; any other
                // value, or none, leaves the combo as built.
                String status = (String) extras.get("PARAMETROSTATUS");
                if (status != null)
                {
                    if (status.equals("NT"))
                    {
                        this.frame.getCmbStatusTransmissao().selectItemByChave(EPedidoSituacao.getValor(status));
                    }
                    if (status.equals("TR"))
                    {
                        this.frame.getCmbStatusTransmissao().selectItemByChave(EPedidoSituacao.getValor(status));
                    }
                    if (status.equals("NE"))
                    {
                        this.frame.getCmbStatusTransmissao().selectItemByChave(EPedidoSituacao.getValor(status));
                    }
                }

                // The extra is cast to Long, so a value stored with any other type throws
                // ClassCastException, which the catch below turns into closing the activity.
                Long situacao = (Long) extras.get("TIPOSITUACAOPEDIDO");

                if (situacao != null)
                {
                    WsAndroidViewUtil.SpinnerUtil.setaItemComboTOPadraoPorPK(new ComboTO(situacao, null), this.frame.getSpnSituacao());
                }

                // Simulates a press of the search button so that the frame runs its usual search
                // with the filters just set.
                this.frame.getBtnPesquisar().performClick();

            }

        }
        catch (Throwable e)
        {
            // Any failure during setup is shown, logged and closes the activity, so no method runs
            // later with a null frame or facade.
            AndroidExceptionHandler.handle(e);

            Log.getLogger(this.getClass()).error("Erro ao criar dados.", e);

            this.finish();
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so Back does not finish the activity by itself; the
        // frame decides what happens.
        this.frame.voltaPesquisa();
    }

    public Object getHandler()
    {
        return handler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
        case REQUEST_EDICAO_PEDIDO:

            try
            {
                // atualiza o pedido editado
                if (idPedidoEditado != null)
                {
                    // Reloads the order from the facade so that the repaint below shows its edited
                    // values.
                    facade.atualizarPedido(idPedidoEditado);
                }

                // atualiza a lista de pedidos para repintar
                frame.atualizarPedidoLista(facade.getPedidoLista(), facade.getResumoValoresCliente());
            }
            catch (Exception e)
            {
                AndroidExceptionHandler.handle(e);
            }
            break;
        }
    }

    public void pesquisaPedidos(Date dataDE, Date dataATE, long tipoSelecionado, long situacaoSelecionado, long idSafra, boolean isTransmitido, boolean isExportado, boolean isTodos, String sglOrigemPedido, int tipoBusca, String strBusca, boolean iniciaCom)
    {
        try
        {
            // Adds the client and user from the extras to the frame's filters. On failure the
            // progress dialog is dismissed and the error is posted to the UI thread, so this can
            // be called from a background task.
            this.facade.buscarPedidoLista(dataDE, dataATE, tipoSelecionado, situacaoSelecionado, idSafra, isTransmitido, this.cliente, this.usuario, isExportado, isTodos, sglOrigemPedido, tipoBusca, strBusca, iniciaCom);
        }
        catch (final Exception e)
        {
            WsDialog.dismissProgressDialog();
            this.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        AndroidExceptionHandler.handle(e);
                    }
                });

        }
    }

    public void iniciarTelaPedido(String chave)
    {
        HashMap<String, Object> parametros = new HashMap<String, Object>();

        try
        {

            // A non-numeric key throws NumberFormatException before the assignment, so
            // idPedidoEditado keeps its old value and the error is only shown.
            this.idPedidoEditado = new Long(chave);
            parametros.put("IDPEDIDO", idPedidoEditado);

            // The screen is started by class name with the map as parameters; its return lands in
            // onActivityResult under REQUEST_EDICAO_PEDIDO.
            iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros, REQUEST_EDICAO_PEDIDO);
        }
        catch (Exception e)
        {
            AndroidExceptionHandler.handle(e);
        }
    }

    /**
     * mes is zero-based; this only moves the picker and resets its title.
     */
    public void setDataPicker(int ano, int mes, int dia)
    {
        this.dataPicker.updateDate(ano, mes, dia);
        this.dataPicker.setTitle(this.selData);
    }

    /**
     * Builds the long-press menu of an order from every registered IPedidoOpcoesTelaConsulta, in
     * the comparator's order. Each option visible for this order becomes one item. An option that
     * throws is reported and skipped, and the menu is shown only if at least one item was added.
     */
    public void opcoesPedidoMenuContexto(final long idPedido, int posicao) throws WSException
    {
        WsContextMenu menu = new WsContextMenu(this);

        // Copied into a new list so that sorting does not reorder the list returned by
        // ServiceManager.
        List<IPedidoOpcoesTelaConsulta> opcoes = new ArrayList<IPedidoOpcoesTelaConsulta>(ServiceManager.getList(IPedidoOpcoesTelaConsulta.class));

        Collections.sort(opcoes, new TelaOpcoesConsultaComparator());

        for (final IPedidoOpcoesTelaConsulta ipo : opcoes)
        {
            try
            {
                // The facade and the "SIM3GAND" tag let each option decide whether it applies to
                // this order.
                if (ipo.isVisivel(new Long(idPedido), this.facade, "SIM3GAND"))
                {
                    menu.addItem(ipo.getImage(), ipo.getLabel(), new WsContextMenu.OnItemClickListener()
                        {
                            @Override
                            public void onItemClick() throws Exception
                            {
                                // Default message key, used when the option returns a null or
                                // blank message.
                                String mensagem = "carregando.pontuado";

                                if ((ipo.getMessagemViewTask() != null) && (ipo.getMessagemViewTask().trim().length() > 0))
                                {
                                    mensagem = ipo.getMessagemViewTask();
                                }

                                // The background step only creates the parameter map and posts the
                                // real work to the UI thread, because it shows dialogs, starts
                                // activities and repaints the frame.
                                new WsViewTask(ConsultaPedidoActivity.this, AppMessages.get(mensagem))
                                    {
                                        @Override
                                        protected Void doInBackground(final Void... params)
                                        {
                                            try
                                            {
                                                final HashMap<String, Object> parametros = new HashMap<String, Object>();

                                                ConsultaPedidoActivity.this.runOnUiThread(new Runnable()
                                                    {
                                                        @Override
                                                        public void run()
                                                        {
                                                            try
                                                            {
                                                                // With confirmation, the action runs only when the
                                                                // user answers OK; any other answer does nothing.
                                                                if (ipo.necessitaConfirmacao())
                                                                {
                                                                    // Exibe popup confirmacao para excluir.
                                                                    WsDialog.showConfirmation(AppMessages.get("standard.pedido.titulo.confirmar.remocao"), ipo.exibirMensagem(), new DialogOnResultListener()
                                                                        {
                                                                            @Override
                                                                            public void onResultHandler(EButtonResult result) throws Exception
                                                                            {
                                                                                if (result == EButtonResult.OK)
                                                                                {
                                                                                    // A null facade means the option opens no screen,
                                                                                    // but the source order is still reloaded and the
                                                                                    // list repainted. Otherwise the id of the facade's
                                                                                    // order goes as IDPEDIDO and the clicked order as
                                                                                    // IDPEDIDOORIGEM.
                                                                                    facadePedido = ipo.iniciarFacadePedido(new Long(idPedido), usuario, REQUEST_EDICAO_PEDIDO);

                                                                                    if (facadePedido != null)
                                                                                    {
                                                                                        parametros.put("IDPEDIDO", ((APedidoFacade) facadePedido).getPedidoAggregate().getId().longValue());

                                                                                        parametros.put(IDPEDIDOORIGEM, new Long(idPedido));
                                                                                        parametros.put(TIPONOVOPEDIDO, ipo.getTipo());

                                                                                        iniciarActivityForResult(ipo.getEnderecoActivityPedido(), parametros, REQUEST_EDICAO_PEDIDO);
                                                                                    }

                                                                                    // Reloads the clicked order right away, without
                                                                                    // waiting for the opened screen to return;
                                                                                    // onActivityResult repaints the list again later.
                                                                                    facade.atualizarPedido(idPedido);

                                                                                    frame.atualizarPedidoLista(facade.getPedidoLista(), facade.getResumoValoresCliente());
                                                                                }
                                                                            }
                                                                        });

                                                                }
                                                                else
                                                                {
                                                                    // Same steps as the confirmed branch, run without
                                                                    // asking.
                                                                    facadePedido = ipo.iniciarFacadePedido(new Long(idPedido), usuario, REQUEST_EDICAO_PEDIDO);

                                                                    if (facadePedido != null)
                                                                    {
                                                                        parametros.put("IDPEDIDO", ((APedidoFacade) facadePedido).getPedidoAggregate().getId().longValue());

                                                                        parametros.put(IDPEDIDOORIGEM, new Long(idPedido));
                                                                        parametros.put(TIPONOVOPEDIDO, ipo.getTipo());

                                                                        iniciarActivityForResult(ipo.getEnderecoActivityPedido(), parametros, REQUEST_EDICAO_PEDIDO);
                                                                    }

                                                                    facade.atualizarPedido(idPedido);

                                                                    frame.atualizarPedidoLista(facade.getPedidoLista(), facade.getResumoValoresCliente());
                                                                }
                                                            }
                                                            catch (Exception e)
                                                            {
                                                                AndroidExceptionHandler.handle(e);
                                                            }
                                                        }
                                                    });
                                            }
                                            catch (Exception e)
                                            {
                                                AndroidExceptionHandler.handle(e);
                                            }

                                            return null;
                                        }
                                    };
                            }
                        });
                }
            }
            catch (Exception e)
            {
                AndroidExceptionHandler.handle(e);
            }
        }

        if (menu.contemItens())
        {
            menu.show();
        }
    }

    /**
     * Order list as the facade holds it, nested under three levels of String keys.
     */
    public Map<String, Map<String, Map<String, PedidoListagemTO>>> getListaPedidos()
    {
        return this.facade.getPedidoLista();
    }

    public Map<String, PedidoListagemResumoValoresTO> getResumoValoresCliente()
    {
        return this.facade.getResumoValoresCliente();
    }

    public ConsultaPedidoFrame getFrame()
    {
        return this.frame;
    }
}
