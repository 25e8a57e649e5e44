/*
 * Maintains bank agencies. gravar saves one agency from an AgenciaTO, listar and pesquisar turn
 * stored AgenciaEntity records into AgenciaTO lists, and two combo searches return cities and
 * banks. No method returns its data; each result goes to the IAgenciaListener delegator, which
 * getEventDelegator exposes so callers can register listeners before calling. Every call creates
 * its own repositories, so nothing is cached between calls.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.agencia;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.api.agencia.IAgenciaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.agencia.IAgenciaListener;
import com.dorrotec.sim3g.modulo.parceiro.api.to.AgenciaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.AgenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.AgenciaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.AgenciaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia.aquerybuilder.AgenciaQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.Validator;

import java.util.ArrayList;
import java.util.List;

public class AgenciaFacade implements IAgenciaFacade {

    /**
     * Created once per facade, and every result below is sent through this one proxy, so listeners
     * have to be registered on it through getEventDelegator.
     */
    private IAgenciaListener listener = EventDelegatorFactory
	    .createEventDelegator(IAgenciaListener.class);
    private Identity<AgenciaEntity> id;
    private Identity<UsuarioEntity> usuario;

    public AgenciaFacade(long id, long usuario) {
	super();
	this.id = Identity.createFrom(id);
	this.usuario = Identity.createFrom(usuario);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IAgenciaListener> getEventDelegator() {
	// The cast holds only because the field was built by
	// EventDelegatorFactory.createEventDelegator; any other IAgenciaListener stored there would
	// make it throw ClassCastException.
	return (EventDelegatorFactory.IEventDelegator<IAgenciaListener>) listener;
    }

    @Override
    public void gravar(AgenciaTO to) throws Exception {
	// Validation runs first, so an invalid TO throws before anything is persisted.
	Validator.validate(AgenciaTO.class, to);

	// A null id becomes 0 for the factory, and situacao counts as active only when it equals 1, so
	// situacao 2 builds an inactive agency. Cidade and banco must be set, because their ids are
	// read unconditionally.
	AgenciaEntity entity = new AgenciaEntityFactory().createNew(to.getId() != null ? new Long(to.getId())
		.longValue() : 0, to.getSituacao() == 1, to.getDescricao(), to.getNumeroMatricula(), to.getCidade()
		.getId(), to.getBanco().getId(), to.getLogradouro(), to.getNumeroLocal(), to.getBairro(),
		to.getTelefone(), to.getEmail(), to.getIdTelefone(), to.getIdEmail());

	new AgenciaEntityRepository().add(entity);
	// Re-reads the saved row by its key, so the TO below is refilled from what was stored rather
	// than from the input.
	entity = new AgenciaEntityRepository().getByPk(entity.getPk());

	// Descriptions are fetched through the DAO layer by the TO's ids; if either lookup yields
	// null, the following lines throw NullPointerException.
	Cidade cidade = (Cidade) DAOFactory.getDao(Cidade.class).findByPk(to.getCidade().getIdLong());
	Parceiro banco = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(to.getBanco().getIdLong());

	to.setCidade(new ComboTO(to.getCidade().getId(), cidade.getDescricao()));
	to.setBanco(new ComboTO(to.getBanco().getId(), banco.getNomeParceiro()));

	// The caller's own TO instance is overwritten in place and then sent to the listener. Situacao
	// is encoded again as 1 for active and 0 otherwise.
	to.setId(entity.getId().toString());
	to.setDescricao(entity.getDescricao());
	to.setNumeroMatricula(entity.getNumeroMatricula());
	to.setEmail(entity.getEmail());
	to.setIdEmail(entity.getIdLocalEmail());
	to.setIdTelefone(entity.getIdLocalTelefone());
	to.setTelefone(entity.getTelefone());
	to.setLogradouro(entity.getLogradouro());
	to.setNumeroLocal(entity.getNumeroLocal());
	to.setBairro(entity.getBairro());
	to.setSituacao(entity.isAtivo() ? (byte) 1 : (byte) 0);

	listener.atualizaItem(to);
    }

    @Override
    public void listar() throws Exception {
	List<AgenciaEntity> list = new AgenciaEntityRepository().listarAgencias();
	List<AgenciaTO> ccTOList = new ArrayList<AgenciaTO>(0);

	// A city or bank that does not resolve leaves its combo null instead of failing the whole
	// list.
	for (AgenciaEntity c : list) {
	    CidadeEntity cidadeEntity = new CidadeEntityRepository().get(c.getCidade());
	    ComboTO cidade = null;
	    if (cidadeEntity != null) {
		cidade = new ComboTO(cidadeEntity.getId().longValue(), cidadeEntity.getDescricao());
	    }
	    BancoEntity bancoEntity = new BancoEntityRepository().get(c.getBanco());
	    ComboTO banco = null;
	    if (bancoEntity != null) {
		banco = new ComboTO(bancoEntity.getId().longValue(), bancoEntity.getNomeParceiro());
	    }
	    AgenciaTO to = new AgenciaTO(c.getId().toString(), c.getDescricao(), (byte) (c.isAtivo() ? 1 : 0),
		    c.getNumeroMatricula(), cidade, banco, c.getLogradouro(), c.getNumeroLocal(), c.getBairro(),
		    c.getEmail(), c.getTelefone(), c.getIdLocalTelefone(), c.getIdLocalEmail());
	    ccTOList.add(to);
	}
	// The listener is called even when there are no agencies, and then it receives an empty list.
	listener.atualizaItens(ccTOList);

    }

    @Override
    public void pesquisar(String nomeParceiro) throws Exception {
	// The search text is applied as a descricao filter on the agency, and the results are
	// converted exactly as in listar.
	AgenciaQueryBuilder qb = new AgenciaQueryBuilder();
	qb.descricao(nomeParceiro);

	List<AgenciaEntity> list = new AgenciaEntityRepository().getEntityList(qb);
	List<AgenciaTO> toList = new ArrayList<AgenciaTO>(0);
	for (AgenciaEntity e : list) {
	    CidadeEntity cidadeEntity = new CidadeEntityRepository().get(e.getCidade());
	    ComboTO cidade = null;
	    if (cidadeEntity != null) {
		cidade = new ComboTO(cidadeEntity.getId().longValue(), cidadeEntity.getDescricao());
	    }
	    BancoEntity bancoEntity = new BancoEntityRepository().get(e.getBanco());
	    ComboTO banco = null;
	    if (bancoEntity != null) {
		banco = new ComboTO(bancoEntity.getId().longValue(), bancoEntity.getNomeParceiro());
	    }
	    AgenciaTO to = new AgenciaTO(e.getId().toString(), e.getDescricao(), (byte) (e.isAtivo() ? 1 : 0),
		    e.getNumeroMatricula(), cidade, banco, e.getLogradouro(), e.getNumeroLocal(), e.getBairro(),
		    e.getEmail(), e.getTelefone(), e.getIdLocalTelefone(), e.getIdLocalEmail());
	    toList.add(to);

	}

	listener.atualizaItens(toList);

    }

    @Override
    public void pesquisarCidades(String busca) throws Exception {
	// The search text goes to the city repository as is, and the combo list it returns is
	// forwarded unchanged.
	List<ComboTO> cidades = new CidadeEntityRepository().getListComboTO(busca);
	listener.atualizarCidadeList(cidades);

    }

    @Override
    public void pesquisarBancos(String descricao) throws Exception {
	// Same pattern as the city search, with the bank repository.
	List<ComboTO> bancos = new BancoEntityRepository().getListComboTO(descricao);
	listener.atualizarBancoList(bancos);
    }

}// FIM AgenciaFacade
