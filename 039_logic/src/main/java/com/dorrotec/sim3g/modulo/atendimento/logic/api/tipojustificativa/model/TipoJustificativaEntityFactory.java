package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model;

import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;

/**
 * Fabrica de entidades de TipoJustificativa
 */
public class TipoJustificativaEntityFactory {

    /**
     * Construtor padrao.
     */
    public TipoJustificativaEntityFactory() {
    }

    /**
     * Cria uma entidade de TipoJustificativa a partir de um atributo.
     *
     * @param tipoJustificativa
     *            atributo que terá o conteúdo transformado para a entidade.
     * @return Retorna a entidade de acordo com o atributo passado. Pode ser <code>null</code> se o
     *         parâmetro passado for <code>null</code>.
     */
    public TipoJustificativaEntity createFrom(TipoJustificativa tipoJustificativa) {
        // Null in gives null out. sglCriticidade is filled from getSglNivelCriticidade.
        return tipoJustificativa == null ? null : new TipoJustificativaEntity(tipoJustificativa.getPK(), tipoJustificativa.getDescricao(),
                tipoJustificativa.getSglNivelCriticidade());
    }

}
