/*
 * Shows a client's available credit limit during a service visit. onCreate reads the local,
 * client, unit and user ids from the intent extras and checks the limit model parameter. With the
 * non-segmented model it loads the limit at once; otherwise it waits for a segment choice. It then
 * builds CreditoDisponivelAtendimentoResumoFrame, which reads isLimiteSegmentado, getFinanceiroTO
 * and getSegmentoList while being constructed, so those values must be ready first. Afterwards the
 * frame calls atualizarSegmento to reload the limit for the chosen segment.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.resumo;

import android.os.Bundle;
import android.widget.Toast;

import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacade;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.ILimiteCreditoDisponivelFacadeFactory;
import com.dorrotec.sim3g.modulo.limitecredito.api.facade.LimiteCreditoDisponivelTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class CreditoDisponivelAtendimentoResumoActivity extends ClassLoaderActivity
{
	CreditoDisponivelAtendimentoResumoFrame tela;
	long idLocal = 0;
	long idCliente = 0;
	long idUnidade = 0;
	long idUsuario = 0;
	ILimiteCreditoDisponivelFacade facade;
	ILimiteCreditoDisponivelFacadeFactory factory;
	LimiteCreditoDisponivelTO financeiroTO;
	/**
	 * Read directly by the frame to decide whether to show the segment spinner.
	 */
	boolean isLimiteSegmentado = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.limitecredito.limite.credito"));

		// The factory is fetched outside the try, while the facade it creates is used by every
		// later load.
		factory = ServiceManager.get(ILimiteCreditoDisponivelFacadeFactory.class);

		try
		{
			facade = factory.novo();

			Bundle extras = getIntent().getExtras();
			idLocal = extras.getLong("IDLOCAL");
			idCliente = extras.getLong("IDCLIENTE");
			idUnidade = extras.getLong("IDUNIDADE");
			idUsuario = extras.getLong("IDUSUARIO");

			// Cached in the field before the frame is built, since the frame reads the field
			// rather than calling the method.
			isLimiteSegmentado = isLimiteSegmentado();

			if (!isLimiteSegmentado)
			{
				// Uses the variant without a segment; a null result leaves financeiroTO null, and
				// the frame then shows an empty list.
				financeiroTO = facade.getLimiteCreditoDisponivel(idCliente, idLocal, idUnidade, idUsuario);
				if (financeiroTO == null)
				{
					Toast.makeText(CreditoDisponivelAtendimentoResumoActivity.this, "Limite de Crédito não encontrado.",
							Toast.LENGTH_LONG).show();
				}
			}
		}
		catch (Exception e)
		{
			AndroidExceptionHandler.handle(e);
		}
		// The frame is built even after a failure above, so the screen always opens, with an empty
		// list when no limit was loaded.
		tela = new CreditoDisponivelAtendimentoResumoFrame(this);
	}

	public LimiteCreditoDisponivelTO getFinanceiroTO()
	{
		return financeiroTO;
	}

	public void setFinanceiroTO(LimiteCreditoDisponivelTO financeiroTO)
	{
		this.financeiroTO = financeiroTO;
	}

	/**
	 * Reloads financeiroTO for the given segment with the same client, local, unit and user ids.
	 * It returns true in every case; if the call throws, the previously loaded limit stays in
	 * place.
	 */
	public boolean atualizarSegmento(long _idSegmento)
	{
		try
		{
			financeiroTO = facade.getLimiteCreditoDisponivel(idCliente, idLocal, _idSegmento, idUnidade, idUsuario);

		}
		catch (Exception e)
		{
			AndroidExceptionHandler.handle(e);
		}
		return true;
	}

	/**
	 * True only when the "sim3g.limitecredito.modelo" parameter equals "SEPL"; any exception is
	 * reported and gives false.
	 */
	public boolean isLimiteSegmentado()
	{
		IGetParam param = ServiceManager.get(IGetParam.class);
		try
		{
			if (param.getString("sim3g.limitecredito.modelo").equals("SEPL"))
				return true;
		}
		catch (Exception e)
		{
			AndroidExceptionHandler.handle(e);
			return false;
		}

		return false;
	}

	/**
	 * Falls back to an empty list if the facade call throws, so the spinner can still be built.
	 */
	private List<ComboTO> getSegmentoList(long _idUsuario)
	{
		List<ComboTO> ret;
		try
		{
			ret = facade.buscarSegmentoLista(_idUsuario);
		}
		catch (Exception e)
		{
			AndroidExceptionHandler.handle(e);
			ret = new ArrayList<ComboTO>(0);
		}
		return ret;
	}

	public List<ComboTO> getSegmentoList()
	{
		List<ComboTO> segmentoList = getSegmentoList(idUsuario);
		// The last flag is true unless there is exactly one segment; for example, 3 segments give
		// true and 1 segment gives false.
		return ModelUtil.configureComboToList(segmentoList, true, segmentoList == null || segmentoList.size() != 1);
	}

}
