/*
 * Stand-in for the game server (a host program, not rebuilt here). It listens on localhost 5800
 * for white and 5801 for black, keeps the board, takes the action of the side to move, checks only
 * what the board shows and sends the new State to both players after every move. It has no draw
 * rule and no adjacency check.
 */
package server;

import it.unibo.ai.didattica.mulino.actions.Phase1Action;
import it.unibo.ai.didattica.mulino.actions.Phase2Action;
import it.unibo.ai.didattica.mulino.domain.State;
import it.unibo.ai.didattica.mulino.domain.State.Checker;
import it.unibo.ai.didattica.mulino.domain.State.Phase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;

import main.Main;

public class GameServer {

    private static final String[] SIDES = {"white", "black"};
    private static final Checker[] CHECKERS = {Checker.WHITE, Checker.BLACK};

    private final ServerSocket[] listeners = new ServerSocket[2];

    public GameServer() throws IOException {
        listeners[0] = new ServerSocket(Main.whiteSocket, 1, InetAddress.getLoopbackAddress());
        listeners[1] = new ServerSocket(Main.blackSocket, 1, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new GameServer().play());
    }

    /**
     * Plays one game, closes every connection and returns how the game ended.
     */
    public String play() throws IOException {
        Socket[] sockets = new Socket[2];
        ObjectOutputStream[] outs = new ObjectOutputStream[2];
        ObjectInputStream[] ins = new ObjectInputStream[2];
        try {
            for (int p = 0; p < 2; p++) {
                sockets[p] = listeners[p].accept();
                outs[p] = new ObjectOutputStream(sockets[p].getOutputStream());
                outs[p].flush();
                ins[p] = new ObjectInputStream(sockets[p].getInputStream());
            }
            State state = new State();
            HashMap<String, Checker> board = state.getBoard();
            for (int i = 0; i < 6; i++)
                for (int j = 0; j < 4; j++)
                    board.put(Main.convert(i, j), Checker.EMPTY);
            int[] toPlace = {9, 9};
            send(outs, state);
            for (int side = 0; ; side = 1 - side) {
                Object action = ins[side].readObject();
                String move;
                try {
                    move = apply(board, action, CHECKERS[side], CHECKERS[1 - side]);
                } catch (IllegalArgumentException e) {
                    return SIDES[side] + " refused: " + e.getMessage();
                }
                if (action instanceof Phase1Action)
                    toPlace[side]--;
                int white = Collections.frequency(board.values(), Checker.WHITE);
                int black = Collections.frequency(board.values(), Checker.BLACK);
                System.out.println(SIDES[side] + " " + move + "  (white " + white + ", black " + black + ")");
                state.setCurrentPhase(toPlace[0] > 0 || toPlace[1] > 0 ? Phase.FIRST
                        : white == 3 || black == 3 ? Phase.FINAL : Phase.SECOND);
                send(outs, state);
                if (state.getCurrentPhase() != Phase.FIRST && (white < 3 || black < 3))
                    return (white < 3 ? "black" : "white") + " wins";
            }
        } catch (IOException | ClassNotFoundException e) {
            return "a player disconnected: " + e;
        } finally {
            for (int p = 0; p < 2; p++) {
                if (sockets[p] != null)
                    sockets[p].close();
                listeners[p].close();
            }
        }
    }

    private static void send(ObjectOutputStream[] outs, State state) throws IOException {
        for (ObjectOutputStream out : outs) {
            out.reset();
            out.writeObject(state);
            out.flush();
        }
    }

    /**
     * Applies a put or a move with its removal and says what it did; throws when the board
     * does not allow it.
     */
    private static String apply(HashMap<String, Checker> board, Object action, Checker own, Checker other) {
        String move, remove;
        if (action instanceof Phase1Action) {
            Phase1Action put = (Phase1Action) action;
            take(board, "put on", put.getPutPosition(), Checker.EMPTY, own);
            move = "puts " + put.getPutPosition();
            remove = put.getRemoveOpponentChecker();
        } else {
            Phase2Action step = (Phase2Action) action;
            take(board, "move from", step.getFrom(), own, Checker.EMPTY);
            take(board, "move to", step.getTo(), Checker.EMPTY, own);
            move = "moves " + step.getFrom() + "-" + step.getTo();
            remove = step.getRemoveOpponentChecker();
        }
        if (remove != null) {
            take(board, "removal of", remove, other, Checker.EMPTY);
            move += ", removes " + remove;
        }
        return move;
    }

    private static void take(HashMap<String, Checker> board, String what, String cell, Checker expected, Checker now) {
        if (board.get(cell) != expected)
            throw new IllegalArgumentException(what + " " + cell + ", which holds " + board.get(cell) + ", not " + expected);
        board.put(cell, now);
    }
}
