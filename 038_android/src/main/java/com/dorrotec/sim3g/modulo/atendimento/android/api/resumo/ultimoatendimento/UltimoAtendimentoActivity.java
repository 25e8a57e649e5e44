/*
 * Shows one atendimento of a client together with its pedidos, and opens the related screens from
 * there. onCreate reads the CLIENTE, LOCAL and USUARIO extras, takes the facades from
 * ServiceManager and selects the client. It then loads either the atendimento named by the
 * optional ATENDIMENTO extra or the latest one for the client and local. The same loading runs
 * again in onActivityResult when the pedido consultation returns, rebuilding
 * UltimoAtendimentoFrame. Other screens are started by class name with Long parameters built from
 * the stored ids.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.HashMap;
import java.util.List;

/**
 * Mostra o ultimo atendimento do cliente e os pedidos desse atendimento.
 */
public class UltimoAtendimentoActivity extends ActionBarActivity {

	/**
	 * Request code for the pedido consultation; the list is rebuilt only for results with this
	 * code.
	 */
	public static final int REQUEST_ATUALIZA_LISTA = 1;

	private UltimoAtendimentoFrame tela;

	private long idCliente;
	private long idLocal;

	private long idUsuario;

	private IClienteFacade clienteFacade;

	/**
	 * Stays 0 when no ATENDIMENTO extra was passed, and 0 selects the latest-atendimento path when
	 * loading.
	 */
	private long idAtendimento;

	IAtendimentoFacadeFactory factory;
	IAtendimentoFacade atendimentoFacade;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(AppMessages.get("atendimento.detalhes.titulo"));
		Bundle parametros = getIntent().getExtras();

		setIdCliente(parametros.getLong("CLIENTE"));
		setIdLocal(parametros.getLong("LOCAL"));
		setIdUsuario(parametros.getLong("USUARIO"));

