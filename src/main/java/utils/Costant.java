package utils;

/**
 * Node ids follow from these counts: 0 is the bias, 1 to 25 are inputs, 26 is the initial hidden
 * range, 27 is the output, and ids above 27 are hidden nodes added later.
 */
public class Costant {

//	settings for ga
	public static final int populationSize = 200;			//the number of organisms per generation
	public static final int max_initial_species = 2;		//the maximum number of species
	public static final double prob_initial_connection = .2;// the probability of connection between neuron in startup mode
	public static final boolean fittestOfAllGenerations = false;		//set it to true if you want to see the best Chromosome during all generation
	
//	settings for mutation
	public static final double mutateWeightRate = .05; 	// the probability to add a weight mutation to each gene	
	public static final double weightMutPower = 1.25;	// the boundary for weight mutation between -power and +power
	public static final double mutateLinkRate = .05;		// how often a link will be created between 2 randomly choose node 
	public static final double mutateAddNode = .015;		// how often a new hidden node wiil be add for each genome
	public static final double crossOverRate = .55;			// the probability to perform cross-over
	
//	settings for initial network topology
	public static final int inputNodes = 25;			// number of input Nodes
	public static final int hiddenNodes = 1;			// number of hidden layer
	public static final int maxHiddenNodes = 10;		// max number of hidden Nodes per layer 
	public static final int outputNodesPhase = 1;		// number of output node
	
//	settings for speciation
	public static final double disjoint_coeff = 1.0;	// disjoint coefficient
	public static final double excess_coeff = 1.0;		// excess coefficient
	public static final double mutdiff_coeff = 0.4;		// mutation difference coefficient
	public static final double compat_threshold = 4.0;	// the threshold to decide whether two genomes belong to the same species   
}
