/*
 * Checks BoardModel's successor generation on the 6x4 board by counting boards for placing, moving
 * and jumping, checks a mill that runs through a ring's midpoint, and samples the positions the
 * phase 2 and phase 3 initializers set up.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardModelTest {

    private static final byte W = 1, B = 2;

    /**
     * cells holds row, column pairs, each cell set to player.
     */
    private static BoardModel board(byte player, int... cells) {
        BoardModel b = new BoardModel();
        for (int k = 0; k < cells.length; k += 2)
            b.changeByte(cells[k], cells[k + 1], player);
        return b;
    }

    private static int count(BoardModel b, byte player) {
        int n = 0;
        for (byte[] row : b.getBoard())
            for (byte cell : row)
                if (cell == player)
                    n++;
        return n;
    }

    private static boolean holdsMill(BoardModel b, byte player) {
        for (int j = 0; j < 6; j++)
            for (int i = 0; i < 4; i++)
                if (b.isPartOfTris(b.getBoard(), j, i, player))
                    return true;
        return false;
    }

    @Test
    public void placementsGiveOneBoardPerEmptyCellAndOnePerCapturableCheckerAfterAMill() {
        assertEquals(24, new BoardModel().generaMossePossibili(1, W).size());

        // white a7 and g7 close a mill on d7; black a4, b6 and d1 can each be taken
        BoardModel b = board(W, 0, 0, 0, 1);
        b.changeByte(1, 0, B);
        b.changeByte(2, 0, B);
        b.changeByte(1, 3, B);
        // Five cells are taken, leaving 19 empty; 18 give one board each and the mill cell gives
        // one per capturable black checker.
        assertEquals(18 + 3, b.generaMossePossibili(1, W).size());

        // black b6, b4, b2 form a mill, so closing d7 takes nothing and keeps the bare placement
        b = board(W, 0, 0, 0, 1);
        b.changeByte(2, 0, B);
        b.changeByte(3, 0, B);
        b.changeByte(2, 3, B);
        assertEquals(19, b.generaMossePossibili(1, W).size());
    }

    @Test
    public void movesGoToEveryNeighbourAndJumpsToEveryEmptyCell() {
        // One board per empty neighbour: two for cell (0,3), four for (3,1).
        assertEquals(2, board(W, 0, 3).generaMossePossibili(2, W).size());
        assertEquals(4, board(W, 3, 1).generaMossePossibili(2, W).size());
        // With three checkers white jumps: each of the 3 checkers can go to any of the 21 empty
        // cells, neighbours or not.
        assertEquals(3 * 21, board(W, 0, 3, 2, 3, 4, 3).generaMossePossibili(3, W).size());
    }

    @Test
    public void millThroughMidpointZeroJoinsCornersThreeAndZero() {
        BoardModel b = board(W, 0, 3, 1, 0, 0, 0);
        // Each of the three cells reports the mill, whichever end the check starts from.
        assertTrue(b.isPartOfTris(b.getBoard(), 0, 3, W));
        assertTrue(b.isPartOfTris(b.getBoard(), 1, 0, W));
        assertTrue(b.isPartOfTris(b.getBoard(), 0, 0, W));
    }

    @Test
    public void trainingPositionsKeepTheirCounts() {
        for (int k = 0; k < 50; k++) {
            BoardModel b = new BoardModel();
            b.initializePhase3();
            // Phase 3 positions give one side exactly three checkers and the other a mill, in
            // either colour order.
            assertTrue(b.toString(), count(b, W) == 3 && holdsMill(b, B) || count(b, B) == 3 && holdsMill(b, W));

            b = new BoardModel();
            b.initializePhase2();
            assertTrue(b.toString(), count(b, W) <= 8 && count(b, B) <= 8);
            // toString prints six lines of four cell values, each 0, 1 or 2.
            assertTrue(b.toString().matches("([0-2]{4}\n){6}"));
        }
    }
}
