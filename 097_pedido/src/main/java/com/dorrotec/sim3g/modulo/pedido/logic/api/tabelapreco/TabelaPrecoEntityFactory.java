/*
 * Converts a persisted TabelaPreco into a TabelaPrecoEntity, copying its fields and, on request,
 * turning its LocalTabelaPreco rows into VOs keyed by PK, or builds a blank entity for a new
 * table.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabelaPrecoEntityFactory {

	/**
	 * Returns null for a null model; without carregaLocaisVinculados the entity gets an empty map
	 * and no default local.
	 */
	TabelaPrecoEntity create(TabelaPreco tabelaPreco, boolean carregaLocaisVinculados) {
		
		TabelaPrecoEntity entity = null;
		
		if (tabelaPreco == null) return entity;
		
		VigenciaVO vigencia = new VigenciaVO(tabelaPreco.getDataInicioVigencia(), tabelaPreco.getDataFimVigencia());
		LocalTabelaPrecoVO localPadrao = null;
		
		Indexador indexador = tabelaPreco.getIndexador();
		Identity<IndexadorEntity> idIndexador = Identity.createFrom(indexador);
		
		Map<Long, LocalTabelaPrecoVO> locaisVinculados = new HashMap<Long, LocalTabelaPrecoVO>();
		if (carregaLocaisVinculados) {
			List<LocalTabelaPreco> locais = tabelaPreco.getLocalTabelaPrecoList();
			for (LocalTabelaPreco ltp : locais) {
				LocalTabelaPrecoVO vo = new LocalTabelaPrecoVO();
				vo.pk = ltp.getPK();
				// Only an idnPadrao of 1 marks the default; with several such rows the last in
				// list order wins, so flags 1, 0, 1 select the third row.
				vo.padrao = (ltp.getIdnPadrao() == 1);
				// Each optional relation becomes an Identity of its PK only when present;
				// otherwise the field keeps its VO default.
				if (ltp.getParceiro() != null) vo.cliente = new Identity(ltp.getParceiro().getPK());
				if (ltp.getLocal() != null) vo.local = new Identity(ltp.getLocal().getPK());
				if (ltp.getLocalFilial() != null) vo.filial = new Identity(ltp.getLocalFilial().getPK());
				if (ltp.getUsuario() != null) vo.usuario = new Identity(ltp.getUsuario().getPK());
				
				locaisVinculados.put(vo.pk, vo);
				if (vo.padrao) localPadrao = vo;
			}
		}
		
		Identity<TipoFreteEntity> tipoFrete = null;
		if (tabelaPreco.getTipoFrete() != null) {
			tipoFrete = Identity.createFrom(tabelaPreco.getTipoFrete().getIdTipoFrete());
		}
		
		entity = new TabelaPrecoEntity(tabelaPreco.getPK(), 
									   tabelaPreco.getDescricao(), 
									   vigencia, 
									   tabelaPreco.getDataBaseTabela(), 
									   (tabelaPreco.getIdnAtivo() == 1),
									   locaisVinculados, 
									   localPadrao, 
									   idIndexador,
									   tipoFrete);
		
		return entity;
	}
	
	public TabelaPrecoEntity create(String descricao, Date dataBaseTabela) {
		// pk 0 marks the table as new; it starts active, with no validity, indexer, freight type
		// or default local, and a mutable empty map so vinculaLocal can add to it.
		return new TabelaPrecoEntity(0, descricao, null, dataBaseTabela, true, new HashMap<Long, LocalTabelaPrecoVO>(), null, null, null);
	}
}
