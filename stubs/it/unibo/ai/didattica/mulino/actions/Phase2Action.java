/*
 * Stand-in for the game framework's moving action: a checker goes from one cell to another and,
 * after a mill, the opponent's checker to remove.
 */
package it.unibo.ai.didattica.mulino.actions;

import java.io.Serializable;

public class Phase2Action implements Serializable {

    private static final long serialVersionUID = 1L;

    private String from;
    private String to;
    private String removeOpponentChecker;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getRemoveOpponentChecker() {
        return removeOpponentChecker;
    }

    public void setRemoveOpponentChecker(String removeOpponentChecker) {
        this.removeOpponentChecker = removeOpponentChecker;
    }
}
