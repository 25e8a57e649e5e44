/*
 * Shows and edits a price survey's product list for one atendimento. onCreate reads the
 * atendimento, the survey id, the selected product ids and the edit flag from the intent. It then
 * gets a facade bound to the current user and that atendimento, and loads rows into
 * PesquisaPrecoFrame. The frame calls back into savePesquisaPrecoProduto,
 * adicionarProdutosPesquisaPreco and removerPesquisaPrecoProduto. Adding opens ProdutoActivity for
 * a result, and onActivityResult merges the returned ids with the products already in the frame,
 * so the facade built in onCreate is shared by every later step.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.PesquisaPrecoFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaPrecoProdutoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PesquisaPrecoActivity extends ActionBarActivity {
	private long idAtendimento;
	private long idUsuario;
	private IAtendimentoFacade facade;
	private PesquisaPrecoFrame frame;
	private long idPesquisaPreco;
    private Set<Long> selected;
	private List<PesquisaPrecoProdutoTO> list;
	private boolean isEditable;
	private Bundle extras;
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			extras = getIntent().getExtras();
			// Without extras every id stays 0 and isEditable stays false, so the facade is built
			// for atendimento 0 and the new-survey branch runs with a null selection.
			if(extras != null){
                selected = (Set<Long>)extras.get("idsSelecionados");
				idAtendimento = extras.getLong("idAtendimento");
				idPesquisaPreco = extras.getLong("idPesquisaPreco");
				isEditable = extras.getBoolean("isEditable");
			}
			idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			IAtendimentoFacadeFactory factory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			facade = factory.createFrom(idUsuario, idAtendimento);
			// getLong yields 0 when the key is missing, so 0 means there is no stored survey: rows
			// are built from the ids chosen in ProdutoActivity with an empty second set, and any
			// other id reloads that survey's stored cards.
			if(idPesquisaPreco == 0){
				this.list = facade.getPesquisaPrecoProduto(this.selected, new HashSet<Long>());
			}else{
				this.list = facade.getPesquisaPrecoCards(idPesquisaPreco, isEditable);
			}
				
			frame = new PesquisaPrecoFrame(this, this.list, this.isEditable);
			setContentView(frame.getContentView());
			new WsViewTask(this) {
				protected Void doInBackground(Void... params) {
					try {
						invalidateOptionsMenu();						
					} catch (Throwable e) {
						handleError(e);
					}
					return null;
				}
			};
		} catch (Throwable e) {
		    handleError(e);	
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The save item (id 10) exists only in edit mode, and onOptionsItemSelected checks
		// isEditable again before calling frame.onSave.
		if (isEditable) {
			MenuItem menuItemGravar = menu.add(0, 10, 10, AppMessages.get("button.gravar"));
			menuItemGravar.setIcon(R2.drawable.ic_mono_gravar_dp24);
			MenuItemCompat.setShowAsAction(menuItemGravar, MenuItem.SHOW_AS_ACTION_ALWAYS); 
		}
		
		MenuItem menuItemAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		menuItemAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(menuItemAjuda, MenuItem.SHOW_AS_ACTION_IF_ROOM); 
		
		
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		
		 // The help item (id 100) has no case here, and the method returns false for every item
		 // after the super call.
		 switch (item.getItemId()) {
		    case android.R.id.home:
		    	super.finish();
		        break;
		    case 10:
		   		try {
		   			if (isEditable) {
		   				frame.onSave();	
		   			}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
		   		break;		    
		}
		 return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// The result carries "idsSelecionados" as a HashMap whose own "idsSelecionados" entry
		// holds the Set<Long>, matching how ProdutoActivity packs it; resultCode is not checked,
		// so any result with data triggers a reload.
		if (data!=null) {
			new WsViewTask(this) {
				@SuppressWarnings("unchecked")
				protected Void doInBackground(Void... params) {
					try {
						Bundle  extras = data.getExtras();
						HashMap<String, Object> parametros = (HashMap<String, Object>) extras.get("idsSelecionados");
						// The second argument passes the frame's current product ids, where
						// onCreate passes an empty set for a fresh survey.
						list = facade.getPesquisaPrecoProduto((Set<Long>)parametros.get("idsSelecionados"), frame.produtosSelecionados());
					} catch (DAOException e) {
						handleError(e);	
					}
					return null;
				}
				public void onPostExecute(Void result) {					
					frame.atualizarItens(list);
					
					super.onPostExecute(result);
				}
			};
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Metódo que chama o metodo do facade <b>savePesquisaPrecoProduto</b>.
	 * Ele é responsável para salvar os campos alterados dos registros da tabela PesquisaPrecoPRoduto.
	 * @param registros
	 * registros 
	 */
	public void savePesquisaPrecoProduto(List<PesquisaPrecoProdutoTO> registros) throws Exception {
		new WsViewTask(this) {		
			protected Void doInBackground(Void... params) {
				try {
					// Rows are saved under the survey id read in onCreate, which is 0 when no
					// "idPesquisaPreco" extra was given.
					facade.savePesquisaPrecoProduto(registros, idPesquisaPreco);
					
				} catch (Throwable e) {
					handleError(e);
				}
				return null;
			}
			public void onPostExecute(Void result) {
				Toast.makeText(getApplicationContext(), AppMessages.get("msg.alerta.gravado"), Toast.LENGTH_SHORT).show();				
				
				isEditable = false;
				finish();
				
				
				super.onPostExecute(result);
			}
		};
	}
	
	/**
	 * Metódo Abre a tela de produtos, trazendo todos os produtos menos os já inclusos na tabela de pesquisa de preço.
	 */
	public void adicionarProdutosPesquisaPreco() {
		new WsViewTask(this) {
			protected Void doInBackground(Void... params) {
				try {
					HashMap<String, Object> parametros = new HashMap<String, Object>();
					parametros.put("idAtendimento", idAtendimento);
					// idsNotIn makes ProdutoActivity leave out products already in the survey, and
					// the requestCode entry makes it hand its selection back instead of opening
					// another PesquisaPrecoActivity.
					parametros.put("idsNotIn", frame.produtosSelecionados());
					parametros.put("isEditable", true);
					parametros.put("requestCode", ProdutoActivity.REQUEST_CODE_PESQUISA_PRECO);
					iniciarActivityForResult("com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ProdutoActivity", 
							parametros, ProdutoActivity.REQUEST_CODE_PESQUISA_PRECO);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}
	
	public void removerPesquisaPrecoProduto(long id) {
		try {
			// The row is deleted at once through the facade, outside any WsViewTask, and a
			// DAOException goes to handleError.
			facade.removerPesquisaPrecoProduto(id);
		} catch (DAOException e) {
			handleError(e);
		}
	}
}
