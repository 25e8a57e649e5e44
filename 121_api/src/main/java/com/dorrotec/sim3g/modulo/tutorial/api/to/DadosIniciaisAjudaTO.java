/*
 * Carries a help entry's editable fields and the option lists for its module, environment,
 * functionality, screen and control combos, and converts itself into an Ajuda entity. toEntity
 * loads the stored Ajuda by id or starts a new one, copies the texts, code and active flag, and
 * stamps the dates. It then turns each non-empty string id into an entity that carries only its
 * key, and lets validarOrdem set the order from which of those are present. All other members are
 * plain accessors.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAjudaDAO;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * DTO de Dados Iniciais.
 * 
 *
 */
public class DadosIniciaisAjudaTO {
	
	/**
	 * The ids chosen in combos are kept as strings; toEntity parses idModuloAmbiente,
	 * idFuncionalidade, idTela and idControle with Long.valueOf, and never reads idModulo or
	 * idAmbiente.
	 */
	private String idModulo;
	private long idAjuda;
	private String idAmbiente;
	private byte idnAtivo;
	private String titulo1;
	private String titulo2;
	private String titulo3;
	private String descricao1;
	private String descricao2;
	private String descricao3;
	private String codigo;
	private String idFuncionalidade;
	private String idTela;
	private String idControle;
	private String idModuloAmbiente;
	/**
	 * Order of the help; toEntity replaces it with 1 or 2 unless a control is linked.
	 */
	private long ordem;
	
	/**
	 * These option lists only feed the screen's combos; toEntity never reads them.
	 */
	private List<ComboTO> moduloList; 
	private List<ComboTO> ambienteList;
	private List<ComboTO> funcionalidadeList;
	private List<ComboTO> telaList;
	private List<ComboTO> controleList;
	
	public long getIdAjuda() {
		return idAjuda;
	}

