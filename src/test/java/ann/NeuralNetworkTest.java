/*
 * Checks that networks built from genes compute the sigmoid of weighted sums through hidden
 * neurons: once for hand-written genes whose hidden neuron 28 has an id above the output neuron
 * 27, and once by turning a freshly built network into genes and loading them back, which must
 * give the same output for the same input.
 */
package ann;

import static org.junit.Assert.assertEquals;

import ga.Chromosome;
import ga.Gene;
import java.util.Random;
import org.junit.Test;
import utils.Utility;

public class NeuralNetworkTest {

    private static double sig(double x) {
        return 1 / (1 + Math.exp(-x));
    }

    @Test
    public void chromosomeWithLaterHiddenNodeAndBiasGenesComputesItsWeights() {
        Chromosome c = new Chromosome();
        // Hidden 26 sums 0.5*2 + 0.25*1 = 1.25 and hidden 28 sums -1.5*1 + 0.75 = -0.75, so output
        // 27 is sig(2*sig(-0.75) + 1*sig(1.25) - 0.5); input 25 is set to 1 but has no gene, so it
        // adds nothing.
        c.genes.add(new Gene(1, 26, 1, 0.5));
        c.genes.add(new Gene(2, 28, 2, -1.5));
        c.genes.add(new Gene(28, 27, 3, 2.0));
        c.genes.add(new Gene(26, 27, 4, 1.0));
        c.genes.add(new Gene(0, 26, 5, 0.25));
        c.genes.add(new Gene(0, 28, 6, 0.75));
        c.genes.add(new Gene(0, 27, 7, -0.5));
        NeuralNetwork nn = Utility.loadPlayer1(c);

        double[] input = new double[25];
        input[0] = 2;
        input[1] = 1;
        input[24] = 1;
        nn.setInput(input);
        nn.compute();

        assertEquals(sig(2 * sig(-1.5 + 0.75) + sig(1 + 0.25) - 0.5), nn.getOutput()[0], 1e-9);
    }

    @Test
    public void randomNetworkReadAsGenesRebuildsTheSameNetwork() {
        // Neuron ids come from a static counter shared by every network in this JVM, so it is
        // reset first; otherwise the id check below would depend on which tests ran before.
        Neuron.resetCounter();
        NeuralNetwork original = new NeuralNetwork(25, 1, 1, true);
        Chromosome c = new Chromosome();
        c.genes = original.fromConnectionToGene();
        assertEquals(53, c.genes.size());
        assertEquals(53, original.getTotConnections());
        assertEquals(1, original.getInputNeuron(1).id);

        double[] input = new double[25];
        // The fixed seed gives the same inputs on every run, each 0, 1 or 2.
        Random rand = new Random(7);
        for (int i = 0; i < input.length; i++)
            input[i] = rand.nextInt(3);
        original.setInput(input);
        original.compute();
        NeuralNetwork rebuilt = Utility.loadPlayer1(c);
        rebuilt.setInput(input);
        rebuilt.compute();

        assertEquals(original.getOutput()[0], rebuilt.getOutput()[0], 1e-12);
    }
}
