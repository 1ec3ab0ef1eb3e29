package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.unibo.ai.didattica.mulino.actions.Phase1Action;
import it.unibo.ai.didattica.mulino.actions.Phase2Action;
import it.unibo.ai.didattica.mulino.actions.PhaseFinalAction;
import it.unibo.ai.didattica.mulino.domain.State;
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

public class MainTest {

    private static ProcessBuilder main(String side) {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        return new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "main.Main", side);
    }

    /** Plays one side with random legal successor boards until the server ends the game. */
    private static Void opponent(int port, byte me, long seed) throws Exception {
        Random random = new Random(seed);
        State.Checker own = me == 1 ? State.Checker.WHITE : State.Checker.BLACK;
        try (Socket socket = new Socket("localhost", port)) {
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.flush();
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            for (boolean myTurn = me == 1; ; myTurn = !myTurn) {
                State state = (State) in.readObject();
                int mine = Collections.frequency(state.getBoard().values(), own);
                int theirs = 24 - mine - Collections.frequency(state.getBoard().values(), State.Checker.EMPTY);
                if (state.getCurrentPhase() != State.Phase.FIRST && Math.min(mine, theirs) < 3)
                    return null;
                if (!myTurn)
                    continue;
                int phase = state.getCurrentPhase() == State.Phase.FIRST ? 1 : mine == 3 ? 3 : 2;
                BoardModel board = Main.convertToBoard(state.getBoard());
                ArrayList<BoardModel> moves = board.generaMossePossibili(phase, me);
                byte[][] before = board.getBoard(), after = moves.get(random.nextInt(moves.size())).getBoard();
                String from = null, to = null, removed = null;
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

    private static void playsAWholeGame(String side, long seed) throws Exception {
        GameServer server = new GameServer();
        ExecutorService threads = Executors.newFixedThreadPool(2);
        Future<String> end = threads.submit(server::play);
        boolean white = side.equals("w");
        Future<Void> opponent = threads.submit(() -> opponent(white ? Main.blackSocket : Main.whiteSocket, (byte) (white ? 2 : 1), seed));
        Process player = main(side).inheritIO().start();
        try {
            assertTrue(end.get(60, TimeUnit.SECONDS), end.get().endsWith(" wins"));
            opponent.get(10, TimeUnit.SECONDS);
            assertTrue(player.waitFor(10, TimeUnit.SECONDS));
            assertEquals(0, player.exitValue());
        } finally {
            player.destroyForcibly();
            threads.shutdownNow();
        }
    }

    @Test
    public void playsAWholeGameAsWhite() throws Exception {
        playsAWholeGame("w", 74);
    }

    @Test
    public void playsAWholeGameAsBlack() throws Exception {
        playsAWholeGame("b", 2);
    }

    @Test
    public void withoutNetworkFilesReportsTheError() throws Exception {
        Path empty = Files.createTempDirectory("mulinetor");
        Process player = main("w").directory(empty.toFile()).redirectErrorStream(true).start();
        String output = new String(player.getInputStream().readAllBytes());
        assertTrue(player.waitFor(10, TimeUnit.SECONDS));
        assertTrue(output, output.contains("ERROR LOADING FROM FILES"));
    }
}