	public void setIdAjuda(long idAjuda) {
		this.idAjuda = idAjuda;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public String getTitulo1() {
		return titulo1;
	}

	public void setTitulo1(String titulo1) {
		this.titulo1 = titulo1;
	}

	public String getTitulo2() {
		return titulo2;
	}

	public void setTitulo2(String titulo2) {
		this.titulo2 = titulo2;
	}

	public String getTitulo3() {
		return titulo3;
	}

	public void setTitulo3(String titulo3) {
		this.titulo3 = titulo3;
	}

	public String getDescricao1() {
		return descricao1;
	}

	public void setDescricao1(String descricao1) {
		this.descricao1 = descricao1;
	}

	public String getDescricao2() {
		return descricao2;
	}

	public void setDescricao2(String descricao2) {
		this.descricao2 = descricao2;
	}

	public String getDescricao3() {
		return descricao3;
	}

	public void setDescricao3(String descricao3) {
		this.descricao3 = descricao3;
	}

	public String getIdModulo() {
		return idModulo;
	}

	public void setIdModulo(String idModulo) {
		this.idModulo = idModulo;
	}

	public String getIdAmbiente() {
		return idAmbiente;
	}

	public void setIdAmbiente(String idAmbiente) {
		this.idAmbiente = idAmbiente;
	}

	public String getIdFuncionalidade() {
		return idFuncionalidade;
	}

	public void setIdFuncionalidade(String idFuncionalidade) {
		this.idFuncionalidade = idFuncionalidade;
	}

	public String getIdTela() {
		return idTela;
	}

	public void setIdTela(String idTela) {
		this.idTela = idTela;
	}

	public String getIdControle() {
		return idControle;
	}

	public void setIdControle(String idControle) {
		this.idControle = idControle;
	}

	public List<ComboTO> getModuloList() {
		return moduloList;
	}

	public void setModuloList(List<ComboTO> moduloList) {
		this.moduloList = moduloList;
	}

	public List<ComboTO> getAmbienteList() {
		return ambienteList;
	}

	public void setAmbienteList(List<ComboTO> ambienteList) {
		this.ambienteList = ambienteList;
	}

	public List<ComboTO> getFuncionalidadeList() {
		return funcionalidadeList;
	}

	public void setFuncionalidadeList(List<ComboTO> funcionalidadeList) {
		this.funcionalidadeList = funcionalidadeList;
	}

	public List<ComboTO> getTelaList() {
		return telaList;
	}

	public void setTelaList(List<ComboTO> telaList) {
		this.telaList = telaList;
	}

	public List<ComboTO> getControleList() {
		return controleList;
	}

	public void setControleList(List<ComboTO> controleList) {
		this.controleList = controleList;
	}
	
	public String getIdModuloAmbiente() {
		return idModuloAmbiente;
	}

	public void setIdModuloAmbiente(String idModuloAmbiente) {
		this.idModuloAmbiente = idModuloAmbiente;
	}

	/**
	 * @return Retorna a ordem da ajuda.
	 */
	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Método para transforma em entidade Ajuda.
	 * @return Ajuda 	Entidade Ajuda.
	 * @throws WSException .
	 */
	public Ajuda toEntity() throws WSException {
		// Looks up the stored Ajuda by key on every call, so a DAO must be registered for Ajuda
		// before conversion.
		IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
		Ajuda ajuda = (Ajuda) dao.findByPk(getIdAjuda());
		// When no row is found for the id, the conversion falls back to a fresh entity, so new and
		// existing helps take the same path.
		if(ajuda == null){
			ajuda = new Ajuda();
		}
		// The key is set from the TO, which gives a fresh entity its id; for a loaded entity it
		// rewrites the same id.
		ajuda.setPK(getIdAjuda()); 
		ajuda.setIdnAtivo(getIdnAtivo());
		ajuda.setTitulo1(getTitulo1());
		ajuda.setTitulo2(getTitulo2());
		ajuda.setTitulo3(getTitulo3());
		ajuda.setDescricao1(getDescricao1());
		ajuda.setDescricao2(getDescricao2());
		ajuda.setDescricao3(getDescricao3());
		ajuda.setCodigo(getCodigo());
		// Because the key was just overwritten, this tests the TO's id: 0 marks a new help and
		// gets a registration date, while a nonzero id leaves the date as the loaded entity had
		// it.
		if(ajuda.getIdAjuda() == 0){
			ajuda.setDataCadastro(DateUtil.newDate());
		}
		
		// The last-change date is stamped on every conversion, whether the help is new or
		// existing.
		ajuda.setDataUltimaAlteracao(DateUtil.newDate());
		
		ModuloAmbiente moduloAmbiente = null;
		// An empty string means no link and leaves the relation null; otherwise an entity carrying
		// only its key is attached. A non-numeric id makes Long.valueOf throw
		// NumberFormatException, and these three ids are read with isEmpty directly, so they must
		// be non-null.
		if(!this.getIdModuloAmbiente().isEmpty()){
			moduloAmbiente = new ModuloAmbiente();
			moduloAmbiente.setPK(Long.valueOf(this.getIdModuloAmbiente()));	
		}
		ajuda.setModuloAmbiente(moduloAmbiente);
		
		Funcionalidade funcionalidade = null;
		if(!this.getIdFuncionalidade().isEmpty()){
			funcionalidade = new Funcionalidade();
			funcionalidade.setPK(Long.valueOf(this.getIdFuncionalidade()));	
		}
		ajuda.setFuncionalidade(funcionalidade);
		
		Tela tela = null;
		if(!this.getIdTela().isEmpty()){
			tela = new Tela();
			tela.setPK(Long.valueOf(this.getIdTela()));	
		}
		ajuda.setTela(tela);
		
		Controle controle = null;
		// Only the control id is also checked for null, so a control that was never set counts as
		// no link.
		if( this.getIdControle() != null && !this.getIdControle().isEmpty()){
			controle = new Controle();
			controle.setPK(Long.valueOf(this.getIdControle()));	
		}
		ajuda.setControle(controle);
		
		// Ajusta a ordem conforme a presença de tela e controle.
		ajuda.setOrdem(this.validarOrdem(this.getOrdem(),tela,controle));
		return ajuda;
	}
	
	/**
	 * Método para validação da ordem da ajuda.
	 * Sem tela e sem controle a ordem é 1; com tela e sem controle a ordem é 2;
	 * caso contrário mantém a ordem informada.
	 * @param ordem Ordem da ajuda.
	 * @param tela Entidade Tela.
	 * @param controle Entidade Controle.
	 * @return Ordem validada.
	 */
	private long validarOrdem(long ordem, Tela tela, Controle controle) {
		// Example: order 5 with a screen and no control returns 2, with neither it returns 1, and
		// with any control linked the 5 is kept, whether or not a screen is present.
		if(tela==null && controle==null){
			ordem = 1;
		}else if(tela!=null && controle==null){
			ordem = 2;
		}
		return ordem;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

}
