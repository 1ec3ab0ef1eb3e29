/*
 * Builds a runnable NeuralNetwork from a Chromosome by walking its genes in order and wiring
 * neurons by id. Id 0 is the bias, 1 to 25 are inputs, 26 is the starting hidden node, 27 is the
 * output, and any id above 27 is a hidden node added later. Each connection gene creates a
 * Connection on its target neuron, creating a hidden neuron on first sight. Bias genes only
 * reweight bias links that already exist.
 */
package utils;

import ann.Connection;
import ann.NeuralNetwork;
import ann.Neuron;

import ga.Chromosome;
import ga.Gene;

import java.util.ArrayList;

public class Utility {
	
	public static int p2Id = 0;

	public static ArrayList<Integer> alreadyLoaded = new ArrayList<Integer>();
	
	public Utility() {
		super();
	}
	
	/**
	 * Returns a freshly built network on each call, so weights changed on one network never reach
	 * another.
	 */
	public static NeuralNetwork loadPlayer1(Chromosome c){
		
		return loadNeuralNetwork(c);
	}
	
	private static NeuralNetwork loadNeuralNetwork(Chromosome c) {
		
		// Resets Neuron's shared counter before the constructor makes the fixed neurons, because
		// the lookups below find those neurons by id.
		Neuron.resetCounter();
		NeuralNetwork nn = new NeuralNetwork(Costant.inputNodes, Costant.hiddenNodes, Costant.outputNodesPhase, false);
		Neuron neuron = null;
		for(Gene g:c.genes){
			// Source is an input neuron. A gene whose target is also an input, for example 3 to 5,
			// matches no branch below and is skipped.
			if(g.id_in_node!=0 && g.id_in_node<=Costant.inputNodes){		
				Neuron from = null;
				for(int i=0; i<nn.inputLayer.size();i++){
					if(nn.inputLayer.get(i).id == g.id_in_node){
						from = nn.inputLayer.get(i);
						break;
					}
				}
				// Target is hidden: either id 26, or an id above 27 such as 30.
				if(g.id_out_node> Costant.inputNodes && g.id_out_node <= (Costant.inputNodes+Costant.hiddenNodes) || g.id_out_node > (Costant.inputNodes+Costant.hiddenNodes+Costant.outputNodesPhase)){
					if(g.id_out_node> (Costant.inputNodes+Costant.hiddenNodes)){
						boolean make = true;
						for(Neuron n:nn.hiddenLayer){
							if(n.id == g.id_out_node){
								make = false;
								break;
							}
						}
						// Each added hidden neuron is created once, with its bias link, so a bias
						// gene can reweight that link later.
						if(make){
							neuron = new Neuron();
							neuron.id = g.id_out_node;
							neuron.addBiasConnection(nn.bias);
							nn.hiddenLayer.add(neuron);
						}
					}
					Neuron to = null;
					for(Neuron n:nn.hiddenLayer){
						if(n.id == g.id_out_node){
							to=n;
							break;
						}
					}
					Connection conn = new Connection(from, to);
					conn.setWeight(g.weight);
					to.addInConnection(conn);
				}
				else if(g.id_out_node> (Costant.inputNodes+Costant.hiddenNodes) && g.id_out_node <= (Costant.inputNodes+Costant.hiddenNodes+Costant.outputNodesPhase)){
					// Target is the single output neuron, id 27.
					Neuron to = null;
					for(Neuron n:nn.outputLayer){
						if(n!=null && n.id == g.id_out_node){
							to=n;
							break;
						}
					}
					Connection conn = new Connection(from, to);
					conn.setWeight(g.weight);
					to.addInConnection(conn);
				}
			}
			else if(g.id_in_node!=0 && (g.id_in_node> Costant.inputNodes && g.id_in_node <= (Costant.inputNodes+Costant.hiddenNodes) || g.id_in_node > (Costant.inputNodes+Costant.hiddenNodes+Costant.outputNodesPhase))){		
				// Source is hidden, so an added hidden source such as 30 is created here if no
				// earlier gene made it. Genes whose source is the output neuron match no branch
				// and add nothing.
				if(g.id_in_node> (Costant.inputNodes+Costant.hiddenNodes)){
					boolean make = true;
					for(Neuron n:nn.hiddenLayer){
						if(n.id == g.id_in_node){
							make = false;
							break;
						}
					}
					if(make){
						neuron = new Neuron();
						neuron.id = g.id_in_node;
						neuron.addBiasConnection(nn.bias);
						nn.hiddenLayer.add(neuron);
					}
				}
				Neuron from = null;
				for(int i=0; i<nn.hiddenLayer.size();i++){
					if(nn.hiddenLayer.get(i).id == g.id_in_node){
						from = nn.hiddenLayer.get(i);
						break;
					}
				}
				// Hidden to output. The inner check repeats this one, so it always holds here.
				if(g.id_out_node> (Costant.inputNodes+Costant.hiddenNodes) && g.id_out_node <= (Costant.inputNodes+Costant.hiddenNodes+Costant.outputNodesPhase)){
					if(g.id_out_node> (Costant.inputNodes+Costant.hiddenNodes) && g.id_out_node <= (Costant.inputNodes+Costant.hiddenNodes+Costant.outputNodesPhase)){
						Neuron to = null;
						for(Neuron n:nn.outputLayer){
							if(n.id == g.id_out_node){
								to=n;
								break;
							}
						}
						Connection conn = new Connection(from, to);
						conn.setWeight(g.weight);
						to.addInConnection(conn);
					}
				}
				else{
					// Hidden to hidden, for example 30 to 31: the target is created on first
					// sight, like the source above.
					if(g.id_out_node> (Costant.inputNodes+Costant.hiddenNodes)){
						boolean make = true;
						for(Neuron n:nn.hiddenLayer){
							if(n.id == g.id_out_node){
								make = false;
								break;
							}
						}
						if(make){
							neuron = new Neuron();
							neuron.id = g.id_out_node;
							neuron.addBiasConnection(nn.bias);
							nn.hiddenLayer.add(neuron);
						}
					}
					Neuron to = null;
					for(Neuron n:nn.hiddenLayer){
						if(n.id == g.id_out_node){
							to=n;
							break;
						}
					}
					Connection conn = new Connection(from, to);
					conn.setWeight(g.weight);
					to.addInConnection(conn);
				}
			}
			// Bias genes add no connection. They only overwrite the weight of a bias link already
			// on the target, so a hidden node that a later gene creates is not found yet. Hidden
			// nodes added later (ids above the output) are looked up in the hidden layer.
			if(g.id_in_node==0){
				//update weight bias
				if(g.id_out_node<=(Costant.inputNodes+Costant.hiddenNodes) || g.id_out_node > (Costant.inputNodes+Costant.hiddenNodes+Costant.outputNodesPhase)){
					// Targets at or below 26, or above 27, are searched among hidden neurons. Only
					// links from id 0 change weight, and an input-range target matches nothing.
					for(int i=0; i<nn.hiddenLayer.size();i++){
						for(Connection c1: nn.hiddenLayer.get(i).getAllInConnections()){
							if(c1.getToNeuron().id == g.id_out_node && c1.getFromNeuron().id == 0) c1.setWeight(g.weight);
						}
					}
				}
				else if(g.id_out_node>(Costant.inputNodes+Costant.hiddenNodes)){
					for(int i=0; i<nn.outputLayer.size();i++){
						for(Connection c1: nn.outputLayer.get(i).getAllInConnections()){
							if(c1.getToNeuron().id == g.id_out_node && c1.getFromNeuron().id == 0) c1.setWeight(g.weight);
						}
					}
				}
			}
		}
		// Neurons that no gene touched stay in the network with only the links the constructor
		// gave them.
		return nn;
	}
	
}
