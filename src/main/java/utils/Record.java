package utils;

import java.io.Serializable;

/*
 * this class is used to record the all Connections in a generation in order to assign
 * equal ID to each equal Connection
 */

public class Record implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public int node_in, node_out, innovation_number;


	public Record(int id_in, int id_out, int innovation){
		this.node_in = id_in;
		this.node_out = id_out;
		this.innovation_number = innovation;
	}

	/**
	 * Equal only when both node ids and the innovation number match.
	 */
	@Override
	public boolean equals(Object other){
		if(((Record)other).innovation_number == this.innovation_number && ((Record)other).node_in == this.node_in 
				&& ((Record)other).node_out == this.node_out){
			return true;
		}
		else 
			return false;
	}
}
