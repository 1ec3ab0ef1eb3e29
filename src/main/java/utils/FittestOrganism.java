package utils;

import ga.Chromosome;

import java.io.Serializable;

/**
 * Serializing this also writes fit, so Chromosome has to be serializable as well.
 */
public class FittestOrganism implements Serializable{

	public static final long serialVersionUID = 1L;
	
	public double fitness = 0;		//the fitness of the fittest organism
	public int generation = 0;		//the generation where the fittest organism has produced
	public int specie = 0;			//the ID of specie where the fittest organism belongs
	public Chromosome fit = new Chromosome(-1);	//the better Chromosome during the GA progress

	public FittestOrganism() {
		super();
	}

}
