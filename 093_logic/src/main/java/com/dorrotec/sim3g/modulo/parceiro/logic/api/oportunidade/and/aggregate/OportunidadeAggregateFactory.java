/*
 * Loads an Oportunidade by id or, when none is found, builds a new one with a generated id and
 * default creation data. It then puts that record, the logged-in user, the repository, a
 * new-record flag and a fresh approval component into an OportunidadeAggregate. That aggregate
 * goes through ObservarAlteracoes.criarObservador, and callers receive the result typed as
 * IOportunidadeAggregate rather than the aggregate object itself.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and.aggregate;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.IOportunidadeAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.and.OportunidadeRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;

import java.util.Date;

public class OportunidadeAggregateFactory {

    public IOportunidadeAggregate create(long idUsuarioLogado, Long idOportunidade) throws WSException {
        OportunidadeRepository repository = new OportunidadeRepository();
        // Passed to the aggregate; it becomes true only when the lookup below returns null.
        boolean isNew = false;
        Oportunidade oportunidade = repository.buscarOportunidade(idOportunidade);
        // Looked up before the branch because the user serves both as the creator of a new record
        // and as an argument to the aggregate in every case.
        Usuario usuarioLogado = UsuarioQueryBuilder.and().idUsuario(idUsuarioLogado).getUniqueResult();

        if (oportunidade == null) {
            isNew = true;
            oportunidade = new Oportunidade();
            // A new record gets its id here from ModelUtil, before anything is saved.
            oportunidade.setIdOportunidade(ModelUtil.generateId(Oportunidade.class));
            oportunidade.setUsuarioCadastro(usuarioLogado);
            oportunidade.setIdnAtivo((byte) 1);
            oportunidade.setIdnPerdida((byte) 0);
            oportunidade.setHoraCadastro(TimeUtils.newTime());
            Date newDate = DateUtil.newDate();
            oportunidade.setDataCadastro(newDate);
        }

        // A new approval component is built on every call, whether the opportunity was loaded or
        // created.
        OportunidadeAprovacaoComponent oportunidadeAprovacaoComponent = OportunidadeAprovacaoComponent.createNew();
        IOportunidadeAggregate aggregate = ObservarAlteracoes.criarObservador(IOportunidadeAggregate.class,
                new OportunidadeAggregate(oportunidade, usuarioLogado, repository, isNew, oportunidadeAprovacaoComponent));
        return aggregate;
    }
}