		try {

			factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			atendimentoFacade = factory.acessar();

			// The client is selected with only its id filled in, so the facade's active checks
			// work for this client.
			ClienteTO clienteTO = new ClienteTO(getIdCliente(), "", "", "", DateUtil.newDate(), true);
			setClienteFacade(ServiceManager.get(IClienteFacadeFactory.class).create(0L));
			getClienteFacade().selecionarCliente(clienteTO);

			// verificar se foi passado idAtendimento 
			if (parametros.containsKey("ATENDIMENTO")) {
			    setIdAtendimento( parametros.getLong("ATENDIMENTO") );
			    // With an explicit atendimento, the client id comes from that atendimento and
			    // replaces the CLIENTE extra, and that client is selected again.
			    setIdCliente(atendimentoFacade.getAtendimento( getIdAtendimento() ).getIdCliente());
			    getClienteFacade().selecionarCliente(new ClienteTO(getIdCliente(), "", "", "", DateUtil.newDate(), true));
			}
			
			final AtendimentoResumoTO ultimoAtendimento;
			final List<PedidoAtendimentoTO> pedidosUltimoAtendimento;
			
			if (getIdAtendimento() != 0) {
			    ultimoAtendimento = atendimentoFacade.getAtendimento( getIdAtendimento() );
			    pedidosUltimoAtendimento = atendimentoFacade.pedidosDoAtendimento( getIdAtendimento() );
			    
			} else {
			    ultimoAtendimento = atendimentoFacade.ultimoAtendimento(getIdCliente(), getIdLocal());
			    pedidosUltimoAtendimento = atendimentoFacade.pedidosUltimoAtendimento(getIdCliente(), getIdLocal());
			}

			tela = new UltimoAtendimentoFrame(this, ultimoAtendimento, pedidosUltimoAtendimento);

			setContentView(tela.getRootView());

			this.exibirTutorial(tela, EWSTutorialTela.CON_HISTORICOATENDIMENTO_UltimoAtendimento.toString(), true);

		}
		catch (Throwable ex) {
			AndroidExceptionHandler.handle(ex);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the one onOptionsItemSelected handles to show the tutorial again.
		MenuItem btnAjuda = menu.add(0, 1, 1, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Responsavel por abrir as aplicacoes dentro do menu
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		int menuItemOption = item.getItemId();
		switch(menuItemOption){
		    case 1:
			exibirTutorial(tela, EWSTutorialTela.CON_HISTORICOATENDIMENTO_UltimoAtendimento.toString(),false);
				break;
		        default:
			    break;
		}
		// Returns false even after handling item 1.
		return false;
	}

	public void irTelaPedido(PedidoAtendimentoTO pedidoTO) {

		// Only pedidos whose status acronym is "NF" (any case) are blocked by an inactive local or
		// parceiro; any other status always opens the pedido. Because isLocalAtivo returns false
		// after a handled exception, a failed check also counts as inactive.
		if(pedidoTO.getSglTipoStituacaoPedido().equalsIgnoreCase("NF") &&  (!isLocalAtivo() || !isParceiroAtivo())  ){
			// Message key is built from this prefix, e.g. both inactive gives
			// "standard.pedido.msg.pedido.cliente.local.inativo", only the local gives
			// "standard.pedido.msg.pedido.local.inativo".
			String mesagem = "standard.pedido.";
			if(!isLocalAtivo()){
				if(!isParceiroAtivo() ){
					mesagem +="msg.pedido.cliente.local.inativo";
				}else{
					mesagem +="msg.pedido.local.inativo";
				}
			}else if(!isParceiroAtivo()){
				mesagem += "msg.pedido.cliente.inativo";
			}

			WsDialog.showAvisoDialog(UltimoAtendimentoActivity.this, mesagem);
		} else{ 
			HashMap<String,Long> parametros = new HashMap<String,Long>();
			parametros.put("IDPEDIDO", pedidoTO.getIdPedido());
			iniciarActivity("com.dorrotec.sim3g.modulo.pedido.android.impl.pedido.bloqueio.PedidoBloqueioActivity", parametros);
		}
	}

	/**
	 * Errors from the facade are passed to AndroidExceptionHandler and the result stays false.
	 */
	public boolean isLocalAtivo() {
		
		boolean localAtivo=false;
		
		try{
			
			localAtivo = this.getClienteFacade().isLocalAtivo(getIdLocal());
			
		}catch(Exception ex){
			
			AndroidExceptionHandler.handle(ex);
			
		}

		return localAtivo;
	}

	public boolean isParceiroAtivo() {
		return this.getClienteFacade().isParceiroAtivo();

	}

	/**
	 * @return the clienteFacade
	 */
	public IClienteFacade getClienteFacade() {
		return clienteFacade;
	}

	/**
	 * @param clienteFacade
	 *            the clienteFacade to set
	 */
	public void setClienteFacade(IClienteFacade clienteFacade) {
		this.clienteFacade = clienteFacade;
	}

	public long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(long idCliente) {
		this.idCliente = idCliente;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}


	/**
	 * Reads the entity by primary key through a new DAOFactory rather than through the facade;
	 * exceptions go to the caller.
	 */
	public String getObservacao(long idAtendimento) throws Exception {
		 
		DAOFactory daoFactory = new DAOFactory();

		IAtendimentoDAO ilocalDAO =(IAtendimentoDAO)daoFactory.getDao(Atendimento.class);

		Atendimento at = (Atendimento) ilocalDAO.findByPk(idAtendimento);

		String observacao = "";
		
		observacao  = at.getObservacao();
		

		return observacao;
	}


	/**
	 * Started for a result so that onActivityResult rebuilds the list on return; the ATENDIMENTO
	 * id is 0 when none was passed in.
	 */
	public void abrirTelaConsultaPedido(){
		HashMap<String,Long> parametros = new HashMap<String,Long>();
		parametros.put("ATENDIMENTO", getIdAtendimento());
		parametros.put("USUARIO", getIdUsuario());
		iniciarActivityForResult("com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.ConsultaNovoPedidoActivity",
				parametros, REQUEST_ATUALIZA_LISTA);
	}

	public void abrirTelaJustificativa() {
		HashMap<String,Long> parametros = new HashMap<String,Long>();
		parametros.put("ATENDIMENTO", getIdAtendimento());
		iniciarActivity("com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.ConsultaJustificativasAtendimentosActivity",
				parametros);
	}

	public void abrirTelaImagensJustificativaAtendimento() {
		HashMap<String,Long> parametros = new HashMap<String,Long>();
		// This screen takes its own key names; isExibicao set to 1 is the only flag passed with
		// the id.
		parametros.put("idAtendimento", getIdAtendimento());
		parametros.put("isExibicao", 1L);
		iniciarActivity("com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.CadastroImagemAtendimentoActivity",
				parametros);
	}

	/**
	 * resultCode is not checked, so any return from the request rebuilds the screen with a new
	 * UltimoAtendimentoFrame, using the same choice between explicit and latest atendimento as
	 * onCreate.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		try {
		    if ( requestCode == REQUEST_ATUALIZA_LISTA) {
				final AtendimentoResumoTO ultimoAtendimento;
				final List<PedidoAtendimentoTO> pedidosUltimoAtendimento;
				
				if (getIdAtendimento() != 0) {
				    ultimoAtendimento = atendimentoFacade.getAtendimento( getIdAtendimento() );
				    pedidosUltimoAtendimento = atendimentoFacade.pedidosDoAtendimento( getIdAtendimento() );
				    
				} else {
				    ultimoAtendimento = atendimentoFacade.ultimoAtendimento(getIdCliente(), getIdLocal());
				    pedidosUltimoAtendimento = atendimentoFacade.pedidosUltimoAtendimento(getIdCliente(), getIdLocal());
				}

					tela = new UltimoAtendimentoFrame(this, ultimoAtendimento, pedidosUltimoAtendimento);

                    setContentView(tela.getRootView());
			}
		} catch (Throwable ex) {
			AndroidExceptionHandler.handle(ex);
		}
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void abrirTelaEditarInformacoesAdicionais() {
		final HashMap<String, Long> parametros = new HashMap<String, Long>();
		parametros.put( "IDATENDIMENTO",  getIdAtendimento() );
		this.iniciarActivity( EdicaoInfoAtendimentoActivity.class, parametros );
	}
	
    /**
     * Returns null when the facade throws, after the error is handled.
     */
    public AtendimentoConfig buscarAtendimentoConfig() {

        AtendimentoConfig atendimentoConfig = null;

        try {

            atendimentoConfig = atendimentoFacade.getAtendimentoConfig();

        } catch (Exception ex) {

            AndroidExceptionHandler.handle(ex);
        }

        return atendimentoConfig;
    }
    
    /**
     * Returns null when the facade throws, after the error is handled; uses idAtendimento as
     * stored, which is 0 when none was passed.
     */
    public AtendimentoResumoTO buscarAtendimentoTO() {

        AtendimentoResumoTO atendimento = null;

        try {

            atendimento = atendimentoFacade.getAtendimento( idAtendimento );

        } catch (Exception ex) {

            AndroidExceptionHandler.handle(ex);
        }

        return atendimento;
    }

    /**
     * Verifica se o atendimento finalizado pode ser editado com datas retroativa
     * @return true se permitido editar
     */
    public boolean permiteEditarDataHora() {
        
        final AtendimentoResumoTO atendimento = buscarAtendimentoTO();
        final AtendimentoConfig atendimentoConfig = buscarAtendimentoConfig();
        
        // All four must hold: a config was found, its idnEditarDataHora equals exactly 1, the
        // atendimento is finalized, and it has not been transmitted yet.
        return atendimentoConfig != null 
                && atendimentoConfig.getIdnEditarDataHora() == 1 
                && atendimento.isFinalizado()
                && !atendimento.isTransmitido();
    }
}
