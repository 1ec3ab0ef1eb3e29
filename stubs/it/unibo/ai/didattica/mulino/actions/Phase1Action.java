/*
 * Stand-in for the game framework's placing action: the cell a checker is put on and, after a
 * mill, the opponent's checker to remove.
 */
package it.unibo.ai.didattica.mulino.actions;

import java.io.Serializable;

public class Phase1Action implements Serializable {

    private static final long serialVersionUID = 1L;

    private String putPosition;
    private String removeOpponentChecker;

    public String getPutPosition() {
        return putPosition;
    }

    public void setPutPosition(String putPosition) {
        this.putPosition = putPosition;
    }

    public String getRemoveOpponentChecker() {
        return removeOpponentChecker;
    }

    public void setRemoveOpponentChecker(String removeOpponentChecker) {
        this.removeOpponentChecker = removeOpponentChecker;
    }
}
