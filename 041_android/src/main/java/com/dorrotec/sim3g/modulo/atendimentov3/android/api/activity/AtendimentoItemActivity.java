/*
 * Edits one product item of an attendance and saves it. onCreate reads the attendance and product
 * ids, builds a facade and a PromotorAtendimentoItemLogic, and loads the item's current data and
 * the justification type list. It passes both to AtendimentoItemFrame. The confirm menu entry
 * validates the frame, calls gravar, and returns RESULT_OK only when gravar set gravou.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.AtendimentoItemFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoItemLogic;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class AtendimentoItemActivity extends ActionBarActivity{

	AtendimentoItemFrame tela;
	IAtendimentoFacade facade;
	private long idAtendimento;
	private long idProduto;
	private PromotorAtendimentoItemLogic logicItem;
	private IUsuarioSessao usuarioSessao;
	private AtendimentoItemTO dadosIniciais;
	private AndroidHandlerValidation handler;
	private boolean gravou;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the try so that getHandler has a value even when loading fails.
		this.handler = new AndroidHandlerValidation(1);
		try {
			final ILoginController loginControler = ServiceManager.get(ILoginController.class);
			usuarioSessao = loginControler.getUsuarioSessao();
			// Both extras must be present as Long values, because they are unboxed into the
			// primitive long fields.
			idAtendimento = (Long) this.getIntent().getExtras().get("IDATENDIMENTO");
			idProduto = (Long) this.getIntent().getExtras().get("IDPRODUTO");
			IAtendimentoFacadeFactory facadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			facade = facadeFactory.createFrom(usuarioSessao.getUsuarioLogadoTO().getIdUsuario(), idAtendimento);
			// Bound to this attendance id; all later loads and saves go through this object.
			logicItem = new PromotorAtendimentoItemLogic(idAtendimento);
			// getDadosIniciais returns null after reporting a DAO or WS error, and that null is
			// passed on to the frame.
			dadosIniciais = this.getDadosIniciais();
			List<ComboTO> tipoJustificativaList = logicItem.getTipoJustificativaList();
			tela = new AtendimentoItemFrame(this, dadosIniciais, tipoJustificativaList);
			setContentView(tela.getRootView());
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}

	}

	public AtendimentoItemTO getDadosIniciais() {
		try {
			return logicItem.getAtendimentoItemTO(idProduto, idAtendimento);
		} catch (DAOException e) {
			AndroidExceptionHandler.handle(e);
		} catch (WSException e) {
			AndroidExceptionHandler.handle(e);
		}
		// Reached only after one of the exceptions above has been reported.
		return null;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// BOTAO CONFIRMAR
		MenuItem buttonNovo = menu.add(0, 0, 0, AppMessages.get("button.confirmar").toUpperCase());
		buttonNovo.setIcon(R2.drawable.ic_mono_confirmar_dp24);
		MenuItemCompat.setShowAsAction(buttonNovo, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
			case 0:
				// Validation runs first; if it fails, nothing is saved and the screen stays open.
				if (tela != null && tela.validaInformacoes()) {
					// gravar reports its own errors; RESULT_OK follows only when the save succeeded.
					this.gravar();
					if (gravou) {
						Intent intent = this.getIntent();
						this.setResult(RESULT_OK, intent);
						this.finish();
					}
				}
				break;

			case android.R.id.home:
				// Leaves without saving and without setting a result.
				this.onBackPressed();
				break;

			default:
				break;
		}

		return false;
	}

	public void gravar() {
		// Reset before each attempt so that a true from an earlier save cannot mark a failed save
		// as done.
		gravou = false;
		try {
			AtendimentoItemTO to = tela.getDados();
			logicItem.gravarAtendimentoItem(to);
			// Set only when gravarAtendimentoItem returns without throwing.
			gravou = true;
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/**
     * {@inheritDoc}.
     */
    @Override
    public Object getHandler() {
        // Returns the AndroidHandlerValidation instance created at the start of onCreate.
        return this.handler;
    }

}
