/*
 * Stand-in for the game framework's State (the framework is not served by any registry): the
 * board, keyed by cell name (a7 ... g1), and the current phase, as the server sends them.
 */
package it.unibo.ai.didattica.mulino.domain;

import java.io.Serializable;
import java.util.HashMap;

public class State implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Checker { EMPTY, WHITE, BLACK }

    public enum Phase { FIRST, SECOND, FINAL }

    private final HashMap<String, Checker> board = new HashMap<>();
    private Phase currentPhase = Phase.FIRST;

    public HashMap<String, Checker> getBoard() {
        return board;
    }

    public Phase getCurrentPhase() {
        return currentPhase;
    }

    public void setCurrentPhase(Phase currentPhase) {
        this.currentPhase = currentPhase;
    }
}
