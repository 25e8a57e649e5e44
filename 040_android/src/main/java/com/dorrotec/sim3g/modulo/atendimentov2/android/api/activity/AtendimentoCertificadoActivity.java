/*
 * Shows the certification screen for one visit. It reads ids from the intent extras, gets an edit
 * facade from the IAtendimentoFacadeFactory service, then builds its frame, in that order, so ids
 * and facade are set before the frame exists. The facade is exposed through getController. The
 * success and failure actions set a flag, and onBackPressed returns that flag under
 * GPS_CERTIFICACAO_STATUS before removing the frame's location listener.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.fragment.IniciarAtendimentoFragment;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.AtendimentoCertificadoFrame;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.EIdentificacaoFragmento;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.FragmentFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationServiceException;
import com.dorrotec.util.api.AppMessages;

public class AtendimentoCertificadoActivity extends ActionBarActivity {
	
	/**
	 * Built last in onCreate; onBackPressed checks it for null before using it.
	 */
	AtendimentoCertificadoFrame frame;
	
	private Bundle extras;
	
	private Long idAtendimento;
	private Long idUsuario;
	private Long idCliente;
	private Long idLocal;
	private Long idUnidade;
	private Long idTipoAtendimento;
	
	/**
	 * Stays false until atendimentoCertificadoSucessoAction runs; its value at back press is what
	 * the caller receives.
	 */
	private boolean isCertificado;
	private boolean isExibindoTelaGps;
	private IAtendimentoEdicaoFacade atendimentoEdicaoFacade;
	
	/**
	 * Extra keys read by inicializarParametros; ID_UNIDADE is read from "IDFILIAL".
	 */
	public static final String  ID_ATENDIMENTO		= "IDATENDIMENTO";
	public static final String  ID_USUARIO				= "IDUSUARIO";
	public static final String  ID_CLIENTE			= "IDCLIENTE";
	public static final String  ID_LOCAL				= "IDLOCAL";
	public static final String  ID_UNIDADE			= "IDFILIAL";
	public static final String  ID_TIPO_ATENDIMENTO	= "IDTIPOATENDIMENTO";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		extras = getIntent().getExtras(); 
		
		// Reads the literal key "ID_ATENDIMENTO", giving 0 when absent; inicializarParametros then
		// overwrites it if an IDATENDIMENTO extra exists. Either way idAtendimento is non-null, so
		// the 0L comparison in inicializarFacade can unbox it.
		this.idAtendimento = extras.getLong("ID_ATENDIMENTO");
		inicializarParametros();
		
		// Must follow inicializarParametros, because the facade is chosen by idAtendimento and a
		// new visit is built from the user, client, local, unidade and tipo ids.
		this.inicializarFacade();
		
		this.getSupportActionBar().setTitle(AppMessages.get("standard.atendimentov3.visao.titulo") + " - " + AppMessages.get("standard.atendimentov3.titulo"));
		
		frame = new AtendimentoCertificadoFrame(this);
	}
	
	/**
	 * Leaves atendimentoEdicaoFacade null when the lookups fail, and getController then returns
	 * null.
	 */
	private void inicializarFacade() {
		String semUnidade = null;

		IAtendimentoFacadeFactory atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
		
		// The first editar call runs for any id, including 0; its failure is only printed, leaving
		// the facade null so the branch below can open a new visit.
		try {
			this.atendimentoEdicaoFacade = atendimentoFacadeFactory.editar(this.idAtendimento);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (this.idAtendimento != 0L){
				// A non-zero id is edited again, and a failure this time goes to
				// AndroidExceptionHandler instead of only being printed.
				this.atendimentoEdicaoFacade = atendimentoFacadeFactory.editar(this.idAtendimento);
			} else if (this.atendimentoEdicaoFacade == null) {
				// A visit not yet saved is certified on its own facade, which the factory keeps
				// under id 0 and editar found above; only without one is a new visit opened here.
				// Local and unidade values of 0 are passed as null. For example, idLocal 0 gives
				// null and idLocal 15 gives "15". idLocal can also be null when its extra was
				// absent.
				this.atendimentoEdicaoFacade = atendimentoFacadeFactory.novoAtendimento(String.valueOf(this.getIdUsuario()),
						String.valueOf(this.getIdCliente()), this.getIdLocal() == null || this.getIdLocal() == 0L ? null : String.valueOf(this.getIdLocal()),
								this.getIdUnidade() == 0L ? semUnidade : String.valueOf(this.getIdUnidade()),
										this.idTipoAtendimento);
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * User, client and unidade are always set, to 0 when their key is absent. Atendimento, local
	 * and tipo are set only when present, so a missing IDLOCAL leaves idLocal null and a missing
	 * IDATENDIMENTO keeps the value read in onCreate. For example, extras with IDCLIENTE 7 and no
	 * IDLOCAL give idCliente 7 and idLocal null.
	 */
	private void inicializarParametros() {
		extras = getIntent().getExtras();
		this.setIdUsuario(Long.valueOf(extras.getLong(ID_USUARIO)));
		this.setIdCliente(Long.valueOf(extras.getLong(ID_CLIENTE)));
		this.setIdUnidade(Long.valueOf(extras.getLong(ID_UNIDADE)));
		
		if (extras.containsKey(ID_ATENDIMENTO)){
			this.setIdAtendimento(Long.valueOf(extras.getLong(ID_ATENDIMENTO)));
		}
		
		if (extras.containsKey(ID_LOCAL)){
			this.setIdLocal(Long.valueOf(extras.getLong(ID_LOCAL)));
		}
		
		if (extras.containsKey(ID_TIPO_ATENDIMENTO)){
			this.setIdTipoAtendimento(Long.valueOf(extras.getLong(ID_TIPO_ATENDIMENTO)));
		}
	}
	
	public IAtendimentoEdicaoFacade getController() {
		return this.atendimentoEdicaoFacade;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives isCertificado. A failure to remove the location listener is only printed and
		// does not stop the back navigation.
		Intent i = new Intent();
		    
		i.putExtra("GPS_CERTIFICACAO_STATUS", isCertificado);
		
		setResult(RESULT_OK, i);
		
		if (frame != null){
			try {
				frame.removerLocationListner();
			} catch (final LocationServiceException e) {
				e.printStackTrace();
			}
		}
		
		super.onBackPressed();
	}

	public Long getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(Long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public Long getIdCliente() {
		return idCliente;
	}

	public void setIdCliente(Long idCliente) {
		this.idCliente = idCliente;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	public Long getIdUnidade() {
		return idUnidade;
	}
	public void setIdUnidade(Long idUnidade) {
		this.idUnidade = idUnidade;
	}
	public Long getIdTipoAtendimento() {
		return idTipoAtendimento;
	}
	public void setIdTipoAtendimento(Long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

	public void setExibindoTelaGPS(boolean isExibindoTelaGPS) {
		this.isExibindoTelaGps = isExibindoTelaGPS;
	}
	
	public FragmentFactory getFactory() {
		return new FragmentFactory();
	}
	
	/**
	 * Casts whatever the factory returns for FRAGMENTO_ATENDIMENTO; any other type throws
	 * ClassCastException.
	 */
	public IniciarAtendimentoFragment getTelaIniciarAtendimentoFragment() {
		return (IniciarAtendimentoFragment) 
				getFactory().getFragment(EIdentificacaoFragmento.FRAGMENTO_ATENDIMENTO);
	}
	
	public void atendimentoCertificadoFalhaAction(){
		this.isCertificado = false;
	}
	
	public void atendimentoCertificadoSucessoAction(){
		this.isCertificado = true;
	}
}
