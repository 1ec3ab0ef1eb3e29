package ann;

/**
 * A weighted link from one neuron's output to another neuron's input.
 */
public class Connection {

    static int counter = 0;        //connections made since the last reset

    private final Neuron fromNeuron;
    private final Neuron toNeuron;
    private double weight;

    public Connection(Neuron fromNeuron, Neuron toNeuron) {
        this.fromNeuron = fromNeuron;
        this.toNeuron = toNeuron;
        counter++;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public Neuron getFromNeuron() {
        return fromNeuron;
    }

    public Neuron getToNeuron() {
        return toNeuron;
    }
}
