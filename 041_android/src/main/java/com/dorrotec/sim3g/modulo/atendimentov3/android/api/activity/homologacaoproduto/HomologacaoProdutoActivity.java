/*
 * Screen for viewing and editing one product homologation. onCreate builds the frame and defines a
 * task whose doInBackground reads the attendance and homologation ids from the intent, obtains a
 * facade from a service factory, registers the frame as a facade listener and hands it the initial
 * data, visits, contacts and materials. The public methods then pass user edits, removal, saving
 * and finalising to that facade. The facade field is set only inside the task, so these methods
 * expect loading to have finished. Failures are logged and passed to handleError.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.homologacaoproduto;

import android.os.Bundle;
import android.view.MenuItem;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.homologacaoproduto.HomologacaoProdutoFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

import org.slf4j.Logger;

public class HomologacaoProdutoActivity extends ActionBarActivity{
	
	/**
	 * Passed as the message argument when an exception is logged.
	 */
	private static final String TAG = HomologacaoProdutoActivity.class.getSimpleName();
	private static Logger logger = Log.getLogger(HomologacaoProdutoActivity.class);
	
	private HomologacaoProdutoFrame tela;
	private IHomologacaoProdutoFacadeFactory factory;
	private IHomologacaoProdutoFacade facade;
	/**
	 * Primary key of the logged-in user, passed to the facade factory.
	 */
	private Long idUsuarioLogado;
	private long idAtendimento; 
	private Long idHomologacao;
	/**
	 * Filled by the task and handed to the frame together with visitaList.
	 */
	HomologacaoProdutoTO dadosIniciais;
	List<HomologacaoProdutoVisitaTO> visitaList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tela = new HomologacaoProdutoFrame(this);
		setContentView(tela.getContentView());
		// Read in onCreate itself, before the task object is built.
		idUsuarioLogado = Sim3gThreadLocal.getUsuario().getPK();
		new WsViewTask(this) {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// The cast unboxes, so a missing extra throws NullPointerException and a
					// non-Long value throws ClassCastException. Either is caught below and reaches
					// handleError.
					idAtendimento = (long) getIntent().getExtras().get("IDATENDIMENTO");
					// Cast to the wrapper type, so a missing extra stays null and is passed to the
					// factory unchanged.
					idHomologacao = (Long) getIntent().getExtras().get("IDHOMOLOGACAO");
					factory = ServiceManager.get(IHomologacaoProdutoFacadeFactory.class);
					facade=factory.create(idAtendimento,idUsuarioLogado,idHomologacao);
					// The frame is registered before any data is read, so it is already listening
					// to every later change made through the facade.
					facade.getEventDelegator().addListener(tela);
					dadosIniciais = facade.getHomologacaoProdutoTO();
					visitaList = facade.getVisitaList();
					List<ComboTO> contatoList = facade.getContatoList();
					List<ComboTO> produtoList = facade.getMaterialList();
					// All four results go to the frame in one call, after each has been read.
					tela.atualizarDadosIniciais(dadosIniciais, contatoList, produtoList, visitaList);
				} catch (Exception e) {
					logger.error(TAG, e);
					handleError(e);
				}
				return null;
			}
		};
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) button behaves like Back. The method returns false for every item,
		// including home.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
	
		}
		return false;
	}

	public void alterarContato(String idContato){
		facade.alterarContato(idContato);
	}
	
	public void alterarFrota(String frota){
		facade.alterarFrota(frota);
	}

	public void alterarModelo(String modelo){
		facade.alterarModelo(modelo);
	}
	
	/**
	 * Unlike the other edit methods, this facade call declares DAOException, so the error is
	 * handled here.
	 */
	public void alterarProduto(String idProduto){
		try {
			facade.alterarProduto(idProduto);
		} catch (DAOException e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}
	
	public void alterarObjetivo(String objetivo){
		facade.alterarObjetivo(objetivo);
	}
	
	/**
	 * Removal waits for the confirmation dialog. On OK the visit is removed only when the facade
	 * reports it editable; otherwise a warning is shown. Any other button does nothing.
	 */
	public void removerVisita(final Long id) throws DAOException{
		WsDialog.showConfirmation(this, "sistem.titulo", "homologacao.msg.remover.visita", new DialogOnResultListener() {
			public void onResultHandler(EButtonResult result) throws Exception {
				if (result == EButtonResult.OK)	{
					if (facade.isVisitaEditavel(id)) facade.removerVisita(id);
					else WsDialog.showAvisoDialog("homologacao.msg.visita.nao.remover");
				}
				
			}
		} , "sim", "nao");
	}
	/**
	 * The success message appears only if commitGravacao returns without throwing.
	 */
	public void gravarHomologacao(){
		try{
			facade.commitGravacao();
			WsDialog.showAvisoDialog("homologacao.msg.gravado.sucesso");
		}catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
	}
	/**
	 * The facade decides editability. When it is not editable, a warning is shown and the status
	 * id and evaluation are not used.
	 */
	public void finalizarHomologacao(Long idTipoSituacao,String avaliacao){
		try {
			if (facade.isEditavel()) facade.finalizarHomologacao(idTipoSituacao,avaliacao);
			else WsDialog.showAvisoDialog("homologacao.msg.nao.editavel");
		} catch (Exception e) {
			logger.error(TAG, e);
			handleError(e);
		}
		
	}
}
