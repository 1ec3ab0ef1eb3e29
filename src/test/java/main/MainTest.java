/*
 * Runs Main as a separate JVM against an in-process GameServer and a scripted opponent thread, so
 * a game goes through real sockets and serialized actions. The opponent picks random legal
 * successor boards from a seeded Random, turns each into an action by comparing cells, and after
 * each of Main's moves asserts that the new board equals the one Main's stored network would
 * choose from the board before. play ties the three together and returns the server's closing
 * line, which the tests check for a win or a disconnection; a last test starts Main where the
 * network files are absent.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ann.NeuralNetwork;
import it.unibo.ai.didattica.mulino.actions.Phase1Action;
import it.unibo.ai.didattica.mulino.actions.Phase2Action;
import it.unibo.ai.didattica.mulino.actions.PhaseFinalAction;
import it.unibo.ai.didattica.mulino.domain.State;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import server.GameServer;
import utils.BoardModel;
import utils.FittestOrganism;
import utils.Utility;

public class MainTest {

    /**
     * Uses the java binary and classpath of this JVM, so the child runs the same compiled Main and
     * stubs; side is Main's only argument, "w" or "b" in these tests.
     */
    private static ProcessBuilder main(String side) {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "main.Main", side);
    }

    /**
     * Reads a serialized FittestOrganism by relative path, so the .dat files must sit in the
     * working directory, and builds a network from its fit chromosome.
     */
    private static NeuralNetwork network(String file) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return Utility.loadPlayer1(((FittestOrganism) in.readObject()).fit);
        }
    }

    /** The board that Main's network picks for player from the State before its move. */
    private static byte[][] networkPick(State before, byte player) throws Exception {
        BoardModel board = Main.convertToBoard(before.getBoard());
        int whites = Collections.frequency(before.getBoard().values(), State.Checker.WHITE);
        int blacks = Collections.frequency(before.getBoard().values(), State.Checker.BLACK);
        // Phase 3 is taken when either colour is down to three checkers outside placing, as the
        // server does for FINAL; phases 2 and 3 share the second network file.
        int phase = before.getCurrentPhase() == State.Phase.FIRST ? 1 : whites == 3 || blacks == 3 ? 3 : 2;
        NeuralNetwork network = network(phase == 1 ? "mulinetor_fase1.dat" : "mulinetor_fase2.dat");
        double[] input = new double[25];
        // Cell k is row k/4, column k%4 of the 6x4 board, so k=5 is row 1, column 1; the last
        // input is the side to move.
        for (int k = 0; k < 24; k++)
            input[k] = board.getBoard()[k / 4][k % 4];
        input[24] = player;
        network.setInput(input);
        network.compute();
        ArrayList<BoardModel> moves = board.generaMossePossibili(phase, player);
        // The sigmoid output lies strictly between 0 and 1, so the index stays within 0..size-1;
        // with 5 moves and output 0.3 the index is ceil(1.2) = 2.
        return moves.get((int) Math.ceil(network.getOutput()[0] * (moves.size() - 1))).getBoard();
    }

    /**
     * Plays one side with random legal successor boards until the server ends the game, or leaves
     * at the first State of phase quitAt; checks that each of Main's moves is its network's pick.
     */
    private static Void opponent(int port, byte me, long seed, State.Phase quitAt) throws Exception {
        Random random = new Random(seed);
        State.Checker own = me == 1 ? State.Checker.WHITE : State.Checker.BLACK;
        try (Socket socket = new Socket("localhost", port)) {
            // The output stream is made and flushed before the input stream because
            // ObjectInputStream's constructor blocks until it reads the peer's header; the server
            // builds its streams in the same order.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.flush();
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            State previous = null;
            // The server sends the opening State and then one after every move, so turns alternate
            // on each State read; white moves first, so a white opponent starts on its turn.
            for (boolean myTurn = me == 1; ; myTurn = !myTurn) {
                State state = (State) in.readObject();
                // Returning closes the socket, which makes the server end with a disconnection;
                // with quitAt null this never happens here.
                if (state.getCurrentPhase() == quitAt)
                    return null;
                // On our turn the State just read follows Main's move and previous is the State
                // Main moved from; the opening State has no previous because no move came before
                // it. Main's player number is 3 - me.
                if (myTurn && previous != null)
                    assertArrayEquals(networkPick(previous, (byte) (3 - me)), Main.convertToBoard(state.getBoard()).getBoard());
                previous = state;
                int mine = Collections.frequency(state.getBoard().values(), own);
                int theirs = 24 - mine - Collections.frequency(state.getBoard().values(), State.Checker.EMPTY);
                // The server stops after sending a State in which a side has fewer than three
                // checkers outside placing, so no further State would come.
                if (state.getCurrentPhase() != State.Phase.FIRST && Math.min(mine, theirs) < 3)
                    return null;
                if (!myTurn)
                    continue;
                // Only this side's own count decides jumping here, whereas networkPick takes phase
                // 3 when either side has three.
                int phase = state.getCurrentPhase() == State.Phase.FIRST ? 1 : mine == 3 ? 3 : 2;
                BoardModel board = Main.convertToBoard(state.getBoard());
                ArrayList<BoardModel> moves = board.generaMossePossibili(phase, me);
                byte[][] before = board.getBoard(), after = moves.get(random.nextInt(moves.size())).getBoard();
                String from = null, to = null, removed = null;
                // Diffing the two boards recovers the action: the cell that turns into ours is the
                // destination, the one that stops being ours is the source, and any other change
                // is the captured opponent checker; from and removed stay null when no such cell
                // exists, and the server reads a null removal as none.
                for (int i = 0; i < 6; i++)
                    for (int j = 0; j < 4; j++)
                        if (before[i][j] != after[i][j]) {
                            if (after[i][j] == me)
                                to = Main.convert(i, j);
                            else if (before[i][j] == me)
                                from = Main.convert(i, j);
                            else
                                removed = Main.convert(i, j);
                        }
                if (phase == 1) {
                    Phase1Action put = new Phase1Action();
                    put.setPutPosition(to);
                    put.setRemoveOpponentChecker(removed);
                    out.writeObject(put);
                } else {
                    // PhaseFinalAction extends Phase2Action, so the same setters serve jumps.
                    Phase2Action move = phase == 3 ? new PhaseFinalAction() : new Phase2Action();
                    move.setFrom(from);
                    move.setTo(to);
                    move.setRemoveOpponentChecker(removed);
                    out.writeObject(move);
                }
                out.flush();
            }
        }
    }

    /** Plays Main against the opponent through the server; Main must exit 0. Returns how the game ended. */
    private static String play(String side, long seed, State.Phase quitAt) throws Exception {
        // The server binds both ports in its constructor, so Main and the opponent can connect
        // before play starts accepting.
        GameServer server = new GameServer();
        ExecutorService threads = Executors.newFixedThreadPool(2);
        Future<String> end = threads.submit(server::play);
        boolean white = side.equals("w");
        // The opponent takes the other colour's port and number: with Main as white the opponent
        // is black, byte 2, on blackSocket.
        Future<Void> opponent = threads.submit(() -> opponent(white ? Main.blackSocket : Main.whiteSocket, (byte) (white ? 2 : 1), seed, quitAt));
        Process player = main(side).inheritIO().start();
        try {
            // The opponent returns at the game's end or on quitting; Main then has 10 seconds to
            // exit and the server 10 more to return its line, and finally kills the child and
            // interrupts the threads even when an assertion fails.
            opponent.get(60, TimeUnit.SECONDS);
            assertTrue(player.waitFor(10, TimeUnit.SECONDS));
            assertEquals(0, player.exitValue());
            return end.get(10, TimeUnit.SECONDS);
        } finally {
            player.destroyForcibly();
            threads.shutdownNow();
        }
    }

    @Test
    public void playsAWholeGameAsWhite() throws Exception {
        // The fixed seed fixes the opponent's random choices; a refusal or a disconnection would
        // not end with " wins".
        String end = play("w", 74, null);
        assertTrue(end, end.endsWith(" wins"));
    }

    @Test
    public void playsAWholeGameAsBlack() throws Exception {
        String end = play("b", 2, null);
        assertTrue(end, end.endsWith(" wins"));
    }

    @Test
    public void leavesTheGameWhenTheServerClosesTheConnection() throws Exception {
        // With Main as white, the opponent leaves on the opening State; with Main as black, it
        // leaves on the first SECOND State, after placing. Main must still exit with status 0 in
        // both cases.
        assertTrue(play("w", 1, State.Phase.FIRST).startsWith("a player disconnected"));
        assertTrue(play("b", 1, State.Phase.SECOND).startsWith("a player disconnected"));
    }

    @Test
    public void withoutNetworkFilesReportsTheError() throws Exception {
        // An empty temporary directory as Main's working directory leaves the relatively named
        // network files unfound; stderr is merged so the message is read from one stream, read to
        // its end before waiting.
        Path empty = Files.createTempDirectory("mulinetor");
        Process player = main("w").directory(empty.toFile()).redirectErrorStream(true).start();
        String output = new String(player.getInputStream().readAllBytes());
        assertTrue(player.waitFor(10, TimeUnit.SECONDS));
        assertTrue(output, output.contains("ERROR LOADING FROM FILES"));
    }
}
