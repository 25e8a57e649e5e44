/*
 * Lists the reminders of one appointment and lets the user add or remove them. onCreate builds the
 * frame, registers it as listener on a facade created for the appointment id from the intent and
 * the logged-in user, asks for reminder times and existing reminders, and only then installs the
 * frame's view. The menu offers add, remove (only while a row is selected) and help. Add opens a
 * dialog built from the frame's widgets; removal is confirmed by the frame, and the adapter calls
 * back removeLembrete to reach the facade.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.lembrete;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class AgendaCadastroLembreteActivity extends ActionBarActivity {
  private IAgendamentoFacade facade;
  private String idUsuario;
  private long idAgendamento;
  private AgendaCadastroLembreteFrame tela;

  /**
   * Tutorial targets shared with the frame: posted menu runnables and getTutorialTO append here,
   * and nothing removes entries, so they accumulate across menu rebuilds.
   */
  List<WSTutorialConfiguracao> configList = new ArrayList<>();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tela = new AgendaCadastroLembreteFrame(this);

    // The caller must put the appointment id as a long extra named idAgendamento; this read sits
    // outside the try block.
    idAgendamento = getIntent().getExtras().getLong("idAgendamento");
    ILoginController loginController = ServiceManager.get(ILoginController.class);
    IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
    
    idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
    IAgendamentoFacadeFactory factory = ServiceManager.get(IAgendamentoFacadeFactory.class);
    
    // A failure creating the facade or loading data goes to AndroidExceptionHandler and the screen
    // is still shown.
    try {
      facade = factory.createFrom(idAgendamento, Long.parseLong(idUsuario));
      facade.getEventDelegator().addListener(tela);
      // These requests come before setContentView because getRootView creates the adapter over the
      // frame's current reminder list; a list delivered later replaces the field but not the list
      // the adapter holds.
      facade.tempoLembreteList();
      facade.getLembretes(false);
      
    } catch (Exception e) {
      AndroidExceptionHandler.handle(e);
    }
    setContentView(tela.getRootView());
    exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_Lembrete.toString(), true);
  }

  
  
  public void onClickDialogAdicionarLembrete()  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(AppMessages.get("standard.agenda.lembretes") + ":");
    builder.setView(tela.getLayoutDialogAdicionar());
    final AlertDialog dialog = builder.create();

    dialog.setCanceledOnTouchOutside(true); 
    // The empty listeners are needed because AlertDialog creates the negative and neutral buttons
    // only when a listener is set; otherwise getButton below returns null.
    dialog.setButton2(AppMessages.get("standard.agenda.button.cancelar"), new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    });
    dialog.setButton3(AppMessages.get("standard.agenda.button.confirmar"), new DialogInterface.OnClickListener(){
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    });

    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R2.drawable.ic_btn_cancelar), null, null, null);
    Button button = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
    button.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R2.drawable.ic_btn_confirmar), null, null, null);
    // Replacing the neutral button's listener after show() keeps the dialog open when validation
    // fails; it is dismissed only after a valid reminder is sent.
    button.setOnClickListener(new View.OnClickListener() { 
      @Override
      public void onClick(View v) { 
        try  {
          if(tela.isValidLembrete()) {
            // getDadosLembrete also adds the reminder to the list adapter, so the row appears
            // before the facade call.
            AgendaLembreteTO toLembrete = tela.getDadosLembrete();
            toLembrete.setIdUsuario(Long.parseLong(idUsuario));
            facade.alteraLembrete("", toLembrete);
            // Clearing the selection and rebuilding the menu hides the remove item.
            tela.setItemSelecionado(null);
            invalidateOptionsMenu();
            dialog.dismiss();
          }
        } catch(Exception e) {
          AndroidExceptionHandler.handle(e);
        }
      }
    });
  }
  
  
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuItem buttonNovo = menu.add(0, 0, 0, AppMessages.get("adicionar"));
    buttonNovo.setIcon(R2.drawable.ic_mono_adicionar);
    MenuItemCompat.setShowAsAction(buttonNovo, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    
    // Posting defers the lookup until the menu items have views; findViewById uses the menu item
    // id (0 here, 1 below) to find the view the tutorial highlights.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        View menuItemView = findViewById(0);
        configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_Lembrete_btnNovo).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
      }
    });
    
    // -1 means nothing is selected; row ids are list positions, so the first row gives 0 and still
    // shows the remove item.
    if(tela.getItemSelecionado() != -1) {
      MenuItem buttonRemover = menu.add(0, 1 , 1,AppMessages.get("remover"));
      buttonRemover.setIcon(R2.drawable.ic_mono_remover);
      MenuItemCompat.setShowAsAction(buttonRemover, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

      new Handler().post(new Runnable() {
        @Override
        public void run() {
          View menuItemView = findViewById(1);
          configList.add(WSTutorialConfiguracao.builder.view(menuItemView).style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_Lembrete_btnRemover).gravity(Gravity.BOTTOM | Gravity.LEFT).build());
        }
      });
    }
    
    MenuItem btnAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
    btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
    MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    super.onOptionsItemSelected(item);
    // Ids 0, 1 and 100 match the items added in onCreateOptionsMenu; every item returns false.
    switch (item.getItemId()) {

    case 0:
      onClickDialogAdicionarLembrete();
      break;
      
    case 1:
      tela.removeSelectedItem();
      break;
      
    case 100:
      exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_Lembrete.toString(), false);
      break;

    case android.R.id.home:
      onBackPressed();
      break;
    }
    return false;
  }


  /**
   * Called by the list adapter after it drops a row, passing that reminder's key to the facade.
   */
  public void removeLembrete(String chave) {
    facade.removeLembrete(chave);
  }
}
