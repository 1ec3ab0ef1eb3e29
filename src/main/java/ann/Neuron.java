package ann;

import java.util.ArrayList;

/**
 * A neuron takes the next id, so after resetCounter() a network's bias is 0 and its inputs,
 * hidden and output neurons follow in the order they are made (see utils/Costant.java).
 */
public class Neuron {

    static int counter = 0;
    public int id = counter++;

    private final ArrayList<Connection> inConnections = new ArrayList<>();
    private double output;

    public static void resetCounter() {
        counter = 0;
    }

    //links every neuron of the list to this one; nothing is linked when withConnections is false
    public void addInConnectionsS(ArrayList<Neuron> neurons, boolean withConnections) {
        if (!withConnections)
            return;
        for (Neuron n : neurons)
            addInConnection(new Connection(n, this));
    }

    //the bias neuron always outputs 1, so its link adds just its weight
    public void addBiasConnection(Neuron bias) {
        bias.setOutput(1);
        addInConnection(new Connection(bias, this));
    }

    public void addInConnection(Connection conn) {
        inConnections.add(conn);
    }

    public ArrayList<Connection> getAllInConnections() {
        return inConnections;
    }

    //logistic sigmoid of the weighted sum of the sources; a source with links of its own
    //(a hidden neuron) is computed first
    public void calculateOutput() {
        double sum = 0;
        for (Connection conn : inConnections) {
            Neuron from = conn.getFromNeuron();
            if (!from.getAllInConnections().isEmpty())
                from.calculateOutput();
            sum += conn.getWeight() * from.getOutput();
        }
        output = 1 / (1 + Math.exp(-sum));
    }

    public double getOutput() {
        return output;
    }

    public void setOutput(double output) {
        this.output = output;
    }
}
