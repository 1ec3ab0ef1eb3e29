/*
 * Holds a serializable list of genes and an id, which comes from a static counter unless a
 * constructor is given one.
 */
package ga;

import java.io.Serializable;
import java.util.ArrayList;

public class Chromosome implements Serializable {

    private static final long serialVersionUID = 1L;
    public ArrayList<Gene> genes = new ArrayList<>();
    private static int cont = 0 ;
    public int id ;

    public Chromosome() {
        this.id = cont++;
    }
    public Chromosome(int id){
        this.id = id ;
    }

}
