package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

/**
 * Realiza o merge do Parceiro recebido com o parceiro existente na base. Alguns dados necessários para gravar o
 * parceiro não são enviados pelo navegador, por isso são copiados do estado atual do objeto na base.
 *
 */
public class MergeEntidadeParceiroBO implements ICommand {

    /**
     * Faz o merge/copia de dados(instâncias necessárias) do objeto parceiro existente para o recebido atualmente pelo navegador.
     */
    public void execute(Context contexto) throws Exception {

        Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
        // When no stored row matches, as with a new parceiro, the incoming object is left
        // untouched.
        Parceiro original = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(parceiro.getIdParceiro());

        if (original != null) {
            parceiro.setDataCadastro(original.getDataCadastro());
            parceiro.setCodigoERP(original.getCodigoERP());
            parceiro.setIdnExportadoERP(original.getIdnExportadoERP());

            // Only one person type is copied, with PF checked first. A person type is copied only
            // when the incoming parceiro carries the same type as the stored one.
            if (original.getPessoaFisica() != null && parceiro.getPessoaFisica() != null) {
                parceiro.getPessoaFisica().setIdnExportadoERP(original.getPessoaFisica().getIdnExportadoERP());
            } else if (original.getPessoaJuridica() != null && parceiro.getPessoaJuridica() != null) {
                parceiro.getPessoaJuridica().setIdnExportadoERP(original.getPessoaJuridica().getIdnExportadoERP());
            }
        }

    }

}
