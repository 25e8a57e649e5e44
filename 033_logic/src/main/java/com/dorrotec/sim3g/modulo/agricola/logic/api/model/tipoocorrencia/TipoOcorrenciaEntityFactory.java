package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoocorrencia;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class TipoOcorrenciaEntityFactory implements IFactory<TipoOcorrencia> {
    @Override
    public TipoOcorrenciaEntity createFrom(TipoOcorrencia tipo) {
        TipoOcorrenciaEntity tipoOcorrencia = new TipoOcorrenciaEntity();
        // Only idnAtivo == 1 maps to active. ocorrencias is not filled here and stays null, so
        // toTipoOcorrencia appends no occurrences until it is set.
        tipoOcorrencia.alterarAtivo(tipo.getIdnAtivo() == 1);
        tipoOcorrencia.alterarCodigo(tipo.getCodigo());
        tipoOcorrencia.alterarDescricao(tipo.getDescricao());
        tipoOcorrencia.alterarPk(tipo.getPK());
        tipoOcorrencia.alterarSglTipoOcorrencia(tipo.getSglTipoOcorrencia());

        return tipoOcorrencia;
    }
}
