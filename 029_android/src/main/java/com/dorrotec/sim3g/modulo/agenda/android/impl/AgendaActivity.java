/*
 * Hosts the schedule screen inside a navigation drawer layout, with an action bar of four tabs
 * whose tags 0 to 3 pick the day, week, month or list fragment shown in the flDetail container.
 * onCreate loads the current user's appointments into AndroidCalendar, creates both facades and
 * the AgendaFrame, registers the frame for facade events and sets the content view.
 * atualizaAgendamentosComFiltros, btnAdicionar, btnExibir and onConfigurationChanged all rely on
 * fields that onCreate sets. Menu ids 1, 2, 3 and 10 open the add dialog, the display filter
 * dialog, the invitations activity and the tutorial. A delegator listener created at startup lets
 * btnExibir broadcast reloadDisplay after a filter change.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.agenda.android.calendar.AndroidCalendar;
import com.dorrotec.sim3g.modulo.agenda.android.calendar.DayCalendarFragment;
import com.dorrotec.sim3g.modulo.agenda.android.calendar.ListCalendarFragment;
import com.dorrotec.sim3g.modulo.agenda.android.calendar.MonthCalendarFragment;
import com.dorrotec.sim3g.modulo.agenda.android.calendar.WeekCalendarFragmentBase;
import com.dorrotec.sim3g.modulo.agenda.android.impl.convites.AgendaConvitesActivity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendaFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Rule( "mobile.regra.acesso.agenda.visualizar" )
public class AgendaActivity extends ActionBarActivity implements ActionBar.TabListener {

    private ActionBar 												actionBar;
    private MenuPrincipalDrawerLayout 								mDrawerLayout;
    private IAgendaFacade            								facade;
    private IAgendamentoFacade            								facadeAgendamento;
    private AgendaFrame              								tela;
    /**
     * Created by EventDelegatorFactory in onCreate and handed out by getEventDelegator; btnExibir
     * calls reloadDisplay on it.
     */
    private AgendaUpdateDisplayListener								listener;
    /**
     * Kept so that dismissDialogAdicionar can close the dialog built by btnAdicionar; it stays
     * null until btnAdicionar has shown one.
     */
    private AlertDialog 											dialogAdicionar;
    /**
     * Tutorial configurations keyed by String, one public map per view mode, created with the
     * activity and never reassigned here.
     */
    public Map<String, WSTutorialConfiguracao>						mapDia = new HashMap<String, WSTutorialConfiguracao>();
    public Map<String, WSTutorialConfiguracao>						mapSemana = new HashMap<String, WSTutorialConfiguracao>();
    public Map<String, WSTutorialConfiguracao>						mapMes = new HashMap<String, WSTutorialConfiguracao>();
    public Map<String, WSTutorialConfiguracao>						mapList = new HashMap<String, WSTutorialConfiguracao>();
	/**
	 * Id of the user returned by Sim3gThreadLocal.getUsuario(), read in onCreate and passed to
	 * both facade factories.
	 */
	private long													idUsuario;
	
    @Override
    public void onCreate( Bundle savedInstanceState ) {    	
        super.onCreate( savedInstanceState );
        
        // Created outside the try block below, so the delegator exists even when loading fails.
        listener = EventDelegatorFactory.createEventDelegator( AgendaUpdateDisplayListener.class );
        
        actionBar = this.getSupportActionBar();
        
        // Tabs navigation mode is needed for the tabs added below to appear in the action bar.
        actionBar.setNavigationMode( ActionBar.NAVIGATION_MODE_TABS );
        actionBar.setDisplayShowTitleEnabled( false );
        
        actionBar.setHomeAsUpIndicator( R2.drawable.ic_menu_logo );

        // Adiciona as abas.
        ActionBar.Tab dayTab = actionBar.newTab();
        dayTab.setText( AppMessages.get( "standard.agenda.modo.vizualizacao.dia" ) );
        // Each tag is the index that onTabSelected parses to choose a fragment: 0 day, 1 week, 2
        // month, 3 list.
        dayTab.setTag( 0 );
        dayTab.setTabListener( this );
        ActionBar.Tab weekTab = actionBar.newTab();
        weekTab.setText( AppMessages.get( "standard.agenda.modo.vizualizacao.semana" ) );
        weekTab.setTag( 1 );
        weekTab.setTabListener( this );
        ActionBar.Tab monthTab = actionBar.newTab();
        monthTab.setText( AppMessages.get( "standard.agenda.modo.vizualizacao.mes" ) );
        monthTab.setTag( 2 );
        monthTab.setTabListener( this );
        ActionBar.Tab listTab = actionBar.newTab();
        listTab.setText( AppMessages.get( "standard.agenda.modo.vizualizacao.lista" ) );
        listTab.setTag( 3 );
        listTab.setTabListener( this );

        // Add order sets the on-screen order of the tabs, but it is the tags, not the positions,
        // that decide which fragment is shown.
        actionBar.addTab( dayTab );
        actionBar.addTab( weekTab );
        actionBar.addTab( monthTab );
        actionBar.addTab( listTab );
        
        // Carrega os agendamentos.
        
        idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
        
        IAgendamentoFacadeFactory factoryAgendamento = ServiceManager.get( IAgendamentoFacadeFactory.class );
        
        // Every step from here to the tutorial runs in one try block. If any step throws, the rest
        // is skipped, including setContentView, and the exception goes to AndroidExceptionHandler,
        // so facadeAgendamento, facade, tela or mDrawerLayout can be left null.
        try {        
        	// The facade is kept in a field for atualizaAgendamentosComFiltros. The filter below
        	// sets only the responsible user, and the result replaces the list held through
        	// AndroidCalendar.setAgendamentoList.
        	facadeAgendamento = factoryAgendamento.createFrom(0L, idUsuario);
        	AgendamentoTO to = new AgendamentoTO();
        	to.setUsuarioResponsavel(idUsuario);
        	List<AgendamentoTO> toList = facadeAgendamento.getListAgendamentoTO(to);
        	AndroidCalendar.setAgendamentoList(toList);
        
	        IAgendaFacadeFactory factoryAgenda = ServiceManager.get( IAgendaFacadeFactory.class );
	
	        facade = factoryAgenda.create( idUsuario );
	        
	        tela = new AgendaFrame( this );
	        // Registering the frame on the facade's delegator lets facade events reach it.
	        facade.getEventDelegator().addListener( tela );
	
	        // Seeds the list view's static selection with the appointment types returned by the
	        // facade; atualizaAgendamentosComFiltros reads that selection back.
	        WsExpandableListViewAgenda.setSelecteds( facade.getTiposAgendamento() );
	        
	        mDrawerLayout = new MenuPrincipalDrawerLayout( this, actionBar, null, true );
	        mDrawerLayout.setAtivo( IMenuPrincipalAgendaService.class, false );
	        
	        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bdbdbd")));
	        
	        // The frame's root view goes into the drawer layout, and the drawer layout becomes the
	        // content view, so the drawer wraps the whole screen.
	        mDrawerLayout.adicionarTela( tela.getRootView() );
	        
	        setContentView( mDrawerLayout );
        
	     // Tutorial
            exibirTutorial( tela, EWSTutorialFuncionalidade.AGE_AGENDA.toString(),true);
        }
        catch( Exception e ) {
            AndroidExceptionHandler.handle( e );
        }
    }

    /**
     * Replaces whatever is in container id with fragment, tags it with the fragment's class name
     * and commits at once, without adding the transaction to the back stack.
     */
    private void replaceFragment( Fragment fragment, int id, boolean blnAddToBackStack ) {    	
    	FragmentManager fragmentManager = getSupportFragmentManager();
    	FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace( id, fragment, (fragment.getClass()).getName());
        ft.commit();
    }

    /**
     * Chooses how to place fragment in container id based on what is there now. If the container
     * is empty, or holds a same-type fragment that is not added, it does a plain replace. A hidden
     * same-type fragment is left as it is. In every other case it replaces, and first, when
     * popBackStack is true and a different added fragment is present, removes that fragment and
     * pops the back stack to its class name.
     */
    private void showFragment( Fragment fragment, int id, boolean addToBackStack, boolean popBackStack ) {    	
        if( fragment != null ) {
            Class<?> type = fragment.getClass();
            FragmentManager manager = getSupportFragmentManager();
            Fragment details = manager.findFragmentById( id );

            if( details == null ) {
                replaceFragment( fragment, id, addToBackStack );
            } 
            else if( (type.isInstance( details )) && details.isHidden() ) {                
            } 
            else if( type.isInstance( details ) && !details.isAdded() ) {
                replaceFragment( fragment, id, addToBackStack );
            }
            else {
                if( (popBackStack) && (!type.isInstance( details )) && (details.isAdded()) ) {
                	FragmentManager fragmentManager = getSupportFragmentManager();
                	FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.remove(details);                    
                    // With flags 0, popBackStack pops the entries above the one named by the class
                    // name and keeps that entry; the pop is asynchronous.
                    manager.popBackStack( details.getClass().getName(), 0 );
                    ft.commit();
                }

                replaceFragment( fragment, id, addToBackStack );
            }
        }
    }

    /**
     * Index of the last selected tab, 0 to 3, set by onTabSelected and visible within the package.
     */
    int currentFragment;

    @Override
    public void onTabReselected( ActionBar.Tab tab, FragmentTransaction ft ) {
    }
    
    @Override
    public void onTabSelected( ActionBar.Tab tab, FragmentTransaction ft ) {
    	
    	// Shown before the fragment is built; this method does not dismiss it.
    	WsDialog.showProgressDialogWithoutDismiss(this, AppMessages.get("carregando.pontuado"), false);
        
        //
        // When the selected tab fragment changes, It's necessary to show it.
        // Thus,
        // in this case, when the tab is selected, the appropriate fragment is
        // shown.
        //
        if( null != tab.getTag() ) {
            // The tags were set as Integers in onCreate, so toString followed by parseInt gives 0
            // to 3. Any other value matches no case, and only the progress dialog is shown.
            currentFragment = Integer.parseInt( tab.getTag().toString() );
            
            switch( currentFragment ) {
                case 0:
                	// A new fragment is created on every selection, so switching back to a view
                	// rebuilds it rather than reusing the earlier instance.
                	DayCalendarFragment f = new DayCalendarFragment(this);
                    // popBackStack true lets showFragment remove a fragment of a different type
                    // that is already in flDetail.
                    showFragment(f, R2.id.flDetail , false, true);
                    break;
                case 1:
                	WeekCalendarFragmentBase f3 = new WeekCalendarFragmentBase(this);
                    showFragment(f3, R2.id.flDetail , false, true);
                    break;
                case 2:
                	MonthCalendarFragment f2 = new MonthCalendarFragment(this);
                    showFragment(f2, R2.id.flDetail , false, true);
                    break;
                case 3:
                	ListCalendarFragment f4 = new ListCalendarFragment(this);
                    showFragment(f4, R2.id.flDetail , false, true);
                    break;
            }
        }
    }
    
    @Override
    public void onTabUnselected( ActionBar.Tab tab, FragmentTransaction ft ) {
    }
    
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        super.onCreateOptionsMenu( menu );

        // Ids 1, 2, 3 and 10 are the cases handled in onOptionsItemSelected. The add item always
        // shows as an action, while the order values 1, 2 and 10 put invitations, display and help
        // in that order in the overflow.
        MenuItem btnAdicionar = menu.add( 0, 1, 0, AppMessages.get( "button.adicionar" ) ).setIcon( R2.drawable.ic_mono_adicionar );
        MenuItemCompat.setShowAsAction( btnAdicionar , MenuItemCompat.SHOW_AS_ACTION_ALWAYS );
        
        MenuItem btnExibicao = menu.add( 0, 2, 2, AppMessages.get( "exibicao" ) );
        btnExibicao.setIcon( R2.drawable.ic_mono_exibir );
        MenuItemCompat.setShowAsAction( btnExibicao, MenuItemCompat.SHOW_AS_ACTION_NEVER );

        MenuItem itmConvites = menu.add( 0, 3, 1, AppMessages.get( "standard.agenda.convites" ) );
        itmConvites.setIcon( R2.drawable.ic_mono_envelope );
        MenuItemCompat.setShowAsAction( itmConvites, MenuItemCompat.SHOW_AS_ACTION_NEVER );
        
        MenuItem btnAjuda = menu.add( 0, 10, 10, AppMessages.get( "configuracao.modulo.tutorial.ajuda" ) );
        btnAjuda.setIcon( R2.drawable.ic_mono_help_dp24 );
        MenuItemCompat.setShowAsAction( btnAjuda , MenuItemCompat.SHOW_AS_ACTION_NEVER);

        
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // The superclass result is ignored, and the switch below decides the return value.
        super.onOptionsItemSelected( item );

        switch( item.getItemId() ) {
        	case 10:
        		exibirTutorial(tela,EWSTutorialFuncionalidade.AGE_AGENDA.toString(),false);
        		break;
    		// Home toggles the drawer and is the only case that returns true; the other cases fall
    		// through to return false even when they have handled the item.
    		case android.R.id.home:
	            // Verifica se a Drawer está aberta.
	            if( mDrawerLayout.isDrawerOpen( mDrawerLayout.getRootViewMenuPrincipal() ) ) {
	            	// Fecha a gaveta de navegação.
	                mDrawerLayout.closeDrawer( mDrawerLayout.getRootViewMenuPrincipal() );
	            }
	            else {
	            	// Abre a gaveta de navegação.
	                mDrawerLayout.openDrawer( mDrawerLayout.getRootViewMenuPrincipal() );
	            }
	            return true;
            case 1 :   
            	btnAdicionar();
            	break;
            case 2 :    
            	btnExibir();
            	break;
            case 3 :
                Intent intent = new Intent(this, AgendaConvitesActivity.class);
                iniciarActivity(intent);
            	break;
        }
        return false;
    }
    
    /**
     * Recarrega os agendamentos de acordo com o filtro selecionado.
     */
    public void atualizaAgendamentosComFiltros() {
    	AgendamentoTO to = new AgendamentoTO();
    	// Unlike onCreate, the responsible user is set to 0 and the type ids come from the list
    	// view's current selection. facadeAgendamento must already have been set by onCreate.
    	to.setUsuarioResponsavel(new Long(0));
    	to.setIdsTipoAgenda(WsExpandableListViewAgenda.getSelecteds());
    	try {
			List<AgendamentoTO> toList = facadeAgendamento.getListAgendamentoTO(to);
			// If the query throws, the calendar list keeps its previous contents.
			AndroidCalendar.setAgendamentoList(toList);
		} catch (Exception e) {
			AndroidExceptionHandler.handle( e );
		}
    }
    
    public void btnAdicionar() {
        try {
            // The result is discarded, and a WSException here stops the dialog from opening.
            facade.getTiposAgendamento( true );
            
            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setTitle( AppMessages.get( "label.selecione" ) + ":" );
            
            // The dialog content comes from the frame, so tela must have been created, which holds
            // only if onCreate got that far.
            builder.setView( tela.getLayoutDialogAdicionar() );
            
            // Stored so that dismissDialogAdicionar can close it; a later call replaces the
            // reference with the new dialog.
            dialogAdicionar = builder.create();
            dialogAdicionar.setCanceledOnTouchOutside( true );
            dialogAdicionar.show();
        }
        catch( WSException e ) {
            AndroidExceptionHandler.handle( e );
        }
    }
    
    /**
     * Requires btnAdicionar to have built a dialog at least once; otherwise dialogAdicionar is
     * null.
     */
    public void dismissDialogAdicionar() {
    	dialogAdicionar.dismiss();
    }
    
    public void btnExibir() {
        try {
            facade.getTiposAgendamento( true );
            
            new WsDialogNovo.Builder( this )
                .view( tela.getLayoutDialogExibir() )
                .title( AppMessages.get("standard.agenda.selecione") + ":" )
                .handle( new DialogOnResultListener() {
                    @Override
                    public void onResultHandler( EButtonResult result ) throws Exception {
                        // Only OK applies the choice. The frame commits the selection first, so
                        // reloadDisplay, sent through the delegator, runs with the new selection
                        // already in place.
                        if( result == EButtonResult.OK ) {
                            tela.confirmaSelecao();
                            listener.reloadDisplay();
                        }
                    }
                } )
                .message( "standard.pedido.itens.selecione.produto" )
                .textPositiveButton( "button.confirmar" )
                .textNegativeButton( "button.cancelar" )
                .show();
        }
        catch( WSException e ) {
            AndroidExceptionHandler.handle( e );
        }
    }
    
    /**
     * Retornsa o delegator dos eventos.
     *
     * @return o delegator dos eventos.
     */
    @SuppressWarnings( "unchecked" )
    public EventDelegatorFactory.IEventDelegator<AgendaUpdateDisplayListener> getEventDelegator() {
	    // The object returned by createEventDelegator is cast to its delegator interface so that
	    // callers can register listeners; the cast is unchecked, hence the suppression.
	    return (EventDelegatorFactory.IEventDelegator<AgendaUpdateDisplayListener>) listener;
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// This method runs only for configuration changes the activity handles itself instead of
		// being recreated. tela is null if onCreate failed before building it, so rotation is
		// forwarded only when the frame exists.
		if( tela != null ) {
			tela.notifyRotateDisplay();
		}
	}
}
