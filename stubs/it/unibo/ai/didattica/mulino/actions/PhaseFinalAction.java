/*
 * Stand-in for the game framework's jumping action: it carries the same cells as a move.
 */
package it.unibo.ai.didattica.mulino.actions;

public class PhaseFinalAction extends Phase2Action {

    private static final long serialVersionUID = 1L;
}
