/*
 * Screen that lists the logged-in user's notifications and conversations, laid out in two tabs by
 * ConversaListagemFrame and backed by a ConversaRequest built for the user from Sim3gThreadLocal.
 * onCreate resolves the user, builds the request object and the frame, and loads the first tab
 * only if the network and host checks pass. onResume starts a Timer poll that reloads both tabs
 * whenever the server reports new conversations. Chat screens open for a result with request code
 * 500 (group) or 501 (user), so both tabs reload when they close; finish and onDestroy cancel the
 * shared Timer.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.grupo.ConversaChatGrupoActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglOrigemConversa;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaListagemTO;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.RetrofitUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ResponseTO;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Rule("mobile.regra.acesso.notificacao")
public class ConversaListagemActivity extends ActionBarActivity 
{
	
	/**
	 * Built in onCreate; it stays null if onCreate fails before that point, which onResume checks.
	 */
	private ConversaListagemFrame tela;
	/**
	 * One Timer serves the whole life of the activity; after finish or onDestroy cancels it, it
	 * cannot take new tasks.
	 */
	private Timer timer = new Timer();
	/**
	 * The current polling task, kept so that a later onResume can cancel it before scheduling a
	 * new one.
	 */
	private TimerTask verificacaoTask;

	private MenuItem menuFiltrar;
	private static final int FILTRAR = 20;
	/**
	 * Milliseconds used as both the first delay and the period of the poll, so the first check
	 * runs 30 s after resume and then every 30 s.
	 */
	private int apiDelayed = 30000;
	
	WsMultiChoiceFilter filtros; 
	
	private ConversaRequest conversaLogic;
	
	private long idUsuarioLogado;
	private String sglPerfilAcesso;

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			// Permits every operation StrictMode would flag on this thread, so work this screen
			// does on the UI thread does not trigger a policy penalty.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			
			Bundle bundle = getIntent().getExtras();
			if (bundle != null && bundle.containsKey("USUARIO")) {
				this.idUsuarioLogado = bundle.getLong("IDUSUARIO");
			}
			
			Usuario usuario = Sim3gThreadLocal.getUsuario();
			
			// Zero means no id came from the extras, so the user's own id and access profile are
			// used. sglPerfilAcesso is set only on this path and stays null otherwise.
			if (this.idUsuarioLogado == 0) {
				this.idUsuarioLogado = usuario.getIdUsuario();
				this.sglPerfilAcesso = usuario.getPerfilAcesso().getSglPerfilAcesso();
			}
			
			conversaLogic = new ConversaRequest(usuario);
			
			tela = new ConversaListagemFrame(this);
			setContentView(tela.getContentView());
			
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeAsUpIndicator(R2.drawable.ic_mono_voltar_dp24);
				actionBar.setDisplayShowTitleEnabled(true);
			}
			
			// Initial data loads only when both the network check and the host check pass;
			// otherwise an error dialog closes the screen when its button is clicked.
			if (WsAndroidViewConfiguration.hasInternetConnection() && RetrofitUtil.hostAvailabilityCheck()) 
			{
				new WsViewTask(this)
				{
					@Override
					protected Void doInBackground(Void... params) {
						tela.preencheDadosIniciais();
						return null;
					}
				};
			}else {
				WsDialog.showErroDialog("relatorio.conexao.urlinvalida", new DialogOnClickListener()
				{
					public void onClickHandler(DialogInterface dialog, int which) throws Exception
					{
						finish();
					}
				});
			}

		}
		catch(RuntimeException e)
		{
			 WsDialog.showErroDialog(e.getMessage(), new DialogOnClickListener()
             {
				 public void onClickHandler(DialogInterface dialog, int which) throws Exception
				 {
					 finish();
				 }
             });
		}
		catch(Exception e)
		{
			handleError(e);
		}
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        // Each start sets the shared preferences "notificar" to true and "idConversa" to 0.
        Preferences.putBoolean("notificar", true);
        Preferences.putLong("idConversa", 0);
    }
	
	@Override
	protected void onResume()
	{
		super.onResume();
		if (tela != null)
		{
			// Posting to the content view puts the scheduling in the UI thread's queue, after the
			// current resume work has finished.
			tela.getContentView().post(new Runnable()
			{
				@Override
				public void run()
				{
					// Periodically checks the server for new conversations
						if (verificacaoTask != null) {
							verificacaoTask.cancel();
						}
						verificacaoTask = new TimerTask(){

				        	
				        	@Override
				        	public void run() {
				            	// Runs on the Timer's background thread and only asks the server
				            	// whether new conversations exist.
				            	conversaLogic.verificarNovasConversas(new Callback<ResponseTO<Boolean>>()
	            				{
	
	            					@Override
	            					public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response)
	            					{
	            						if (response.isSuccessful())
	            						{
	            							Boolean existeNovosregistros = response.body().getData();

	        								// A null or false answer leaves the lists unchanged;
	        								// true reloads both tabs.
	        								if (existeNovosregistros != null && existeNovosregistros) 
	        								{
	        									tela.buscarRegistros();
											}
	        								
	        								call.cancel();
	            						}
	            					}
	
	            					@Override
	            					public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t)
	            					{
	            						// A failed check is only cancelled; the poll tries again
	            						// in the next period.
	            						call.cancel();
	            					}
	            				});
				        	}
				        };
						timer.schedule(verificacaoTask, apiDelayed, apiDelayed);
				}
			});
		}
	}
	
	@Override
	public void finish()
	{
		super.finish();
		// The Timer is cancelled here and again in onDestroy; this does no harm, because later
		// cancel calls have no effect.
		timer.cancel();
	}

	@Override
	protected void onDestroy()
	{
		timer.cancel();
		super.onDestroy();
	}

	public ConversaRequest getConversaLogic() 
	{
		return conversaLogic;
	}

	public long getIdUsuarioLogado() 
	{
		return idUsuarioLogado;
	}
	
	public String getSglPerfilAcesso() 
	{
		return sglPerfilAcesso;
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
    	// Group, id and order all use FILTRAR, which onOptionsItemSelected matches on. The item is
    	// kept so that toggleFilter can show or hide it.
    	menuFiltrar = menu.add(FILTRAR, FILTRAR, FILTRAR, AppMessages.get("button.filtrar")).setIcon(R2.drawable.ic_mono_filtrar_dp24);
		MenuItemCompat.setShowAsAction(menuFiltrar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
	    // The home case falls through to the default break; the method returns false for every
	    // item.
	    super.onOptionsItemSelected(item);
	    switch (item.getItemId()) 
	    {
			case FILTRAR:
				abrirDialogFiltros();
				break;
	    	case android.R.id.home:
	    		fecharTela();
	    	default:
	    		break;
	    }
        
        return false;
    }
    
    private void abrirDialogFiltros(){
		// A new filter is built each time the dialog opens, listing the conversation origins from
		// ESglOrigemConversa; every change to the selection filters the list at once.
		filtros = new WsMultiChoiceFilter.Builder()
		.itens(ESglOrigemConversa.getComboTOList(ESglOrigemConversa.CONVERSA))
		.descricaoItem("filial", "filiais")
		.onValueChangedListener(new MultiChoiceFilterOnValueChangedListener()
		{
			public void onValueChangedHandler(View view, List<ComboTO> db, List<ComboTO> selectedDB) throws Exception 
			{
				filtrar();
			}
		}).build();
		filtros.show();
    }
    
    private void filtrar(){
		// Only the notifications tab receives the selected ids (see
		// ConversaListagemFrame.filtrar).
		tela.filtrar(filtros.getSelectedItensIDs());
    }
	
    public void toggleFilter(final boolean showFilterMenu){
    	// ConversaListagemFrame calls this from the background work of its page-change WsViewTask,
    	// so the change is posted to the UI thread. menuFiltrar must already exist, which means
    	// onCreateOptionsMenu has run.
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				menuFiltrar.setVisible(showFilterMenu);
			}
		});
    }
    
    private void fecharTela()
	{
		this.finish();
	}
	
	public void selecionarUsuarioConversa(final ConversaListagemTO msgEncaminhada)
	{
	      final WsCombo wsCombo = new WsCombo(this, "standard.notificacao.lbl.profissional");

		// buscarUsuarios returns the list directly. When listNotEmpty accepts it, the message
		// opens in the group chat; otherwise the user picks a recipient from a combo.
		List<ComboTO> usuarioList = conversaLogic.buscarUsuarios(msgEncaminhada.getIdConversa());
        if(ModelUtil.listNotEmpty(usuarioList, 1, true)){
        	abrirTelaConversaGrupo(msgEncaminhada);
        }else{
            wsCombo.setDados(ModelUtil.configureComboToList(usuarioList, true, true));
    
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    	.setTitle(
                                AppMessages.get("standard.notificacao.msg.selecionar.profissional"))
                        .setView(wsCombo)
                        .setNegativeButton(AppMessages.get("button.cancelar"), null)
                        .setPositiveButton(AppMessages.get("button.confirmar"), null)
                        .setCancelable(false)
                        .create();
    
            // The button listeners are set after show because AlertDialog.getButton returns null
            // until the dialog is shown. Replacing them also turns off automatic dismissal, so
            // each handler dismisses the dialog itself.
            dialog.show();
    
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener()
            {
            	
                @Override
                public void onClick(View view)
                {
                    dialog.dismiss();
                }
            });
    
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // Throws WSException when there is no connection, which goes to
                        // handleError; the finally block closes the dialog on every path.
                        hasInternetConnection();
                        Long selectedIdLong = wsCombo.getSelectedIdLong();
                        // The new conversation has only the selected user as its recipient, and
                        // its origin is CONVERSA.
                        Set<Long> destinatarios = new HashSet<Long>();
                        destinatarios.add(selectedIdLong);
                        conversaLogic.adicionarConversa(destinatarios, ESglOrigemConversa.CONVERSA.getSgl(), null, null, null, new Callback<ResponseTO<ConversaListagemTO>>() {

							@Override
							public void onResponse(Call<ResponseTO<ConversaListagemTO>> call, Response<ResponseTO<ConversaListagemTO>> response) {
								// On success the new conversation opens with the forwarded message
								// quoted; failures and unsuccessful responses leave the screen as
								// it is.
								if (response.isSuccessful()) {
									ConversaListagemTO to = response.body().getData();
									abrirTelaConversaUsuario(to, msgEncaminhada);
								}	
							}

							@Override
							public void onFailure(Call<ResponseTO<ConversaListagemTO>> call, Throwable t) {
							}
                        });
                    }
                    catch (Exception e)
                    {
                        handleError(e);
                    }
                    finally
                    {
                        dialog.dismiss();
                    }
                }
            });
        }
	}
	
	public void abrirTelaConversaGrupo(ConversaListagemTO to)
	{
		try
		{
			hasInternetConnection();
			
			Intent i = new Intent(this, ConversaChatGrupoActivity.class);
            // Request code 500 lets onActivityResult reload the lists when the group chat closes.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("idConversa", to.getIdConversa());
            i.putExtra("titulo", to.getTitulo());
            i.putExtra("sglOrigem", to.getSglOrigem());
            i.putExtra("chaveAprovacao", to.getChaveAprovacao());
            i.putExtra("isPossuiPermissao", to.isPossuiPermissao());
            i.putExtra("isPermiteAprovarReprovar", to.isPermiteAprovarReprovar());
            startActivityForResult(i, 500);
		}
		catch (Exception e)
		{
			handleError(e);
		}
	}

      public void abrirTelaConversaUsuario(ConversaListagemTO to, ConversaListagemTO msgEncaminhada)
      {
          try
          {
              hasInternetConnection();

              Intent i = new Intent(this, ConversaChatUsuarioActivity.class);
              i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              i.putExtra("idConversa", to.getIdConversa());
              i.putExtra("titulo", to.getTitulo());
              i.putExtra("idImagemUsuario", to.getIdImagemUsuario());

              // The quote extras are added only when the forwarded item has a last message.
              ConversaTO ultimaMensagem = msgEncaminhada.getUltimaMensagem();
              if (ultimaMensagem != null)
              {
                  i.putExtra("idMensagemCitada", ultimaMensagem.getId());
                  i.putExtra("msgCriadoPor", ultimaMensagem.getCriadoPor());
                  i.putExtra("mensagemCitada", ultimaMensagem.getMensagemDecrypt());
              }

              // Request code 501 marks a user chat for onActivityResult.
              startActivityForResult(i, 501);
          }
          catch (WSException e)
          {
              handleError(e);
          }
      }

      /**
       * Works like the overload above, but quotes no message.
       */
      public void abrirTelaConversaUsuario(ConversaListagemTO to)
      {
          try
          {
              hasInternetConnection();

              Intent i = new Intent(this, ConversaChatUsuarioActivity.class);
              i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              i.putExtra("idConversa", to.getIdConversa());
              i.putExtra("titulo", to.getTitulo());
              i.putExtra("idImagemUsuario", to.getIdImagemUsuario());
              startActivityForResult(i, 501);
          }
          catch (WSException e)
          {
              handleError(e);
          }
      }

      @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data)
      {
          super.onActivityResult(requestCode, resultCode, data);

          // Any result code from either chat screen reloads both tabs in a WsViewTask.
          if (requestCode == 500 || requestCode == 501)
          {
              new WsViewTask(this)
              {
                  @Override
                  protected Void doInBackground(Void... params)
                  {
                      tela.buscarRegistros();

                      return null;
                  }
              };
          }
      }

      public Call<ResponseTO<List<ConversaListagemTO>>> buscarConversasList(boolean isConversa)
      {
          Call<ResponseTO<List<ConversaListagemTO>>> dadosTO = null;
          try
          {
              hasInternetConnection();
              dadosTO = conversaLogic.buscarConversasList(isConversa);
          }
          catch (WSException e)
          {
              handleError(e);
          }
          // Returns null when the connection check fails, after handleError has reported the
          // error, so callers must handle null.
          return dadosTO;
      }
	
	/**
	 * Checks the network first and then the host, throwing WSException with a different message
	 * key for each, so the two failures show different messages.
	 */
	public void hasInternetConnection() throws WSException
	{
		if (!WsAndroidViewConfiguration.hasInternetConnection())
			throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao");
		if (!RetrofitUtil.hostAvailabilityCheck())
			throw new WSException("standard.pedido.aprovacaoonline.mensagem.conexao.servidor.indisponivel");
	}
}
