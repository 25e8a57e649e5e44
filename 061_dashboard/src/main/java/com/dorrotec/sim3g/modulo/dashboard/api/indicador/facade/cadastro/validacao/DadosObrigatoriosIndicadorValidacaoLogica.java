/*
 * Registers the required-field checks for saving a dashboard indicator. It starts with the checks
 * every indicator gets: description, SQL, chart type id, and the optional title, timeout,
 * logged-user parameter and fixed limits. A chain on the chart type then adds one group of checks
 * for series charts, goals, tables, maps, text, solid gauges or Gantt. List-backed fields such as
 * dimensions, series and goal levels get one key per row index, so messages can be tied to
 * individual rows.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.validacao;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.DadosObrigatoriosIndicadorTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorDimensaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMetaNivelTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.util.api.util.Sanitize;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeLongValidator;

/**
 * Lógica de validação dos dados obrigatórios para indicador
 */
public class DadosObrigatoriosIndicadorValidacaoLogica  extends EntityValidatorTemplate {
	
	
	/**
	* {@inheritDoc}
	*/
	@Override
	protected void configure(Object parEntity){
		
		// The cast assumes a DadosObrigatoriosIndicadorTO; any other entity throws
		// ClassCastException.
		DadosObrigatoriosIndicadorTO dadosTO = (DadosObrigatoriosIndicadorTO)parEntity;
		
		this.get("descricao").add(new NotNullValidator()).value(dadosTO.getDescricao());
		this.get("descricao").add(new NotEmptyStringValidator()).value(dadosTO.getDescricao());
		
		// The title is optional. When present, it is passed through Sanitize.replaceSql first, so
		// emptiness and the 80-character maximum are measured on the sanitized text, not on the
		// raw input.
		if( dadosTO.getTitulo() != null ){
			this.get("titulo").add(new NotEmptyStringValidator()).add(new LengthValidator().max(80L)).value(Sanitize.replaceSql(dadosTO.getTitulo()));
		}

		/*
		 * Validação da query do indicador
		 */
		String sqlValidacao = new String(dadosTO.getSql());
		// sqlValidacao is built with the String constructor from getSql(), so a null SQL throws
		// NullPointerException before these checks run.
		this.get("sql").add(new NotEmptyStringValidator()).value(sqlValidacao);
		this.get("sql").add(new LengthValidator().max(5242880L)).value(sqlValidacao);
		
		// The same SQL text is registered a second time under the key "consulta", with the same
		// emptiness rule and maximum length as under "sql".
		this.get("consulta").add(new NotEmptyStringValidator()).add(new LengthValidator().max(5242880L)).value(sqlValidacao);
		
		this.get("idTipoGrafico").add(new NotNullValidator()).value(dadosTO.getIdTipoGrafico());		

		// This timeout and frequency block matches the one in the advanced configuration logic:
		// both fields are required only when the timeout option is on.
		if(dadosTO.isIdnTimeoutSql()){

			this.get("timeoutSql").add(new NotNullValidator()).value(dadosTO.getTimeoutSql());
			this.get("timeoutSql").add(new NotZeroValidator()).value(dadosTO.getTimeoutSql());
			this.get("sglFrequencia").add(new NotNullValidator()).value(dadosTO.getSglFrequencia());
			this.get("sglFrequencia").add(new NotEmptyStringValidator()).value(dadosTO.getSglFrequencia());
		}

		// The parameter name is required only when the indicator uses logged-user data.
		if(dadosTO.isDadosUsuarioLogado()){
			this.get("nomeParametro").add(new NotNullValidator()).value(dadosTO.getNomeParametro());
			this.get("nomeParametro").add(new NotEmptyStringValidator()).value(dadosTO.getNomeParametro());
		}		
		// These limit checks apply to every chart type, and the Gantt branch adds the same checks
		// again under the same keys.
		if(dadosTO.isLimiteInferiorFixo()){
			this.get("limiteInferior").add( new NotNullValidator()).value( dadosTO.getLimiteInferior() );
		}
		if(dadosTO.isLimiteSuperiorFixo()){
			this.get("limiteSuperior").add( new NotNullValidator()).value( dadosTO.getLimiteSuperior() );
		}
		
		
		/*
		 * validação das dimensoes - séries e serieList
		 */
		if( dadosTO.getSglTipoGrafico() != null ){
			// For series-dimension charts, the pie and funnel tests are separate ifs rather than
			// else-ifs, so the dimension and series loops below run for every type in this family.
			if(dadosTO.getSglTipoGrafico().isDimensaoSerie()){
				
				if(dadosTO.getSglTipoGrafico().isPizza()){
					
					if("AGRUPADO".equals(dadosTO.getSglAgruparDado()) ){
						this.get("percentAgrupamento").add( new NotNullValidator()).add( new NotZeroValidator()).value( dadosTO.getPercentualMinimoRotulo() );
						this.get("rotuloAgrupamento").add( new NotEmptyStringValidator()).value( dadosTO.getRotuloAgrupamento() );
						
					}else if("SEMROTULOS".equals(dadosTO.getSglAgruparDado())){
						this.get("percentOcultamento").add( new NotNullValidator()).add( new NotZeroValidator()).value( dadosTO.getPercentualMinimoRotulo() );
					}
					

				}
				
				
				// Funnel charts repeat the pie grouping rules with the same keys. A percentage is
				// needed for both grouped and hidden-label modes, and a label is needed only for
				// grouped mode.
				if(dadosTO.getSglTipoGrafico().isFunil()){
					
					if("AGRUPADO".equals(dadosTO.getSglAgruparDado()) ){
						this.get("percentAgrupamento").add( new NotNullValidator()).add( new NotZeroValidator()).value( dadosTO.getPercentualMinimoRotulo() );
						this.get("rotuloAgrupamento").add( new NotEmptyStringValidator()).value( dadosTO.getRotuloAgrupamento() );
						
					}else if("SEMROTULOS".equals(dadosTO.getSglAgruparDado())){
						this.get("percentOcultamento").add( new NotNullValidator()).add( new NotZeroValidator()).value( dadosTO.getPercentualMinimoRotulo() );
					}
				}				
				
				// Each dimension row gets its own key, such as dimensaoColuna0 and
				// dimensaoColuna1, so a blank column is reported against its position in the list.
				// A null list skips the loop.
				if(dadosTO.getDimensaoList() != null){
					for(int i = 0;i < dadosTO.getDimensaoList().size();i++){
						IndicadorDimensaoTO dimensao = dadosTO.getDimensaoList().get(i);
						this.get("dimensaoColuna"+i).add(new NotEmptyStringValidator("standard.dashboard.dimensao.coluna.validacao")).value(dimensao.getColuna());
					}
				}		
				
				// Each series row needs both a column and a colour under indexed keys, and the
				// solid gauge branch reuses these same key names.
				if(dadosTO.getSerieList() != null){
					for(int i = 0;i < dadosTO.getSerieList().size();i++){
						IndicadorSerieTO dimensao = dadosTO.getSerieList().get(i);
						this.get("serieColuna"+i).add(new NotEmptyStringValidator("standard.dashboard.serie.coluna.validacao")).value(dimensao.getColuna());
						this.get("serieCor"+i).add(new NotEmptyStringValidator("standard.dashboard.serie.cor.validacao")).value(dimensao.getCor());
					}
				}					
			
			/*
			 * validação das metas
			 */			
			}else if(dadosTO.getSglTipoGrafico().isMeta()){
	
				/*
				 * Caso seja Manual é necessário validar os valores
				 */
				if( dadosTO.isValorAtualManual() ){
					// Each goal value can be typed in manually or read from a query column. The
					// manual flag picks which one of the two is required, and the other is left
					// unchecked.
					this.get("valorAtual").add( new NotNullValidator()).value( dadosTO.getValorAtual() );
					
				} else {
					this.get("colunaValorAtual").add( new NotNullValidator()).value( dadosTO.getColunaValorAtual() );
					this.get("colunaValorAtual").add( new NotEmptyStringValidator()).value( dadosTO.getColunaValorAtual() );
				}
				
				
				if( dadosTO.isMetaManual() ){
					this.get("valorMeta").add( new NotNullValidator()).value( dadosTO.getValorMeta() );
				} else {
					this.get("colunaMeta").add( new NotNullValidator()).value( dadosTO.getColunaMeta() );
					this.get("colunaMeta").add( new NotEmptyStringValidator()).value( dadosTO.getColunaMeta() );
				}
				
				// A null level list registers no level checks.
				if(dadosTO.getMetaNivelList() != null){
						for(int i = 0;i < dadosTO.getMetaNivelList().size();i++){
							IndicadorMetaNivelTO metaNivel = dadosTO.getMetaNivelList().get(i);
						
							/*
							 * O usuário pode deixar algumas linhas com campos em branco, 
							 * portanto o validador não pode parar no primeiro campo que estiver em branco, 
							 * ele deve continuar checando os outros campos.
							 * portanto que não fique vazio o Label você deve deixar a variável de exibição com um valor
							 * só assim será validado pela classe validadora
							 */
							this.get("metaNivelDescricao"+i).add(new NotEmptyStringValidator()).value(metaNivel.getDescricao());
							// Because every row index has its own key, a blank field in one row
							// does not hide errors in the other rows.
							this.get("metaNivelCor"+i).add(new NotEmptyStringValidator()).value(metaNivel.getCor());
							// The percentage is required on every level except the last. For
							// example, with 3 levels only indices 0 and 1 get metaNivelPercentual
							// checks.
							if( i+1 < dadosTO.getMetaNivelList().size() ){
								this.get("metaNivelPercentual"+i).add(new NotNullValidator()).value(metaNivel.getPercentual());
							}
						}
					}
					
			}
			/*
			 * validação das tabelas
			 */
			else if(dadosTO.getSglTipoGrafico().isTabela()){
				// The table columns are scanned until the first display name that is null or blank
				// after trimming. Only that column is registered, under the single key tabelaList,
				// so at most one table message is produced.
				if(dadosTO.getTabelaList() != null){
					for(int i = 0;i < dadosTO.getTabelaList().size();i++){
						IndicadorGraficoTabelaTO tabela = dadosTO.getTabelaList().get(i);
						
						if(tabela.getNomeExibicao() == null || tabela.getNomeExibicao().trim().isEmpty()){
							this.get("tabelaList").add(new NotEmptyStringValidator("standard.dashboard.tabela.nomeexibicao.validacao")).value(tabela.getNomeExibicao());
							break;
						}
					}
				}						
			
			/*
			 * validação dos mapas
			 */
			}else if(dadosTO.getSglTipoGrafico().isMapa()){
				
				// Every map type needs latitude, longitude and a view mode before its
				// subtype-specific fields are checked.
				this.get("latitude").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(dadosTO.getLatitude());
				this.get("longitude").add(new NotNullValidator()).add(new NotEmptyStringValidator()).value(dadosTO.getLongitude());
				this.get("visualizacaoMapa").add(new NotNullValidator()).value(dadosTO.getSglVisualizacaoMapa());
				
				/*
				 * Para mapa de pontos o marcador é obrigatório.
				 */
				if(dadosTO.getSglTipoGrafico().isMapaPontos()) {				
					// Point maps need a marker, and then either a category or an interval
					// configuration, chosen by the category flag.
					this.get("marcador").add(new NotNullValidator()).value(dadosTO.getMarcador());
					
					/*
					 * validação para quando o usuário escolher categoria é necessário validar somente esse tipo 
					 */
					
					if(dadosTO.isIdnCategoria()){
						this.get("categoria").add(new NotNullValidator()).value(dadosTO.getCategoria());
						this.get("categoria").add(new NotEmptyStringValidator()).value(dadosTO.getCategoria());
						
					/*
					 * No caso de ser valor, as outras coisas são obrigatórias
					 */
					}else{
						this.get("intervalo").add(new NotNullValidator()).value(dadosTO.getIntervalo());
						this.get("intervalo").add(new NotEmptyStringValidator()).value(dadosTO.getIntervalo());
		
						// The interval count gets only NotZeroValidator, with no null check.
						this.get("quantidadeIntervalos").add(new NotZeroValidator()).value(dadosTO.getQuantidadeIntervalos());
					}
				} 	
				/*
				 * Validação de Mapa de Área
				 */
				else if(dadosTO.getSglTipoGrafico().isMapaAreas()) {
					// Area maps require all four area fields, each with separate null and empty
					// checks.
					this.get("ordemPontos").add(new NotNullValidator()).value(dadosTO.getOrdemPontos());
					this.get("ordemPontos").add(new NotEmptyStringValidator()).value(dadosTO.getOrdemPontos());
					this.get("identificacaoArea").add(new NotNullValidator()).value(dadosTO.getIdentificacaoArea());
					this.get("identificacaoArea").add(new NotEmptyStringValidator()).value(dadosTO.getIdentificacaoArea());
					this.get("descricaoArea").add(new NotNullValidator()).value(dadosTO.getDescricaoArea());
					this.get("descricaoArea").add(new NotEmptyStringValidator()).value(dadosTO.getDescricaoArea());
					this.get("corArea").add(new NotNullValidator()).value(dadosTO.getCorArea());
					this.get("corArea").add(new NotEmptyStringValidator()).value(dadosTO.getCorArea());
				} 
				/*
				 * Validações de Mapa de Rota
				 */
				else if (dadosTO.getSglTipoGrafico().isMapaRota()) {
					// Route maps add only the route colour to the common map checks.
					this.get("mapaSglCorRota").add(new NotNullValidator()).value(dadosTO.getMapaSglCorRota());
				}
			}else if(dadosTO.getSglTipoGrafico().isTexto()){
				
				// The text is copied with the String constructor, so a null text throws
				// NullPointerException before validation. The limits mirror those on the SQL.
				String textoValidacao = new String(dadosTO.getTexto());
				this.get("texto").add(new NotEmptyStringValidator()).value(textoValidacao);
				this.get("texto").add(new LengthValidator().max(5242880L)).value(textoValidacao);
			}
			/*
			 * validação das velocimetro solido
			 */
			else if(dadosTO.getSglTipoGrafico().isVelocimetroSolido()){
				
				// For solid gauges, the goal source follows the same manual-or-column rule as goal
				// charts, and the series use the same indexed keys as series charts.
				Long gradAngMax = 360l;
				Long gradAngMin = -360l;
				if(dadosTO.isMetaManual()){
					this.get("valorMeta").add( new NotNullValidator()).value( dadosTO.getValorMeta() );
				}else{
					this.get("colunaMeta").add( new NotNullValidator()).value( dadosTO.getColunaMeta() );
					this.get("colunaMeta").add( new NotEmptyStringValidator()).value( dadosTO.getColunaMeta() );
				}
				
				if(dadosTO.getSerieList() != null){
					for(int i = 0;i < dadosTO.getSerieList().size();i++){
						IndicadorSerieTO serie = dadosTO.getSerieList().get(i);
						this.get("serieColuna"+i).add(new NotEmptyStringValidator("standard.dashboard.serie.coluna.validacao")).value(serie.getColuna());
						this.get("serieCor"+i).add(new NotEmptyStringValidator("standard.dashboard.serie.cor.validacao")).value(serie.getCor());
					}
				}					
				
				//validação do range dos graus dos ângulos
				if( dadosTO.getAnguloInicial() > dadosTO.getAnguloFinal() ){
					// This is reached only when the start angle is greater than the end angle. The
					// end angle is then given the start angle as its minimum, for example start
					// 180 and end 0 gives a minimum of 180 for the value 0.
					this.get("anguloFinal").add( new NotNullValidator()).add( new RangeLongValidator().min(dadosTO.getAnguloInicial())).value( dadosTO.getAnguloFinal() );
					
				}else{
					// When the angles are in order, each one is checked independently against
					// -360..360.
					this.get("anguloFinal").add( new NotNullValidator()).add( new RangeLongValidator().min(gradAngMin).max(gradAngMax)).value( dadosTO.getAnguloFinal() );
					this.get("anguloInicial").add( new NotNullValidator()).add( new RangeLongValidator().min(gradAngMin).max(gradAngMax)).value( dadosTO.getAnguloInicial() );
				}
			}
			/*
			 * validação do Gantt
			 */
			else if(dadosTO.getSglTipoGrafico().isGantt()) {				
				// Gantt charts require the grouping, description, start and end columns. Each of
				// these fields gets both validators chained on a single key.
				this.get("ganttAgruparPor").add( new NotNullValidator()).add(new NotEmptyStringValidator()).value( dadosTO.getGanttAgruparPor() );
				this.get("ganttDescricao").add( new NotNullValidator()).add(new NotEmptyStringValidator()).value( dadosTO.getGanttDescricao() );
				this.get("ganttInicio").add( new NotNullValidator()).add(new NotEmptyStringValidator()).value( dadosTO.getGanttInicio() );
				this.get("ganttFim").add( new NotNullValidator()).add(new NotEmptyStringValidator()).value( dadosTO.getGanttFim() );
				// These lines repeat the limit checks already registered above for all chart
				// types, so a fixed limit on a Gantt chart receives a second NotNullValidator on
				// the same key.
				if(dadosTO.isLimiteInferiorFixo()){
					this.get("limiteInferior").add( new NotNullValidator()).value( dadosTO.getLimiteInferior() );
				}
				if(dadosTO.isLimiteSuperiorFixo()){
					this.get("limiteSuperior").add( new NotNullValidator()).value( dadosTO.getLimiteSuperior() );
				}
			}			

		}
	}
}
