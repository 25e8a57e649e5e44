/*
 * Receives updates for the opportunity screen: grid callbacks for OportunidadeTO come from
 * ISlickGridListener, and the serialize and atualiza methods carry stage, funnel, event,
 * attachment, timing and title data.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IOportunidadeListener extends ISlickGridListener<OportunidadeTO> {
	
	/**
	 * The generic bound requires every element to implement both IPrimaryKey and IDescricao, so
	 * any entity list meeting both can be passed without first converting it to ComboTO.
	 */
	public <T extends IPrimaryKey & IDescricao> void serializeComboTO(List<T> list);
	
	public void atualizaEtapaList(List<ComboTO> lista);
	
	public void atualizaEtapaSituacaoList(List<ComboTO> lista);
	
	public void serializeEtapaPipeline(List<EtapaPipelineTO> etapaPipeline);
	
	public void serializeFunil(List<FunilTO> funil, String anexoEtapa);
	
	public void serializeEtapaList(List<OportunidadeEtapaTO> etapas);
	
	public void serializeEvent(OportunidadeHistoricoTO to);

	public void serializeEvents(List<OportunidadeHistoricoTO> events);

	public void serializeAttachments(List<? extends IEntity> ieList);

	public void serializeTempoEtapa(long idOportunidade, String stringFormat);

	public void serializeTO(OportunidadeTO oportunidadeTO);

	public void atualizaTitulo(String titulo);

}
