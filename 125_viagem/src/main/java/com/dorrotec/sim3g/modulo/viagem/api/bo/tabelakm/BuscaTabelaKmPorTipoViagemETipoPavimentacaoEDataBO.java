package com.dorrotec.sim3g.modulo.viagem.api.bo.tabelakm;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;

import java.util.Date;
import java.util.List;

/**
 * Tem por finalidade buscar a tabela KM através do tipo da viagem e do tipo da pavimentação em um determinado período de
 * vigência. <br>
 * 
 * Entradas: <br>
 * 
 * TIPOVIAGEM - Tipo da viagem. (Obrigatório) <br>
 * 
 * TIPOPAVIMENTACAO - Tipo da pavimentação. (Obrigatório) <br>
 * 
 * DATA - Data existente dentro do período de vigência da tabela KM. (Obrigatório) <br>
 * 
 * Saídas: <br>
 * 
 * TABELAKMLIST - Lista de tabelas KM. <br>
 * 
 */
public class BuscaTabelaKmPorTipoViagemETipoPavimentacaoEDataBO implements ICommand {

	public void execute(Context contexto) throws Exception {

        // All three inputs are read with getUnsafe and passed to dao.busca without any null check
        // here. Several tables may come back, because the date is fixed but the KM range is not.
        TipoViagem tipoViagem = (TipoViagem) contexto.getUnsafe("TIPOVIAGEM");

        TipoPavimentacao tipoPavimentacao = (TipoPavimentacao) contexto.getUnsafe("TIPOPAVIMENTACAO");

        Date data = (Date) contexto.getUnsafe("DATA");

        IDAOFactoryService fcty = DAOFactory.getFactory();

        // The result is stored as a raw List under TABELAKMLIST, with no copy or filtering.
        ITabelaKmDAO dao = (ITabelaKmDAO) fcty.getDaoByEntity(TabelaKm.class);

        // Busca a lista de tabelas...
        List dados = dao.busca(tipoViagem, tipoPavimentacao, data);

        // Setta o valor no contexto
        contexto.set("TABELAKMLIST", dados);
	}
}
