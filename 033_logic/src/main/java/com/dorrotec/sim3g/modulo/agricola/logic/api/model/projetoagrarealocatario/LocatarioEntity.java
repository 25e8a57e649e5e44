/*
 * Holds one locatario of a locacao: a link to the locacao and to at most one of a cliente or a
 * contato, plus a participation percentage, note, user and date. LocatarioEntityFactory builds
 * instances by setting the protected fields directly. toProjetoAgrAreaLocatario copies the state
 * onto the persistent ProjetoAgrAreaLocatario for LocatarioEntityRepository, and getLocatarioTO
 * loads the cliente or contato name to build a transfer object. The pk serves as both the entity
 * id and the record key, and clonar gives a copy a newly generated key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocatario;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.lang.Validate;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class LocatarioEntity implements IEntity<LocatarioEntity>, Cloneable
{
    // The factory's createFrom leaves this null, so only alterarLocacao sets it;
    // LocatarioEntityRepository.add reads it to link the record and needs it set.
    protected Identity<LocacaoEntity> locacao;

    // cliente and contato exclude each other: alterarCliente refuses while a contato is set, and
    // alterarContato refuses while a cliente is set.
    protected Identity<ClienteEntity> cliente;
    protected Identity<ContatoEntity> contato;
    protected BigDecimal percentualParticipacao;
    protected String observacao;

    protected Identity<UsuarioEntity> usuario;
    protected Date data;
    // Record key wrapped by getId; LocatarioEntityRepository.add overwrites it with the key of the
    // persisted record.
    protected long pk;

    @Override
    public Identity<LocatarioEntity> getId()
    {
        return Identity.createFrom(this.pk);
    }

    public Date getData()
    {
        return data;
    }

    public String getObservacao()
    {
        return observacao;
    }

    public BigDecimal getPercentualParticipacao()
    {
        return percentualParticipacao;
    }

    public Identity<UsuarioEntity> getUsuario()
    {
        return usuario;
    }

    public Identity<ClienteEntity> getCliente()
    {
        return cliente;
    }

    public Identity<ContatoEntity> getContato()
    {
        return contato;
    }

    public Identity<LocacaoEntity> getLocacao()
    {
        return this.locacao;
    }

    public void alterarPk(long pk)
    {
        this.pk = pk;
    }

    public void alterarData(Date data)
    {
        this.data = data;
    }

    public void alterarObservacao(String observacao)
    {
        this.observacao = observacao;
    }

    public void alterarPercentualParticipacao(BigDecimal percentual)
    {
        this.percentualParticipacao = percentual;
    }

    public void alterarUsuario(Identity<UsuarioEntity> usuario)
    {
        this.usuario = usuario;
    }

    public void alterarCliente(Identity<ClienteEntity> cliente)
    {
        // To switch from a contato to a cliente, call alterarContato(null) first; that passes
        // because cliente is null, and then this check passes too.
        Validate.isTrue(this.contato == null, "Locatario já é existente, não é possivel subtituir");
        this.cliente = cliente;
    }

    public void alterarContato(Identity<ContatoEntity> contato)
    {
        Validate.isTrue(this.cliente == null, "Locatario já é existente, não é possivel subtituir");
        this.contato = contato;
    }

    public void alterarLocacao(Identity<LocacaoEntity> locacao)
    {
        this.locacao = locacao;
    }

    // Copies every field onto the given record and converts each Identity to its persistent class
    // with ModelUtil.fromIdentity. The caller supplies a fresh or loaded record, as
    // LocatarioEntityRepository.add does.
    protected void toProjetoAgrAreaLocatario(ProjetoAgrAreaLocatario locatario)
    {
        locatario.setPK(pk);
        locatario.setData(data);
        locatario.setObservacao(observacao);
        locatario.setPercentualParticipacao(percentualParticipacao);
        locatario.setUsuario(ModelUtil.fromIdentity(usuario, Usuario.class));
        locatario.setParceiro(ModelUtil.fromIdentity(cliente, Parceiro.class));
        locatario.setContatoPessoa(ModelUtil.fromIdentity(contato, ContatoPessoa.class));
        locatario.setProjetoAgrAreaLocacao(ModelUtil.fromIdentity(locacao, ProjetoAgrAreaLocacao.class));
    }

    // Builds a LocatarioTO, taking the display name from a new EntityRepository lookup: the
    // cliente as Parceiro, or the contato as ContatoPessoa when no cliente is set. A
    // RepositoryException is rethrown as LogicException.
    public LocatarioTO getLocatarioTO() throws LogicException
    {
        try
        {
            LocatarioTO locatatario = new LocatarioTO();

            if (this.getCliente() != null)
            {
                EntityRepository repositoryCliente = new EntityRepository(Parceiro.class, (IFactory) new ClienteEntityFactory());
                ClienteEntity clienteEntity = (ClienteEntity) repositoryCliente.get(this.getCliente());
                locatatario.setNomeLocatario(clienteEntity.getNomeParceiro());
                locatatario.setIdCliente(this.getCliente().toString());
            }
            else
            {
                EntityRepository repositoryContato = new EntityRepository(ContatoPessoa.class, (IFactory) new ContatoEntityFactory());
                ContatoEntity contatoEntity = (ContatoEntity) repositoryContato.get(this.getContato());
                locatatario.setNomeLocatario(contatoEntity.getNome());
                locatatario.setIdContato(this.getContato().toString());
            }

            // chave carries the pk as decimal text, which
            // LocatarioEntityFactory.createNew(LocatarioTO) parses back with Long.valueOf.
            locatatario.setChave(this.getId().toString());
            locatatario.setPercentual(this.getPercentualParticipacao());
            locatatario.setObservacao(this.getObservacao());

            // idLocacao stays unset until a locacao has been assigned.
            if (this.getLocacao() != null)
            {
                locatatario.setIdLocacao(this.getLocacao().toString());
            }

            return locatatario;
        }
        catch (RepositoryException e)
        {
            throw new LogicException(e);
        }
    }

    // Makes a shallow copy with Object.clone, so the Identity, BigDecimal and Date references are
    // shared with the original. Only pk is replaced, with a newly generated
    // ProjetoAgrAreaLocatario id. CloneNotSupportedException can't occur because the class
    // implements Cloneable, so it is rethrown unchecked.
    public LocatarioEntity clonar() throws LogicException
    {
        try
        {
            LocatarioEntity clone = (LocatarioEntity) super.clone();
            clone.pk = ModelUtil.generateId(ProjetoAgrAreaLocatario.class);
            return clone;
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }
}
