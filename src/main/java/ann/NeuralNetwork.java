package ann;

import ga.Gene;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

//NEURAL NETWORK CLASS
public class NeuralNetwork {

    final DecimalFormat df;
    final int[] layers;         //Layers; first - input layer, last - output layer
    final boolean isTrained = false;           //variable that indicates if the neural netowrk has been trained
    final Random rand = new Random();          //Rand variable for random object

    public final ArrayList<Neuron> inputLayer = new ArrayList<>();
    public final ArrayList<Neuron> hiddenLayer = new ArrayList<>();
    public final ArrayList<Neuron> outputLayer = new ArrayList<>();
    public final Neuron bias = new Neuron();
    final int randomWeightMultiplier = 1;                                   //默认=1
    final double epsilon = 0.00000000001;
    final double learningRate = 0.9f;      //Learning rate (alpha)			//default:0.9
    final double momentum = 0.7f;          //Momentum(default 0.7)			//default:0.7
    double[][] inputs;                   //Inputs for training
    double[][] expectedOutputs;          //Expected outputs for training
    double[][] resultOutputs;            //result outputs from traning besed on input
    double[] output;                //Output

    final HashMap<String, Double> weightUpdate = new HashMap<>(); //Network weight updates hashmap information, key: weight name, val: weight delta


    //Default constructor that creates the neural network
    //@param nInput number of input neutrons
    //@param nHidden number of hidden neutrons
    //@param nOutput number of output neutrons
    //@param withConnections :false if don't weights' connections are allocated, true if they are
    public NeuralNetwork(int nInput, int nHidden, int nOutput, boolean withConnections) {
        layers = new int[] {nInput, nHidden, nOutput};
        df = new DecimalFormat("#.0#");
        if(withConnections){
            for (int i = 0; i < layers.length; i++) {
                if (i == 0) {        										 //Created input layer
                    for (int j = 0; j < layers[i]; j++) {
                        Neuron neuron = new Neuron();
                        inputLayer.add(neuron);
                    }
                }
                else if (i == 1) {      									 //Created hidden layer
                    for (int j = 0; j < layers[1]; j++) {
                        Neuron neuron = new Neuron();
                        neuron.addInConnectionsS(inputLayer,true);
                        neuron.addBiasConnection(bias);
                        hiddenLayer.add(neuron);
                    }
                }
                else if (i == 2) {  										 //Created output layer
                    for(int j = 0; j < layers[i]; j++){
                        Neuron neuron = new Neuron();
                        neuron.addInConnectionsS(hiddenLayer,true);
                        neuron.addInConnectionsS(inputLayer,true);
                        neuron.addBiasConnection(bias);
                        outputLayer.add(neuron);
                    }
                }
                else {
                    System.out.println("!Error NeuralNetwork init");
                }
            }

            //Initialize Weights
            for(Neuron neuron : hiddenLayer) {
                ArrayList<Connection> connections = neuron.getAllInConnections();
                for(Connection conn : connections) {
                    double newWeight = getRandom();
                    conn.setWeight(newWeight);
                }
            }
            for(Neuron neuron : outputLayer) {
                ArrayList<Connection> connections = neuron.getAllInConnections();
                for(Connection conn : connections) {
                    double newWeight = getRandom();
                    conn.setWeight(newWeight);
                }
            }

            Neuron.counter = 0;
            Connection.counter = 0;
        }
        else{

            for (int i = 0; i < layers.length; i++) {
                if (i == 0) {        //Created input layer
                    for (int j = 0; j < layers[i]; j++) {
                        Neuron neuron = new Neuron();
                        inputLayer.add(neuron);
                    }
                } else {
                    if (i == 1) {      //Created hidden layer
                        for (int j = 0; j < layers[i]; j++) {
                            Neuron neuron = new Neuron();
                            neuron.addBiasConnection(bias);
                            hiddenLayer.add(neuron);


                        }
                    }
                    else {
                        if (i == 2) {   //Created output layer
                            for (int j = 0; j < layers[i]; j++) {
                                Neuron neuron = new Neuron();
                                neuron.addBiasConnection(bias);
                                outputLayer.add(neuron);

                            }
                        } else {
                            System.out.println("!Error NeuralNetwork init");
                        }
                    }
                }
            }
        }
    }



    //获得神经网络中连接的总个数
    public int getTotConnections(){
        int tot=0;
        for(Neuron n:inputLayer){
            tot+=n.getAllInConnections().size();
        }
        for(Neuron n:hiddenLayer){
            tot+=n.getAllInConnections().size();
        }
        for(Neuron n:outputLayer){
            tot+=n.getAllInConnections().size();
        }
        return tot;
    }

    //将网络中的连接转换为一组gene
    public ArrayList<Gene> fromConnectionToGene(){
        ArrayList<Gene> genes=new ArrayList<>();
        for(Neuron n:inputLayer){
            for(Connection c :n.getAllInConnections()){
                Gene gene=new Gene(c.getFromNeuron().id,c.getToNeuron().id,1,c.getWeight());
                if(!genes.contains(gene)){
                    genes.add(gene);
                }
            }
        }
        for(Neuron n:hiddenLayer){
            for(Connection c :n.getAllInConnections()){
                Gene gene=new Gene(c.getFromNeuron().id,c.getToNeuron().id,1,c.getWeight());
                if(!genes.contains(gene)){
                    genes.add(gene);
                }
            }
        }
        for(Neuron n:outputLayer){
            for(Connection c :n.getAllInConnections()){
                Gene gene=new Gene(c.getFromNeuron().id,c.getToNeuron().id,1,c.getWeight());
                if(!genes.contains(gene)){
                    genes.add(gene);
                }
            }
        }
        return genes;
    }

    //获得指定id对应的神经元(Input Layer)

    public Neuron getInputNeuron(int id){
        for(Neuron n:inputLayer){
            if(n.id==id)
                return n;
        }
        return null;
    }

    //SET TRAINING INPUT 设置训练网络初始输入
    public void setTrainingInput(double[][] inputs){
        this.inputs = inputs.clone();
    }

    //SEt Expected output
    public void setExpectedOuput(double[][] expectedOutputs){
        this.expectedOutputs = expectedOutputs;
    }

    //获得随机权重
    double getRandom() {
        return randomWeightMultiplier * (rand.nextDouble() * 10f - 5f);
    }

    //Feed forward pattern to neural network
    public void setInput(double inputs[]){
        for(int i = 0; i < inputLayer.size(); i++) {
            inputLayer.get(i).setOutput(inputs[i]);
        }
    }

    //GET OUTPUT FROM NEURAL NETWORK
    //@return output values from neural network
    public double[] getOutput(){
        double[] outputs = new double[outputLayer.size()];
        for(int i = 0; i < outputLayer.size(); i++) {
            outputs[i] = outputLayer.get(i).getOutput();
        }
        return outputs;
    }

    public void compute(){

        for(Neuron n:outputLayer)
            n.calculateOutput();
    }
}
