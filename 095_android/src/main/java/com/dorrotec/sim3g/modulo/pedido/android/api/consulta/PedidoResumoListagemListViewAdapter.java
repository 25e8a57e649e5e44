/*
 * Turns grouped order summaries into one flat list of client header, place header and order rows,
 * and renders each row for an Android list. criaListaPedidos walks the clients in the hash; for
 * each it adds a client header carrying the summed order value and order count, then for each
 * place adds a place header followed by that place's orders, newest first. The adapter keeps that
 * flat list in lista, which getCount, getPedido and getView all index by list position.
 * excluiPedido removes one order in place and walks back through the list to adjust or drop the
 * place and client headers above it, so it depends on the header-before-orders order that
 * criaListaPedidos produces.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class PedidoResumoListagemListViewAdapter extends ArrayAdapter<PedidoResumoListagemItem>{
	
	/**
	 * Flat list of header and order rows shown by this adapter; every position passed to getView,
	 * getPedido and getCount refers to this list.
	 */
	private ArrayList<PedidoResumoListagemItem> lista;
	private Context context;
	/**
	 * Used only in getView, to choose the caption of the approval status line; it may be null.
	 */
	private IEnvioPedidoTelaConsultaService envioService;
	
	public PedidoResumoListagemListViewAdapter(Context context, int textViewResourceId, List<PedidoResumoListagemItem> objects,IEnvioPedidoTelaConsultaService envioService) {
		
		super(context, textViewResourceId, objects);
	
		// The list passed in must be an ArrayList, or this cast throws ClassCastException; the
		// adapter keeps the same object, so later changes to it show up here.
		this.lista = (ArrayList<PedidoResumoListagemItem>) objects;
		this.context = context;
		this.envioService = envioService;
	}
	
	public ArrayList<PedidoResumoListagemItem> getLista() {
		return lista;
	}

	/**
	 * getCount, getPedido, excluiPedido and getView read this field, so replacing it changes what
	 * those methods use; the superclass keeps the list that was given to the constructor.
	 */
	public void setLista(ArrayList<PedidoResumoListagemItem> lista) {
		this.lista = lista;
	}
	
	/**
	 * Returns the order row at the position, or null when that position holds a client or place
	 * header.
	 */
	public PedidoResumoListagemItem getPedido(int position) {
		PedidoResumoListagemItem item = this.lista.get(position);
		if(item.getTipo() != PedidoResumoListagemItem.TIPO_PEDIDO) {
			item = null;
		}
		return item;
		
	}
	@Override
	public int getCount() {
		// Counts header rows as well as order rows, because every entry in lista is drawn as a
		// row.
		return this.lista.size();
	}
	
	/**
	 * Counts only order rows; for one client with one place and two orders, getCount gives 4 and
	 * this gives 2.
	 */
	public int getCountPedidos() {
		int r = 0;		
		for (PedidoResumoListagemItem o: this.lista) {
			if (o.tipo == PedidoResumoListagemItem.TIPO_PEDIDO){
				r= r+1;
			}			
		}
		return r;
	}
	
	/**
	 * Removes an order row and updates the nearest place header and client header above it, then
	 * returns the same list; it changes lista directly and does not notify the adapter, so the
	 * list view is not refreshed here.
	 */
	public ArrayList<PedidoResumoListagemItem> excluiPedido(PedidoResumoListagemItem pedido){
		if(pedido!=null){
			
			// The order is expected to be an element of lista; its index i also marks where the
			// backward searches for its headers start.
			int i = lista.indexOf(pedido);
			lista.remove(i);			
			// Walks up from the row just above the removed order to the first place header, which
			// is the order's own place because criaListaPedidos puts each place header just before
			// its orders.
			for (int j = (i-1); j >= 0; j--) {
				if(lista.get(j).getTipo() == PedidoResumoListagemItem.TIPO_LOCAL){
					// A count of 1 or less means the removed order was the last one under this
					// place, so the place header is removed as well.
					if(lista.get(j).getQuantidadePedidos() <= 1){
						lista.remove(j);
						// Keeps walking up from the place header's index to the owning client
						// header; the loop stops at the first client header it meets.
						for (int k = (j-1); k >= 0; k--) {
							
							if(lista.get(k).getTipo() == PedidoResumoListagemItem.TIPO_CLIENTE){
								// A client count of 1 or less means no orders are left for the
								// client, so its header is removed instead of being updated.
								if(lista.get(k).getQuantidadePedidos() <= 1){
									lista.remove(k);
									break;
								}
								// Decrements the client's order count and subtracts the removed
								// order's value from the client's total, e.g. a total of 300 with
								// 3 orders becomes 200 with 2 orders after removing an order worth
								// 100.
								lista.get(k).setQuantidadePedidos(lista.get(k).getQuantidadePedidos() - 1);
								lista.get(k).setValorTotal(DecimalUtils.diminuir(lista.get(k).getValorTotal(), pedido.getPedidoTO().getValorTotal()));
								break;
							}
						}						
						break;
					} else {
						// The place still has other orders, so only its order count is decremented
						// and its header stays; the client header is then handled as in the branch
						// above.
						lista.get(j).setQuantidadePedidos(lista.get(j).getQuantidadePedidos() - 1);
						for (int k = (j-1); k >= 0; k--) {
							
							if(lista.get(k).getTipo() == PedidoResumoListagemItem.TIPO_CLIENTE){
								if(lista.get(k).getQuantidadePedidos() <= 1){
									lista.remove(k);
									break;
								}
								lista.get(k).setQuantidadePedidos(lista.get(k).getQuantidadePedidos() - 1);
								lista.get(k).setValorTotal(DecimalUtils.diminuir(lista.get(k).getValorTotal(), pedido.getPedidoTO().getValorTotal()));
								break;
							}
						}					
						break;			
					}			
				}

			}
		}
		return lista;
	}
	
	
	/**
	 * Builds the flat row list from the hash: for each client id, a client header, then for each
	 * of its places a place header followed by that place's orders.
	 */
	public static List<PedidoResumoListagemItem> criaListaPedidos(PedidoResumoListagemHashTO hash) {
		List<PedidoResumoListagemItem> listaListView = new ArrayList<PedidoResumoListagemItem>();
		Set<Long> clientes = hash.getIdClientes();    	
		for (Long idCliente: clientes){
			
			List<PedidoResumoListagemTO> pedidoInutil= hash.getPedidoResumoListagemCliente(idCliente);
			// Sums the value of every order of the client for the header total; for orders worth
			// 100 and 50 the header shows 150.
			BigDecimal total = DecimalUtils.zero();;
			for (PedidoResumoListagemTO to: pedidoInutil) {
				total = DecimalUtils.somar(total, to.getValorTotal());				
			}
			//Cliente
			if(pedidoInutil!=null && pedidoInutil.size()>0){
				// The client header reuses the client's first order to get the client name, and
				// stores the total and the number of orders of that client.
				PedidoResumoListagemItem pedidoCliente= new PedidoResumoListagemItem(pedidoInutil.get(0),PedidoResumoListagemItem.TIPO_CLIENTE,total,
						hash.getPedidoResumoListagemCliente(idCliente).size());
				listaListView.add(pedidoCliente);
			}
			
			Set<Long> locais = hash.getIdLocais(idCliente); 
			for (Long idLocal: locais){
				//Local
				List<PedidoResumoListagemTO> pedidoLocalInutil= hash.getPedidoResumoListagemTO(idCliente,idLocal);
				if(pedidoLocalInutil!=null && pedidoLocalInutil.size()>0){
					// The place header reuses the first order of the place to get the place name
					// and stores how many orders that place has.
					PedidoResumoListagemItem pedidoLocal= new PedidoResumoListagemItem(pedidoLocalInutil.get(0),PedidoResumoListagemItem.TIPO_LOCAL,
							pedidoLocalInutil.size());
					listaListView.add(pedidoLocal);
				}
				
				//Pedidos (mais recentes primeiro; empate pelo numero do pedido)
				List<PedidoResumoListagemTO> listaPedidosClienteLocal = hash.getPedidoResumoListagemTO(idCliente,idLocal);
				// Sorts in place the list returned by the hash, so the hash sees the new order as
				// well.
				Collections.sort(listaPedidosClienteLocal,new Comparator<PedidoResumoListagemTO>() {

					@Override
					public int compare(PedidoResumoListagemTO o1, PedidoResumoListagemTO o2) {
						
						// Compares dates in milliseconds: the later date returns -1 and goes
						// first; with equal dates, the smaller order number by StringUtil.comparar
						// goes first, and in every other case the result is 1.
						return 
								o1.getData().getTime()!=o2.getData().getTime() ? ((o1).getData().getTime()<(o2).getData().getTime() ? 1 : -1)
								: (StringUtil.comparar(o1.getNumeroPedido(),o2.getNumeroPedido())<0 ? -1:1);

					}
					
				});
					// Each order row is added right after its place header, in the sorted order,
					// which is what excluiPedido relies on when it searches backward.
					for (PedidoResumoListagemTO pedidoClienteLocal : listaPedidosClienteLocal) {
						PedidoResumoListagemItem pedidoClienteLocalItemLista= new PedidoResumoListagemItem(pedidoClienteLocal,PedidoResumoListagemItem.TIPO_PEDIDO);
						listaListView.add(pedidoClienteLocalItemLista);
					}	
	
			}
	    				
		}
		return listaListView;
	}
	
	
	@Override
	public View getView(int position, View convertView, android.view.ViewGroup parent) {
		
		// A fresh view tree is built on every call, and convertView is not used; linha is the
		// container that the place row and the fallback return.
		ViewGroup linha = new LinearLayout(context); 
		LinearLayout layLinha = new LinearLayout(context);
		layLinha.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
		layLinha.setOrientation(LinearLayout.VERTICAL);
		
		// With an empty list no row type is built, and the method falls through to return an empty
		// container.
		if(this.lista!=null && this.lista.size()>0){
			
			StringBuffer aux = new StringBuffer();	
			// Client header: a user icon on the left and, to its right, the client name in blue
			// above a line with the total and the order count.
			if (this.lista.get(position).getTipo() == PedidoResumoListagemItem.TIPO_CLIENTE ){
				
				ViewGroup raiz = new LinearLayout(context);
				LinearLayout raiz2 = new LinearLayout(context);
				raiz2.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,				
		                ViewGroup.LayoutParams.WRAP_CONTENT));
				raiz2.setOrientation(LinearLayout.HORIZONTAL);
				
				  LinearLayout lytImagem = new LinearLayout(context);
				  lytImagem.setLayoutParams(new ViewGroup.LayoutParams(
						  ViewGroup.LayoutParams.WRAP_CONTENT,
			                ViewGroup.LayoutParams.WRAP_CONTENT));
				  
				  lytImagem.setOrientation(LinearLayout.VERTICAL);
				  ImageView image = new ImageView(context);
				
				  image.setImageDrawable(context.getResources().getDrawable(R2.drawable.atendimento_resumo_user));
				  
				  LinearLayout lytTextos = new LinearLayout(context);
				  lytTextos.setLayoutParams(new ViewGroup.LayoutParams(
						  ViewGroup.LayoutParams.WRAP_CONTENT,
			                ViewGroup.LayoutParams.WRAP_CONTENT));
				  lytTextos.setOrientation(LinearLayout.VERTICAL);
				  
				  
				WsLabel lblCliente= new WsLabel (context,
						this.lista.get(position).getPedidoTO().getCliente()) ;
				lblCliente.setTextColor(android.graphics.Color.BLUE);				
				
				aux = new StringBuffer();		
				
				// For a total of 150 and 2 orders this line reads the formatted total, then " -
				// (2) Pedidos".
				aux.append(DecimalUtils.formatar(this.lista.get(position).getValorTotal(),1,true));
				aux.append(" - ");
				aux.append("(");
				aux.append(this.lista.get(position).getQuantidadePedidos());
				aux.append(")");
				aux.append(" Pedidos");
				
				WsLabel txtCliente= new WsLabel (context,aux.toString()) ;			
				txtCliente.setTypeface(null, Typeface.NORMAL);
								
				lytImagem.addView(image);
				lytTextos.addView(lblCliente);
				lytTextos.addView(txtCliente);
				raiz2.addView(lytImagem);
				raiz2.addView(lytTextos);
				raiz.addView(raiz2);			
				// The client row returns its own container instead of linha.
				linha = raiz;		
				return linha;
			
			} else {
				// Place header: only the place name in blue.
				if (this.lista.get(position).getTipo() == PedidoResumoListagemItem.TIPO_LOCAL){
					WsLabel lblLocal= new WsLabel (context,this.lista.get(position).getPedidoTO().getLocal());
					lblLocal.setTextColor(android.graphics.Color.BLUE);
					layLinha.addView(lblLocal);
					linha.addView(layLinha);
					return linha;
					
				} else {
					// Order row: stacks, top to bottom, number and value, date and counts, origin
					// and ERP export, ERP number, situation with the transmitted icon, and the
					// approval status.
					if (this.lista.get(position).getTipo() == PedidoResumoListagemItem.TIPO_PEDIDO){
						
						LinearLayout linha2 = new LinearLayout(context);
						linha2.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,				
				                ViewGroup.LayoutParams.WRAP_CONTENT));
						linha2.setOrientation(LinearLayout.VERTICAL);
						
						LinearLayout lytLinha = new LinearLayout(context);
						lytLinha.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,				
				                ViewGroup.LayoutParams.WRAP_CONTENT));
						lytLinha.setOrientation(LinearLayout.HORIZONTAL);
						
						WsLabel lblPedido= new WsLabel (context,"Pedido: ") ;
						
						aux = new StringBuffer();		
						aux.append(this.lista.get(position).getPedidoTO().getNumeroPedido());
						
						// numero do pedido limitado a 17 caracteres
						if(aux.length()>17){
							// For example, a 20-character number shows its first 17 characters
							// followed by "...".
							aux= new StringBuffer(aux.substring(0,17)+"...");
						}
						
						WsLabel txtPedido= new WsLabel (context,aux.toString());
						txtPedido.setTypeface(null, Typeface.NORMAL);
						
						
						LinearLayout lytValor = new LinearLayout(context);
						lytValor.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,				
				                ViewGroup.LayoutParams.WRAP_CONTENT));
						lytValor.setOrientation(LinearLayout.HORIZONTAL);
						// Right gravity pushes the order value to the right end of the first line.
						lytValor.setGravity(Gravity.RIGHT);
						
						
						aux = new StringBuffer();		
						aux.append(DecimalUtils.formatar(this.lista.get(position).getPedidoTO().getValorTotal(),1,true));

						WsLabel txtValor= new WsLabel (context,aux.toString());
						
						LinearLayout lytLinha2 = new LinearLayout(context);
						lytLinha2.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,				
				                ViewGroup.LayoutParams.WRAP_CONTENT));
						lytLinha2.setOrientation(LinearLayout.HORIZONTAL);
						
						aux = new StringBuffer();		
						aux.append(DateUtil.dateToString(this.lista.get(position).getPedidoTO().getData()));
						WsLabel lblData= new WsLabel (context,aux.toString()) ;
						lblData.setTypeface(null, Typeface.NORMAL);
						lblData.setGravity(Gravity.LEFT);
						
						lytLinha.addView(lblPedido);
						lytLinha.addView(txtPedido);
						lytValor.addView(txtValor);
						lytLinha.addView(lytValor);
						
						LinearLayout lytLinha3 = new LinearLayout(context);
						lytLinha3.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,				
				                ViewGroup.LayoutParams.WRAP_CONTENT));
						lytLinha3.setOrientation(LinearLayout.HORIZONTAL);
						lytLinha3.setGravity(Gravity.RIGHT);
						
						 // Reads as, e.g., "3 Produtos / 12 Itens" from the order's product and
						 // item counts.
						 aux = new StringBuffer();		
						 aux.append(this.lista.get(position).getPedidoTO().getNroProdutos());
						 aux.append(" Produtos"); 
						 aux.append(" / ");
						 aux.append(this.lista.get(position).getPedidoTO().getNroItens());
						 aux.append(" Itens");
						 
						 WsLabel lblProdutosItens= new WsLabel (context,aux.toString());
						 lblProdutosItens.setGravity(Gravity.RIGHT);
						 lblProdutosItens.setTypeface(null, Typeface.NORMAL);
						 
						 lytLinha3.addView(lblProdutosItens);
						 lytLinha2.addView(lblData);
						 lytLinha2.addView(lytLinha3);
							
						LinearLayout layoutSituacaoERP = new LinearLayout(context);
						layoutSituacaoERP.setOrientation(LinearLayout.HORIZONTAL);
						layoutSituacaoERP.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						
						//Origem
						WsLabel labelOrigem = new WsLabel(context);
						// A null origin becomes a single space, so the label still shows its
						// caption.
						String origem ="";
						if(this.lista.get(position).getPedidoTO().getOrigem()!=null)
							origem =this.lista.get(position).getPedidoTO().getOrigem();
						else
							origem = " ";
						
						// Three known origin codes are mapped to readable names; any other code is
						// shown as it is.
						if (origem.equals("SIM3GAND"))
							origem = "Android";
						else if (origem.equals("SIM3GWEB"))
							origem = "WEB";
						else if (origem.equals("SIM3GWIN"))
							origem = "Windows";	
						
						labelOrigem.setText(AppMessages.get("standard.pedido.origem")+": "+origem);
						
						// Origin and ERP export share the width of their line through the equal
						// weight 1.
						LayoutParams origemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1f);
						layoutSituacaoERP.addView(labelOrigem, origemParams);
						
						
						//Exportado ERP
						WsLabel labelExportadoERP = new WsLabel(context);
						String exportadoERP="";
						// Shows the localized yes or no message depending on whether the order was
						// exported to the ERP.
						if(this.lista.get(position).getPedidoTO().isExportadoERP()){							
							exportadoERP= AppMessages.get("sim");
						}else{
							exportadoERP= AppMessages.get("nao");
						}
						
						labelExportadoERP.setText(AppMessages.get("standard.pedido.exportado.erp")+": "+exportadoERP);
						
						LayoutParams exportadoERPParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1f);
						layoutSituacaoERP.addView(labelExportadoERP, exportadoERPParams);
						
												
						//Numero ERP
						WsLabel labelNumeroERP = new WsLabel(context);
						String numeroERP="";
						// A null ERP number is shown as a single space after the caption.
						if(this.lista.get(position).getPedidoTO().getERP()!=null)
							numeroERP=this.lista.get(position).getPedidoTO().getERP();
						else
							numeroERP = " ";							
						labelNumeroERP.setText(AppMessages.get("standard.pedido.numeropedidoerp")+": "+numeroERP);
						labelNumeroERP.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));							
								
						
						//Situacao
						LinearLayout layoutSituacaoEnviadoENaoTransmitido= new LinearLayout(context);
						layoutSituacaoEnviadoENaoTransmitido.setOrientation(LinearLayout.HORIZONTAL);
						layoutSituacaoEnviadoENaoTransmitido.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						
						
						WsLabel labelSituacao = new WsLabel(context);
						String situacao;
						if(this.lista.get(position).getPedidoTO().getSituacao()!=null)
							situacao =this.lista.get(position).getPedidoTO().getSituacao();
						else
							situacao = " ";
						// The caption is a fixed literal here, not a message looked up through
						// AppMessages; a null situation is shown as a single space.
						labelSituacao.setText("Situa\u00E7\u00E3o: "+situacao);
						
						LayoutParams situacaoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1f);
						
						layoutSituacaoEnviadoENaoTransmitido.addView(labelSituacao, situacaoParams);
						
						ImageView imgTransmitidoOuNao= new ImageView(getContext());
						imgTransmitidoOuNao.setAdjustViewBounds(true);
						layoutSituacaoEnviadoENaoTransmitido.addView(imgTransmitidoOuNao);
						
						
						PedidoResumoListagemTO pedidoTO = this.lista.get(position).pedidoTO;
						// Chooses the on or off transmitted icon from the order's transmitted
						// flag.
						if(pedidoTO.isTransmitido()){
							imgTransmitidoOuNao.setImageResource(R2.drawable.ic_pedido_transmitido_on_medio);
						}else{
							imgTransmitidoOuNao.setImageResource(R2.drawable.ic_pedido_transmitido_off_medio);
						}
						
							//Grafico STATUS
							RelativeLayout linhaStatus= new RelativeLayout(getContext());
							android.widget.RelativeLayout.LayoutParams relativeLayoutParamsLinha= new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);								
							linhaStatus.setLayoutParams(relativeLayoutParamsLinha);
							
							LinearLayout lRaiz = new LinearLayout(getContext());
							lRaiz.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
							lRaiz.setOrientation(LinearLayout.HORIZONTAL);
							
							LinearLayout lStatus = new LinearLayout(getContext());
							lStatus.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
							lStatus.setOrientation(LinearLayout.VERTICAL);
							
							TextView lblDataCarregamento = new TextView(getContext());
							lblDataCarregamento.setTextColor(android.graphics.Color.BLACK);
							lblDataCarregamento.setTypeface(null,Typeface.BOLD);
							lblDataCarregamento.setPadding(0, 0, 5, 0);
							lblDataCarregamento.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
							// When an envioService is set, the status caption uses the send
							// situation message; otherwise it uses the approval situation message.
							if (envioService != null) {
								lblDataCarregamento.setText(AppMessages.get("standard.pedido.tipo.situacao.envio")+":");
							} else {
								lblDataCarregamento.setText(AppMessages.get("cubo.parametro.filtro.tiposituacaoaprovacao")+":");
							}
							
							lStatus.addView(lblDataCarregamento);
							
							LinearLayout lIcone = new LinearLayout(getContext());
							lIcone.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);
							lIcone.setOrientation(LinearLayout.VERTICAL);
							
							ImageView imgCarga= new ImageView(getContext());
							imgCarga.setAdjustViewBounds(true);							
							lIcone.addView(imgCarga);
							
							
							
							lRaiz.addView(lStatus);
							lRaiz.addView(lIcone);
							
							
							
							// Approval code PD shows the yellow icon, AP the green one, and RP and
							// CA the red one; any other non-null code keeps the caption but leaves
							// the icon empty.
							if(this.lista.get(position).pedidoTO.getSglSituacaoAprovacao() != null) {
								if (this.lista.get(position).pedidoTO.getSglSituacaoAprovacao().equals("PD")) {
									imgCarga.setImageResource(R2.drawable.ic_semaforo_amarelo_medio);
								} else if (this.lista.get(position).pedidoTO.getSglSituacaoAprovacao().equals("AP")) {
									imgCarga.setImageResource(R2.drawable.ic_semaforo_verde_medio);
								} else if (this.lista.get(position).pedidoTO.getSglSituacaoAprovacao().equals("RP")) {
									imgCarga.setImageResource(R2.drawable.ic_semaforo_vermelho_medio);
								} else if (this.lista.get(position).pedidoTO.getSglSituacaoAprovacao().equals("CA")) {
									imgCarga.setImageResource(R2.drawable.ic_semaforo_vermelho_medio);
								}
							} else {
								// With no approval code, both the caption and the icon are hidden,
								// so the status line takes no space.
								lStatus.setVisibility(View.GONE);
								lIcone.setVisibility(View.GONE);
							}
							
							linhaStatus.addView(lRaiz);
							//Grafico STATUS FIM

							linha2.addView(lytLinha);
							linha2.addView(lytLinha2);
							
							linha2.addView(layoutSituacaoERP);
							linha2.addView(labelNumeroERP);		
							
							linha2.addView(layoutSituacaoEnviadoENaoTransmitido);
							
							linha2.addView(linhaStatus);
							linha.addView(linha2);
							return linha;
					}
				}
				
			}
						
		}
		// Reached for an empty list or for a row type that matches none of the three checks, and
		// returns an empty row.
		linha.addView(layLinha);
		return linha;
	}

}
