/*
 * Hosts the screen for mapping the fixed area of one local. onCreate reads the user, client,
 * client name and local ids from the intent extras and builds a MapeamentoAreaFrame, which lays
 * out the views and loads the area data. When the GPS screen started by the frame returns,
 * onActivityResult takes the points and removed point ids queued in DadosTelaGPSSingleton and
 * writes them through the client facade inside one DAO transaction, then redraws the sketch.
 * gravarAreaFixa stores the frame's LocalArea before sub-areas are edited, and onResume reloads
 * the list and sketch each time the screen returns.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.mapeamento;

import android.content.Intent;
import android.os.Bundle;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.CalculaTamanhoAreaSubAreaListBO;
import com.dorrotec.sim3g.modulo.areafixa.api.bo.GravaLocalAreaBO;
import com.dorrotec.sim3g.modulo.gps.android.api.DadosTelaGPSSingleton;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.IClienteFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.IClienteFacade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.List;

@Rule("mobile.regra.acesso.cliente.local.mapeamento.adicionareditar")
@SuppressWarnings("deprecation")
public class MapeamentoAreaActivity extends ClassLoaderActivity
{
	/**
	 * Stays null if its constructor throws in onCreate; onResume checks for that case.
	 */
	MapeamentoAreaFrame frame;
	
	public static final String IDUSUARIO = "IDUSUARIO";
	public static final String IDCLIENTE = "IDCLIENTE";
	public static final String CLIENTENOME = "CLIENTENOME";
	public static final String IDLOCAL = "IDLOCAL";
	public static final String IDLOCALAREA = "IDLOCALAREA";
	/**
	 * Each id stays 0 when its extra is absent; the frame treats an idLocal of 0 as no local and
	 * shows an alert instead of opening the GPS screen.
	 */
	long idLocal;
	long idUsuario;
	long idCliente;
	String cliente;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("cliente.areafixa"));

		// Each extra is read only when its key is present, so a missing key leaves the default 0
		// or null.
		if (getIntent().getExtras() != null)
		{
			if (getIntent().getExtras().containsKey(IDLOCAL))
			{
				this.idLocal = getIntent().getExtras().getLong(IDLOCAL);
			}
			if (getIntent().getExtras().containsKey(IDUSUARIO))
			{
				this.idUsuario = getIntent().getExtras().getLong(IDUSUARIO);
			}
			if (getIntent().getExtras().containsKey(IDCLIENTE))
			{
				this.idCliente = getIntent().getExtras().getLong(IDCLIENTE);
			}
			if (getIntent().getExtras().containsKey(CLIENTENOME))
			{
				this.cliente = getIntent().getExtras().getString(CLIENTENOME);
			}
		}

		try
		{
			// The constructor sets the content view, loads the local and fills the sub-area list;
			// a failure is reported through the handler and the activity stays open.
			frame = new MapeamentoAreaFrame(this);
		}
		catch (Exception e)
		{
			AndroidExceptionHandler.handle(e);
		}
	}
	
	

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 1038 is the request code that MapeamentoAreaFrame.mapearArea passes when starting
		// GPSActivity; with a null Intent nothing is read from the singleton or saved.
		if (requestCode == 1038 && data != null)
		{
			try
			{
				// Everything the facade writes falls inside this transaction, which is committed
				// below or rolled back in the catch on any Throwable.
				DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
				
				IClienteFacade clienteFacade;
				ArrayList<PontoGPSTOParcelable> lista = DadosTelaGPSSingleton.getInstance().removerPontosGPSLista();
				// Same "COR" key that mapearArea sends to the GPS screen; it is passed on to the
				// facade with the points.
				String cor = data.getExtras().getString("COR");
				
				// With at least one point the full point list is saved together with the removals;
				// otherwise only removals are sent.
				if (lista != null && lista.size() >= 1)
				{
					ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
					
					for (PontoGPSTOParcelable pontoParcel : lista)
					{
						PontoGpsTO temp = pontoParcel.toPontoGpsTO();
						// A null key becomes "0" so each point handed to the facade has a key;
						// points that started in the frame's getPontos already carry their stored
						// PK as text.
						if(temp.getChave() == null){
							temp.setChave("0");
						}
						pontos.add(temp);
					}
					
					List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
					
					// Facade errors are passed on to the outer catch, so the transaction is
					// rolled back.
					try
					{
						IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
						clienteFacade = clienteFacadeFactory.create(this.idUsuario);
						clienteFacade.selecionarCliente(new ClienteTO(idCliente, cliente));
						clienteFacade.selecionaLocal(idLocal + "");
						clienteFacade.alterarMapeamentoLocal(pontos, removidos, cor);
					}
					catch (Exception e)
					{
						throw e;
					}
					
				}
				else
				{
					// With no points, the facade is called only if ids were removed, and it gets
					// an empty point list; if both lists are empty nothing is written, but the
					// commit and redraw still run.
					List<String> removidos = DadosTelaGPSSingleton.getInstance().removerIdsPontosGPSRemovidosLista();
					
					if(removidos != null && removidos.size() >= 1){
						ArrayList<PontoGpsTO> pontos = new ArrayList<PontoGpsTO>();
						try
						{
							IClienteFacadeFactory clienteFacadeFactory = ServiceManager.get(IClienteFacadeFactory.class);
							clienteFacade = clienteFacadeFactory.create(this.idUsuario);
							clienteFacade.selecionarCliente(new ClienteTO(idCliente, cliente));
							clienteFacade.selecionaLocal(idLocal + "");
							clienteFacade.alterarMapeamentoLocal(pontos, removidos, cor);
						}
						catch (Exception e)
						{
							throw e;
						}
					}
				}

				// The sketch is redrawn only after the commit, because defineAreasCroqui reads the
				// local again from the DAO.
				DAOFactory.getPersistenceFrameworkAccess().commitTransaction();

				this.frame.atualizaCroqui();
			}
			catch (Throwable e)
			{
				try
				{
					// A rollback failure is only printed, so the original error still reaches the
					// handler below.
					DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
				}
				catch (DAOException e1)
				{
					e1.printStackTrace();
				}
				AndroidExceptionHandler.handle(e);
			}
		}

	}

	
	/**
	 * Called by the frame's add sub-area button before SubAreaActivity is opened, so
	 * getIdLocalArea then returns the PK of a stored area.
	 */
	public void gravarAreaFixa() throws Exception
	{
		Context contexto = new Context();

		BuscaEntidadePorClasseEIdBO buscaUsuario = new BuscaEntidadePorClasseEIdBO(getIdUsuario(), Usuario.class);
		buscaUsuario.execute(contexto);
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		BuscaEntidadePorClasseEIdBO buscaLocal = new BuscaEntidadePorClasseEIdBO(getIdLocal(), Local.class);
		buscaLocal.execute(contexto);
		Local local = (Local) contexto.get("LOCAL");

		// These keys are the upper-cased simple class names, e.g. "USUARIO" and "LOCAL", the same
		// keys the lookups above were read from; the frame's current area is added under
		// "LOCALAREA".
		contexto.set(Usuario.class.getSimpleName().toUpperCase(), usuario);
		contexto.set(Local.class.getSimpleName().toUpperCase(), local);
		contexto.set(LocalArea.class.getSimpleName().toUpperCase(), this.frame.getLocalArea());

		
		CalculaTamanhoAreaSubAreaListBO bo = new CalculaTamanhoAreaSubAreaListBO();
		bo.execute(contexto);

		// An area with PK 0L goes through GravaLocalAreaBO, and the frame is then given the area
		// that the BO leaves in the context; an area with another PK is only passed through the
		// size calculation.
		if (this.frame.getLocalArea().getPK() == 0L)
		{
			//nova area
			GravaLocalAreaBO gravaBo = new GravaLocalAreaBO();
			gravaBo.execute(contexto);
			LocalArea localArea = (LocalArea) contexto.get(LocalArea.class.getSimpleName().toUpperCase());
			this.frame.setLocalArea(localArea);
		}
	}

	public long getIdLocal()
	{
		return idLocal;
	}

	/**
	 * Reads the PK of the frame's current area, so its value depends on gravarAreaFixa having run
	 * first.
	 */
	public long getIdLocalArea()
	{
		return frame.getLocalArea().getPK();
	}

	public long getIdUsuario()
	{
		return idUsuario;
	}
	
	public long getIdCliente()
	{
		return idCliente;
	}
	
	@Override
	protected void onResume()
	{
		// Runs after onCreate and again whenever the screen comes back, e.g. from SubAreaActivity,
		// so the list and sketch always show what is stored; after a GPS result the sketch is
		// redrawn both here and in onActivityResult.
		try
		{
			if (frame != null)
			{
				this.frame.atualizaListView();
				this.frame.atualizaCroqui();
			}

		}
		catch (Exception e)
		{
			AndroidExceptionHandler.handle(e);
		}
		super.onResume();
	}

}
