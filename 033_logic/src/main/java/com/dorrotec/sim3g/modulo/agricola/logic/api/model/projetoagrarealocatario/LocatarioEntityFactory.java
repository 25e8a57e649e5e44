/*
 * Creates LocatarioEntity instances either from a persisted ProjetoAgrAreaLocatario or as new
 * entities from given values or a LocatarioTO, writing the protected fields directly from the same
 * package. createNew(LocatarioTO) converts the transfer object and delegates to the value-based
 * createNew, which refuses a cliente and a contato given together.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.util.api.lang.Validate;

import java.math.BigDecimal;

@SuppressWarnings("rawtypes")
public class LocatarioEntityFactory implements IFactory<ProjetoAgrAreaLocatario>
{
    @Override
    public LocatarioEntity createFrom(ProjetoAgrAreaLocatario entidade)
    {
        LocatarioEntity locatario = new LocatarioEntity();
        locatario.pk = entidade.getPK();
        locatario.data = entidade.getData();
        locatario.observacao = entidade.getObservacao();
        locatario.percentualParticipacao = entidade.getPercentualParticipacao();
        locatario.usuario = Identity.createFrom(entidade.getUsuario());
        locatario.cliente = Identity.createFrom(entidade.getParceiro());
        locatario.contato = Identity.createFrom(entidade.getContatoPessoa());
        return locatario;
    }

    public LocatarioEntity createNew(long pk, Identity<ClienteEntity> cliente, Identity<ContatoEntity> contato, 
            BigDecimal percentualParticipacao, String observacao)
    {
        // Only the case with both set is rejected; with neither set the check passes.
        Validate.isTrue(!(cliente != null && contato != null), "Não é possivel criar um locatario com cliente e contato, deve ser informado apenas um");
        LocatarioEntity locatario = new LocatarioEntity();
        locatario.pk = pk;
        locatario.cliente = cliente;
        locatario.contato = contato;
        locatario.observacao = observacao;
        locatario.percentualParticipacao = percentualParticipacao;
        return locatario;
    }

    public LocatarioEntity createNew(LocatarioTO locatarioTO)
    {
        // chave must be decimal long text, as written by LocatarioEntity.getLocatarioTO; null or
        // non-numeric text makes Long.valueOf throw NumberFormatException.
        Long pk = Long.valueOf(locatarioTO.getChave());
        Identity<ClienteEntity> cliente = Identity.createFrom(locatarioTO.getIdCliente());
        Identity<ContatoEntity> contato = Identity.createFrom(locatarioTO.getIdContato());
        BigDecimal percentualParticipacao = locatarioTO.getPercentual();
        String observacao = locatarioTO.getObservacao();
        return this.createNew(pk, cliente, contato, percentualParticipacao, observacao);
    }
}
