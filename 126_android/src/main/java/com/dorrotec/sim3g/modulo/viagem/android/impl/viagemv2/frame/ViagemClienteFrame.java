/*
 * Builds the trip client form: a client spinner wrapped for validation, a location spinner and a
 * multi-choice of contacts, all filled from a ViagemClienteTO. Construction runs in a fixed order:
 * build the views, register the client field with the activity's validation handler, load the TO's
 * lists and selections, attach the listeners, and finally make the fields unclickable when the
 * trip cannot be edited. Choosing a client reloads locations and contacts through the activity's
 * facade, and choosing a location reloads contacts. getViagemClienteTO writes the current
 * selections back into the same TO and returns it.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemClienteActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemClienteFrame implements ITutorialFrame {

	private ViagemClienteActivity activity;
	private ViagemClienteTO to;
	private WsLabel lblCliente;
	private WsSpinner cmbCliente;
	private WsLabel lblLocal;
	private WsSpinner cmbLocal;
	private WsLabel lblContatos;
	private WsMultiChoice cmbContatos;
	private FrameLayout rootView;
	private boolean isViagemEditavel;
	private WsLinearLayout layTourGuide;

	/**
	 * preencherDadosFrame runs before configureActions, so loading the TO's selections does not go
	 * through the reload listeners.
	 */
	public ViagemClienteFrame(ViagemClienteActivity activity, ViagemClienteTO to, boolean isViagemEditavel) {
		this.activity = activity;
		this.to = to;
		this.isViagemEditavel = isViagemEditavel;

		initGUI();
		configureHandler();
		preencherDadosFrame();
		configureActions();

		// Only clickability is turned off; the loaded values stay on screen.
		if (!this.isViagemEditavel) {
			desabilitarCampos();
		}
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	private void initGUI() {

		rootView = new FrameLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		LinearLayout layRoot = new LinearLayout(activity);
		layRoot.setOrientation(WsLinearLayout.VERTICAL);

		WsLinearLayout layToolbar = new WsLinearLayout(activity);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layToolbar.setOrientation(WsLinearLayout.VERTICAL);
		layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.cliente"), null));
		layRoot.addView(layToolbar);

		layTourGuide = new WsLinearLayout(activity);
		layRoot.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(WsLinearLayout.VERTICAL);

		// The label's text is reused in configureHandler as the display name of the validated
		// client field.
		lblCliente = new WsLabel(activity, "standard.viagem.cliente", Typeface.BOLD);
		lblCliente.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblCliente);

		cmbCliente = new WsSpinner(activity);
		cmbCliente.setId(R2.id.id_0);
		// Only the client spinner goes through getHandlerLayout; the location and contacts widgets
		// are added directly.
		layCorpo.addView(getHandlerLayout(cmbCliente));

		lblLocal = new WsLabel(activity, "standard.viagem.local", Typeface.BOLD);
		lblLocal.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblLocal);

		cmbLocal = new WsSpinner(activity);
		cmbLocal.setId(R2.id.id_1);
		layCorpo.addView(cmbLocal);

		lblContatos = new WsLabel(activity, "standard.viagem.contatos", Typeface.BOLD);
		lblContatos.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblContatos);

		cmbContatos = new WsMultiChoice(activity);
		cmbContatos.setId(R2.id.id_2);
		layCorpo.addView(cmbContatos);

		// Only the form body scrolls; the toolbar and tour-guide holder stay above it.
		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layCorpo);

		layRoot.addView(layScroll);
		rootView.addView(layRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	// ===========================================================================================================

	public void configureHandler() {
		// The activity's handler must be an AndroidHandlerValidation or this cast throws; the
		// client spinner is registered under the key "cliente".
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		handler.add("cliente", lblCliente.getText().toString(), new View[] {cmbCliente });
	}

	// ===========================================================================================================

	public void configureActions() {

		cmbCliente.setOnItemSelectedListener(new OnItemSelectedListener() {
			// Each listener keeps its own flag so that only its first callback is skipped. Spinner
			// reports the selection set during setup that way, and skipping it keeps the TO's
			// loaded location and contacts.
			boolean isPrimeiraVez = true;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				if (!isPrimeiraVez) {

					try {
						// A client entry with no id sends null to the facade instead of failing.
						Long idCliente = null;
						if (cmbCliente.getSelectedItem().getId() != null) {
							idCliente = cmbCliente.getSelectedItem().getIdLong();
						}

						// Replaces the location choices with those for the chosen client; the
						// other arguments are passed exactly as written.
						List<ComboTO> listLocal = activity.getFacade().getComboTOLocalList(idCliente, null, true, -1, -1);
						cmbLocal.setDados(listLocal);

						// Reads the location after setDados, so the contacts match whatever entry
						// the new location list selects.
						Long idLocal = null;
						if (cmbLocal.getSelectedItem().getId() != null) {
							idLocal = cmbLocal.getSelectedItem().getIdLong();
						}
						List<ComboTO> listContato = activity.getFacade().getComboTOContatoList(idCliente, idLocal);
						// Contacts are reloaded with an empty selection, so earlier contact
						// choices are dropped whenever the client changes.
						cmbContatos.setParams(listContato, new ArrayList(0));
					} catch (DAOException e) {
						AndroidExceptionHandler.handle(e);
					} catch (RepositoryException e) {
						AndroidExceptionHandler.handle(e);
					}
				} else {
					isPrimeiraVez = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		// Changing the location reloads only the contacts; the client and location lists stay as
		// they are.
		cmbLocal.setOnItemSelectedListener(new OnItemSelectedListener() {
			boolean isPrimeiraVez = true;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				if (!isPrimeiraVez) {

					try {
						Long idCliente = null;
						if (cmbCliente.getSelectedItem().getId() != null) {
							idCliente = cmbCliente.getSelectedItem().getIdLong();
						}

						Long idLocal = null;
						if (cmbLocal.getSelectedItem().getId() != null) {
							idLocal = cmbLocal.getSelectedItem().getIdLong();
						}
						List<ComboTO> listContato = activity.getFacade().getComboTOContatoList(idCliente, idLocal);
						cmbContatos.setParams(listContato, new ArrayList(0));
					} catch (RepositoryException e) {
						AndroidExceptionHandler.handle(e);
					} catch (DAOException e) {
						AndroidExceptionHandler.handle(e);
					}
				} else {
					isPrimeiraVez = false;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	// ===========================================================================================================

	public static View getHandlerLayout(View component) {
		// A static helper that wraps any view in a full-width, weight-1 row with the screen
		// background and adds the marker tag before placing the view inside.
		LinearLayout handlerLayout = new LinearLayout(component.getContext());
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		// Marks the view for the validation handler
		component.setTag(344043440, new Object());
		handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);
		return handlerLayout;
	}

	// ===========================================================================================================

	private void preencherDadosTO() {
		// Copies the three current selections into the TO held by this frame.
		to.setCliente(cmbCliente.getSelectedItem());
		to.setLocal(cmbLocal.getSelectedItem());
		to.setContatos(cmbContatos.getSelectedItens());
	}

	private void preencherDadosFrame() {
		// The client is always set together with the TO's selection; location and contacts get a
		// selection only when the TO has one.
		cmbCliente.setDados(to.getClienteList(), to.getCliente());

		if (to.getLocal() == null) {
			cmbLocal.setDados(to.getLocalList());
		} else {
			cmbLocal.setDados(to.getLocalList(), to.getLocal());
		}

		if (to.getContatos() == null) {
			cmbContatos.setParams(to.getContatoList());
		} else {
			cmbContatos.setParams(to.getContatoList(), to.getContatos());
		}
	}

	/**
	 * Returns the same TO object passed to the constructor, now updated with the form's
	 * selections.
	 */
	public ViagemClienteTO getViagemClienteTO() {
		preencherDadosTO();
		return to;
	}

	private void desabilitarCampos() {
		cmbCliente.setClickable(false);
		cmbLocal.setClickable(false);
		cmbContatos.setClickable(false);
	}
	
	@Override
	public TutorialTO getTutorialTO() {
		
		// Appends four entries to the activity's shared configList; entries from earlier calls
		// stay there too.
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_AddCliente).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(cmbCliente).codigo(EWSTutorialControle.VGM_VIAGEM_AddCliente_cboCliente).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(cmbLocal).codigo(EWSTutorialControle.VGM_VIAGEM_AddCliente_cboLocal).build());
		activity.configList.add(WSTutorialConfiguracao.builder.view(cmbContatos).codigo(EWSTutorialControle.VGM_VIAGEM_AddCliente_mchContatos).build());
		
		return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_AddCliente, activity.configList);
	}
}
