/*
 * Serves a screen that manages the locations linked to one price table. Each action opens a new
 * repository, reads or writes through it, and sends the result to the listener instead of
 * returning it. The only state is the price table id, the user id and the listener. All three are
 * assigned once in the constructor, so the actions can be called in any order. Reads cover the
 * table header, its default location, linked locations, active users, active branches and a
 * location search. Writes save a link, set the default and remove a link.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.clientelocal.model.ClienteLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.ClienteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ILocalTabelaPrecoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ILocalTabelaPrecoListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.LocalTabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.LocalTabelaPrecoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.util.List;

public class LocalTabelaPrecoFacade implements ILocalTabelaPrecoFacade {

    private ILocalTabelaPrecoListener listener;

    private Identity<TabelaPrecoEntity> idTabelaPreco;

    private Identity<UsuarioEntity> idUsuario;

    public LocalTabelaPrecoFacade(long id, long idUsuario) {
        this.idTabelaPreco = new Identity<TabelaPrecoEntity>(id);
        this.idUsuario = new Identity<UsuarioEntity>(idUsuario);
        this.listener = EventDelegatorFactory.createEventDelegator(ILocalTabelaPrecoListener.class);
    }

    @SuppressWarnings("unchecked")
    public EventDelegatorFactory.IEventDelegator<ILocalTabelaPrecoListener> getEventDelegator() {
        // The object made by createEventDelegator is cast to IEventDelegator here. It must
        // implement both interfaces, or the cast throws ClassCastException.
        return (EventDelegatorFactory.IEventDelegator<ILocalTabelaPrecoListener>) this.listener;
    }

    @Override
    public void exibeTabelaPreco() throws Exception
    {
	TabelaPrecoEntityRepository repository = new TabelaPrecoEntityRepository();
	TabelaPrecoEntity tabelaPreco = repository.get(this.idTabelaPreco);

	TabelaPrecoTO to = new TabelaPrecoTO();

	// Only the description, the validity start and end and the status are copied, so the view gets
	// no other entity data.
	to.setDescricao(tabelaPreco.getDescricao());
	to.setDataInicioVigencia(tabelaPreco.getVigencia().getInicio());
	to.setDataFimVigencia(tabelaPreco.getVigencia().getFim());
	to.setSituacao(tabelaPreco.getSituacao());

	this.listener.atualizaTabelaPreco(to);
    }

    @Override
    public void listaLocalVinculadoPadrao() throws Exception
    {
	TabelaPrecoEntityRepository repository = new TabelaPrecoEntityRepository();
	TabelaPrecoEntity tabelaPreco = repository.get(this.idTabelaPreco);

	LocalTabelaPrecoVO padrao = tabelaPreco.getLocalVinculadoPadrao();

	// With no default location the listener is never called, and the view keeps whatever it showed
	// before.
	if (padrao != null)
	    this.listener.atualizaLocalVinculadoPadrao(repository.buscaLocalVinculado(padrao.getPk()));
    }

    @Override
    public void listaLocaisVinculados() throws Exception
    {
	List<LocalTabelaPrecoTO> locais = new TabelaPrecoEntityRepository().buscaLocaisVinculados(this.idTabelaPreco);

	this.listener.atualizaLocaisVinculados(locais);
    }

    public void listaUsuarios() throws Exception {
        // Limits the list to active users within the hierarchy of the user id given at
        // construction.
        UsuarioQueryBuilder qb = UsuarioQueryBuilder.and().somenteAtivos().hierarquia(this.idUsuario);
        List<ComboTO> usuarios = new UsuarioEntityRepository().getList(qb);

        this.listener.atualizaUsuarios(usuarios);
    }

    public void listaUnidades() throws Exception {
        FilialQueryBuilder qb = FilialQueryBuilder.and().somenteAtivos();
        List<ComboTO> filiais = new FilialEntityRepository().getListPorQueryBuilder(qb);

        this.listener.atualizaFiliais(filiais);
    }

    @Override
    public void pesquisaLocais(String termo) throws Exception
    {
	// The same term is matched against client name and location description, each only among
	// active records. The two are joined with or(), so a row matching either side comes back.
	ClienteQueryBuilder cliente = ClienteQueryBuilder.and().somenteAtivos().nome(termo, false);
	LocalQueryBuilder local = LocalQueryBuilder.and().somenteAtivos().descricao(termo, false);

	ClienteLocalQueryBuilder qb = ClienteLocalQueryBuilder.or().local(local).cliente(cliente);
	this.listener.atualizaPesquisaLocais(new ClienteLocalEntityRepository().busca(qb));
    }

    @Override
    public void gravar(LocalTabelaPrecoTO to) throws Exception
    {
	// Validation runs first, so an invalid transfer object throws before anything is written.
	Validator.validate(LocalTabelaPrecoTO.class, to);
	TabelaPrecoEntityRepository repository = new TabelaPrecoEntityRepository();
	repository.gravarLocalTabelaPreco(to);
	// Reads the saved link back by the transfer object's id, so the listener gets the stored
	// state.
	this.listener.atualizaLocal(repository.buscaLocalVinculado(to.getId()));
    }

    @Override
    public void definePadrao(Long id) throws Exception
    {
	TabelaPrecoEntityRepository repository = new TabelaPrecoEntityRepository();
	TabelaPrecoEntity tabelaPreco = repository.get(this.idTabelaPreco);
	// getLocalVinculado(id) takes the linked location with this id from the loaded table. The
	// table is then saved with add, and the reloaded location is sent as the new default.
	tabelaPreco.defineLocalPadrao(tabelaPreco.getLocalVinculado(id));
	repository.add(tabelaPreco);

	this.listener.atualizaLocalVinculadoPadrao(repository.buscaLocalVinculado(id));
    }

    @Override
    public void remover(Long idLocalTabelaPreco) throws Exception {
        // Unlike gravar and definePadrao, this sends nothing to the listener, so the view is not
        // told of the removal here.
        new TabelaPrecoEntityRepository().removerLocalTabelaPreco(idLocalTabelaPreco);
    }
}
