/*
 * Serializable connection record with input and output node ids, a weight and an innovation
 * number; two genes are equal when both node ids match, whatever their weights or innovation
 * numbers.
 */
package ga;

import java.io.Serializable;

public class Gene  implements Serializable{

    private static final long serialVersionUID = 1L;
    public int id_in_node;
    public int id_out_node;
    public double weight;
    public int innovation_number;

    public Gene(int id_in, int id_out, int innovation_number,double weight) {
        this.id_in_node = id_in;
        this.id_out_node = id_out;
        this.weight=weight;
        this.innovation_number = innovation_number;
    }

    @Override
    public boolean equals(Object obj) {
        if( ((Gene) obj).id_in_node == this.id_in_node && ((Gene) obj).id_out_node == this.id_out_node )
            return true ;
        return false;
    }

}
