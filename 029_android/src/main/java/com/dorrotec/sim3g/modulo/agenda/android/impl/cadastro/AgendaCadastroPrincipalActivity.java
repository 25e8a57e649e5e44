/*
 * Screen for creating or editing an agenda appointment. onCreate builds an appointment facade for
 * the id passed in the intent, registers the frame tela as its listener and loads initial data and
 * combos; for an existing id it also loads the appointment, participants and GPS point.
 * isUsuarioGerador, set there, decides which action bar items onCreateOptionsMenu adds and so what
 * onOptionsItemSelected can dispatch: save, remove, cancel, or accept and refuse an invitation.
 * Saving reads the form from tela, checks conflicts through the facade and writes the appointment.
 * The remove, refuse and participant dialogs pass the user's choices in tela back to the same
 * facade, while sub-menu entries open the reminder, expense, image and recurrence screens with the
 * appointment id.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.ESglAmbiente;
import com.dorrotec.sim3g.modulo.agenda.android.calendar.AndroidCalendar;
import com.dorrotec.sim3g.modulo.agenda.android.calendar.CalendarProfissionalSelection;
import com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.despesa.AgendaCadastroDespesaActivity;
import com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.image.AgendaCadastroImageActivity;
import com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.lembrete.AgendaCadastroLembreteActivity;
import com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.recorrencia.AgendaCadastroRecorrenciaActivity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Rule("mobile.regra.acesso.agenda.adicionareditar")
public class AgendaCadastroPrincipalActivity extends ActionBarActivity
{
	private AgendaCadastroPrincipalFrame tela;
	private IAgendamentoFacade facade;
	/**
	 * Zero means a new appointment: onCreate then skips loading and treats the user as generator.
	 * Any other value is the id to load.
	 */
	private long idAgendamento;
	/**
	 * Tutorial anchors for the action bar buttons, filled later by Runnables posted from
	 * onCreateOptionsMenu, so the list is still empty right after the menu is built.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
	private int idTipoAgenda;
	private String idUsuario;
	/**
	 * Written only through setMensagemConflito; the save branch treats null or an empty string as
	 * no conflict.
	 */
	private String mensagemConflito;
	/**
	 * True for a new appointment or when the facade reports the logged user as its generator. It
	 * stays false if the facade setup throws first, which yields the non-generator layout and
	 * menu.
	 */
	private boolean isUsuarioGerador;
	private AndroidHandlerValidation handler;
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		handler = new AndroidHandlerValidation();		
		// The launching intent must carry extras. tipoAgenda, idAgendamento and optionally
		// descricaoTipoAgenda are read from them, and a missing int or long reads as 0.
		Bundle extras = getIntent().getExtras();
		this.idTipoAgenda = extras.getInt( "tipoAgenda" );
		this.idAgendamento = extras.getLong( "idAgendamento" );
		final ILoginController loginController = ServiceManager.get(ILoginController.class );
		final IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		this.idUsuario = String.valueOf( usuarioSessao.getUsuarioLogadoTO().getIdUsuario() );
		this.tela = new AgendaCadastroPrincipalFrame( this, idUsuario );
		IAgendamentoFacadeFactory factory = ServiceManager.get(IAgendamentoFacadeFactory.class );
		
		try
		{
			this.facade = factory.createFrom( idAgendamento, Long.parseLong( idUsuario ) );
			// Registering tela on both event delegators before the loading calls below means it is
			// already subscribed while those calls run.
			facade.getEventDelegatorPrincipal().addListener( tela );
			facade.getEventDelegator().addListener( tela );			
			facade.setIdAgendamento( new Long( idAgendamento ) );
			facade.preencheDadosIniciais();
			facade.carregaCombosAgendaPrincipal();
			
			if( idAgendamento != 0 )
			{
				// Existing appointment: load it, its participants and its GPS point, then ask the
				// facade whether this user generated it.
				facade.getAgendamento( null );
				facade.getParticipantes();
				facade.getPontoGps();
				isUsuarioGerador = facade.isAgendamentoUsuarioGerador( Long.parseLong( idUsuario ));
			}
			else 
			{
				isUsuarioGerador = true;
			}
		}
		catch( Exception e )
		{	
			AndroidExceptionHandler.handle( e );
		}
		
		// Runs even after a failure in the block above, using isUsuarioGerador as far as it was
		// set.
		this.setContentView( tela.getRootView( isUsuarioGerador ) );
		final String title = extras.getString( "descricaoTipoAgenda" );
		
		// The title prefers the descricaoTipoAgenda extra; when that is absent or empty, the
		// description on the frame's TO is used.
		if( title != null && title.length() != 0 )
		{
			getSupportActionBar().setTitle( title );
		}
		else
		{
			getSupportActionBar().setTitle( this.tela.getTO().getDescricaoTipoAgenda() );
		}
		
		exibirTutorial( tela, EWSTutorialTela.AGE_AGENDA_Agendamento.toString(), true );
	}

	@SuppressLint( "NewApi" )
    @Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		super.onCreateOptionsMenu( menu );
		// Overflow sub-menu with ids Menu.FIRST to Menu.FIRST + 3, plus Menu.FIRST + 99 for help.
		// Menu.FIRST is 1, so these ids (1, 2, 3, 4, 100) stay clear of the direct buttons 5 to
		// 10.
		SubMenu subMenus = menu.addSubMenu( Menu.NONE, Menu.NONE, 9, "" );
		subMenus.add( Menu.NONE, Menu.FIRST, Menu.NONE, AppMessages.get( "standard.agenda.lembretes" ) ).setIcon( R2.drawable.ic_mono_despertador );
		subMenus.add( Menu.NONE, Menu.FIRST + 1, Menu.NONE + 1, AppMessages.get( "standard.agenda.despesas" ) ).setIcon( R2.drawable.ic_mono_moedas );
		subMenus.add( Menu.NONE, Menu.FIRST + 2, Menu.NONE + 2, AppMessages.get( "agenda.resumo.imagens" ) ).setIcon( R2.drawable.ic_mono_img );
		// Recurrence is offered only when the TO has no superior agenda id.
		if( tela.getTO().getIdAgendaSuperior() == null)
			subMenus.add( Menu.NONE, Menu.FIRST + 3, Menu.NONE + 3, AppMessages.get( "standard.agenda.recorrencia" ) ).setIcon( R2.drawable.ic_mono_calendario_relogio );
		subMenus.add( Menu.NONE, Menu.FIRST + 99, Menu.FIRST + 99, AppMessages.get( "configuracao.modulo.tutorial.ajuda" ) ).setIcon( R2.drawable.ic_mono_help_dp24 );
		
		// getItem returns the item that opens the sub-menu; it gets the overflow icon and is
		// always shown in the action bar.
		MenuItem subMenu1Item = subMenus.getItem();
		subMenu1Item.setIcon(R2.drawable.abc_ic_menu_moreoverflow_mtrl_alpha);
		MenuItemCompat.setShowAsAction(subMenu1Item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		String idProfissionalSelecionado = String.valueOf( CalendarProfissionalSelection.getIdProfissionalSelecionado() );
		// Generator: remove (5) for a saved appointment whose pk is not 0, otherwise
		// cancel-and-leave (10), plus save (6) in both cases.
		if( isUsuarioGerador )
		{
			if( this.tela.getTO() != null && this.tela.getTO().getPk() != 0 )
			{
				MenuItem buttonRemover = menu.add( Menu.NONE, 5, 4, AppMessages.get( "agenda.button.remover" ));
				buttonRemover.setIcon( R2.drawable.ic_mono_remover );
				
				MenuItemCompat.setShowAsAction(buttonRemover, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
				
				// Posting defers the lookup until after the menu is laid out, because findViewById
				// can only find an action bar view by its menu item id once that view exists.
				new Handler().post(new Runnable() 
				{
					public void run()
					{
						View menuItemView = findViewById( 5 ); // SAME ID AS MENU ID
						configList.add( WSTutorialConfiguracao.builder.view(menuItemView)
						.style( Overlay.Style.Circle ).codigo( EWSTutorialControle.AGE_AGENDA_Agendamento_btnRemover ).gravity(Gravity.BOTTOM | Gravity.LEFT ).build());
					}
				});
			}
			else
			{
				MenuItem buttonCancelar = menu.add( Menu.NONE, 10, 4, AppMessages.get( "agenda.resumo.cancelar" ));
				buttonCancelar.setIcon( R2.drawable.ic_mono_cancelar );
				
				MenuItemCompat.setShowAsAction(buttonCancelar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
				
				new Handler().post(new Runnable() {
					
					@Override
					public void run()
					{
						View menuItemView = findViewById( 10 ); // SAME ID AS MENU ID
						
						configList.add( WSTutorialConfiguracao.builder.view(menuItemView)
						.style( Overlay.Style.Circle ).codigo( EWSTutorialControle.AGE_AGENDA_Agendamento_btnCancelar ).gravity(Gravity.BOTTOM | Gravity.LEFT ).build());
					}
				});
			}
			
			MenuItem buttonGravar = menu.add( Menu.NONE, 6, 5, AppMessages.get( "standard.agenda.button.gravar" ));
			buttonGravar.setIcon( R2.drawable.ic_mono_gravar );
			
			MenuItemCompat.setShowAsAction(buttonGravar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			
			new Handler().post(new Runnable() {
				
				@Override
				public void run()
				{
					View menuItemView = findViewById( 6 ); // SAME ID AS MENU ID
					
					configList.add( WSTutorialConfiguracao.builder.view(menuItemView)
					.style( Overlay.Style.Circle ).codigo( EWSTutorialControle.AGE_AGENDA_Agendamento_btnGravar ).gravity(Gravity.BOTTOM | Gravity.LEFT ).build());
				}
			});
		}
		else
		{
			// Non-generator buttons appear only when the calendar's selected professional is the
			// logged user. Refuse (7) and accept (8) show while the invite is neither accepted nor
			// refused, remove (9) shows once it is accepted, and nothing shows after a refusal.
			if( idProfissionalSelecionado != null && this.idUsuario.equals( idProfissionalSelecionado ) )
			{
				if( !tela.getTO().isConviteAceito() && !tela.getTO().isConviteRecusado() )
				{
					MenuItem buttonRecusar = menu.add( Menu.NONE, 7, 6, AppMessages.get( "agenda.resumo.recusar" ));
					buttonRecusar.setIcon( R2.drawable.ic_mono_recusar );
					MenuItemCompat.setShowAsAction(buttonRecusar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);	
					MenuItem buttonAceitar = menu.add( Menu.NONE, 8, 7, AppMessages.get( "agenda.resumo.aceitar" ));
					buttonAceitar.setIcon( R2.drawable.ic_mono_aceitar );
					MenuItemCompat.setShowAsAction(buttonAceitar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);	
				}
				else
				{
					if( tela.getTO().isConviteAceito() )
					{	
						MenuItem buttonCancelar = menu.add( Menu.NONE, 9, 8, AppMessages.get( "agenda.button.remover" ));
						buttonCancelar.setIcon( R2.drawable.ic_mono_remover );
						MenuItemCompat.setShowAsAction(buttonCancelar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
					}
				}
			}
		}	
		return true;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Every case falls through to return false, so this method never reports the item as
		// consumed.
		super.onOptionsItemSelected( item );
		
		switch( item.getItemId() )
		{
    		case android.R.id.home:
    		    onBackPressed();
    	        break;
    	        
			case Menu.FIRST:
				// Sub-screens receive idAgendamento, which is 0 for an appointment not yet saved.
				Intent intentLembrete = new Intent();
				intentLembrete.setClass( this, AgendaCadastroLembreteActivity.class );
				intentLembrete.putExtra( "idAgendamento", idAgendamento );
				iniciarActivity( intentLembrete );
				break;

			case Menu.FIRST + 1:
				Intent intentDespesa = new Intent();
				intentDespesa.setClass( this, AgendaCadastroDespesaActivity.class );
				intentDespesa.putExtra( "idUsuario", idUsuario );
				intentDespesa.putExtra( "idAgendamento", idAgendamento );
				iniciarActivity( intentDespesa );
				break;

			case Menu.FIRST + 2:
				Intent intentImage = new Intent();
				intentImage.setClass( this, AgendaCadastroImageActivity.class );
				intentImage.putExtra( "idAgendamento", idAgendamento );
				iniciarActivity( intentImage );
				break;
				
			case Menu.FIRST + 3:
				Intent intentRecorrencia = new Intent();
				intentRecorrencia.setClass( this, AgendaCadastroRecorrenciaActivity.class );
				intentRecorrencia.putExtra( "idAgendamento", idAgendamento );
				// The start date is passed as a DateUtil string, or as null when the frame has
				// none.
				intentRecorrencia.putExtra( "dataInicioAgendamento", tela.getDataInicioAgendamento() != null ? DateUtil.dateToString( tela.getDataInicioAgendamento() ) : null );
				iniciarActivity( intentRecorrencia );
				break;

			case 5:
				dialogCancelar();
				break;
				
			case 6:
				// Participants from the form are pushed to the facade before conflict checking.
				final AgendamentoTO to = this.tela.getDados();
				facade.alteraParticipantes( to.getParticipantes() );

				try
				{
					facade.verificaConflitos( to, isUsuarioGerador );
					
					// A non-empty message asks for confirmation and, on OK, saves on the UI
					// thread. Otherwise a progress dialog is shown and the save runs on a new
					// thread; gravarAgendamento closes the dialog in its finally block.
					if( mensagemConflito != null && !mensagemConflito.equals("") )
					{
						showDialogConflito( to );
					}
					else
					{	
						WsDialog.showProgressDialog( this, AppMessages.get( "standard.agenda.aguarde.pontuado" ));
						
						new Thread( ) 
						{
							public void run()
							{
								gravarAgendamento( to );
							}
						}.start();						
					}
				}
				catch( Exception e )
				{
					// A failure while checking conflicts is only printed, and nothing is saved.
					e.printStackTrace();
				}
				break;
				
			case 7:
				// The invite flag is set on the TO before acting, so the menu rebuilt by
				// invalidateOptionsMenu reflects it. For example, after accepting, item 9 replaces
				// items 7 and 8.
				this.tela.getTO().setConviteRecusado( true );
				recusaConvite();
				break;

			case 8:
				this.tela.getTO().setConviteAceito( true );
				aceitaConvite();
				break;

			case 9:
				dialogCancelar();
				break;

			case 10:
				dialogConfirmacaoSair();
				break;
				
			case Menu.FIRST + 99:
				exibirTutorial( this.tela, EWSTutorialTela.AGE_AGENDA_Agendamento.toString( ), false );
				break;
		}
		
		return false;
	}

	/**
	 * Back and item 10 both end here; the activity finishes only on OK, and any other result keeps
	 * the form open.
	 */
	private void dialogConfirmacaoSair()
	{
		WsDialog.showConfirmation( this, AppMessages.get( "confirmar" ),
		                           AppMessages.get( "agenda.botao.voltar" ),
		                           new DialogOnResultListener ()
		{
			@Override
			public void onResultHandler( EButtonResult result ) throws Exception
			{
				if( EButtonResult.OK == result )
				{
					finish();
				}
			}
		} );
	}

	/**
	 * Can run on the worker thread started by save or on the UI thread from the conflict dialog.
	 * It takes the type from the intent when the TO has none, stamps the Android origin and the
	 * logged user as generator, saves, then finishes.
	 */
	public void gravarAgendamento( final AgendamentoTO to )
	{
		try
		{
			if( to.getIdTipoAgenda() == null )
			{
				to.setIdTipoAgenda( Long.valueOf( this.idTipoAgenda ) );
			}

			to.setSglOrigem( ESglAmbiente.ANDROID.toString( ) );
			to.setUsuarioGerador( new Long( idUsuario ) );
			facade.gravar( to, true, new Long( idUsuario ) );
			finish();
		}
		catch( final Exception e )
		{
			// Errors are shown through a handler bound to the main looper because this method can
			// run off the UI thread.
			Handler refresh = new Handler( Looper.getMainLooper( ) );
			refresh.post( new Runnable( )
			{
				public void run( )
				{
					AndroidExceptionHandler.handle( e );
				}
			} );
		}
		finally
		{
			// Runs on success and on failure alike, so the progress dialog opened before the
			// worker thread does not stay up.
			WsDialog.dismissProgressDialog( );
		}
	}

	private void showDialogConflito( final AgendamentoTO to )
	{
		// mensagemConflito is used as a message key for AppMessages, not shown as raw text.
		WsDialog.showConfirmation( this, AppMessages.get( "confirmar" ), AppMessages.get( this.mensagemConflito ), new DialogOnResultListener( )
		{
			@Override
			public void onResultHandler( EButtonResult result ) throws Exception
			{
				if( result == EButtonResult.OK )
				{
					gravarAgendamento( to );
				}
			}
		} );
	}

	public void abrirDialogParticipantes()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setTitle( AppMessages.get( "agenda.resumo.participantes" ) );
		builder.setView( tela.getLayoutDialogParticipantes() );
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside( true );
		dialog.setButton3( AppMessages.get( "standard.agenda.button.confirmar" ) , new OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				dialog.dismiss();
			}
		});
		
		dialog.setButton2( AppMessages.get( "standard.agenda.button.cancelar" ) , new OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				dialog.dismiss();
			}
		});

		dialog.show();
		// The window is widened to full width after show, once it has been created.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
		
		// Dialog buttons exist only after show, so getButton and the icon setup must follow it.
		Button button = dialog.getButton( DialogInterface.BUTTON_NEGATIVE );
		button.setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable( R2.drawable.ic_btn_cancelar ), null, null, null );
		
		button = dialog.getButton( DialogInterface.BUTTON_NEUTRAL );
		button.setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable( R2.drawable.ic_btn_confirmar ), null, null, null );
		
		// This listener replaces the one given to setButton3. Only a generator's selection is
		// copied into tela; for anyone else the button just closes the dialog.
		button.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				if( isUsuarioGerador )
				{
					tela.setParticipantesSelecionados();
				}
				
				dialog.dismiss();
			}
		});
	}

	public void aceitaConvite()
	{
		try
		{
			// Accept sends true, 0, the user, the appointment and an empty reason.
			// invalidateOptionsMenu then rebuilds the menu from the updated TO.
			facade.aceiteRecusaConvites( true, Long.valueOf( 0 ), Long.parseLong( idUsuario ), idAgendamento, "" );
			invalidateOptionsMenu();
		}
		catch( Exception e )
		{
			AndroidExceptionHandler.handle( e );
		}
	}

	public void recusaConvite()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setTitle( AppMessages.get( "standard.agenda.recusar.convite" ) );
		builder.setView( tela.getLayoutDialogRecusar() );
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside( true );
		dialog.setButton2( AppMessages.get( "confirmar" ) , new OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				dialog.dismiss();
			}
		});

		dialog.show();
		// The only button is the negative one, labelled confirm. Its replaced listener sends the
		// refusal with the reason text from tela.
		Button button = dialog.getButton( DialogInterface.BUTTON_NEGATIVE );
		button.setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable( R2.drawable.ic_btn_confirmar ), null, null, null  );
		button.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				dialog.dismiss();
				try
				{
					facade.aceiteRecusaConvites( false, Long.valueOf( 0 ), Long.parseLong( idUsuario ), idAgendamento, tela.getMotivoRecusa() );
					 finish();
					 	// After finishing, the calendar list is reloaded with a TO whose
					 	// usuarioResponsavel is 0, and the result is handed to AndroidCalendar.
					 	AgendamentoTO to = new AgendamentoTO();
						to.setUsuarioResponsavel( new Long( 0 ) );
						List<AgendamentoTO> toList = facade.getListAgendamentoTO( to );
						AndroidCalendar.setAgendamentoList( toList );
					 invalidateOptionsMenu();
				}
				catch( Exception e )
				{
					AndroidExceptionHandler.handle( e );
				}
			}
		});
	}

	public void dialogCancelar()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setTitle( AppMessages.get( "agenda.button.remover" ) + ":" );
		builder.setView( tela.getLayoutDialogCancelar() );
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside( true );
		dialog.setButton3( AppMessages.get( "button.confirmar" ) , new OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				dialog.dismiss();
			}
		});
		
		dialog.setButton2( AppMessages.get( "agenda.resumo.cancelar" ) , new OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				dialog.dismiss();
			}
		});
		
		dialog.show();
		Button button = dialog.getButton( DialogInterface.BUTTON_NEGATIVE );
		button.setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable( R2.drawable.ic_btn_cancelar ), null, null, null  );
		button = dialog.getButton( DialogInterface.BUTTON_NEUTRAL );
		button.setCompoundDrawablesWithIntrinsicBounds( getResources().getDrawable( R2.drawable.ic_btn_confirmar ), null, null, null  );
		button.setOnClickListener( new View.OnClickListener()
    	{
			@Override
			public void onClick( View v )
			{
				dialog.dismiss();
				// Nothing happens unless the dialog selected cancelling the appointment, the
				// recurrence or both. In that case a second confirmation sends both flags to
				// cancelarAgendamento with an empty reason.
				if( tela.isCancelarAgendamento() || tela.isCancelarRecorrencia() )
				{
					try
					{
						WsDialog.showConfirmation( AgendaCadastroPrincipalActivity.this, AppMessages.get( "confirmar" ), AppMessages.get( "standard.agenda.confirma.cancela.agendamento" ), new DialogOnResultListener()
						{
							public void onResultHandler( EButtonResult result ) throws Exception
							{
								if( EButtonResult.OK == result )
								{
									facade.cancelarAgendamento( tela.isCancelarAgendamento(), tela.isCancelarRecorrencia(), "" );
									finish();
									invalidateOptionsMenu();
								}
							}
						});
					}
					catch( Exception e )
					{
						AndroidExceptionHandler.handle( e );
					}
				}
			}
		});
	}

	public void capturePontoGps( AgendaPontoGpsTO agendaPontoGPS )
	{
		Intent i = new Intent( this, AgendaLocalMapsActivity.class );

		i.putExtra( "idAgendamento", idAgendamento );
		i.putExtra( "isUsuarioGerador", isUsuarioGerador );
		// A missing point or coordinate is sent as 0F. The map screen is started with request code
		// 10.
		i.putExtra( "lat", agendaPontoGPS != null && agendaPontoGPS.getLat() != null ? agendaPontoGPS.getLat().floatValue() : 0F );
		i.putExtra( "lng", agendaPontoGPS != null && agendaPontoGPS.getLng() != null ? agendaPontoGPS.getLng().floatValue() : 0F );
		startActivityForResult( i, 10 );
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );

		if( data != null )
		{
			// Returned data is read whatever the request code. lat and lng come back as ints
			// scaled by 1E6, so 45123456 becomes 45.123456, and a 0 in either one leaves the
			// current point unchanged.
			int lat = data.getExtras().getInt( "lat" );
			int lng = data.getExtras().getInt( "lng" );

			if( lat != 0 && lng != 0 )
			{
				AgendaPontoGpsTO to = new AgendaPontoGpsTO();
				to.setAgenda( idAgendamento );
				to.setLat( new BigDecimal( lat / 1E6 ) );
				to.setLng( new BigDecimal( lng / 1E6 ) );
				// The new point is marked for saving and handed to tela, which applies it to the
				// form.
				to.setSalvarAlteracoes( true );
				
				tela.alteraPontoGps( to );
			}
		}
	}

    @Override
    public Object getHandler()
    {
        return handler;
    }
    
    @Override
    protected void onResume()
    {
    	// Validation errors from the previous visit are cleared before the activity resumes.
    	this.handler.resetErros();
    	super.onResume();
    }
    
    /**
     * The only writer of mensagemConflito, which the save branch reads right after
     * verificaConflitos returns.
     */
    public void setMensagemConflito(String mensagemConflito)
    {
    	this.mensagemConflito = mensagemConflito;
    }
    
    
	@Override
	public void onBackPressed()
	{
		dialogConfirmacaoSair();
	}
}
